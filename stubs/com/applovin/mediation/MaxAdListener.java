/*
 * Stand-in for com.applovin.mediation.MaxAdListener (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.mediation;

/** Told what happens to a full-screen ad. */
public interface MaxAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
