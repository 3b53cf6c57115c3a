/*
 * Stand-in for com.tradplus.ads.open.banner.BannerAdListener (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Told about a banner ad. */
public interface BannerAdListener {
    void onAdLoaded(TPAdInfo info);

    void onAdLoadFailed(TPAdError error);

    default void onAdImpression(TPAdInfo info) {
    }

    default void onAdClicked(TPAdInfo info) {
    }

    default void onAdClosed(TPAdInfo info) {
    }

    default void onAdShowFailed(TPAdError error, TPAdInfo info) {
    }
}
