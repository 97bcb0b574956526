package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda7
  implements DialogInterface.OnClickListener
{
  private final ReservationFragment fragment;
  
  private ReservationFragmentLambda7(ReservationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnClickListener create(ReservationFragment fragment)
  {
    return new ReservationFragmentLambda7(fragment);
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    ReservationFragment._lambda$onDepartmentTextViewClicked$6(this.fragment, dialog, which);
  }
}
