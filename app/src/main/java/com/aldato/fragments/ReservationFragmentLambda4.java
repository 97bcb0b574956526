package com.aldato.fragments;

import android.content.DialogInterface;

final class ReservationFragmentLambda4
  implements DialogInterface.OnCancelListener
{
  private static final ReservationFragmentLambda4 instance = new ReservationFragmentLambda4();
  
  private ReservationFragmentLambda4() {}
  
  public static DialogInterface.OnCancelListener create()
  {
    return instance;
  }
  
  public void onCancel(DialogInterface dialog)
  {
    ReservationFragment._lambda$onCreateView$3(dialog);
  }
}
