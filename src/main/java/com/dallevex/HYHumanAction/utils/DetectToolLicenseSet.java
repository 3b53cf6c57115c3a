package com.dallevex.HYHumanAction.utils;

/**
 * The licence stored for one detection SDK: where it is and whether it is checked online.
 */
public class DetectToolLicenseSet {

    private final HYDetectCommonNative.SDKType sdkType;

    private final String licensePath;

    private final boolean onLine;

    public DetectToolLicenseSet(HYDetectCommonNative.SDKType sdkType, String licensePath, boolean onLine) {
        this.sdkType = sdkType;
        this.licensePath = licensePath;
        this.onLine = onLine;
    }

    public HYDetectCommonNative.SDKType getSdkType() {
        return sdkType;
    }

    public String getLicensePath() {
        return licensePath;
    }

    public boolean isOnLine() {
        return onLine;
    }
}
