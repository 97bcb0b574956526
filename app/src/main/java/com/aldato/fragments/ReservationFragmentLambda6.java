package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda6
  implements DialogInterface.OnClickListener
{
  private final ReservationFragment fragment;
  
  private ReservationFragmentLambda6(ReservationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnClickListener create(ReservationFragment fragment)
  {
    return new ReservationFragmentLambda6(fragment);
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    ReservationFragment._lambda$onReservationTypesTextViewClicked$5(this.fragment, dialog, which);
  }
}
