/*
 * Stand-in for com.applovin.mediation.MaxAd (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/** A loaded ad. */
public interface MaxAd {

    String getNetworkName();

    long getRequestLatencyMillis();

    AppLovinSdkUtils.Size getSize();
}
