package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda5
  implements DialogInterface.OnClickListener
{
  private final ReservationFragment fragment;
  
  private ReservationFragmentLambda5(ReservationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnClickListener create(ReservationFragment fragment)
  {
    return new ReservationFragmentLambda5(fragment);
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    ReservationFragment._lambda$onReservationTypesTextViewClicked$4(this.fragment, dialog, which);
  }
}
