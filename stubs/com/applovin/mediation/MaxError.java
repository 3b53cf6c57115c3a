/*
 * Stand-in for com.applovin.mediation.MaxError (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.mediation;

/** Why an ad failed. */
public interface MaxError {

    int getCode();

    String getMessage();

    long getRequestLatencyMillis();
}
