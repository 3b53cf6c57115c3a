package com.dallevex.HYHumanAction;

public final class BuildConfig {
    /** Whether it is a Debug Buildtype or not. */
    public static final boolean DEBUG = false;
    /** The application ID. */
    public static final String APPLICATION_ID = "com.dallevex.HYHumanAction";
    /** The Buildtype. */
    public static final String BUILD_TYPE = "release";
    /** The Flavor. */
    public static final String FLAVOR = "";
    /** The version code. */
    public static final int VERSION_CODE = 83;
    /** The version name. */
    public static final String VERSION_NAME = "1.2.10-lite";
}
