/*
 * Stand-in for com.tradplus.ads.open.splash.SplashAdListener (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.open.splash;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** Told about a splash ad; subclasses override what they need. */
public abstract class SplashAdListener {

    public void onAdLoaded(TPAdInfo info, TPBaseAd ad) {
    }

    public void onAdLoadFailed(TPAdError error) {
    }

    public void onAdImpression(TPAdInfo info) {
    }

    public void onAdClicked(TPAdInfo info) {
    }

    public void onAdClosed(TPAdInfo info) {
    }

    public void onAdShowFailed(TPAdInfo info, TPAdError error) {
    }
}
