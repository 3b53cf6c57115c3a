/*
 * Stand-in for com.tradplus.ads.open.nativead.NativeAdListener (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** Told about a native ad. */
public interface NativeAdListener {
    void onAdLoaded(TPAdInfo info, TPBaseAd ad);

    void onAdLoadFailed(TPAdError error);

    default void onAdImpression(TPAdInfo info) {
    }

    default void onAdClicked(TPAdInfo info) {
    }

    default void onAdClosed(TPAdInfo info) {
    }

    default void onAdShowFailed(TPAdError error, TPAdInfo info) {
    }

    default void onAdVideoStart(TPAdInfo info) {
    }

    default void onAdVideoEnd(TPAdInfo info) {
    }
}
