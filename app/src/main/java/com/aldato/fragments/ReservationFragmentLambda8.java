package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda8
  implements DialogInterface.OnClickListener
{
  private final ReservationFragment fragment;
  
  private ReservationFragmentLambda8(ReservationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnClickListener create(ReservationFragment fragment)
  {
    return new ReservationFragmentLambda8(fragment);
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    ReservationFragment._lambda$onDepartmentTextViewClicked$7(this.fragment, dialog, which);
  }
}
