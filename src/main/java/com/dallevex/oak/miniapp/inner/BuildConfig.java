package com.dallevex.oak.miniapp.inner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dallevex.oak.miniapp.inner";
  public static final String BUILD_TYPE = "release";
}
