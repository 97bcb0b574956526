package com.aldato;

/**
 * Build constants: the ids of the two departments (Da Vinci and Market) that the screens tell apart.
 */
public final class BuildConfig {
  public static final int ID_DAVINCI = 1;
  public static final int ID_MARKET = 2;
}
