package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda1
  implements DialogInterface.OnDismissListener
{
  private final ReservationFragment fragment;
  
  private ReservationFragmentLambda1(ReservationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnDismissListener create(ReservationFragment fragment)
  {
    return new ReservationFragmentLambda1(fragment);
  }
  
  public void onDismiss(DialogInterface dialog)
  {
    ReservationFragment._lambda$onCreateView$0(this.fragment, dialog);
  }
}
