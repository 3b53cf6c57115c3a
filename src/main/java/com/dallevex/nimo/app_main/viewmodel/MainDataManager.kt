/*
 * Hands out shared, cached RxJava observables for the follow list, the subscription list, the
 * follow recommendations and the "mine" item config. Each is stored under a DataKey hashed from a
 * tag plus region, channel or login state. Every fetch method looks its key up in the holders
 * inherited from DataManager. It either returns the registered observable or builds a new cached
 * one and registers it under that key, replacing the old entry. preload only triggers these
 * fetches without refresh, so a later caller can reuse a request already in flight or finished.
 * The mine path also remembers failed keys so an error is not served again.
 */
package com.dallevex.nimo.app_main.viewmodel

import android.os.Parcelable
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.DataManager
import com.dallevex.nimo.commons.base.hashArgsToHex
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.account.bean.DynamicMineItem
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.repository.mine.model.IMineModel
import com.dallevex.nimo.repository.mine.model.impl.MineModelImpl
import com.dallevex.nimo.utils.GsonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class MainDataManager : DataManager() {

    private val followListModel: IFollowListModel
    private val mineModel: IMineModel
    /**
     * Keys are added from doOnError, on whatever thread delivers the error, and read or removed by
     * fetchMineData on the caller's thread, so the set is synchronized.
     */
    private val failedMineKeys: MutableSet<DataKey> = Collections.synchronizedSet(HashSet<DataKey>())

    init {
        followListModel = FollowListModelImpl.getInstance()
        mineModel = MineModelImpl()
    }

    /**
     * Types other than the two handled here are ignored; subscribe() without handlers only starts
     * the cached request so its result is ready for later subscribers.
     */
    override fun preload(type: String, arg: Parcelable?) {
        when (type) {
            "follow_list" -> {
                if (UserMgr.getInstance().hasUserInfo()) {
                    // Passing false reuses an observable already registered for the key instead of
                    // starting a second request.
                    fetchFollowList(isNeedRefresh = false).subscribe()
                    fetchSubscriptList(false).subscribe()
                }
                // Unlike the two calls above, recommendations are preloaded whether or not user
                // info exists.
                fetchRecommendFollowList(false).subscribe()
            }
            "mine_data" -> {
                fetchMineData().subscribe()
            }
        }
    }

    fun fetchSubscriptList(isNeedRefresh: Boolean = true): Observable<ActivitySubscribeListRsp> {
        // The country code is part of the key, so after a region change a fetch misses the old
        // entry and starts a new request; the old entry is left in place.
        val key = DataKey(hashArgsToHex(
                "subscript_list", RegionProvider.getCountryCode()))
        val holder = getHolders()[key]

        val observable: Observable<ActivitySubscribeListRsp>
        if (isNeedRefresh || holder == null) {
            // With cache the upstream request runs once, on first subscription, and its items and
            // terminal event are replayed to every later subscriber; until someone subscribes
            // nothing is sent.
            observable = (followListModel.activitySubscribeList as Observable<ActivitySubscribeListRsp>).cacheWithInitialCapacity(1)
            register(key, observable)
        } else {
            observable = holder.observable as Observable<ActivitySubscribeListRsp>
        }
        return observable
    }

    fun fetchMineData(): Observable<MutableMap<String, ItemDataBean>> {
        val key = DataKey(hashArgsToHex(
                "mine_data", AppProvider.getAppInfo().getChannel()))
        var holder = getHolders()[key]

        // There is no refresh path: once a request succeeds, each channel keeps its first result;
        // a failed request is made again on the next fetch.
        if (holder != null && !failedMineKeys.contains(key)) {
            return holder.observable as Observable<MutableMap<String, ItemDataBean>>
        } else {
            // Cleared before retrying so a successful retry is served from cache next time; a
            // repeated failure adds the key back through doOnError.
            failedMineKeys.remove(key)
            val observable = (mineModel.fetchMineConfig() as Observable<MutableMap<String, ItemDataBean>>)
                    .map {
                        it.forEach { entry ->
                            // Built-in item types take their text and icon from local resources
                            when (entry.value.type) {
                                // Only these type codes are resolved locally; entries of any other
                                // type keep the values they came with.
                                2, 3, 4, 6, 8, 10, 13 -> {
                                    // getIdentifier returns 0 when no resource has that name, so
                                    // an unmatched content name leaves showContent as it was.
                                    var strResId = AppProvider.getContext().resources.getIdentifier(
                                            entry.value.content, "string", AppProvider.getPackageName2())
                                    if (strResId > 0) {
                                        entry.value.showContent = AppProvider.getContext().resources.getString(strResId)
                                    }
                                    var iconResId = AppProvider.getContext().resources.getIdentifier(
                                            "ic_mine_item_icon_" + entry.value.iconIdName, "drawable", AppProvider.getPackageName2())
                                    if (iconResId > 0) {
                                        entry.value.iconResId = iconResId
                                    }
                                    LogUtil.info("MainDataManager", "icon content=${entry.value.content} resId=$iconResId")
                                }
                            }
                        }
                        return@map it
                    }.map {
                        // Dynamic items are added after the server items under their own name, so
                        // one named like a server entry replaces it; a null array adds nothing.
                        dynamicMineItem?.forEach { dynamicItem ->
                            it[dynamicItem.name] = dynamicItem
                            LogUtil.debugWithTag("MainDataManager", "add dynamic[${dynamicItem.name}] item[${dynamicItem}]")
                        }
                        return@map it
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnError { failedMineKeys.add(key) }
                    .cacheWithInitialCapacity(1)
            register(key, observable)
            return observable
        }
    }

    /**
     * Parsed again from the AB config on every access; any Throwable during parsing is logged and
     * yields null.
     */
    private val dynamicMineItem: Array<DynamicMineItem>?
        get() {
            var array: Array<DynamicMineItem>? = null
            try {
                array = GsonUtil.fromJson2(ABTestManager.getInstance().dynamicMineItems,
                        Array<DynamicMineItem>::class.java) as Array<DynamicMineItem>?
            } catch (t: Throwable) {
                LogUtil.error("MainDataManager", "getDynamicMineItem fail, error=$t")
            }
            return array
        }

    fun fetchRecommendFollowList(isNeedRefresh: Boolean = true): Observable<RefreshFollowListBean> {
        val key = DataKey(hashArgsToHex(
                "recommend_follow_list", RegionProvider.getCountryCode()))
        val holder = getHolders()[key]

        val observable: Observable<RefreshFollowListBean>
        if (isNeedRefresh || holder == null) {
            // The install flag and the AB data type are not part of the key, so a change in them
            // takes effect only on a refreshing fetch or for a new country code.
            observable = (followListModel.getFollowPageRecommend(ScoreUtils.isFirstInstallRecent(),
                    ABTestManager.getInstance().followRecommendDataType) as Observable<RefreshFollowListBean>)
                    .cacheWithInitialCapacity(1)
            register(key, observable)
        } else {
            observable = holder.observable as Observable<RefreshFollowListBean>
        }
        return observable
    }

    /**
     * Relies on the default isNeedRefresh = true, so this always issues a new request.
     */
    fun fetchFollowListDefault(): Observable<RefreshFollowListBean> {
        return fetchFollowList()
    }

    fun fetchFollowList(isNeedRefresh: Boolean = true): Observable<RefreshFollowListBean> {
        val hasUserInfo = UserMgr.getInstance().hasUserInfo()
        val countryCode = RegionProvider.getCountryCode()

        // Login state is part of the key, so logged-in and logged-out follow lists are cached
        // separately per country.
        val key = DataKey(hashArgsToHex("follow_list", hasUserInfo, countryCode))
        val holder = getHolders()[key]

        val observable: Observable<RefreshFollowListBean>
        if (isNeedRefresh || holder == null) {
            // The flag is true only when the switch value is exactly 1.
            observable = (followListModel.getFollowList(ABTestManager.getInstance().getSwitchValue("follow_signal_gray_release") ==1) as Observable<RefreshFollowListBean>)
                    .cacheWithInitialCapacity(1)
            register(key, observable)
        } else {
            observable = holder.observable as Observable<RefreshFollowListBean>
        }
        return observable
    }

    companion object
}
