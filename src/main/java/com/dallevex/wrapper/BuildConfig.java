package com.dallevex.wrapper;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.dallevex.wrapper";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 2047;
  public static final String versionName = "1.16.5-rel-nimo";
  public static final String channel = "audience";
}
