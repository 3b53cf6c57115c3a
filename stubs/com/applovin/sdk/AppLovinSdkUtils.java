/*
 * Stand-in for com.applovin.sdk.AppLovinSdkUtils (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.sdk;

/** Helpers of the SDK. */
public final class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    /** A size in dp. */
    public static final class Size {

        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
