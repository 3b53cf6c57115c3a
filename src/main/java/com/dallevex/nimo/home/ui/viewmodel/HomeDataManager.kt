/*
 * Caches the home screen's network requests so that repeated or preloaded calls share one result.
 * Each getter builds a key from a tag and the arguments that should keep entries apart, such as
 * country or region code, tab, uid or language. It then either returns the observable already
 * registered under that key, or builds a fresh request, wraps it with cacheWithInitialCapacity and
 * registers it. Because of that wrapper, all subscribers share one upstream subscription and get
 * its result replayed. preload subscribes once with ignoreCache false, so a later getter call with
 * the same arguments reuses the pending or finished result, and clearHolders drops every entry.
 */
package com.dallevex.nimo.home.ui.viewmodel

import android.os.Parcelable

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.BuyUserAdManager
import com.dallevex.nimo.commons.base.DataManager
import com.dallevex.nimo.commons.base.hashArgsToHex
import com.dallevex.nimo.component.rank.repository.api.NimoRankService
import com.dallevex.nimo.data_track.datastats.ServiceApiTracker
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.repository.home.bean.AdBannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.model.AdModel
import com.dallevex.nimo.repository.home.model.HomeDataHelper
import com.dallevex.nimo.repository.home.model.HomeTabModel
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.repository.search.model.ISearch
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.usersystem.util.ABTestUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.calnorel.wup.adxserver.AdRspV2
import com.calnorel.wup.nimo_buss.EntertainmentLable
import com.calnorel.wup.nimo_buss.TopTabView
import com.calnorel.wup.nimorank.VoiceRankEntryRsp
import com.calnorel.wup.nimorank.VoiceRankReq

import huya.com.libcommon.CommonApplication

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeDataManager : DataManager() {
    private val homeDataHelper: HomeDataHelper = HomeDataHelper()
    private val searchService: ISearch = SearchServiceImpl()

    /**
     * Shared by the category, banner, game-operation and global-list getters, and its page
     * deduplication is reset in clearHolders.
     */
    private val homeTabModel : HomeTabModel = HomeTabModel()

    private val adModel : AdModel = AdModel()

    /**
     * Keys that match no branch do nothing. For "top_preload" the param must be a TopTabView, and
     * a null or other param makes the cast throw.
     */
    override fun preload(key: String, param: Parcelable?) {
        when (key) {
            "top_preload" -> {
                val tabView = param as TopTabView
                // Only page 1 goes through the cache, so this warms exactly the entry that a later
                // getCategoryList(…, tabView, 1, false) call reuses.
                getCategoryList(null, tabView, 1, false)
                        .subscribe()
                getCategoryBannerList(tabView.roomType, false)
                        .subscribe()

                getGameTabOperationList(tabView.roomType, false)
                        .subscribe()
            }
            "home_list_data" -> {
                loadHomeListData("preload", false)
                        .subscribe()
            }
            "recommend_preload" -> {
                // With the new home enabled, only the hot search and the activity entries are
                // warmed here.
                if (!ABTestManager.getInstance().isNewHomeEnabled) {
                    getRecommendList(false)
                            .subscribe()
                }
                getSearchHot(false)
                        .subscribe()
                getHomeActivity(false)
                        .subscribe()
            }
        }
    }

    fun getCategoryBannerList(gameType: Long, ignoreCache: Boolean): Observable<*> {
        // The key joins the tag, gameType and country code, so a country change gives a new entry
        // instead of reusing the old list.
        val key = hashArgsToHex("category_banner_list", gameType, RegionProvider.getCountryCode())
                .let { DataKey(it) }
        // The request observable is built on every call, but on the cached branch it is neither
        // returned nor subscribed here.
        val observer = homeTabModel.getBannerListForCategory(gameType,null)
        // a cached holder is only used while the network is available
        val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
        // While offline, dataHolder is null, so a fresh request is always made and registered,
        // replacing whatever holder was stored under the key.
        return when {
            ignoreCache || dataHolder == null -> {
                // The fresh branch caches the request so later subscribers replay its result, and
                // the wrapped form (with any fallback) is what gets registered.
                observer.cacheWithInitialCapacity(1)
                        .run {
                            // Reached only with ignoreCache true and a holder present: if the
                            // forced refresh errors, subscribers switch to the previous cached
                            // observable, so they get the last registered banner list (or that
                            // one's error) instead of the new failure.
                            dataHolder?.let { nonNullHolder ->
                                onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                            } ?: this
                        }
                        .also { register(key, it) }
            }
            else -> {
                // A finished request replays its stored result, and one still in flight is shared
                // rather than sent again.
                dataHolder.observable
            }
        }
    }
    /**
     * Only page 1 uses the holder cache; any other pageNo, including 0 or negative values, goes
     * straight to the model and is never registered.
     */
    fun getCategoryList(entertainmentLable: EntertainmentLable?,
                        tabView: TopTabView, pageNo: Int, ignoreCache: Boolean ): Observable<*> {
        if (pageNo == 1){
            // This key must stay identical to the one built in isCategoryListStale, or the
            // staleness check would look at a different entry.
            val key = hashArgsToHex("category_list", tabView, RegionProvider.getCountryCode())
                    .let { DataKey(it) }
            val observer = homeTabModel.getCategoryLiveChannelList(entertainmentLable,tabView,pageNo)
            val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
            return when {
                ignoreCache || dataHolder == null -> {
                    observer.cacheWithInitialCapacity(1)
                            .run {
                                dataHolder?.let { nonNullHolder ->
                                    onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                                } ?: this
                            }
                            .also { register(key, it) }
                }
                else -> {
                    dataHolder.observable
                }
            }
        }
        return homeTabModel.getCategoryLiveChannelList(entertainmentLable,tabView,pageNo)
    }

    /**
     * Same cache pattern, but the key uses the region code rather than the country code used by
     * the category getters.
     */
    fun getGameTabOperationList(gameId: Long, ignoreCache: Boolean): Observable<*> {
        val key = hashArgsToHex("game_tab_operation_list", gameId, RegionProvider.getRegionCode())
                .let { DataKey(it) }
        val observer = homeTabModel.getGameTabOperationList(gameId)
        val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
        return when {
            ignoreCache || dataHolder == null -> {
                observer.cacheWithInitialCapacity(1)
                        .run {
                            dataHolder?.let { nonNullHolder ->
                                onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                            } ?: this
                        }
                        .also { register(key, it) }
            }
            else -> {
                dataHolder.observable
            }
        }
    }

    fun getSearchHot(ignoreCache: Boolean): Observable<*> {
        // Non-organic new users get the AppFlyerSdk anchor id and everyone else gets 0, and since
        // the uid is part of the key, these users never share an entry with uid 0.
        val uid = if (ScoreUtils.isNonOrganicNewUser()) {
            AppFlyerSdk.getInstance().dpAnchorId
        } else {
            0L
        }
        val key = hashArgsToHex("search_hot", uid, RegionProvider.getRegionCodeAsInt())
                .let { DataKey(it) }
        val observer = searchService.getUserInfo(uid)
        val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
        return when {
            ignoreCache || dataHolder == null -> {
                observer.cacheWithInitialCapacity(1)
                        .run {
                            dataHolder?.let { nonNullHolder ->
                                onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                            } ?: this
                        }
                        .also { register(key, it) }
            }
            else -> {
                dataHolder.observable
            }
        }
    }


    //全局页面的tab分类
    fun getGlobalList(entertainmentLable: EntertainmentLable?,
                      tabView: TopTabView, pageNo: Int, ignoreCache: Boolean ): Observable<*> {
        // Same page-1-only caching as getCategoryList, but under its own "global_list" tag and
        // backed by getGameTypeLiveRoomList.
        if (pageNo == 1){
            val key =   hashArgsToHex("global_list", tabView, RegionProvider.getCountryCode())
                    .let { DataKey(it) }
            val observer = homeTabModel.getGameTypeLiveRoomList(entertainmentLable,tabView,pageNo)
            val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
            return when {
                ignoreCache || dataHolder == null -> {
                    observer.cacheWithInitialCapacity(1)
                            .run {
                                dataHolder?.let { nonNullHolder ->
                                    onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                                } ?: this
                            }
                            .also { register(key, it) }
                }
                else -> {
                    dataHolder.observable
                }
            }
        }
        return homeTabModel.getGameTypeLiveRoomList(entertainmentLable,tabView,pageNo)
    }



    /**
     *  分区（游戏）信息是否需要更新：true--需要；false--无需更新
     */
    fun isCategoryListStale(tabView: TopTabView) : Boolean {
        val key = hashArgsToHex("category_list", tabView, RegionProvider.getCountryCode())
                .let { DataKey(it) }
        // This reads the holder map directly, with no network check. It returns true when nothing
        // is registered for this tab and country, or when the holder's key reports expired; for
        // example, it is true for every tab right after clearHolders.
        val holder = getHolders()[key] as DataHolder?
        return holder == null || holder.dataKey.isExpired()
    }

    fun getHomeActivity(ignoreCache:Boolean) : Observable<*> {
        // Keyed by the current language, so switching language fetches and registers a separate
        // activity list.
        val key = hashArgsToHex("home_activity", LanguageUtil.getCurrentLanguage()).let { DataKey(it) }
        val observer = homeDataHelper.getActivityEvents()

        val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
        return when {
            ignoreCache || dataHolder == null -> {
                observer.cacheWithInitialCapacity(1)
                        .run {
                            dataHolder?.let { nonNullHolder ->
                                onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                            } ?: this
                        }
                        .also { register(key, it) }
            }
            else -> {
                dataHolder.observable
            }
        }
    }

    fun getRecommendList(ignoreCache: Boolean): Observable<*> {
        val addState = BuyUserAdManager.getInstance().getBuyNewAd()
        val adRecommendFirstPosition = BuyUserAdManager.getInstance().getAdPositionId()
        val key = hashArgsToHex("recommend_list", RegionProvider.getCountryCode()).let { DataKey(it) }
        // The start event is tracked only when ignoreCache is set or nothing is registered under
        // the key.
        if (ignoreCache || getHolders()[key] == null) {
            ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_START)
        }
        // The key holds only the country code, so a registered list is reused even if the new-user
        // flag, request count, AB label, strategy or ad values passed here have changed since.
        val observer = homeDataHelper.getHomeData(ScoreUtils.isNewUserWithinConfiguredDays(),
                ScoreUtils.getFirstRequestCount(), ABTestUtil.getAbTestLabel(),ABTestManager.getInstance().homeHotRecommendStrategy
                ,adRecommendFirstPosition,addState)
        val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
        return when {
            ignoreCache || dataHolder == null -> {
                observer.cacheWithInitialCapacity(1)
                        .run {
                            dataHolder?.let { nonNullHolder ->
                                onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                            } ?: this
                        }
                        .also { register(key, it) }
            }
            else -> {
                dataHolder.observable
            }
        }
    }

    override fun clearHolders() {
        super.clearHolders()
        // Resetting the tab model's page deduplication here keeps it cleared together with the
        // dropped holders.
        homeTabModel.clearPageDeduplication()
    }


    /**
     * [requestContext] 请求上下文描述
     * [gesture] 拉取加载页的方式，为1时才使用缓存
     * [from] 请求数据来源，如："preload"
     */
    fun loadHomeListData(from:String, ignoreCache: Boolean, requestContext: String? = null, gesture: Int = 1): Observable<*> {
        LogUtil.debugWithTag("HomeDataManager","HomeDataManager : loadNewHomeData requestContext: $requestContext, gesture: $gesture, from: $from")
        val observer = homeDataHelper.getSplashHomeData(requestContext, gesture)
                .observeOn(AndroidSchedulers.mainThread())
        // Any gesture other than 1 gets an uncached request that is never registered; only gesture
        // 1 reads or writes the "home_list_data" entry.
        if (gesture != 1) {
            return observer
        }
        // Only the region code is in the key; from and requestContext are logged but not hashed,
        // so a "preload" call and a later gesture-1 call share one entry.
        val key = hashArgsToHex("home_list_data", RegionProvider.getRegionCodeAsInt()).let { DataKey(it) }
        val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
        return when {
            ignoreCache || dataHolder == null -> {
                observer.cacheWithInitialCapacity(1)
                        .run {
                            dataHolder?.let { nonNullHolder ->
                                onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                            } ?: this
                        }
                        .also { register(key, it) }
            }
            else -> {
                dataHolder.observable
            }
        }
    }

    /**
     * 获取Banner广告位的广告数据
     *
     * @param ignoreCache 是否忽略缓存
     * @param adRequest 广告数据公参
     */
    fun getBannerAd(ignoreCache : Boolean, adRequest: AdRequest):Observable<*> {
        // adRequest is not part of the key, so different requests in the same country share one
        // cached banner list until ignoreCache is passed.
        val key = hashArgsToHex("banner_ad", RegionProvider.getCountryCode()).let { DataKey(it) }
        // The response is mapped to banner beans before caching, so the registered observable
        // emits BaseBannerBean lists, and the request is subscribed on the io scheduler.
        val observer = adModel.queryAd(adRequest).map{ it.toBannerBeans() }
                .subscribeOn(Schedulers.io())

        val dataHolder = (getHolders()[key] as DataHolder?).takeIf { NetworkManager.isNetworkAvailable(CommonApplication.getContext()) }
        return when {
            ignoreCache || dataHolder == null -> {
                observer.cacheWithInitialCapacity(1)
                        .run {
                            dataHolder?.let { nonNullHolder ->
                                onErrorResumeNext(nonNullHolder.observable as Observable<Nothing>)
                            } ?: this
                        }
                        .also { register(key, it) }
            }
            else -> {
                dataHolder.observable
            }
        }

    }

    /**
     * Flattens each slot's ads into one list in slot order, tagging every AdBannerBean with its
     * slot id and code 2. Null data, null slots and null ad lists are skipped, giving an empty
     * list when nothing is left; for example, slot A with 3 ads plus slot B with null ads gives 3
     * beans, all carrying A's id.
     */
    private fun AdRspV2.toBannerBeans() = let {
        val bannerBeans = mutableListOf<BaseBannerBean>()
        it.data?.forEach { slot ->
            slot?.ads?.map { ad ->
                AdBannerBean(slot.id, ad).apply {
                    code = 2
                }
            }?.let { bannerBeans.addAll(it) }
        }
        return@let bannerBeans
    }

    fun loadVoiceRankEntry(): Observable<VoiceRankEntryRsp> {
        // Not cached: every call requests the first page (pageId 0) of at most 10 entries for the
        // current country, running on io and delivering on the main thread.
        val req = VoiceRankReq()
        req.user = RepositoryUtil.buildUserId()
        req.pageId = 0
        req.pageLimit = 10
        req.belongArea = RegionProvider.getCountryCode()
        return NS.get(NimoRankService::class.java)
                .voiceRankEntry(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
