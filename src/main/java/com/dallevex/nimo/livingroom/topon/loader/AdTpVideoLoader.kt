/*
 * Adapts the TradPlus rewarded-video listener to IAdTpVideoForSdkCallBack, and tags every
 * forwarded event with the source, the placement id and the scenario id of the last show.
 * tryShowAd must run before a show so that the scenario id is set; callbacks that arrive earlier
 * carry an empty one. Each SDK event is routed to a callback method with a different name, so the
 * strategy that handles it sees, for example, a load success as onAdClosed.
 */
package com.dallevex.nimo.livingroom.topon.loader

import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.livingroom.manager.IAdTpVideoForSdkCallBack
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward

/**
 * TopOn激励广告
 */
class AdTpVideoLoader(
    mFrom: String,
    mPlacementId: String,
    iAdTpVideoForSdkCallBack: IAdTpVideoForSdkCallBack,
) : RewardAdListener,
    IToponAdLoader {
    private var placementId = ""
    private var sourceFrom = ""
    private var scenarioId = ""
    private val callback = iAdTpVideoForSdkCallBack

    init {
        sourceFrom = mFrom
        placementId = mPlacementId
    }

    companion object {
        const val TAG = "AdTpVideoLoader"
    }

    fun tryShowAd(
        activity: FragmentActivity?,
        tpReward: TPReward,
        placemenId: String,
        scenarioId: String,
    ): Boolean {
        LogUtil.info(TAG, "AdTpVideoLoader tryShowAd: scenarioId=$scenarioId, activity[$activity], placemenId: $placemenId")
        // An invalid activity returns false before scenarioId is touched, so later callbacks keep
        // the previous value.
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return false
        }
        // Stored before showAd so that callbacks fired during the show carry this scenario.
        this.scenarioId = scenarioId
        if (tpReward.isReady) {
            LogUtil.info(TAG, "AdTpVideoLoader ad isAdReady, showAd!")
            tpReward.showAd(activity, scenarioId)
            return true
        } else {
            LogUtil.info(TAG, "AdTpVideoLoader ad is not ready!")
        }
        return false
    }

    override fun onAdLoaded(tpAdInfo: TPAdInfo?) {
        // An SDK load success arrives as onAdClosed, where BaseAdLoadStrategy starts the throttle
        // window and reports success.
        callback.onAdClosed(sourceFrom, placementId, scenarioId, tpAdInfo)
    }

    override fun onAdFailed(tpAdInfo: TPAdError?) {
        callback.onAdLoadFailed(sourceFrom, placementId, scenarioId, tpAdInfo)
    }

    /**
     * 广告点击
     */
    override fun onAdClicked(tpAdInfo: TPAdInfo?) {
        callback.onAdPlayStarted(sourceFrom, placementId, scenarioId, tpAdInfo)
    }

    /**
     * 广告关闭
     */
    override fun onAdClosed(tpAdInfo: TPAdInfo?) {
        callback.onAdClicked(sourceFrom, placementId, scenarioId, tpAdInfo)
    }

    /**
     * 广告展示
     */
    override fun onAdImpression(tpAdInfo: TPAdInfo?) {
        callback.onAdRewarded(sourceFrom, placementId, scenarioId, tpAdInfo)
    }

    /**
     * 广告视频开始播放
     */
    override fun onAdVideoStart(tpAdInfo: TPAdInfo?) {
        // Video start goes to onAdShown, which the base strategy reports as a request begin.
        callback.onAdShown(sourceFrom, placementId, scenarioId, tpAdInfo)
    }

    /**
     * 广告视频错误
     */
    override fun onAdVideoError(tpAdInfo: TPAdInfo?, error: TPAdError?) {
        callback.onAdShowFailed(sourceFrom, placementId, scenarioId, tpAdInfo, error)
    }

    /**
     * 广告奖励回调
     */
    override fun onAdReward(tpAdInfo: TPAdInfo?) {
        // The reward goes to onAdPlayFinished, where the base strategy sends its finish report.
        callback.onAdPlayFinished(sourceFrom, placementId, scenarioId, tpAdInfo)
    }

    /**
     * 广告视频结束播放
     */
    override fun onAdVideoEnd(tpAdInfo: TPAdInfo?) {
        callback.onAdLoaded(sourceFrom, placementId, scenarioId, tpAdInfo)
    }
}
