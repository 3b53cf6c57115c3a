/*
 * Stand-in for com.applovin.mediation.MaxAdExpirationListener (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.mediation;

/** Told when an expired ad was reloaded. */
public interface MaxAdExpirationListener {

    void onExpiredAdReloaded(MaxAd expiredAd, MaxAd newAd);
}
