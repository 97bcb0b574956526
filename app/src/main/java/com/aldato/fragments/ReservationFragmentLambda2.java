package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda2
  implements DialogInterface.OnCancelListener
{
  private static final ReservationFragmentLambda2 instance = new ReservationFragmentLambda2();
  
  private ReservationFragmentLambda2() {}
  
  public static DialogInterface.OnCancelListener create()
  {
    return instance;
  }
  
  public void onCancel(DialogInterface dialog)
  {
    ReservationFragment._lambda$onCreateView$1(dialog);
  }
}
