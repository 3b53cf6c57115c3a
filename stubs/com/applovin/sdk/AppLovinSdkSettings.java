/*
 * Stand-in for com.applovin.sdk.AppLovinSdkSettings (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.sdk;

/** Settings of the SDK. */
public class AppLovinSdkSettings {

    private boolean muted;
    private boolean verboseLogging;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
