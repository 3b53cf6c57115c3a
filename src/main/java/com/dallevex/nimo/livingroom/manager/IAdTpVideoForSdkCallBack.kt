package com.dallevex.nimo.livingroom.manager

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

/**
 * Description：TradPlus激励广告回调
 */
interface IAdTpVideoForSdkCallBack {

    /**
     *当广告视频加载成功时的回调
     */
    fun onAdLoaded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {}

    /**
     * 当广告视频加载失败时的回调
     */
    fun onAdLoadFailed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdError?) {}

    /**
     * 当广告显示时调用的回调
     */
    fun onAdShown(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {}

    /**
     * 当广告显示失败时调用的回调
     */
    fun onAdShowFailed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?, error: TPAdError?) {}

    /**
     * 当用户点击广告时调用的回调
     */
    fun onAdClicked(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {}

    /**
     * 当用户因观看广告获得奖励时的回调
     */
    fun onAdRewarded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {}

    /**
     * 当广告关闭时的回调
     */
    fun onAdClosed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {}

    /**
     * 当广告视频播放结束时调用的回调
     */
    fun onAdPlayFinished(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {}

    /**
     * 广告视频开始播放
     */
    fun onAdPlayStarted(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {}
}
