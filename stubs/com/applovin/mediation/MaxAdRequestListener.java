/*
 * Stand-in for com.applovin.mediation.MaxAdRequestListener (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.mediation;

/** Told when an ad request starts. */
public interface MaxAdRequestListener {

    void onAdRequestStarted(String adUnitId);
}
