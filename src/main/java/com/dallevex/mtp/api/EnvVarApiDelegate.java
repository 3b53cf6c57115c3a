package com.dallevex.mtp.api;

/**
 * The app's version and environment, handed to the MTP libraries by the app at start
 * (MTPApi.setEnvVarApi). versionName may be empty; callers then report "0.0.0".
 */
public interface EnvVarApiDelegate {
    String getVersionName();

    int getVersionCode();

    int getHotFixVersionCode();

    boolean isDebuggable();

    boolean isTestEnv();
}
