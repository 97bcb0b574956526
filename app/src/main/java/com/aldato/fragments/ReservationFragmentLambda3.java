package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda3
  implements DialogInterface.OnDismissListener
{
  private final ReservationFragment fragment;
  
  private ReservationFragmentLambda3(ReservationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnDismissListener create(ReservationFragment fragment)
  {
    return new ReservationFragmentLambda3(fragment);
  }
  
  public void onDismiss(DialogInterface dialog)
  {
    ReservationFragment._lambda$onCreateView$2(this.fragment, dialog);
  }
}
