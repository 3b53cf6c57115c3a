/*
 * Holds the LiveData that the home tabs observe, and runs three flows that feed it. The first
 * builds a TradPlus native banner, loads it behind an AB switch and an ANR block check, and
 * reports each ad stage. The second picks the carousel out of a feed response and maps each banner
 * view to a bean. The third requests user growth info and passes a quest id on to
 * NewUserTaskHelper. Banner state is shared between the SDK callbacks and loadAd through
 * bannerRequestId, allAdLoading and loadStartTime, so createBannerView must build the banner
 * before loadAd can report a round.
 */
package com.dallevex.nimo.app_main.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.AnrBlackUtil
import com.dallevex.nimo.TradplusAdUitl
import com.dallevex.nimo.app_main.ui.AdTpBannerRender
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.NewUserTaskHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.converter.Mapper
import com.dallevex.nimo.converter.WupBannerDataMapper
import com.dallevex.nimo.homepage.data.AdMaxBannerBean
import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.repository.mine.model.impl.UserLevelModel
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.TpAdSdkSwitch
import com.dallevex.nimo.tracker.reportAdClickEvent
import com.dallevex.nimo.tracker.reportAdFailure
import com.dallevex.nimo.tracker.reportAdNotShow
import com.dallevex.nimo.tracker.reportAdRequestBegin
import com.dallevex.nimo.tracker.reportAdShowEvent
import com.dallevex.nimo.tracker.reportAdSuccess
import com.dallevex.nimo.tracker.reportAdsRequire
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.BannerView
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.banner.BannerAdListener
import com.tradplus.ads.open.nativead.TPNativeBanner

/**
 *
 * @Description:        主tab逻辑处理
 */
class HomeMainViewModel: BaseViewModel() {
    val topicLiveData = MutableLiveData<Any>()
    val areaLiveData = MutableLiveData<Any>()
    val categoryLiveData = MutableLiveData<Any>()
    val recommendLiveData = MutableLiveData<Any>()                  //推荐
    /**
     * Set by requestUserGrowthInfo with whatever the request returns, which may be null.
     */
    val userGrowthLiveData = MutableLiveData<GetUserGrowthInfoRsp?>()
    /**
     * Set by handleFeedHomeList on every call, even when the response is null or the banner parse
     * fails.
     */
    val feedHomeLiveData = MutableLiveData<GetFeedHomeData>()
    val bannerListLiveData = MutableLiveData<Any>() //首页banner展位
    /**
     * Written only by updateAdBanners, after adPositionLiveData.
     */
    val adBannerListLiveData = MutableLiveData<List<*>>() //动态banner
    val adPositionLiveData = MutableLiveData<List<*>>() //动态banner位置
    val adStateLiveData = MutableLiveData<Any>() //动态banner状态
    val liveRoomLiveData = MutableLiveData<Any>() //直播间内悬浮banner列表

    var isRecommendLoaded = false
    /**
     * Captured at the first layer start of a load round and used in the failure report. It stays
     * null until some layer has started.
     */
    private var bannerRequestId: String? = null
    /**
     * True from the first oneLayerLoadStart of a round until onAdAllLoaded. This makes the require
     * report fire once per round, not once per layer.
     */
    private var allAdLoading = false
    /**
     * Set in loadAd; handleBannerLoaded subtracts it from the load time to log the spendTime.
     */
    private var loadStartTime = 0L
    var lastRequestTime = 0L

    private val userLevelModel = UserLevelModel()
    /**
     * Converts a BannerView into the BaseBannerBean used for banners that have no type-4 entity.
     */
    private var bannerMapper: Mapper<BannerView, BaseBannerBean> = WupBannerDataMapper()
    /**
     * Starts empty and is replaced by the second init block. It is passed as the unit id in the
     * request-begin, success, failure and not-show reports.
     */
    var bannerAdUnitId = ""
        private set

    /**
     * Builds a native banner that does not show itself and is not destroyed automatically, so the
     * caller must place it and tear it down. The callback gets 1 when a loaded ad is ready and 2
     * when the ad is closed. The SDK is initialised here only if an activity is given and the SDK
     * is not yet initialised.
     */
    fun createBannerView(activity: FragmentActivity?, callback: ((Int) -> Unit)?): TPNativeBanner {
        if (activity != null && !TradPlusSdk.getIsInit()) {
            TradplusAdUitl.initSdk(activity, AdTpIdUtil.getAppID(), "banner")
        }
        val adTpNativeBanner = TPNativeBanner(activity)
        adTpNativeBanner.nativeAdRender = AdTpBannerRender(activity)
        adTpNativeBanner.adListener = object : BannerAdListener {
            override fun onAdClicked(tpAdInfo: TPAdInfo?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment adTpNativeBanner onAdClicked source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}"
                )
                // A click is reported only when the SDK supplies ad info. The request id fills
                // both id slots.
                tpAdInfo?.let {
                    reportAdClickEvent(
                        "yidian",
                        it.adSourceName,
                        it.requestId,
                        "banner",
                        "",
                        "",
                        it.requestId,
                        null
                    )
                }
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment adTpNativeBanner onAdImpression source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}"
                )
            }

            override fun onAdLoadFailed(tpAdError: TPAdError?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment adTpNativeBanner onAdLoadFailed errorCode: ${tpAdError?.errorCode} errorMsg: ${tpAdError?.errorMsg}"
                )
                LogUtil.i(
                    "TPSplashAdListener",
                    "HomeBanner TradPlusLog : onAdShowFailed errorCode: ${tpAdError?.errorCode}, errorMsg:${tpAdError?.errorMsg}}"
                )
                // A null error is reported with code -1. The request id is the one saved at the
                // round's first layer start.
                reportAdFailure(
                    (tpAdError?.errorCode ?: -1).toString(),
                    "banner",
                    "yidian",
                    bannerAdUnitId,
                    "",
                    bannerRequestId,
                    null
                )
            }

            override fun onAdLoaded(tpAdInfo: TPAdInfo?) {
                // The time is taken on arrival, before handing off, so the logged spendTime covers
                // only the load.
                val nowTime = System.currentTimeMillis()
                LogUtil.i("HomeNewFragment", "HomeNewFragment adTpNativeBanner onAdLoaded 1 source: ${tpAdInfo?.adSourceName}")
                tpAdInfo?.let {
                    handleBannerLoaded(nowTime, adTpNativeBanner, it, callback)
                }
            }

            override fun onAdClosed(tpAdInfo: TPAdInfo?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment adTpNativeBanner onAdClosed source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}"
                )
                // 2 tells the caller that the ad was closed.
                callback?.invoke(2)
            }
        }
        adTpNativeBanner.setAllAdLoadListener(object : LoadAdEveryLayerListener {

            override fun onAdAllLoaded(result: Boolean) {
                LogUtil.i("HomeNewFragment", "HomeNewFragment allAd onAdAllLoaded result: $result")
                // Clearing the flag lets the next round's first layer start send a fresh require
                // report and save its own request id.
                allAdLoading = false
            }

            override fun onAdIsLoading(unitId: String?) {
                LogUtil.i("HomeNewFragment", "HomeNewFragment allAd onAdIsLoading p0: $unitId")
            }

            override fun onAdStartLoad(unitId: String?) {
                LogUtil.i("HomeNewFragment", "HomeNewFragment adTpNativeBanner onAdStartLoad : $unitId")
            }

            override fun onBiddingEnd(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment adTpNativeBanner onBiddingEnd source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}, errorCode: ${tpAdError?.errorCode}, errorMsg: ${tpAdError?.errorMsg}"
                )
            }

            override fun onBiddingStart(tpAdInfo: TPAdInfo?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment adTpNativeBanner onBiddingStart source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}"
                )
            }

            override fun oneLayerLoadFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment allAd oneLayerLoadFailed source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}, errorCode: ${tpAdError?.errorCode}, errorMsg: ${tpAdError?.errorMsg}"
                )
            }

            override fun oneLayerLoadStart(tpAdInfo: TPAdInfo?) {
                // Only the first layer of a round enters this block; later layers just log.
                if (!allAdLoading) {
                    allAdLoading = true
                    // A missing request id is stored as an empty string, so the failure report
                    // gets "" rather than null.
                    bannerRequestId = tpAdInfo?.requestId ?: ""
                    reportAdsRequire("sys/require/ads", "banner", "yidian", null)
                }
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment adTpNativeBanner oneLayerLoadStart source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}"
                )
            }

            override fun oneLayerLoaded(tpAdInfo: TPAdInfo?) {
                LogUtil.i(
                    "HomeNewFragment",
                    "HomeNewFragment allAd oneLayerLoaded source: ${tpAdInfo?.adSourceName}, requestId: ${tpAdInfo?.requestId}"
                )
            }
        })
        adTpNativeBanner.closeAutoShow()
        adTpNativeBanner.isAutoDestroy = false
        return adTpNativeBanner
    }
    /**
     * The gates run in order: the AB switch, then the ANR block. Either one returns before
     * anything is reported or loaded. When adTpBanner is null, the request-begin report is still
     * sent but no load starts.
     */
    fun loadAd(context: Context?, adTpBanner: TPNativeBanner?, from: String) {
        val isBlackUser = AnrBlackUtil.isAdAnrBlocked()
        // The switch config value, compared with 1, is passed into the AB check. The banner loads
        // only when that check returns true.
        if (!ABTestManager.getInstance().isTpAdBannerOpen(SplashSwitcher.getConfig(TpAdSdkSwitch::class.java).value == 1)) {
            LogUtil.i("HomeNewFragment", "HomeNewFragment adTpNativeBanner loadAd from: $from, not open ab")
            return
        }
        if (isBlackUser) {
            LogUtil.i("HomeNewFragment", "HomeNewFragment adTpNativeBanner loadAd from: $from, isBlackUser")
            return
        }
        // Initialising the SDK here covers a banner that was built with a null activity, which
        // skipped initialisation in createBannerView.
        if (context != null && !TradPlusSdk.getIsInit()) {
            TradplusAdUitl.initSdk(context, AdTpIdUtil.getAppID(), "banner")
        }
        // Recorded before the load call, so the spendTime in handleBannerLoaded spans the whole
        // request.
        loadStartTime = System.currentTimeMillis()
        reportAdRequestBegin("banner", "yidian", bannerAdUnitId, "", null)
        adTpBanner?.loadAd(AdTpIdUtil.getBannerID())
        LogUtil.i("HomeNewFragment", "HomeNewFragment adTpNativeBanner loadAd from: $from")
    }
    /**
     * Success is reported first, then readiness picks the outcome. A ready banner fires callback 1
     * and a show report. A banner that is not ready gets a not-show report with code "3" and
     * reason "expire", and the callback is not called. For example, loadStartTime 1000 and nowTime
     * 1450 log a spendTime of 450.
     */
    private fun handleBannerLoaded(
        nowTime: Long,
        adTpNativeBanner: TPNativeBanner?,
        tpAdInfo: TPAdInfo?,
        callback: ((Int) -> Unit)?
    ) {
        LogUtil.i(
            "HomeNewFragment",
            "HomeNewFragment adTpNativeBanner onAdLoaded source: ${tpAdInfo?.adSourceName}, spendTime: ${
                nowTime - loadStartTime
            }"
        )
        tpAdInfo?.let { adInfo ->
            reportAdSuccess(
                "banner",
                "yidian",
                adInfo.adSourceName,
                bannerAdUnitId,
                adInfo.loadTime.toString(),
                adInfo.requestId,
                null
            )

            // A null banner counts as not ready and takes the expire branch.
            if (adTpNativeBanner?.isReady == true) {
                callback?.invoke(1)
                adInfo.apply {
                    reportAdShowEvent(
                        "yidian",
                        adSourceName,
                        requestId,
                        "banner",
                        "1",
                        "",
                        requestId,
                        null
                    )
                }
            } else {
                val hashMap = HashMap<String, String>()
                hashMap["reason"] = "expire"
                reportAdNotShow(
                    "3",
                    "banner",
                    "yidian",
                    bannerAdUnitId,
                    adInfo.adSourceName,
                    "expire",
                    adInfo.loadTime.toString(),
                    adInfo.requestId,
                    null
                )
            }
        }
    }

    /**
     * Both AB flags default to true until the first init block overwrites them.
     */
    @JvmField
    var isDiscoveryAbOpen = true
    @JvmField
    var isLotteryAbOpen = true
    @JvmField
    var feedTag = ""
    @JvmField
    var feedName = ""
    @JvmField
    var feedType = ""
    @JvmField
    var typeList = ArrayList<Any>()

    /**
     * What HomeActivity hands to the home tabs: a route to the community or entertainment tab and
     * what it opens there, the sign-in tip, and the states the tabs report back.
     */
    @JvmField
    val toCommunityTabData = MutableLiveData<Boolean>()
    @JvmField
    val toEntertainmentTabData = MutableLiveData<Boolean>()
    @JvmField
    val signInTipShowingData = MutableLiveData<Boolean>()
    @JvmField
    val gameIdData = MutableLiveData<Int>()
    @JvmField
    val topicPostIdData = MutableLiveData<String>()
    @JvmField
    val communityPostTypeData = MutableLiveData<String>()
    @JvmField
    val liveShowTabData = MutableLiveData<Int>()
    val liveSettingShow = MutableLiveData<Int>()
    @JvmField
    var postId = ""
    @JvmField
    var hashtagId = ""
    @JvmField
    var hashtagName = ""
    @JvmField
    var isLotteryHidden = false
    @JvmField
    var isLotteryBlocked = false
    /**
     * Filled and read outside the shown code; it is only declared here.
     */
    @JvmField
    val pendingDiscoveryItems = ArrayList<Any?>()
    val homeInitState = MutableLiveData<Int>()
    val discoveryRefreshState = MutableLiveData<Int>()
    val loginPageStrategy = MutableLiveData<Any>()
    val switchToFollowTab = MutableLiveData<Boolean>()
    @JvmField
    val jumpRoomType = MutableLiveData<Int>()
    @JvmField
    var isHomeVisible = false
    @JvmField
    var isLotteryVisible = false
    val refreshLottery = MutableLiveData<Boolean>()

    /**
     * 发现页各子页面的LiveData
     */
    @JvmField
    var topBannerLiveData = MutableLiveData<Any>()
    @JvmField
    var liveTabLiveData = MutableLiveData<Any>()

    /**
     * LiveData.value must be set on the main thread, so callers must be on it.
     */
    fun updateTabs(tabs: ArrayList<Int>) {
        liveTabLiveData.value = tabs
    }
    @JvmField
    var followLiveData = MutableLiveData<Any>()
    @JvmField
    var rankLiveData = MutableLiveData<Any>()
    @JvmField
    var ticketLiveData = MutableLiveData<Any>()
    @JvmField
    var gameLiveData = MutableLiveData<Any>()
    @JvmField
    var activityLiveData = MutableLiveData<Any>()

    /**
     * Init blocks and property initialisers run in the order they appear. These run after every
     * field above them, and before the homeData fields declared further down.
     */
    init {
        isDiscoveryAbOpen = ABTestManager.getInstance().resolveAbTestState(1, "discovery")
        isLotteryAbOpen = ABTestManager.getInstance().resolveAbTestState(1, "lottery")
    }
    /**
     * This replaces the empty default, so each report made through this view model carries the
     * banner id.
     */
    init {
        bannerAdUnitId = AdTpIdUtil.getBannerID()
    }

    /**
     * 请求用户成长体系信息
     */
    fun requestUserGrowthInfo(types: ArrayList<Int>) {
        // The result is delivered through BaseViewModel's subscribeWithCallbacks, and the lambda
        // publishes it to userGrowthLiveData.
        val userGrowthTask = userLevelModel.getUserGrowthInfo2(types)
        subscribeWithCallbacks(userGrowthTask, false) {response ->
            userGrowthLiveData.value = response
            // The quest id is stored under key 2. If that key maps to null, 0 is sent to the
            // listeners, tagged "server".
            if (response != null && response.mInfos != null && response.mInfos.containsKey(2)) {
                val questId = response.mInfos[2] ?: 0
                NewUserTaskHelper.notifyListeners(questId, "server")
            }
        }
    }

    /**
     * 更新动态Banner信息
     */
    fun updateAdBanners(adBannerList: List<*>, positionList: List<*>) {
        // Positions are set before the list. With setValue on the main thread, list observers that
        // read adPositionLiveData see the new positions.
        adPositionLiveData.value = positionList
        adBannerListLiveData.value = adBannerList
    }

     /**
      * 处理首页Feed数据
      */
    fun handleFeedHomeList(getFeedHomeListRsp: GetFeedHomeListRsp?) {

        // Stays empty when the response is null or parsing fails early. Entries added before an
        // exception are kept.
        val baseBannerList = ArrayList<BaseBannerBean>()
        // Banner数据
        runCatching {
            // Remains an empty list when no card qualifies, which skips the mapping step.
            var bannerViews = ArrayList<BannerView>()
            getFeedHomeListRsp?.dataList?.let {
                // Only the first entry of each card's localRedirect is checked. The first card
                // with cardType 4 whose first redirect has type 4 supplies the carousel, and break
                // ends the scan.
                for (card in it.cardList) {
                    //获取轮播图
                    if (card != null && card.cardType == 4) {
                        if (card.localRedirect != null && card.localRedirect.size > 0) {
                            var localRedirect = card.localRedirect[0]
                            if (localRedirect != null && localRedirect.type == 4) {
                                bannerViews = localRedirect.bannerViewList
                                break
                            }
                        }
                    }
                }
                //获取bannerView
                if (bannerViews.size > 0) {
                    // Each banner view adds exactly one entry. Views [A with entity types 1 and 4,
                    // B with type 1] produce [AdMaxBannerBean, mapped B with code 1].
                    bannerViews.forEach { bannerView ->
                        var banner = false
                        // Each banner view gets its own flag, so a type-4 entity in one view does
                        // not affect the others.
                        bannerView?.bannerEntityList?.forEach { bannerBean ->
                            if (!banner && bannerBean?.type == 4) {
                                baseBannerList.add(AdMaxBannerBean(null))
                                banner = true
                                // This return leaves only the current lambda call. The banner flag
                                // is what stops later entities from adding a second placeholder.
                                return@forEach
                            }
                        }
                        if (!banner) {
                            // If the mapper or the cast throws, runCatching swallows it and the
                            // remaining views are skipped.
                            val bean=bannerMapper.transform(bannerView) as BaseBannerBean
                            bean.code = 1
                            baseBannerList.add(bean)
                        }
                    }
                }
            }
        }
        // Posted after every call, so observers always get an update. A null response gives null
        // fields and whatever banners were collected.
        feedHomeLiveData.value = GetFeedHomeData(getFeedHomeListRsp, getFeedHomeListRsp?.autoplayLiveRoom, baseBannerList)
    }

    /** Home page data the discovery list reads, actions asked of the discovery page, and its refreshes. */
    private val homeData = MutableLiveData<SparseArray<Any>>()
    private val pageAction = MutableLiveData<Int>()
    private val refreshEvent = MutableLiveData<Boolean>()

    /**
     * Returns the mutable LiveData itself, so callers can both observe it and set it.
     */
    fun getHomeData() = homeData

    fun getPageAction() = pageAction

    fun getRefreshEvent() = refreshEvent

    companion object
}
