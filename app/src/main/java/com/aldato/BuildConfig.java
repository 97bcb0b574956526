package com.aldato;

public final class BuildConfig {
  public static final int ID_DAVINCI = 1;
  public static final int ID_MARKET = 2;
}
