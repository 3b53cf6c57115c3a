/*
 * Routes rewarded-ad callbacks for the living-room box feature to one of two registered listeners.
 * Each callback override first runs the base strategy's handling, then picks a listener from the
 * scene id. Box scenes go to the box listener, the surprise scene goes to the surprise listener,
 * and any other id goes to nobody. Callers register listeners with addListener using type 1 or 2
 * and clear them with removeListener; each slot holds one listener, so a later add replaces the
 * earlier one. canLoadAd adds a feature-switch and id check in front of the base check.
 */
package com.dallevex.nimo.livingroom.topon.loadstrategy

import com.dallevex.nimo.livingroom.manager.IAdTpVideoForSdkCallBack
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardSwitch
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

class LivingBoxAdAdLoadStrategy  : BaseAdLoadStrategy(){
    companion object {
        private const val TAG = "LivingBoxAdAdLoadStrategy"
    }

    /**
     * Slots filled by addListener type 1 and type 2; while a slot is null, callbacks for its
     * scenes are dropped.
     */
    private var boxListener: IAdTpVideoForSdkCallBack? = null
    private var surpriseListener: IAdTpVideoForSdkCallBack? = null

    /**
     * Maps a scene id to its slot. A null id, an id outside the list such as "userBox5", or an
     * empty slot all give null, which is logged.
     */
    private fun getListener(scenarioId: String?): IAdTpVideoForSdkCallBack? {
        return when (scenarioId) {
            "userBox1",
            "userBox2",
            "userBox3",
            "userBox4",
            "userBox6" -> {
                boxListener
            }
            "userBoxSurprise" -> {
                surpriseListener
            }
            else -> null
        }.apply { LogUtil.debugWithTag(TAG, "getListener: scenarioId=$scenarioId") }.also {
            if(it == null) {
                LogUtil.info(TAG, "ret=$it")
            }
        }
    }

    override fun onAdLoadFailed(from: String, placementId: String, scenarioId: String, tpAdError: TPAdError?) {
        super.onAdLoadFailed(from, placementId, scenarioId, tpAdError)
        // Unlike the other callbacks, the listener here is chosen by the scenarioId argument
        // rather than the ad info's sceneId, since no ad info is passed.
        getListener(scenarioId)?.onAdLoadFailed(from, placementId, scenarioId, tpAdError)
    }


    override fun getFrom(): String {
        return "box"
    }

    override fun getPlacementId(): String {
        return getPlacementIdByType(1)
    }

    override fun onAdLoaded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        super.onAdLoaded(from, placementId, scenarioId, tpAdInfo)
        // A null tpAdInfo gives a null scene id, so no listener is called, though the base
        // handling above has still run.
        getListener(tpAdInfo?.sceneId)?.onAdLoaded(from, placementId, scenarioId, tpAdInfo)
    }

    override fun onAdShown(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        super.onAdShown(from, placementId, scenarioId, tpAdInfo)
        getListener(tpAdInfo?.sceneId)?.onAdShown(from, placementId, scenarioId, tpAdInfo)
    }

    override fun onAdShowFailed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?, error: TPAdError?) {
        super.onAdShowFailed(from, placementId, scenarioId, tpAdInfo, error)
        getListener(tpAdInfo?.sceneId)?.onAdShowFailed(from, placementId, scenarioId, tpAdInfo, error)
    }

    override fun onAdClicked(from: String, placementId: String, scenarioId: String, adInfo: TPAdInfo?) {
        super.onAdClicked(from, placementId, scenarioId, adInfo)
        getListener(adInfo?.sceneId)?.onAdClicked(from, placementId, scenarioId, adInfo)
    }

    override fun onAdRewarded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        super.onAdRewarded(from, placementId, scenarioId, tpAdInfo)
        getListener(tpAdInfo?.sceneId)?.onAdRewarded(from, placementId, scenarioId, tpAdInfo)
    }

    override fun onAdClosed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        super.onAdClosed(from, placementId, scenarioId, tpAdInfo)
        getListener(tpAdInfo?.sceneId)?.onAdClosed(from, placementId, scenarioId, tpAdInfo)
    }

    override fun onAdPlayFinished(from: String, placementId: String, scenarioId: String, adInfo: TPAdInfo?) {
        super.onAdPlayFinished(from, placementId, scenarioId, adInfo)
        getListener(adInfo?.sceneId)?.onAdPlayFinished(from, placementId, scenarioId, adInfo)
    }

    override fun onAdPlayStarted(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
        super.onAdPlayStarted(from, placementId, scenarioId, tpAdInfo)
        getListener(tpAdInfo?.sceneId)?.onAdPlayStarted(from, placementId, scenarioId, tpAdInfo)
    }


    override fun canLoadAd(userId: Long, roomId: Long): Boolean {
        // Checks run in order: feature switch, then ids, then the base check; e.g. userId 5 with
        // roomId 0 returns false without reaching super.
        if(!DailyRewardSwitch.isFeatureAvailable()) {
            LogUtil.info(TAG, "toponAdEnable is false!")
            return false
        } else if(roomId <= 0 || userId <= 0) {
            LogUtil.info(TAG, "userId[$userId] or roomId[$roomId] is invalid!")
            return false
        }
        return super.canLoadAd(userId, roomId)
    }

    /**
     * Type 1 sets the box slot and type 2 the surprise slot, overwriting any listener already
     * there; any other type only logs an error and stores nothing.
     */
    fun addListener(listenerType: Int, iAdTpVideoCallBack: IAdTpVideoForSdkCallBack) {
        LogUtil.info(TAG, "addListener: listenerType=$listenerType")
        when (listenerType) {
            1 -> {
                boxListener = iAdTpVideoCallBack
            }
            2 -> {
                surpriseListener = iAdTpVideoCallBack
            }
            else -> {
                LogUtil.error(TAG, "addListener error , has the same listener by type[$listenerType]")
            }
        }
        LogUtil.info(TAG, "nowListenerType=$listenerType")
    }

    /**
     * Clears the slot for type 1 or 2; other types are only logged.
     */
    fun removeListener(listenerType: Int) {
        LogUtil.info(TAG, "removeListener=$listenerType")
        when (listenerType) {
            1 -> {
                boxListener = null
            }
            2 -> {
                surpriseListener = null
            }
            else -> {
                LogUtil.error(TAG, "removeListener error, not contain listener by this type[$listenerType]")
            }
        }
    }
}
