/*
 * Turns one home feed response into the card list for the home list. It wraps each raw card as a
 * BaseCard and inserts the followed-streamer live card when HomeLivingGuideHelper reports a list
 * placement. It then drops live-room cards whose room id has already been seen. The caller-owned
 * roomIdHashSet carries seen ids across loads and is cleared only when end is 0 and gesture is 1.
 * Results go out through callback with an integer type code, sometimes twice per call in a fixed
 * order.
 */
package com.dallevex.nimo.home.ui.utils

import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.repository.home.bean.BaseCard
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.open.nativead.TPNativeBanner

/**
 * Home Feed 数据加载、直播卡片去重、列表填充
 */
internal class HomeFeedDataHelper {

    /**
     * Processes the feed data and delivers the resulting card list through callback
     */
    fun loadFeedData(
        getFeedHomeData: GetFeedHomeData?,
        homeLivingGuideHelper: HomeLivingGuideHelper,
        mHomeMainViewModel: HomeMainViewModel?,
        roomIdHashSet: HashSet<Any?>,
        pageNum: Int,
        gesture: Int,
        requestContext: String?,
        isFirstLoad: Boolean,
        adTpNativeBanner: TPNativeBanner?,
        callback: (type: Int, list: MutableList<BaseCard>) -> Unit
    ) {
        try {
            // A null response or a null data list ends the call with no callback at all.
            getFeedHomeData ?: return
            val getFeedList = getFeedHomeData.getFeedHomeListRsp?.dataList ?: return
            val newList = ArrayList<BaseCard>()
            var hadAddFollow = false

            // When end is 0, the cards go through guide insertion and de-duplication. Any other
            // value wraps the cards unfiltered, sends type 1, and leaves roomIdHashSet untouched.
            if (getFeedHomeData.getFeedHomeListRsp?.end == 0) {
                if (gesture == 1) {
                    mHomeMainViewModel?.feedHomeLiveData?.value = getFeedHomeData
                    // Clearing the set here, before filtering, lets rooms from earlier loads
                    // appear again in this one.
                    roomIdHashSet.clear()
                }
                getFeedList.cardList.forEach { card -> newList.add(BaseCard(card, null)) }

                // 插入关注的人开播卡片
                LogUtil.info("HomeFeedDataHelper", "HomeFeedDataHelper : getData abTestGroup: ${getFeedHomeData.autoplayLiveRoom?.abTestGroup}")

                // 检查直播关注引导数据
                homeLivingGuideHelper.checkLivingGuideData(pageNum, gesture, requestContext, getFeedHomeData) { type ->
                    when (type) {
                        "dialog" -> {
                            // The guide callback runs synchronously inside checkLivingGuideData,
                            // so hadAddFollow and any inserted card are in place before the
                            // filtering and callbacks below.
                            hadAddFollow = true
                        }
                        "banner_list" -> {
                            if (getFeedHomeData.autoplayLiveRoom?.data != null) {
                                // 添加关注直播卡片到第二个位置(No.2)
                                if (newList.size > 1) {
                                    // With more than one card, the live card becomes item 2. With
                                    // exactly one card, the append lands at the same index, so the
                                    // append branch only differs for an empty list.
                                    newList.add(1, BaseCard(getFeedHomeData.autoplayLiveRoom?.data, getFeedHomeData.autoplayLiveRoom))
                                } else {
                                    newList.add(BaseCard(getFeedHomeData.autoplayLiveRoom?.data, getFeedHomeData.autoplayLiveRoom))
                                }
                            }
                        }
                        "no_banner_list" -> {
                            if (getFeedHomeData.autoplayLiveRoom?.data != null) {
                                if (newList.size >= 1) {
                                    // The index is 1 when the first card is type 4 and has a first
                                    // localRedirect entry, which keeps that lead card on top;
                                    // otherwise the live card goes first. Example: [type 4 with
                                    // redirect, A, B] becomes [type 4, live, A, B].
                                    val index =
                                        if (newList.get(0)?.card?.localRedirect?.getOrNull(0) != null && newList.get(0)?.card?.cardType == 4) {
                                            1
                                        } else {
                                            0
                                        }
                                    newList.add(index, BaseCard(getFeedHomeData.autoplayLiveRoom?.data, getFeedHomeData.autoplayLiveRoom))
                                } else {
                                    newList.add(BaseCard(getFeedHomeData.autoplayLiveRoom?.data, getFeedHomeData.autoplayLiveRoom))
                                }
                            }
                        }
                    }
                }

                // 过滤重复直播卡片
                val realList = ArrayList<BaseCard>()
                // Only type-1 cards with a non-empty liveRoomView are checked, keyed by the first
                // view's id. The first occurrence, in this load or an earlier one, is kept. The
                // inserted live card goes through the same check.
                newList.forEach { realCard ->
                    var isValid = true
                    try {
                        if (null != realCard && realCard.card?.cardType == 1) {
                            val cardView = if ((realCard.card?.liveRoomView?.size ?: 0) > 0) {
                                realCard.card?.liveRoomView?.get(0)
                            } else {
                                null
                            }
                            if (null != cardView) {
                                if (roomIdHashSet.contains(cardView.id)) {
                                    isValid = false
                                } else {
                                    roomIdHashSet.add(cardView.id)
                                }
                            }
                        }
                    } catch (throwable: Throwable) {
                        // A failure while checking one card leaves isValid true, so that card is
                        // kept rather than dropped.
                        throwable.printStackTrace()
                        LogUtil.info("HomeFeedDataHelper", "HomeFeedDataHelper : getData error: ${throwable?.message}")
                    }
                    if (isValid) {
                        realList.add(realCard)
                    }
                }
                // do callback
                if (hadAddFollow) {
                    // With dialog placement, type 4 is sent first and then type 0, both with the
                    // same list instance.
                    callback.invoke(4, realList)
                    callback.invoke(0, realList)
                } else {
                    // On page 1 without the dialog, type 5 follows type 0; later pages send type 0
                    // only.
                    if (pageNum == 1) {
                        callback.invoke(0, realList)
                        callback.invoke(5, realList)
                    } else {
                        callback.invoke(0, realList)
                    }
                }
            } else {
                getFeedList.cardList.forEach { card -> newList.add(BaseCard(card, null)) }
                callback.invoke(1, newList)
            }
        } catch (e: Throwable) {
            // Any exception from the response data or from a callback is only logged, and
            // callbacks already sent still stand.
            LogUtil.info("HomeFeedDataHelper", "HomeFeedDataHelper : getData throwable: ${e?.message}")
            e.printStackTrace()
        }
    }

    companion object
}
