/*
 * Decides whether to show a home-screen operation popup that the server offers, and keeps two JSON
 * preferences: the last accepted config and a list of shown-popup records. loadAudiencePopup
 * fetches the server popup, and getAudienceStartPopup turns the reply into a config, filters it
 * through the history and reconciles it with the stored config. parseJumpLink then fetches anchor
 * info only for live-room links, and checkShowCondition reports the outcome through the listener
 * as onConfigLoaded or as onLoadFailed with a numeric code. markDialogShown must be called after a
 * display to bump counters and append history. The listener has to be set before loading, because
 * every callback goes through a nullable listener.
 */
package com.dallevex.nimo.home.ui.presenter.operate

import android.annotation.SuppressLint
import android.net.Uri
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.home.bean.HomeOperateConfig
import com.dallevex.nimo.repository.home.bean.HomeOperateHistory
import com.dallevex.nimo.repository.home.bean.HomeOperateUserData
import com.dallevex.nimo.repository.home.model.HomeOperateModel
import com.dallevex.nimo.storage.JsonPreference
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The Disposables returned by subscribe are never kept, so this lint check is suppressed.
 */
@SuppressLint("CheckResult")
class HomeOperateHelper {
    /**
     * Handle to the stored current config. It is created lazily by loadPreferences, and
     * clearPreferences resets it to null so that a new instance is built.
     */
    private var localConfigPreference: JsonPreference<HomeOperateConfigList>? = null
    /**
     * Handle to the shown-popup records that checkFromHistory reads and cleanHistory prunes.
     */
    private var historyPreference: JsonPreference<HomeOperateHistoryList>? = null
    private var listener: IHomeOperateListener? = null
    /**
     * Raised on each loadAudiencePopup call. checkShowCondition rejects with code 6 once it
     * exceeds 1, so only the first load of this helper can show a popup.
     */
    private var requestCount = 0
    private val model = HomeOperateModel()
    /**
     * Read once at construction and used in checkShowCondition together with the recent-install
     * check.
     */
    private var isFirstOpenApp = false

    init {
        isFirstOpenApp = ScoreUtils.firstRequestHomeFlag
        // Warms up the preferences off the main thread. loadPreferences runs on io, which also
        // prunes history, and the result is only logged.
        Observable.just(true)
                .flatMap { checkPreferenceReady(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onInit(it) },
                    { onInitError(it) })
    }

    /**
     * 检测当前配置是否为空
     */
    private fun isConfigNotNull(from: String): Boolean {
        // True only when both the stored list and its config entry exist, so with nothing saved
        // yet it returns false.
        val result = localConfigPreference?.value != null && localConfigPreference?.value?.config != null

        if (!result) {
            LogUtil.info(TAG, "$TAG : checkConfigNotNull from: $from, result: $result")
        }

        return result
    }

    /**
     * 通过历史记录检测当前配置是否显示
     */
    private fun checkFromHistory(serverData: HomeOperateConfig?): Boolean {
        // With no config there is nothing to compare, so the popup counts as showable.
        if (serverData == null) {
            return true
        }

        try {
            val iid = serverData.iID
            val iFrequency = serverData.iFrequency

            // Frequency 2 is always allowed. Frequency 1 is blocked by a history record with the
            // same id whose window covers now. Any other value falls through to the final "no
            // match" and returns true.
            if (iFrequency == 2 ) {
                LogUtil.info(TAG, "$TAG : checkFromHistory id: $iid, iFrequency: $iFrequency")
                return true
            } else if (iFrequency == 1) {
                // No history stored means the popup was never shown, so it is allowed.
                val checkHistoryConfigNotNull = checkHistoryConfigNotNull("checkFromHistory")

                if (!checkHistoryConfigNotNull) {
                    LogUtil.info(TAG, "$TAG : checkFromHistory checkHistoryConfigNotNull null")
                    return true
                }

                val configList = historyPreference?.value?.configList

                if (configList != null) {
                    try {
                        configList.forEach {
                            val nowTime = System.currentTimeMillis()
                            // Example: a record with id 7 and window 1000..5000, at now 3000,
                            // blocks server id 7. At now 6000 there is no match and the popup is
                            // allowed.
                            if (iid == it.iID && it.lStartTime <= nowTime && it.lEndTime >= nowTime) {
                                LogUtil.info(TAG, "$TAG : checkFromHistory match id: $iid")
                                // This return inside the forEach lambda exits checkFromHistory
                                // itself, not just the iteration.
                                return false
                            }
                        }
                    } catch (e: Throwable) {
                        // 遍历失败时视为无匹配
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        LogUtil.info(TAG, "$TAG : checkFromHistory no match")
        return true
    }

    /**
     * 检测历史记录是否为空
     */
    private fun checkHistoryConfigNotNull(from: String): Boolean {
        val result = historyPreference?.value != null && historyPreference?.value?.configList != null

        if (!result) {
            LogUtil.info(TAG, "$TAG : checkHistoryConfigNotNull from: $from, result: $result")
        }

        return result
    }

    /**
     * 服务器和本地配置对比
     */
    private fun matchServerConfig(serverData: HomeOperateConfig): HomeOperateConfig? {
        val localData = localConfigPreference?.value?.config
        var finalConfig: HomeOperateConfig? = null

        try {
            if (localData != null) {
                // saveConfig stores these strings URL-encoded, so they are decoded before being
                // compared with the raw server values.
                val imageLink = if ((localData.sImage == null || localData.sImage?.isEmpty() == true)) "" else URLDecoder.decode(localData.sImage, "utf-8")
                val jumpLink = if ((localData.sJumpLink == null || localData.sJumpLink?.isEmpty() == true)) "" else URLDecoder.decode(localData.sJumpLink, "utf-8")

                // All seven fields must match. The display counters are not compared, so a match
                // keeps the stored hasShowTime and lastShowTimeMillis.
                if (serverData.iID == localData.iID
                        && serverData.sImage == imageLink
                        && serverData.sJumpLink == jumpLink
                        && serverData.iFrequency == localData.iFrequency
                        && serverData.iShow4NewUser == localData.iShow4NewUser
                        && serverData.lStartTime == localData.lStartTime
                        && serverData.lEndTime == localData.lEndTime) {
                    // Returns a decoded copy, so the object held by the preference keeps its
                    // encoded strings.
                    finalConfig = localData.copy()
                    finalConfig.sImage = imageLink
                    finalConfig.sJumpLink = jumpLink
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return finalConfig
    }

    /**
     * 清理历史记录条目
     */
    private fun cleanHistory() {
        // Storage is written back only if expired records were removed or the whole list was
        // cleared.
        var needSave = false
        var needClearAll = false

        val historyList = historyPreference?.value
        val configList = historyPreference?.value?.configList

        if (historyList != null && configList != null) {
            try {
                // 清理过期记录
                var iterator = configList.iterator()

                // Removing through the iterator lets expired entries go during the walk. Any
                // failure leaves the remaining records as they are.
                while (iterator.hasNext()) {
                    val next = iterator.next()

                    if (next.lEndTime < System.currentTimeMillis()) {
                        needSave = true
                        LogUtil.info(TAG, "$TAG : cleanHistory match: ${next.iID}")
                        iterator.remove()
                    }
                }
            } catch (e: Throwable) {
                // 清理失败时保留剩余记录
            }
        }

        // 清理所有记录
        if ((historyPreference?.value?.configList?.size ?: 0) > MAX_LIMIT_COUNT) {
            needClearAll = true
            LogUtil.info(TAG, "$TAG : cleanHistory all")
            historyPreference?.value?.configList?.clear()
        }

        // 保存至存储
        val savedData = historyPreference?.value
        if (savedData != null && (needSave || needClearAll)) {
            LogUtil.info(TAG, "$TAG : cleanHistory save")
            historyPreference?.setValueForced(savedData, true)
        }
    }

    /**
     * 获取要显示的公告配置
     */
    private fun getAudienceStartPopup(): Observable<HomeOperateConfig>? {
        // Maps the server reply to one config or to an empty Observable. Every empty path first
        // calls onLoadFailed with code 100.
        return model.getAudienceStartPopup2()
                ?.flatMap {
                    // Ensures both handles exist and expired history is pruned before the checks
                    // below.
                    loadPreferences()

                    var serverConfig: HomeOperateConfig? = null

                    // Accepts only reply code 0 with a popup id above 0. Missing numbers default
                    // to 0, and the display counters start at 0.
                    if (it.iCode == 0 && it.tPopup != null && (it.tPopup?.iID ?: 0) > 0) {
                        serverConfig = HomeOperateConfig(
                            iID = it.tPopup?.iID ?: 0,
                            lStartTime = it.tPopup?.lStartTime ?: 0,
                            lEndTime = it.tPopup?.lEndTime ?: 0,
                            sImage = it.tPopup?.sImage,
                            iShow4NewUser = it.tPopup?.iShow4NewUser ?: 0,
                            sJumpLink = it.tPopup?.sJumpLink,
                            iFrequency = it.tPopup?.iFrequency ?: 0,
                            hasShowTime = 0,
                            lastShowTimeMillis = 0)
                    }

                    var myOb: Observable<HomeOperateConfig>? = null

                    LogUtil.info(TAG, "$TAG : getAudienceStartPopup code: ${it.iCode}, id: ${serverConfig?.iID ?: "is null"}, imageUrl: ${serverConfig?.sImage ?: "is null"}, jump: ${serverConfig?.sJumpLink ?: "is null"}")

                    if (serverConfig != null) {
                        var resultFromHistory = true;

                        // Only frequency 1 consults the history; other frequencies skip it.
                        if (serverConfig.iFrequency == 1) {
                            resultFromHistory = checkFromHistory(serverConfig)
                        }

                        LogUtil.info(TAG, "$TAG : getAudienceStartPopup resultFromHistory: $resultFromHistory")

                        if (isConfigNotNull("getAudienceStartPopup") && resultFromHistory) {
                            // 获取到服务器的配置和本地是不是一样的
                            LogUtil.info(TAG, "$TAG : getAudienceStartPopup 1")
                            val match = matchServerConfig(serverConfig)

                            // For an unchanged server config, the stored copy is reused with its
                            // display counters, so the one-day spacing keeps counting.
                            if (match != null) {
                                myOb = Observable.just(match)
                            }

                            // 本地配置和server上的不一样，需要先保存到本地，并清空之前的本地数据
                            if (myOb == null) {
                                // A changed config inherits the previous counters before it is
                                // saved. So if a new id arrives 2 hours after the last show,
                                // diffTime is under ONE_DAY and the popup is rejected with code 1
                                // or 2.
                                serverConfig.hasShowTime = localConfigPreference?.value?.config?.hasShowTime ?: 0
                                serverConfig.lastShowTimeMillis = localConfigPreference?.value?.config?.lastShowTimeMillis ?: 0
                                saveConfig("server file change", serverConfig)
                                myOb = Observable.just(serverConfig)
                            }
                        } else {
                            // 本地文件未创建
                            if (resultFromHistory) {
                                // With no stored config, the server config is saved with zero
                                // counters.
                                LogUtil.info(TAG, "$TAG : getAudienceStartPopup 2")
                                saveConfig("no file", serverConfig)
                                myOb = Observable.just(serverConfig)
                            } else {
                                // History blocked a frequency-1 popup that is already recorded for
                                // the current window.
                                LogUtil.info(TAG, "$TAG : getAudienceStartPopup 3")
                                listener?.onLoadFailed("empty finish1", 100)
                                myOb = Observable.empty()
                            }
                        }
                    }

                    // Covers a rejected server reply: a non-zero code, a null popup or an id of 0
                    // or below.
                    if (myOb == null) {
                        listener?.onLoadFailed("empty finish2", 100)
                        myOb = Observable.empty()
                    }

                    myOb
                }
    }

    /**
     * Pairs the config with optional anchor info. Only a nimo or nimotv scheme, a last path
     * segment of living_room, and both room_id and anchor_id query parameters trigger the
     * user-info request; every other link yields null user data.
     */
    private fun parseJumpLink(dataConfig: HomeOperateConfig?): Observable<HomeOperateUserData?>? {
        if (dataConfig?.sJumpLink == null || dataConfig?.sJumpLink?.isEmpty() == true) {
            return Observable.just(HomeOperateUserData(dataConfig, null))
        }

        try {
            val uri = Uri.parse(dataConfig.sJumpLink)

            if (uri != null) {
                var scheme = uri.scheme

                if (scheme == null) {
                    scheme = ""
                }

                if (SCHEME1 == scheme || SCHEME2 == scheme) {
                    val page = uri.lastPathSegment

                    if (HOST_LIVING_ROOM == page) {
                        val roomId = uri.getQueryParameter(QUERY_ROOM_ID)
                        val anchorId = uri.getQueryParameter(QUERY_ANCHOR_ID)

                        if (roomId != null && anchorId != null) {
                            // toLong throws on non-numeric ids. The catch below then falls back to
                            // the config without user data.
                            return model.getUserInfoCard4(anchorId.toLong(), roomId.toLong(), dataConfig) as Observable<HomeOperateUserData?>?
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return Observable.just(HomeOperateUserData(dataConfig, null))
    }

    /**
     * The rules are checked in order, and the first one that fails sends onLoadFailed: 4 for the
     * new-user rules, 5 when the anchor is not live, 6 for a repeated request, 3 when outside the
     * window, and 1 or 2 when shown less than a day ago.
     */
    private fun checkShowCondition(userData: HomeOperateUserData?) {
        val data = userData?.config

        if (userData != null && data != null) {
            val nowTime = System.currentTimeMillis()
            val diffTime = nowTime - data.lastShowTimeMillis
            val isShowNewUser = data.iShow4NewUser == 1
            val isNewUser = ScoreUtils.isFirstInstallRecent()
            LogUtil.debugWithTag(TAG, "$TAG : getAudienceStartPopup isShowNewUser: $isShowNewUser, isNewUser: $isNewUser")

            // A recently installed user on the first home request never gets the popup, even when
            // iShow4NewUser is 1.
            if (isNewUser && isFirstOpenApp) {
                val isFirstOpenApp = isFirstOpenApp
                listener?.onLoadFailed("isFirstOpenApp: $isFirstOpenApp, isShowNewUser: $isShowNewUser, isNewUser: $isNewUser", 4)
            } else if (!isShowNewUser && isNewUser) {
                listener?.onLoadFailed("isShowNewUser: $isShowNewUser, isNewUser: $isNewUser", 4)
            } else if (userData.userData != null && userData.userData?.iIsLiveOn != 1) {
                listener?.onLoadFailed("isLiveOn: ${userData.userData?.iIsLiveOn?.toString()}", 5)
            } else if (requestCount > 1) {
                listener?.onLoadFailed("request times: $requestCount", 6)
            } else {
                LogUtil.info(TAG, "$TAG : getAudienceStartPopup nowTime: $nowTime, diffTime: $diffTime, lastShow: ${data.lastShowTimeMillis}")
                // The window includes lStartTime and excludes lEndTime.
                if (nowTime >= data.lStartTime && nowTime < data.lEndTime) {
                    // A config never shown has lastShowTimeMillis 0, so diffTime is huge and the
                    // check passes. One shown 10 hours ago gives 36,000,000 ms, which is below
                    // 86,400,000 and is rejected.
                    if (diffTime >= ONE_DAY) {
                        // 判断时间达到拉公告的最小条件，拉取成功
                        listener?.onConfigLoaded(data)
                    } else {
                        // Code 1 when the popup has been shown before, code 2 when the counter is
                        // still zero but the last show time is under a day ago.
                        if (data.hasShowTime > 0) {
                            listener?.onLoadFailed("showTime: ${data.hasShowTime}", 1)
                        } else {
                            listener?.onLoadFailed("showTime day: $diffTime", 2)
                        }
                    }
                } else {
                    listener?.onLoadFailed("out time", 3)
                }
            }
        }
    }

    /**
     * 拉取直播间用户信息
     */
    fun loadAudiencePopup() {
        // Counted before the fetch, so from the second call on, checkShowCondition fails with code
        // 6.
        requestCount++

        // 拉取公告
        getAudienceStartPopup()?.run {
            // 解析直播间跳转链接，判断直播间情况
            flatMap {
                parseJumpLink(it)
            }?.run {
                // 判断发送通知条件
                subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                                {
                                    checkShowCondition(it)
                                },
                                {
                                    // Any error in the chain is reported with code 100.
                                    listener?.onLoadFailed("error: ${it.message}", 100)
                                    it.printStackTrace()
                                })
            }
        }
    }

    /**
     * 标记当前公告已显示
     *
     * @param config config
     */
    fun markDialogShown(config: HomeOperateConfig?) {
        if (config == null) {
            return
        }

        Observable.just(config.iID.toString())
         .flatMap {
            // Drops the cached handles so that new JsonPreference instances are created before
            // incrementing.
            clearPreferences()

            loadPreferences()

            if (this.isConfigNotNull("hasShowDialog")) {
                // getConfigById returns the single stored config for any non-empty id; it does not
                // compare ids.
                val nowConfig = getConfigById(it)

                if (nowConfig != null) {
                    nowConfig.hasShowTime ++
                    nowConfig.lastShowTimeMillis = System.currentTimeMillis()
                    // The stored strings are decoded because saveConfig encodes them again, which
                    // avoids double encoding.
                    if (nowConfig.sImage?.isNotEmpty() == true) {
                        nowConfig.sImage = URLDecoder.decode(nowConfig.sImage, "utf-8")
                    }
                    if (nowConfig.sJumpLink?.isNotEmpty() == true) {
                        nowConfig.sJumpLink = URLDecoder.decode(nowConfig.sJumpLink, "utf-8")
                    }
                    LogUtil.info(TAG, "$TAG : hasShowDialog iFrequency: ${nowConfig.iFrequency}, hasShowTime : ${nowConfig.hasShowTime}, lastTime: ${nowConfig.lastShowTimeMillis}")
                    saveConfig("hasShowDialog", nowConfig)
                    // The history record is built from the caller's config, and its window is what
                    // checkFromHistory later matches.
                    saveHistoryConfig("hasShowDialog", config)
                }
            }

            // Always emits true, so the subscriber only logs.
            Observable.just(true)
         }
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         ?.subscribe(
           {
               LogUtil.info(TAG, "$TAG : hasShowDialog ")
           },
           {
               LogUtil.info(TAG, "$TAG : hasShowDialog error: ${it.message}")
               it.printStackTrace()
           })

    }

    /**
     * Synchronized with loadPreferences so that nulling and creating the handles do not interleave
     * across io threads.
     */
    @Synchronized
    private fun clearPreferences() {
        localConfigPreference = null
        historyPreference = null
    }

    /**
     * 加载拉取条件
     */
    @Synchronized
    private fun loadPreferences() {
        // Each handle is created once and rebuilt only after clearPreferences.
        if (localConfigPreference == null) {
            localConfigPreference = JsonPreference(AppProvider.getContext(), null, CACHE_LOCAL_CONFIG, HomeOperateConfigList::class.java)
        }

        if (historyPreference == null) {
            historyPreference = JsonPreference(AppProvider.getContext(), null, CACHE_LOCAL_HISTORY, HomeOperateHistoryList::class.java)
        }

        try {
            // Pruning runs on every load. A failure is swallowed so that loading still completes.
            cleanHistory()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun getConfigById(id: String?): HomeOperateConfig? {
        // Only one config is stored, so any non-empty id yields it.
        return if (id == null || id.isEmpty()) {
            null
        } else {
            localConfigPreference?.value?.config
        }
    }

    /**
     * 保存当前的配置信息
     *
     * @param data data
     */
    private fun saveConfig(from: String, data: HomeOperateConfig?) {
        try {
            LogUtil.info(TAG, "$TAG saveAndClearConfig from : $from")
            // Reuses the stored list when it already holds a config, otherwise starts a new list.
            // Either way the previous config is replaced, not appended.
            val preferenceData: HomeOperateConfigList? = if (isConfigNotNull("saveAndClearConfig")) {
                localConfigPreference?.value
            } else {
                HomeOperateConfigList()
            }
            // Copied so that encoding leaves the caller's object alone; serverConfig is emitted
            // downstream with raw URLs.
            val modifyData = data?.copy()

            if (modifyData?.sImage != null && (modifyData.sImage?.isNotEmpty() == true)) {
                // Encoded on save so the strings round-trip through the decoding in
                // matchServerConfig and markDialogShown.
                modifyData.sImage = URLEncoder.encode(modifyData.sImage, "utf-8")
            }

            if (modifyData?.sJumpLink != null && (modifyData.sJumpLink?.isNotEmpty() == true)) {
                modifyData.sJumpLink = URLEncoder.encode(modifyData.sJumpLink, "utf-8")
            }

            preferenceData?.config = modifyData
            localConfigPreference?.setValueForced(preferenceData, true)
        } catch (e:Exception) {
            e.printStackTrace()
            LogUtil.info(TAG, "$TAG saveAndClearConfig error: ${e.message}")
        }
    }

    /**
     * 保存公告显示历史
     *
     * @param data data
     */
    private fun saveHistoryConfig(from: String, data: HomeOperateConfig?) {
        try {
            LogUtil.info(TAG, "$TAG saveAndClearHistoryConfig from : $from")
            // Starts a fresh list with an empty ArrayList when nothing is stored yet.
            val preferenceData: HomeOperateHistoryList? = if (checkHistoryConfigNotNull("saveAndClearConfig")) {
                historyPreference?.value
            } else {
                val data = HomeOperateHistoryList()
                data.configList = ArrayList()
                data
            }

            // With a null config, nothing is appended or saved.
            data ?: return
            val modifyData = HomeOperateHistory(data.iID, data.lStartTime, data.lEndTime, data.iFrequency, 1, System.currentTimeMillis())

            // Each show appends a new record, so records with the same id accumulate. cleanHistory
            // removes the ones past their end time and clears them all beyond 20.
            preferenceData?.configList?.add(modifyData)
            historyPreference?.setValueForced(preferenceData, true)
        } catch (e:Exception) {
            e.printStackTrace()
            LogUtil.info(TAG, "$TAG saveAndClearConfig error: ${e.message}")
        }
    }

    fun setListener(homeOperationListener: IHomeOperateListener?) {
        // A null argument is ignored, so an existing listener cannot be cleared this way.
        homeOperationListener ?: return

        listener = homeOperationListener
    }

    private fun checkPreferenceReady(it: Boolean): Observable<Boolean>  {
        loadPreferences()

        // True once loadPreferences has created the handle. If creating it throws, the error goes
        // to onInitError instead.
        val ready = this.localConfigPreference != null

        return Observable.just(ready)
    }

    private fun onInit(it: Boolean) {
        LogUtil.info(TAG, "$TAG : init it: $it, isFirstOpenApp: $isFirstOpenApp")
    }

    private fun onInitError(it: Throwable) {
        LogUtil.info(TAG, "$TAG : init error: ${it.message}, isFirstOpenApp: $isFirstOpenApp")
        it.printStackTrace()
    }

    companion object {
        private val TAG = HomeOperateHelper::class.java.simpleName
        /**
         * The history size above which cleanHistory clears every record.
         */
        private const val MAX_LIMIT_COUNT = 20
        private const val CACHE_LOCAL_CONFIG = "LocalHomeOperateConfigList"
        private const val CACHE_LOCAL_HISTORY = "LocalHomeOperateHistoryList"
        /**
         * Jump-link schemes that parseJumpLink accepts.
         */
        private const val SCHEME1 = "nimo"
        private const val SCHEME2 = "nimotv"
        private const val HOST_LIVING_ROOM = "living_room"
        private const val QUERY_ROOM_ID = "room_id"
        private const val QUERY_ANCHOR_ID = "anchor_id"
        /**
         * 86,400,000 ms, the minimum gap between two shows of a popup.
         */
        private const val ONE_DAY = 24 * 60 * 60 * 1000L
    }
}
