package com.dallevex.hyquic;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallevex.hyquic";
  @Deprecated
  public static final String PACKAGE_NAME = "com.dallevex.hyquic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR_CHANNEL = "";
  public static final String VERSION_NAME = "1.0.3";
}
