/*
 * Logs the progress of each layer of a TradPlus native ad request and keeps no state. It covers
 * layer start and failure, bidding start and end, and the SDK's loading and start-load notices,
 * all under the shared tag. OffLineTradplusAd attaches one instance through setAllAdLoadListener
 * after it creates its TPNative.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener

private const val TAG = "OffLineTradplusAd"

class InitTpNativeLoadListener : LoadAdEveryLayerListener {
    /**
     * The all-loaded and single-layer-loaded callbacks are empty, so a successful load is seen
     * only through the NativeAdListener that OffLineTradplusAd sets.
     */
    override fun onAdAllLoaded(loaded: Boolean) {
    }

    override fun oneLayerLoaded(tpAdInfo: TPAdInfo) {
    }

    override fun oneLayerLoadStart(tpAdInfo: TPAdInfo) {
        // A null source name is logged as an empty string, but oneLayerLoadFailed prints it as is,
        // so a null there shows as "null".
        LogUtil.info(TAG, "OffLineTradplusAd TradPlusSdk : oneLayerLoadStart source: ${tpAdInfo.adSourceName ?: ""}, requestId: ${tpAdInfo.requestId}, loadtime: ${tpAdInfo.loadTime}")
    }

    override fun oneLayerLoadFailed(tpAdError: TPAdError, tpAdInfo: TPAdInfo) {
        LogUtil.info(TAG, "OffLineTradplusAd TradPlusSdk : oneLayerLoadFailed errorCode: ${tpAdError.errorCode}, errorMsg: ${tpAdError.errorMsg}, source: ${tpAdInfo.adSourceName}, requestId: ${tpAdInfo.requestId}")
    }

    override fun onAdIsLoading(s: String) {
        LogUtil.info(TAG, "OffLineTradplusAd TradPlusSdk : onAdIsLoading p0: $s")
    }

    override fun onAdStartLoad(source: String) {
        LogUtil.info(TAG, "OffLineTradplusAd TradPlusSdk : onAdStartLoad source: $source")
    }

    override fun onBiddingEnd(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {
        LogUtil.info(TAG, "OffLineTradplusAd TradPlusSdk : onBiddingEnd source: ${tpAdInfo.adSourceName ?: ""}, requestId: ${tpAdInfo.requestId}, loadtime: ${tpAdInfo.loadTime}，errorCode: ${tpAdError.errorCode}, errorMsg: ${tpAdError.errorMsg}")
    }

    override fun onBiddingStart(tpAdInfo: TPAdInfo) {
        LogUtil.info(TAG, "OffLineTradplusAd TradPlusSdk : onBiddingStart source: ${tpAdInfo.adSourceName ?: ""}, requestId: ${tpAdInfo.requestId}, loadtime: ${tpAdInfo.loadTime}")
    }
}
