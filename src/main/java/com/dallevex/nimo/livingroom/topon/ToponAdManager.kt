/*
 * Manages two rewarded-video ad slots (type 1 and type 2) on top of the TradPlus SDK, through one
 * shared instance. initAdTpVideo checks login, activity state, user changes and the slot's
 * strategy, then lazily creates that slot's TPReward, tags it with the user id and loads it. Each
 * TPReward reports to its AdTpVideoLoader, which calls one shared IAdTpVideoForSdkCallBack; that
 * callback routes each event by placement id to the matching strategy and mutes or unmutes
 * live-room audio around the ad. showAd plays a cached ad or opens a loading dialog that waits for
 * readiness. initAdTpVideo must run for a type before showAd, since showAd does nothing while that
 * type's reward is null.
 */
package com.dallevex.nimo.livingroom.topon

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.TradplusAdUitl
import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.IAdTpVideoForSdkCallBack
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.topon.loader.AdTpVideoLoader
import com.dallevex.nimo.livingroom.topon.loadstrategy.BaseAdLoadStrategy
import com.dallevex.nimo.livingroom.topon.loadstrategy.DailyTaskADAdLoadStrategy
import com.dallevex.nimo.livingroom.topon.loadstrategy.LivingBoxAdAdLoadStrategy
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.perf.anr.SplashAnrChecker
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward

/**
 * Only the two init flags are volatile and only initSdk is synchronized; the other mutable fields
 * are plain vars shared by every caller of instance.
 */
class ToponAdManager {

    /**
     * Last user id seen by isSdkInitialized; a different id for a logged-in user marks both slots
     * for re-initialization and drops their cached ads.
     */
    private var lastUdbUserId: Long = 0L

    /**
     * True only between onAdShown muting the live audio and the next unmute by click or close, so
     * audio that this manager did not mute is never switched on here.
     */
    private var isAutoMuted = false

    /**
     * Set per type by initSdk and read by isSdkInitialized.
     */
    @Volatile
    private var isLivingBoxInit = false

    @Volatile
    private var isDailyTaskInit = false

    /**
     * Created once, in initAdTpReward, with the activity of that first call, then reused by later
     * loads and by showAd.
     */
    private var livingBoxReward: TPReward? = null

    private var dailyTaskReward: TPReward? = null

    private var appId = AdTpIdUtil.getAppID()

    /**
     * Built on first use with the type 1 placement id; it is also handed to the type 1 TPReward as
     * its RewardAdListener, and its events go to the shared callback.
     */
    private val livingBoxLoader = lazy {
        AdTpVideoLoader(
            "livingBoxAdTpLoader",
            getPlacementId(1),
            getLoaderSdkCallBack()
        )
    }

    private val dailyTaskLoader = lazy {
        AdTpVideoLoader(
            "dailyTaskAdTpLoader",
            getPlacementId(2),
            getLoaderSdkCallBack()
        )
    }

    private val dailyTaskStrategy = lazy {
        DailyTaskADAdLoadStrategy()
    }

    private val livingBoxStrategy = lazy {
        LivingBoxAdAdLoadStrategy()
    }

    /**
     * getSceneLoaderByPlacementId takes the first match, so if both strategies ever reported the
     * same placement id, the daily task strategy would receive every event.
     */
    private val strategies = lazy {
        listOf(getDailyTaskStrategy(), getLivingBoxStrategy())
    }

    // 将 SDK 回调按广告位分发给对应的加载策略
    private val loaderSdkCallBack = lazy {
        // Every event goes to the strategy whose placement id matches; for an unmatched id, only
        // the error log from getSceneLoaderByPlacementId remains and the mute handling below still
        // runs.
        object : IAdTpVideoForSdkCallBack {

            override fun onAdLoadFailed(
                from: String,
                placementId: String,
                scenarioId: String,
                tpError: TPAdError?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdLoadFailed(
                    from,
                    placementId,
                    scenarioId,
                    tpError
                )
            }

            override fun onAdLoaded(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdLoaded(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo
                )
            }

            override fun onAdShown(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdShown(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo
                )
                // Muting happens after the strategy has handled the shown event, for either slot.
                operateMuteLiving(true)
            }

            override fun onAdShowFailed(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?,
                tpError: TPAdError?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdShowFailed(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo,
                    tpError
                )
            }

            override fun onAdClicked(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdClicked(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo
                )
                // Sound returns on click and again on close, so an ad closed without a click does
                // not leave isAutoMuted set.
                operateMuteLiving(false)
            }

            override fun onAdRewarded(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdRewarded(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo
                )
            }

            override fun onAdClosed(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdClosed(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo
                )
                // Skipping when a click already restored the sound avoids the error log in
                // operateMuteLiving.
                if (isAutoMuted) {
                    operateMuteLiving(false)
                }
            }

            override fun onAdPlayFinished(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdPlayFinished(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo
                )
            }

            override fun onAdPlayStarted(
                from: String,
                placementId: String,
                scenarioId: String,
                tpAdInfo: TPAdInfo?
            ) {
                getSceneLoaderByPlacementId(placementId)?.onAdPlayStarted(
                    from,
                    placementId,
                    scenarioId,
                    tpAdInfo
                )
            }

        }
    }

    /**
     * Example: shown sets isAutoMuted and turns voice off; clicked clears it and turns voice on;
     * the later close sees false and does nothing. An unmute without a preceding mute only logs an
     * error and leaves the audio unchanged.
     */
    private fun operateMuteLiving(mute: Boolean) {
        LogUtil.info(
            TAG,
            "operateMuteLiving: isMute=${mute}"
        )
        if (mute) {
            isAutoMuted = true
            LivingMediaSessionManager.getInstance().switchVoice(false)
        } else {
            if (isAutoMuted) {
                isAutoMuted = false
                LivingMediaSessionManager.getInstance().switchVoice(true)
            } else {
                LogUtil.error(
                    TAG,
                    "autoMute not true, check this occur?"
                )
            }
        }
    }

    companion object {
        private const val TAG = "ToponAdManager"

        /**
         * Created on first access under a lock, so concurrent first calls get the same object.
         */
        @JvmStatic
        val instance: ToponAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ToponAdManager()
        }
    }

    /**
     * placementId and roomId are only logged; the ad receives nothing but user_id, as a string,
     * for example 42 becomes "42".
     */
    private fun setPlacementIdLocalExtra(
        placementId: String?,
        userId: Long,
        roomId: Long,
        tpRewardVideo: TPReward
    ) {
        LogUtil.info(
            TAG,
            "ToponAdManager setPlacementIdLocalExtra: userId=$userId , roomId=$roomId, placementId: $placementId"
        )
        val localExtra: MutableMap<String, Any> = mutableMapOf()
        // 将 user_id 作为自定义参数传给广告 SDK
        localExtra["user_id"] = userId.toString()

        tpRewardVideo.setCustomParams(localExtra)

        val tpCustomShowData = mutableMapOf<String, Any>()
        // The show data gets its own map with the same entries instead of sharing the instance
        // given to setCustomParams.
        tpCustomShowData.putAll(localExtra)
        tpRewardVideo.setCustomShowData(tpCustomShowData)
    }

    /**
     * Returns the first strategy whose placement id equals the argument, or null after logging; an
     * unknown type maps to the empty id from getPlacementId, which matches only a strategy
     * reporting an empty id.
     */
    private fun getSceneLoaderByPlacementId(placementId: String?) =
        getStrategies()
            .firstOrNull { it.getPlacementId() == placementId }
            ?.let { it }
            ?: run {
                LogUtil.error(
                    TAG,
                    "getSceneLoaderByPlacementId: placementId[$placementId] is null or empty!"
                )
                null
            }

    /**
     * Has side effects: on a user switch it records the new id, clears both cached ads and returns
     * false so the caller re-runs initSdk. Example: lastUdbUserId 0 and user 42 logged in gives
     * false and stores 42; the next call returns the type's flag. Unknown types always give false.
     */
    private fun isSdkInitialized(type: Int): Boolean {
        return if (lastUdbUserId != UserMgr.getInstance().udbUserId && UserMgr.getInstance()
                .hasUserInfo()
        ) {
            LogUtil.debugWithTag(
                TAG,
                "ToponAdManager : hasInit udbUserInd is diff, lastUdbUserId : $lastUdbUserId, now: ${UserMgr.getInstance().udbUserId}"
            )
            lastUdbUserId = UserMgr.getInstance().udbUserId
            livingBoxReward?.clearCacheAd()
            dailyTaskReward?.clearCacheAd()
            false
        } else {
            when (type) {
                1 -> isLivingBoxInit

                2 -> isDailyTaskInit

                else -> false
            }
        }
    }

    /**
     * Unknown types do nothing; for types 1 and 2 the custom params are rewritten with the current
     * user on every call before loadAd.
     */
    private fun initAdTpReward(activity: FragmentActivity, type: Int, udbUserId: Long, roomId: Long) {
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            LogUtil.info(
                TAG,
                "ToponAdManager : initAdTpReward activity destory"
            )
            return
        }
        when (type) {
            1 -> {
                // Later calls reuse this reward even when they pass a different activity.
                if (livingBoxReward == null) {
                    livingBoxReward = TPReward(activity, AdTpIdUtil.getLivingRoomVideoID()).also {
                        it.setAdListener(getLivingBoxListener())
                    }
                }
                LogUtil.info(
                    TAG,
                    "ToponAdManager : initAdTpReward activity INIT_LIVING_ROOM_BOX userId=$udbUserId"
                )
                val placementId = getPlacementId(type)
                setPlacementIdLocalExtra(placementId, udbUserId, roomId, livingBoxReward!!)
                livingBoxReward?.loadAd()
            }

            2 -> {
                if (dailyTaskReward == null) {
                    dailyTaskReward = TPReward(activity, AdTpIdUtil.getDailyTaskVideoID()).also {
                        it.setAdListener(getDailyTaskListener())
                    }
                }
                LogUtil.info(
                    TAG,
                    "ToponAdManager : initAdTpReward activity INIT_DAILY_TASK userId=$udbUserId"
                )
                val placementId = getPlacementId(type)
                setPlacementIdLocalExtra(placementId, udbUserId, roomId, dailyTaskReward!!)
                dailyTaskReward?.loadAd()
            }
        }
    }

    /**
     * Forces the lazy loader; the cast throws ClassCastException unless AdTpVideoLoader implements
     * RewardAdListener.
     */
    private fun getLivingBoxListener() = livingBoxLoader.value as RewardAdListener

    private fun getDailyTaskListener() = dailyTaskLoader.value as RewardAdListener

    private fun getStrategies() = strategies.value

    private fun getLoaderSdkCallBack(): IAdTpVideoForSdkCallBack = loaderSdkCallBack.value

    fun getDailyTaskStrategy(): BaseAdLoadStrategy = dailyTaskStrategy.value

    fun getLivingBoxStrategy(): BaseAdLoadStrategy = livingBoxStrategy.value

    /**
     * 播放广告，如果广告没准备好，需要先弹窗，并自动播，播放成功与否，提示用户
     */
    fun showAd(activity: FragmentActivity?, placemenId: String, scenarioId: String, type: Int) {
        showAd(activity, placemenId, scenarioId, type, null, null)
    }

    /**
     * For a type other than 1 or 2 both lookups below are null and nothing is shown. success and
     * fail are invoked only from the loading dialog, not when the first tryShowAd succeeds.
     */
    fun showAd(
        activity: FragmentActivity?,
        placemenId: String,
        scenarioId: String,
        type: Int,
        success: (() -> Unit)?,
        fail: (() -> Unit)?
    ) {
        LogUtil.info(
            TAG,
            "showAd: scenarioId=${scenarioId}, placemenId: ${placemenId}, activity[${activity}],"
        )
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return
        }
        // 根据广告类型获取对应的listener和reward
        val adLoader: AdTpVideoLoader? = when (type) {
            1 -> getLivingBoxListener() as AdTpVideoLoader
            2 -> getDailyTaskListener() as AdTpVideoLoader
            else -> null
        }

        val reward: TPReward? = when (type) {
            1 -> livingBoxReward
            2 -> dailyTaskReward
            else -> null
        }

        // 先尝试播放当前缓存的广告
        if (reward != null && adLoader != null && !adLoader.tryShowAd(activity, reward, placemenId, scenarioId)) {
            // Opened only when a reward exists but the cached ad could not be shown; the dialog
            // closes once shouldDismiss returns true.
            val dialog = AdLoadingDialog.newInstance(scenarioId, object : AdLoadingDialog.Callback {
                override fun onFinished() {
                    // 显示加载失败提示
                    ToastUtil.showTextToast(
                        ResourceUtils.getString2(R.string.topon_loadfailtoast),
                        1
                    )
                    fail?.invoke()
                }

                // Dismisses only while the activity is alive and the reward reports ready, then
                // retries the show; success is called without checking that retry's result.
                override fun shouldDismiss(): Boolean {
                    val shouldDismiss = !CommonViewUtil.isActivityDestroyed(activity) && reward.isReady
                    if (shouldDismiss) {
                        // 更新广告场景入口并尝试播放
                        reward.entryAdScenario(scenarioId)
                        adLoader.tryShowAd(activity, reward, placemenId, scenarioId)
                        success?.invoke()
                    }
                    return shouldDismiss
                }
            })
            dialog.show(activity!!.supportFragmentManager, "AdLoadingDialog")
        }
    }

    /**
     * 需要告诉广告被播放的地方id（type 1 为直播间宝箱，2 为每日任务）
     */
    fun getPlacementId(type: Int): String {
        // Types 1 and 2 use the same ids given to TPReward in initAdTpReward, so a loader's
        // placement id matches its reward's ad unit; any other type yields an empty string.
        return when (type) {
            1 -> {
                AdTpIdUtil.getLivingRoomVideoID()
            }

            2 -> {
                AdTpIdUtil.getDailyTaskVideoID()
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Steps run in a fixed order: AB group bail-out, login and live-activity check, SDK init when
     * needed, strategy check, then reward creation and load. Example: a logged-in user with type 2
     * and isDailyTaskInit false runs initSdk, then the daily strategy's canLoadAd, then loadAd.
     */
    fun initAdTpVideo(activity: FragmentActivity, type: Int) {
        // In AB group C this returns before any reward is created, so showAd later finds no reward
        // and shows nothing.
        if (SplashAnrChecker.isAbGroupC()) {
            LogUtil.info(
                "SplashAnrChecker",
                "anr down grader ,live box do not load ad!"
            )
            return
        }
        val isLogin = UserMgr.getInstance().hasUserInfo()
        LogUtil.info(
            TAG,
            "initAdTpVideo isLogin: ${isLogin}, type: ${type}"
        )
        if (isLogin && !CommonViewUtil.isActivityDestroyed(
                activity
            )
        ) {
            // May clear both slots' cached ads when the logged-in user has changed.
            val hasInit = isSdkInitialized(type)
            LogUtil.info(
                TAG,
                "ToponAdManager initAdTpVideo: hasInit: ${hasInit}, type: ${type}"
            )
            if (!hasInit) {
                LogUtil.info(
                    TAG,
                    "ToponAdManager initAdTpVideo: not init sdk, init sdk now."
                )
                initSdk(activity, type)
            }
            val udbUserId = UserMgr.getInstance().udbUserId
            val roomId = LivingRoomManager.getInstance().currentRoomId
            // The strategy is looked up by the placement id for this type; with no match, loading
            // stops here.
            val sceneAdLoader = getSceneLoaderByPlacementId(getPlacementId(type))
            if(sceneAdLoader == null){
                LogUtil.error(
                    TAG,
                    "sceneAdLoader is null!"
                )
                return
            }
            // A false answer from the strategy stops before any TPReward is created or loaded.
            if(!sceneAdLoader.canLoadAd(udbUserId, roomId)){
                LogUtil.info(
                    TAG,
                    "sceneAdLoader[${sceneAdLoader}] condition not met."
                )
                return
            }
            initAdTpReward(activity, type, udbUserId, roomId)
        } else {
            LogUtil.info(
                TAG,
                "condition not met, return!"
            )
        }
    }

    /**
     * Marks the type initialized before the global check, so a call for the second type only sets
     * its flag once TradPlus is up; an unknown type sets no flag but can still start the SDK,
     * always with the "liveBox" label.
     */
    @Synchronized
    fun initSdk(context: Context, type: Int) {
        when (type) {
            1 -> {
                isLivingBoxInit = true
            }

            2 -> {
                isDailyTaskInit = true
            }
        }


        if (!TradPlusSdk.getIsInit()) {
            val appId = AdTpIdUtil.getAppID()
            TradplusAdUitl.initSdk(
                context,
                appId,
                "liveBox"
            )
        }
    }
}
