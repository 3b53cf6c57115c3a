/*
 * Daily-task rewarded-video strategy. It uses placement type 2 and the source "daily_tasks",
 * requires a positive user id before the base throttle check, and logs each callback with the
 * account's udb user id and the user id the SDK echoes back in customShowData. Load failure, load
 * success (onAdClosed), show failure and reward keep their base behaviour through super.
 * onAdShown, onAdPlayStarted, onAdClicked and onAdPlayFinished skip super, so no request-begin
 * report is sent and completion goes to DataTrackerManager instead of ToponAdReport.
 */
package com.dallevex.nimo.livingroom.topon.loadstrategy

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

class DailyTaskADAdLoadStrategy : BaseAdLoadStrategy() {
    companion object {
        const val TAG = "DailyTaskADAdLoadStrategy"
    }

    override fun getFrom(): String {
        return "daily_tasks"
    }

    override fun getPlacementId(): String {
        // Type 2 maps to the daily-task id in getPlacementIdByType.
        return getPlacementIdByType(2)
    }

    override fun onAdLoadFailed(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdError?,
    ) {
        // Keeps the base failure report; the log then adds errorCode and errorMsg, or "null" when
        // the error is missing.
        super.onAdLoadFailed(from, placementId, scenarioId, tpAdInfo)
        LogUtil.info(TAG, "$TAG : onAdFailed from: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, placementId:$placementId, scenarioId: $scenarioId, error: ${tpAdInfo?.let { "errorCode: ${tpAdInfo.errorCode}, errorMsg: ${tpAdInfo.errorMsg}" } ?: "null"}")
    }

    override fun onAdLoaded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        // The base class does not override onAdLoaded, so this reaches the interface's default
        // body. The log label names the SDK event, video end, that the loader routes here.
        super.onAdLoaded(from, placementId, scenarioId, tpAdInfo)
        // The string "null" stands in when the info, its customShowData or the user_id entry is
        // missing.
        val sdkUserId = tpAdInfo?.customShowData?.get("user_id") ?: "null"
        LogUtil.info(TAG, "$TAG : onAdVideoEnd from: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.let { "adSourceName: ${tpAdInfo.adSourceName}, adSourceId: ${tpAdInfo.adSourceId}" } ?: "null"}")
    }

    override fun onAdShown(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        // Without super, the base request-begin report is not sent for daily tasks.
        val sdkUserId = tpAdInfo?.customShowData?.get("user_id") ?: "null"
        LogUtil.info(TAG, "$TAG : onAdVideoStart from: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.let { "adSourceName: ${tpAdInfo.adSourceName}, adSourceId: ${tpAdInfo.adSourceId}" } ?: "null"}")
    }

    override fun onAdShowFailed(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdInfo?,
        error: TPAdError?,
    ) {
        // Keeps the base not-shown report before logging.
        super.onAdShowFailed(from, placementId, scenarioId, tpAdInfo, error)
        val sdkUserId = tpAdInfo?.customShowData?.get("user_id") ?: "null"
        LogUtil.info(TAG, "$TAG : onAdVideoError from: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, error: ${error?.let { "errorCode: ${it.errorCode}, errorMsg: ${it.errorMsg}" } ?: "null"}")
    }

    override fun onAdClicked(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        val sdkUserId = tpAdInfo?.customShowData?.get("user_id") ?: "null"
        LogUtil.info(TAG, "$TAG : onAdLoaded: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.let { "adSourceName: ${tpAdInfo.adSourceName}, adSourceId: ${tpAdInfo.adSourceId}" } ?: "null"}")
    }

    override fun onAdRewarded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        // Reaches the interface default through the base class.
        super.onAdRewarded(from, placementId, scenarioId, tpAdInfo)
        val sdkUserId = tpAdInfo?.customShowData?.get("user_id") ?: "null"
        LogUtil.info(TAG, "$TAG : onAdImpression from: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.let { "adSourceName: ${tpAdInfo.adSourceName}, adSourceId: ${tpAdInfo.adSourceId}" } ?: "null"}")
    }

    override fun onAdClosed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        // Super records the load time that throttles canLoadAd and reports success; skipping it
        // would disable the throttle.
        super.onAdClosed(from, placementId, scenarioId, tpAdInfo)
        val sdkUserId = tpAdInfo?.customShowData?.get("user_id") ?: "null"
        LogUtil.info(TAG, "$TAG : onAdLoaded: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.let { "adSourceName: ${tpAdInfo.adSourceName}, adSourceId: ${tpAdInfo.adSourceId}" } ?: "null"}")
    }

    override fun onAdPlayFinished(from: String, placementId: String, scenarioId: String, adInfo: TPAdInfo?) {
        val sdkUserId = adInfo?.customShowData?.get("user_id") ?: "null"
        // Replaces the base ToponAdReport.reportFinish with a direct "sys/usr/finish" event tagged
        // "daily_tasks".
        val reportMap = HashMap<String, Any>()
        reportMap["from"] = "daily_tasks"
        DataTrackerManager.getInstance().track("sys/usr/finish", reportMap)

        LogUtil.info(TAG, "$TAG : onAdReward from: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${adInfo?.let { "adSourceName: ${adInfo.adSourceName}, adSourceId: ${adInfo.adSourceId}" } ?: "null"}")
    }

    override fun onAdPlayStarted(
        from: String,
        placementId: String,
        scenarioId: String,
        tpAdInfo: TPAdInfo?,
    ) {
        // The base body is empty, so nothing is reported here beyond the log.
        val sdkUserId = tpAdInfo?.customShowData?.get("user_id") ?: "null"
        LogUtil.info(TAG, "$TAG : onAdClicked from: $from" + "udbUserId: ${UserMgr.getInstance().udbUserId}, sdk userId: $sdkUserId, placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.let { "adSourceName: ${tpAdInfo.adSourceName}, adSourceId: ${tpAdInfo.adSourceId}" } ?: "null"}")
    }

    override fun canLoadAd(userId: Long, roomId: Long): Boolean {
        // Zero or negative user ids are rejected before the time throttle is consulted; roomId is
        // passed on unused.
        if (userId <= 0) {
            LogUtil.info("DailyTaskADAdLoadStrategy", "userId[$userId] is invalid!")
            return false
        }
        return super.canLoadAd(userId, roomId)
    }
}
