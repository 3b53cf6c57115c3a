/*
 * Keeps a map of named list items plus a map of remembered per-key statuses, and turns them into
 * the sections of the mine page: wallet, optional new-user and normal sign-in panels, a revenue
 * section with dynamic items appended, an optional anchor-center section and a feedback section.
 * setAdapterData replaces the item map, replays stored statuses, applies per-name rules and then
 * requests a rebuild. The setters change items in place and either rebuild everything through
 * updateAll or go through refreshItem. Statuses set before the data arrives are kept in itemStatus
 * and applied once setAdapterData runs. Extend-object calls are ignored until the first
 * applyItemRules has set dataLoaded.
 */
package com.dallevex.nimo.mine.ui.adapter

import com.google.gson.Gson
import com.dallevex.nimo.app_main.ui.PraiseDialogUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.util.copy
import com.dallevex.nimo.repository.account.bean.DynamicMineItem
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.repository.account.bean.ItemStatusBean
import com.dallevex.nimo.repository.account.bean.mine.MineBaseItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineFunctionItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineNormalSignItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineSignInItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineWalletItemBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * NewMineAdapter的辅助类
 *
 * 管理各Item的显示状态（启用、红点、提示文字），
 * 并构建钱包、签到和功能列表等数据提交给Adapter。
 *
 * Item配置:
 *   - 收入相关: revenueConfigs列表
 *   - 主播中心: anchorCenterConfigs列表
 *   - 反馈: feedbackConfigs列表
 *
 * 列表数据通过Observable在后台线程构建，在主线程提交。
 */
class MineAdapterHelper(private val adapter: NewMineAdapter) {
    companion object {
        /**
         * 收入相关item的显示顺序
         */
        private val revenueConfigs by lazy {
            // The order of this list is the order of the revenue section. Membership here, or in
            // the two lists below, is also what lets refreshItem trigger a rebuild.
            listOf(
                "backpack_medal",
                "guardian",
                "garage",
                "wealth_family_3200",
                "user_event",
                "me_famehall",
                "store",
                "royal_title",
                "subscription_mysubscription",
                "new_task",
                "card_title",
                "mystery",
                "userlevel_task_4572",
                "game_lobby",
            )
        }

        /**
         * 主播中心item的显示顺序
         */
        private val anchorCenterConfigs by lazy {
            // Read only when getMineShowAnchorCenter() returns 1; any other value leaves the
            // anchor-center section out of the list.
            listOf(
                "me_streamer_center",
                "gift_wall",
                "app_clip_myvideo",
                "me_streamer_recruit",
                "clan_recruitment",
                "clan_management",
                "me_streamer_yellow_cart"
            )
        }

        /**
         * feedback item 的显示顺序
         */
        private val feedbackConfigs by lazy {
            // The feedback section is always added, even when none of these keys has an enabled
            // item, in which case its item list is empty.
            listOf(
                "faq_text",
                "discord",
                "me_rate_tag",
            )
        }
    }

    /**
     * Logging the three lists here forces their lazy initialization on each construction.
     */
    init {
        LogUtil.info("MineAdapterHelper", "revenueConfigs=$revenueConfigs")
        LogUtil.info("MineAdapterHelper", "anchorCenterConfigs=$anchorCenterConfigs")
        LogUtil.info("MineAdapterHelper", "feedbackConfigs=$feedbackConfigs")
    }

    /**
     * Added to the list as this same instance, not a copy, when its checkInStatusRsp has iCode 0
     * and a non-empty vRewardIcon.
     */
    private var normalSignItem: MineNormalSignItemBean? = null
    /**
     * Passed through a Gson round trip before being wrapped in a MineSignInItemBean.
     */
    private var newUserSignInStatus: GetNewUserCheckInStatusRsp? = null

    /**
     * Set by applyDefaultEnables; once true, every later setAdapterData applies the default
     * enables again to the new item map.
     */
    private var defaultsApplied = false
    /**
     * Stays false until the first applyItemRules, and setItemExtendObject does nothing while it is
     * false.
     */
    private var dataLoaded = false

    // 数据源:原始数据 + 状态数据
    private val itemsLazy = lazy { mutableMapOf<String, ItemDataBean>() }
    /**
     * Holds the latest status per key, written even when the key has no item yet. It is replayed
     * by setAdapterData and emptied by onLoginStateChanged.
     */
    private val itemStatusLazy = lazy { mutableMapOf<String, ItemStatusBean>() }

    private val items by itemsLazy
    private val itemStatus by itemStatusLazy

    /**
     * Read only by the "new_task" rule; setting it does not rebuild, so it takes effect at the
     * next applyItemRules.
     */
    private var taskCount: Int = 0

    /**
     * 按名称对特殊Item应用规则（红点、启用开关），然后刷新列表并标记数据已加载
     */
    private fun applyItemRules() {
        val newItemsMap2 = mutableListOf<ItemDataBean>()

        // The rules change the stored items in place after the statuses have been replayed, so for
        // these names they win. For example, a stored enable=true for "discord" is replaced by
        // isVersionAllowed().
        items.values.forEach{ itemBean ->
            itemBean.let { item ->
                // 特殊处理
                when(item.name) {
                    "app_clip_myvideo" ->
                        item.isNeedNotify =
                            SharedPreferenceManager.getBoolean(
                                "home_preference",
                                "my_video_red_point",
                                true
                            )
                    "wealth_family_3200" ->
                        item.isNeedNotify =
                            SharedPreferenceManager.getBoolean(
                                "home_preference",
                                "my_family_red_point",
                                true
                            )
                    "me_rate_tag" ->
                        item.isEnable = PraiseDialogUtil.isReviewChannel()
                    "new_task" -> {
                        // The red dot is always cleared, and the "new" badge needs at least two
                        // tasks: a count of 1 gives false, 2 gives true.
                        item.isEnable = ABTestManager.getInstance().isNewTaskMineShow()
                        item.isNeedNotify = false
                        item.isShowNew = taskCount > 1
                    }
                    "mystery" -> {
                        item.isEnable = ABTestManager.getInstance().isMineItemMysteryEnabled()
                    }
                    "discord" -> {
                        item.isEnable = ABTestManager.getInstance().isVersionAllowed()
                    }
                }
                // 对开关进行过滤
                if (item.isEnable) {
                    newItemsMap2.add(item)
                }
            }
        }

        // 数据加载完成,可刷新UI
        updateAll()
        // Set only after the first rebuild has been requested, so any extend-object calls made
        // earlier are dropped, not queued.
        dataLoaded = true
    }

    /**
     * Builds [MineFunctionItemBean] from configured item names and current data.
     *
     * @param config item keys that define display order.
     * @param title function title shown in mine list.
     */
    private fun buildFunctionItem(
        title: String,
        config: List<String>
    ): MineFunctionItemBean {
        // Matching uses each item's name field, not its map key, and only enabled items count.
        // Keys without a match are dropped while the config order is kept.
        val collect = config.mapNotNull { key ->
            items.values.firstOrNull { it.name == key && it.isEnable }?.copy()
        }
        return MineFunctionItemBean(title, collect)
    }

    private fun buildDynamicFunctionItem(): MineFunctionItemBean {
        val title = ResourceUtils.getString(R.string.me_newversion10)
        val collect = revenueConfigs.mapNotNull { key ->
            items.values.firstOrNull { it.name == key && it.isEnable }?.copy()
        }.toMutableList()
        // Dynamic items are numbered from the count of matched revenue items. For example, 5
        // matched keys give the dynamic items positions 5, 6, 7 in map order.
        var position = collect.size
        val dynamicList = items.values
            .asSequence()
            .filterIsInstance<DynamicMineItem>()
            .filter { !it.name.isNullOrEmpty() && it.isEnable }
            .map {
                // apply writes position and the AND-ed enable flag back onto the stored item
                // before copying. So once isVersionAllowed() is false, the item stays disabled in
                // the map and later rebuilds filter it out.
                it.apply {
                    this.position = position++
                    isEnable = isEnable && ABTestManager.getInstance().isVersionAllowed()
                }.copy()
            }
            .toList()
        LogUtil.info("MineAdapterHelper", "dynamic items=$dynamicList")
        collect.addAll(dynamicList)
        return MineFunctionItemBean(title, collect)
    }

    private fun createItemsObservable(): Observable<List<MineBaseItemBean>> {
        val list = mutableListOf<MineBaseItemBean>().apply {
            // The wallet entry always comes first and carries the current diamond balance.
            add(MineWalletItemBean(BalanceManager.getInstance().getDiamond(), ""))
        }
        // takeIf yields null unless the response has iCode 0, iIsNewUser 1 and non-empty
        // tNowStatus.vData. The let block runs in both cases.
        newUserSignInStatus.takeIf {
            it != null &&
                    it.iCode == 0 &&
                    it.iIsNewUser == 1 &&
                    it.tNowStatus?.vData.isNullOrEmpty().not()
        }.let {
            // When takeIf gave null, Gson writes "null" and reads it back as null, so the panel is
            // skipped and the else branch logs.
            val tempRsp = Gson().let { gson ->
                gson.fromJson(
                    gson.toJson(it),
                    GetNewUserCheckInStatusRsp::class.java
                )
            }
            if (tempRsp != null) {
                list.add(MineSignInItemBean("sign", tempRsp))
            } else {
                LogUtil.info("MineAdapterHelper", "do not need show sign in panel. rsp=$newUserSignInStatus")
            }
        }
        // Same gate for the normal sign-in panel: it needs a non-null response, iCode 0 and a
        // non-empty vRewardIcon.
        normalSignItem.takeIf {
            it != null &&
                    it.checkInStatusRsp != null &&
                    it.checkInStatusRsp?.iCode == 0 &&
                    !it.checkInStatusRsp?.vRewardIcon.isNullOrEmpty()
        }.let {
            val tempRsp = it?.checkInStatusRsp
            if (tempRsp != null) {
                list.add(normalSignItem!!)
            } else {
                LogUtil.info("MineAdapterHelper", "do not need show normal sign in panel. normalBean=$normalSignItem")
            }

        }
        // The final order is wallet, sign-in panels, revenue, anchor center (optional), feedback.
        list.add(buildDynamicFunctionItem())
        if (ABTestManager.getInstance().getMineShowAnchorCenter() == 1) {
            val streamerCenterTitle = ResourceUtils.getString(R.string.me_streamer_center)
            list.add(buildFunctionItem(streamerCenterTitle, anchorCenterConfigs))
        }
        val feedbackTitle = ResourceUtils.getString(R.string.topup_popups_live_feedback2)
        list.add(buildFunctionItem(feedbackTitle, feedbackConfigs))
        // The list is built right away on the thread that calls this method; Observable.just only
        // emits what is already built.
        return Observable.just(list)
    }

    /**
     * Looks up by map key, unlike the section builders, which match on each item's name.
     */
    private fun findItem(itemKey: String): ItemDataBean? {
        val item = items[itemKey]
        if (item == null) {
            LogUtil.warn("MineAdapterHelper", "the key: $itemKey is not in list")
        }
        return item
    }

    /**
     * Calculates the visible index of [itemKey] in enabled items.
     */
    private fun indexOfItem(itemKey: String): Int {
        // Counts the enabled items before the key in map order. For keys [a disabled, b, c], "c"
        // has index 2 minus 1, so 1. A missing key gives -1, and index 0 is returned as is.
        val positionKey = items.keys.indexOf(itemKey)

        if (positionKey <= 0) {
            return positionKey
        }

        var realPosition = positionKey
        for (i in 0..< positionKey) {
            val temp = items[items.keys.elementAt(i)]
            if (temp == null || !temp.isEnable) {
                realPosition --
            }
        }
        return realPosition
    }

    /**
     * Refreshes one mapped item and triggers adapter update when visible.
     *
     * @param itemKey configured key for the target item.
     * @param item updated item data.
     */
    private fun refreshItem(itemKey: String, item: ItemDataBean) {
        // Only the sign is used: a key that is not in the map stops here.
        val position = indexOfItem(itemKey)
        LogUtil.info("MineAdapterHelper", "refreshItem itemKey=$itemKey, position=$position, item=$item")
        if (position < 0) {
            return
        }
        // Keys outside the three config lists, such as "mine_wallet" or the dynamic items, are
        // changed in place but not re-rendered until some other call rebuilds the list.
        when (itemKey) {
            in anchorCenterConfigs -> {
                LogUtil.info("MineAdapterHelper", "$itemKey find in anchorCenterConfigs.")
            }
            in revenueConfigs -> {
                LogUtil.info("MineAdapterHelper", "$itemKey find in revenueConfigs.")
            }
            in feedbackConfigs -> {
                LogUtil.info("MineAdapterHelper", "$itemKey find in feedbackConfigs.")
            }
            else -> {
                LogUtil.warn("MineAdapterHelper", "not find $itemKey in config list.")
                return
            }
        }
        // A visible change rebuilds the whole list, not a single row.
        updateAll()


    }

    private fun updateAll() {
        LogUtil.info("MineAdapterHelper", "updateAll")
        // Each call builds a new section list; results come back through the main-thread callbacks
        // below.
        createItemsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::applyDeepCopiedList, ::logDeepCopyError)
    }

    private fun applyDeepCopiedList(list: List<MineBaseItemBean>) {
        // Submits a copy of the list container to the adapter.
        adapter.submitList3(list.toList())
    }

    private fun logDeepCopyError(error: Throwable) {
        // On error the adapter keeps the list it already has.
        LogUtil.error("MineAdapterHelper", "deepCopyNewDataList fail. error=$error")
    }

    /**
     * 将基础数据源更新为Mine页面Item数据
     *
     * 当基础数据源更新时，会触发状态还原操作，将之前的状态重新应用到新的数据源上。
     *
     * 流程:
     *   1. 清空并重新设置基础数据源
     *   2. 如果已应用默认配置，重新应用默认启用性
     *   3. 遍历状态管理器中的状态，更新到对应的Item
     *   4. 应用Item规则（特殊处理逻辑）
     */
    fun setAdapterData(allItemsMap: Map<String, ItemDataBean>){
        LogUtil.info("MineAdapterHelper", "setAdapterData $allItemsMap")
        items.apply {
            clear()
            putAll(allItemsMap)
        }

        // These calls go through updateItemStatus, so they also overwrite the stored statuses for
        // "me_rate_tag" and "store".
        if(defaultsApplied){
            applyDefaultEnables()
        }

        // 状态还原
        itemStatus.forEach { entry ->
            val key = entry.key
            // Each replayed status can itself call updateAll when its enable flag differs, so one
            // setAdapterData may request several rebuilds before the final one.
            val itemStatus = entry.value
            updateItemStatus(key, itemStatus.enable, itemStatus.notify, itemStatus.showTips)
        }
        // Runs last so the per-name rules override the replayed statuses and request the final
        // rebuild.
        applyItemRules()
    }

    /**
     * 更新"card_title"的红点状态，并刷新"me_streamer_center"
     *
     * notify: card_title的红点状态
     */
    fun updateCardTitleNotify(notify: Boolean) {
        setItemNeedNotify("card_title", notify)
        // With the default null this clears the extend object of "me_streamer_center" and
        // refreshes it if it is enabled.
        setItemExtendObject("me_streamer_center")
    }
    /**
     * 更新特定item的启用状态，同时清除其红点。
     * 需要显示红点时请调用[setItemEnableWithNotify]。
     *
     * 参数:
     *   - itemKey: 目标Item的key
     *   - enable: 是否启用该Item
     */
    fun setItemEnable(itemKey: String, enable: Boolean) {
        // showNotify defaults to false, so an enable-only call also clears the red dot and the
        // "new" badge.
        setItemEnableWithNotify(itemKey, enable)
    }

    fun setItemEnableWithNotify(itemKey: String, enable: Boolean, showNotify: Boolean = false) {
        updateItemStatus(
            itemKey,
            enable,
            showNotify,
            null
        )
    }

    /**
     * 更新某项Item的状态
     *
     * 参数:
     *   - itemKey: 目标Item的key
     *   - enable: 是否启用该Item
     *   - showNotify: 是否显示通知
     *   - showTips: 显示提示文本
     */
    fun updateItemStatus(itemKey: String, enable: Boolean, showNotify: Boolean, showTips: String?) {
        LogUtil.info(
            "MineAdapterHelper",
            "setItemEnable: itemKey=$itemKey, enable=$enable, showNotify=$showNotify tis=$showTips"
        )
        // Stored before the lookup so that the status survives until a later setAdapterData brings
        // the item.
        itemStatus[itemKey] = ItemStatusBean(itemKey, enable, showNotify, showTips)
        val findItem = findItem(itemKey)
        if (findItem == null) {
            LogUtil.warn("MineAdapterHelper", "not find key[$itemKey] allItemsMap is empty?[${items.isEmpty()}]")
            return
        }
        // Changes are detected before the writes below. Example: enabled item, notify false, then
        // a call with (true, true) gives no enable change but a notify change, so only refreshItem
        // runs.
        val needEnableUpdate = findItem.isEnable != enable
        // Notify and tip changes on a disabled target are applied but never trigger a refresh.
        val needShowNewUpdate = enable && findItem.isShowNew != showNotify
        val needNeedNotifyUpdate =
            enable && (findItem.isNeedNotify != showNotify || findItem.showTips != showTips)

        findItem.isEnable = enable
        findItem.isNeedNotify = showNotify
        findItem.showTips = showTips
        // One flag drives both the red dot and the "new" badge.
        findItem.isShowNew = showNotify
        if (needEnableUpdate) {
            // 触发重新渲染列表
            updateAll()
        } else {
            if (needNeedNotifyUpdate || needShowNewUpdate) {
                refreshItem(itemKey, findItem)
            }
        }
    }

    /**
     * 清除指定Item的扩展对象
     *
     * 这会清除该Item关联的扩展数据，但不会禁用该Item。
     * 等同于调用 setItemExtendObject(itemKey, null)
     */
    fun clearItemExtendObject(itemKey: String) {
        setItemExtendObject(itemKey)
    }

    /**
     * 设置某项Item的扩展对象
     *
     * 扩展对象用于存储Item的额外数据。
     * 设置后，若该Item已启用，会刷新列表。
     *
     * 参数:
     *   - itemKey: 目标Item的key，为"all"时刷新整个Adapter
     *   - extendObj: 要设置的扩展对象，为null时清除扩展对象
     */
    fun setItemExtendObject(itemKey: String, extendObj: Any? = null) {
        // Calls made before the data is loaded are dropped, not stored.
        if (dataLoaded.not()) return
        if (itemKey == "all") {
            // 刷新所有Item
            adapter.notifyDataSetChanged()
            return
        }
        val findItem = findItem(itemKey)
        if (findItem != null) {
            // The extend object is written even when the item is disabled; only the refresh
            // depends on isEnable.
            findItem.extendObject = extendObj
            if (findItem.isEnable) {
                refreshItem(itemKey, findItem)
            }
        }
    }

    fun setTaskCount(count: Int) {
        // Does not refresh; the value is used at the next applyItemRules.
        this.taskCount = count
    }

    fun setItemNeedNotify(itemKey: String, show: Boolean) {
        // Not recorded in itemStatus, so a later setAdapterData with a new map loses this red-dot
        // state.
        val findItem = findItem(itemKey)
        if (findItem != null) {
            if (findItem.isNeedNotify != show) {
                findItem.isNeedNotify = show
                if (findItem.isEnable) {
                    refreshItem(itemKey, findItem)
                }
            }
        }
    }

    /**
     * 设置Item的提示文字
     *
     * 启用状态取自mystery开关，同时清除红点。
     *
     * 参数:
     *   - itemKey: 目标Item的key
     *   - tips: 要显示的提示文本，为null时不显示提示
     */
    fun setItemTips(itemKey: String, tips: String?) {
        // The enable flag comes from the mystery switch whatever itemKey is, and the red dot is
        // cleared.
        updateItemStatus(itemKey, ABTestManager.getInstance().isMineItemMysteryEnabled(), false, tips)
    }

    /**
     * 根据配置更新默认启用的Item
     *
     * 应用预设的启用规则，如:
     * - me_rate_tag 根据是否为审核渠道启用
     * - store 根据是否有用户信息及游戏开关启用
     */
    fun applyDefaultEnables() {
        // Going through updateItemStatus records these values, so they are also replayed if they
        // are set before the data arrives.
        setItemEnableWithNotify("me_rate_tag", PraiseDialogUtil.isReviewChannel())
        setItemEnableWithNotify("store", UserMgr.getInstance().hasUserInfo() && GamingSwitchManager.getInstance().isGamingEnabled())
        // Set after the two calls, so the reapply in setAdapterData only starts with the next data
        // update.
        defaultsApplied = true
    }

    fun setNormalSignItem(normalSignItemBean: MineNormalSignItemBean?) {
        // Null is allowed and removes the normal sign-in panel at the next rebuild.
        this.normalSignItem = normalSignItemBean
        // 刷新UI
        updateAll()
    }

    fun setNewUserSignInStatus(rsp: GetNewUserCheckInStatusRsp?) {
        // The hashes are only logged; the rebuild happens whether or not the response changed.
        val old = newUserSignInStatus?.hashCode() ?: 0
        val new = rsp?.hashCode() ?: 0
        LogUtil.info("MineAdapterHelper", "updateUserSignInStatusRsp: old=$old , new={$new}")
        newUserSignInStatus = rsp

        updateAll()
    }

    /**
     * 钱包数据变更时调用，刷新钱包相关UI
     */
    fun refreshWalletItem(){
        LogUtil.info("MineAdapterHelper", "updateWalletItem")
        updateAll()
    }

    /**
     * 监听登录状态变更，更新相关Item状态
     */
    fun onLoginStateChanged() {
        LogUtil.info("MineAdapterHelper", "onLoginStateChanged")

        // Clearing first drops statuses from the previous login state, so only the store status
        // set below is replayed next time.
        itemStatus.clear()
        if (UserMgr.getInstance().hasUserInfo()) {
            setItemEnableWithNotify("store", GamingSwitchManager.getInstance().isGamingEnabled())
        } else {
            // 未登录时隐藏store，并清除钱包红点
            setItemEnableWithNotify("store", false)
            // "mine_wallet" is not in any config list, so this changes the item in place without a
            // rebuild.
            setItemNeedNotify("mine_wallet", false)
        }

        // 清除以下Item的扩展对象并刷新
        setItemExtendObject("me_streamer_center")
        setItemExtendObject("backpack_medal")
        setItemExtendObject("userlevel_task_4572")
    }
}
