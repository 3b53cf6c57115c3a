/*
 * Shared handling of rewarded-video callbacks. It maps each placement id to a report source, sends
 * tracker reports for load failure, request begin (onAdShown), show failure and load success
 * (onAdClosed), and gates new loads through a lazily built time throttle. onAdClosed, which the
 * loader calls on an SDK load success, records the load time, so canLoadAd returns false for the
 * throttle window afterwards. Subclasses supply getFrom and getPlacementId.
 */
package com.dallevex.nimo.livingroom.topon.loadstrategy

import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.livingroom.manager.IAdTpVideoForSdkCallBack
import com.dallevex.nimo.livingroom.topon.limit.IAdLoadLimit
import com.dallevex.nimo.livingroom.topon.limit.ToponAdLoadTimeLimit
import com.dallevex.nimo.livingroom.topon.report.ToponAdReport
import com.dallevex.nimo.tracker.reportAdFailure
import com.dallevex.nimo.tracker.reportAdNotShow
import com.dallevex.nimo.tracker.reportAdRequestBegin
import com.dallevex.nimo.tracker.reportAdSuccess
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

abstract class BaseAdLoadStrategy : IAdLoadStrategy, IAdTpVideoForSdkCallBack {
    private var livingRoomPlacementId = ""
    private var dailyTaskPlacementId = ""

    init {
        // Placement ids are read once at construction, so this instance does not see later values
        // from AdTpIdUtil.
        livingRoomPlacementId = AdTpIdUtil.getLivingRoomVideoID()
        dailyTaskPlacementId = AdTpIdUtil.getDailyTaskVideoID()
    }

    /**
     * Each strategy instance builds its own throttle on first use, so throttle windows are not
     * shared between instances.
     */
    private val limitLazy: Lazy<IAdLoadLimit> =
        lazy { createLoadLimit() }

    private val adLoadLimit: IAdLoadLimit
        get() {
            return limitLazy.value
        }

    /**
     * 广告加载频率限制
     */
    private fun createLoadLimit() = ToponAdLoadTimeLimit()

    override fun onAdLoadFailed(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdError?,
    ) {
        // An unknown placement id falls back to "box", the same as the living-room id.
        var sourceFrom = if (placementId == livingRoomPlacementId) {
            "box"
        } else if (placementId == dailyTaskPlacementId) {
            "daily_tasks"
        } else {
            "box"
        }
        // A null error reports the code "0".
        reportAdFailure((tpAdInfo?.errorCode ?: "0").toString(), sourceFrom, "yidian", placementId, "", "", null)
    }

    override fun onAdShown(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdInfo?,
    ) {
        val sourceFrom = if (placementId == livingRoomPlacementId) {
            "box"
        } else if (placementId == dailyTaskPlacementId) {
            "daily_tasks"
        } else {
            "box"
        }
        // requestId is null when tpAdInfo is null.
        reportAdRequestBegin(sourceFrom, "yidian", placementId, tpAdInfo?.requestId, null)

    }

    override fun onAdShowFailed(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdInfo?,
        error: TPAdError?,
    ) {

        val sourceFrom = if (placementId == livingRoomPlacementId) {
            "box"
        } else if (placementId == dailyTaskPlacementId) {
            "daily_tasks"
        } else {
            "box"
        }
        // A null error reports the code "0" with the reason "others".
        reportAdNotShow((error?.errorCode ?: "0").toString(), sourceFrom, "yidian", placementId, "", "others", "", "", null)
    }

    override fun onAdClicked(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdInfo?,
    ) {
    }

    override fun onAdRewarded(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdInfo?,
    ) {
        // Delegates to the interface's default body.
        super.onAdRewarded(from, placementId, scenarioId, tpAdInfo)
    }

    override fun onAdClosed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        LogUtil.info(
            "BaseAdLoadStrategy",
            "onRewardVideoAutoLoaded: from: $from, placementId=${tpAdInfo?.sceneId}, scenarioId: $scenarioId"
        )
        // Recorded even when tpAdInfo is null; only the success report needs the info.
        adLoadLimit.recordLoadTime()
        tpAdInfo?.let {
            val sourceFrom = if (placementId == livingRoomPlacementId) {
                "box"
            } else if (placementId == dailyTaskPlacementId) {
                "daily_tasks"
            } else {
                "box"
            }
            reportAdSuccess(sourceFrom, "yidian", it.adSourceName, placementId, it.loadTime.toString(), it.requestId, null)
        }
    }

    override fun onAdPlayFinished(from: String, placementId: String, scenarioId: String, adInfo: TPAdInfo?) {
        // Reports with the subclass's getFrom, not with the placement id passed in.
        ToponAdReport.reportFinish(getFrom())
    }

    override fun onAdPlayStarted(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdInfo?,
    ) {
    }

    open fun canLoadAd(userId: Long, roomId: Long): Boolean {
        // Limited while the last recorded load is inside the throttle window; userId and roomId
        // are not used here.
        if (adLoadLimit.isLimited(getPlacementId())) {
            LogUtil.info("BaseAdLoadStrategy", "toponAdTimeStrategy[${adLoadLimit.hashCode()}]#canLoadAd=false.")
            return false
        }
        return true
    }

    // type: 1 直播间激励视频, 2 每日任务激励视频
    fun getPlacementIdByType(type: Int): String {
        // Type 1 yields the living-room id, type 2 the daily-task id, and any other value an empty
        // string.
        var placementId: String = ""
        when (type) {
            1 -> {
                placementId = AdTpIdUtil.getLivingRoomVideoID()
            }

            2 -> {
                placementId = AdTpIdUtil.getDailyTaskVideoID()
            }

            else -> {
            }
        }
        return placementId
    }
}
