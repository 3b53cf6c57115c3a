package com.velvator.android.bsdiff;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.velvator.android.bsdiff";
  @Deprecated
  public static final String legacyApplicationId = "com.velvator.android.bsdiff";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
  public static final String toolVersion = "4.3";
  public static final String sdkVersion = "1.0.8";
}
