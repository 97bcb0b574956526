package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda10
  implements DialogInterface.OnClickListener
{
  private final ReservationFragment fragment;
  
  private ReservationFragmentLambda10(ReservationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnClickListener create(ReservationFragment fragment)
  {
    return new ReservationFragmentLambda10(fragment);
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    ReservationFragment._lambda$onRoomTypesTextViewClicked$9(this.fragment, dialog, which);
  }
}
