/*
 * Stand-in for com.tradplus.ads.open.LoadAdEveryLayerListener (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Told about each step of loading an ad from the ad networks. */
public interface LoadAdEveryLayerListener {
    void onAdAllLoaded(boolean success);

    void oneLayerLoadFailed(TPAdError error, TPAdInfo info);

    void oneLayerLoaded(TPAdInfo info);

    void oneLayerLoadStart(TPAdInfo info);

    void onAdStartLoad(String adUnitId);

    void onAdIsLoading(String adUnitId);

    void onBiddingStart(TPAdInfo info);

    void onBiddingEnd(TPAdInfo info, TPAdError error);
}
