/*
 * Builds analytics events for the all-live discovery list and sends them straight through
 * DataTrackerManager as string maps. Room click and exposure events read the sort mode and the
 * trace id of the current recommendedLives value from DiscoveryViewModel, so their state and
 * traceid fields reflect whatever the view model holds at call time. Filter events describe the
 * selection in a LiveTagHelper through buildTagValue, which turns its lcIdList and labelList into
 * the language, tag and label strings.
 */
package com.dallevex.nimo.app_main.reporter

import android.util.ArrayMap
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.room_list.bean.LiveTagHelper
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.cardpage.FindRecommendedView2
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * @ Description:  直播页面数据上报
 */
object LiveReporter {


    /**
     * 点击推荐直播 上报
     */
    fun reportRecommendClick(
        position: Int,
        discoveryBean: LiveRoomView,
        viewModel: DiscoveryViewModel
    ) {
        val map: MutableMap<String, String?> = ArrayMap()
        // Positions are sent one-based: adapter position 0 goes out as 1, both here and in the
        // cref suffix.
        map["position"] = (position + 1).toString() + ""
        map["streamerudbid"] = discoveryBean.anchorId.toString() + ""
        map["liveroomid"] = discoveryBean.roomType.toString() + ""
        // Sort mode 0 is reported as Audience size; any other value, including the unresolved -1,
        // is reported as AI recommend.
        map["state"] = if (viewModel.getSortMode() == 0) "Audience size" else "AI recommend"
        map["cref"] = "Live\u9875/" + (position + 1) + ""
        map["crefid"] = "6"
        map["ref"] = ""
        map["refid"] = ""
        // traceid is empty when no recommendation response has been delivered yet.
        if (viewModel.recommendedLives.getValue() != null) {
            val bean: FindRecommendedView2? = viewModel.recommendedLives.getValue()
            map["traceid"] = bean?.traceid
        } else {
            map["traceid"] = ""
        }
        map["reason"] = discoveryBean.recommendReasonId.toString() + ""
        map["loc"] = discoveryBean.loc.toString() + ""
        DataTrackerManager.getInstance().track("usr/click/alllive_recommend_live", map)
    }

    /**
     * 全部直播 - 应用筛选（语言 | TAG | 标签） 上报
     */
    fun reportFilterApply(liveTagHelper: LiveTagHelper) {
        val map: ArrayMap<String, String> = ArrayMap()
        map["language"] = buildTagValue(liveTagHelper, 0)
        map["tag"] = buildTagValue(liveTagHelper, 1)
        map["label"] = buildTagValue(liveTagHelper, 2)
        DataTrackerManager.getInstance().track("usr/alllive_filter/apply", map)
    }

    /**
     * Appends each label, separated by commas. No comma is added at the start of the builder or
     * right after a ';', so labels that follow the lc ids in the combined value read as 1,2;a,b
     * rather than 1,2;,a,b.
     */
    private fun appendLabels(liveTagHelper: LiveTagHelper, stringBuilder: StringBuilder) {
        for (label in liveTagHelper.labelList) {
            if (!CommonUtil.isEmptyString(stringBuilder.toString())) {
                if (!(stringBuilder.length > 0) || stringBuilder[stringBuilder.length - 1] == ';') {
                } else {
                    stringBuilder.append(",")
                }
            }
            stringBuilder.append(label)
        }
    }


    /**
     * Appends each lc id joined by commas, adding a comma whenever the builder already holds text.
     */
    private fun appendLcIds(liveTagHelper: LiveTagHelper, stringBuilder: StringBuilder) {
        for (i in liveTagHelper.lcIdList) {
            if (!CommonUtil.isEmptyString(stringBuilder.toString())) {
                stringBuilder.append(",")
            }
            stringBuilder.append(i)
        }
    }
    /**
     * Type 0 yields the lc ids, type 1 the labels, and type 2 both, split by ';'. With lcIdList
     * [1, 2] and labelList [a] these give 1,2 then a then 1,2;a. The ';' is written whenever
     * labels exist, so empty lc ids with labels [a] give ;a for type 2.
     */
    private fun buildTagValue(liveTagHelper: LiveTagHelper, type: Int): String {
        val stringBuilder = StringBuilder()
        when (type) {
            0 -> appendLcIds(liveTagHelper, stringBuilder)
            1 -> appendLabels(liveTagHelper, stringBuilder)
            2 -> {
                appendLcIds(liveTagHelper, stringBuilder)
                if (liveTagHelper.labelList.size != 0) {
                    stringBuilder.append(";")
                    appendLabels(liveTagHelper, stringBuilder)
                }
            }
        }
        // An empty result is replaced by a single space, so every filter field is sent non-empty;
        // a type other than 0 to 2 also ends up here.
        if (stringBuilder.length == 0) {
            stringBuilder.append(" ")
        }
        return stringBuilder.toString()
    }

    /**
     * 全部直播 - 筛选展示 上报
     */
    fun reportFilterShow(liveTagHelper: LiveTagHelper) {
        val map: ArrayMap<String, String> = ArrayMap()
        map["language"] = buildTagValue(liveTagHelper, 0) + ""
        map["tag"] = buildTagValue(liveTagHelper, 1) + ""
        map["label"] = buildTagValue(liveTagHelper, 2)
        DataTrackerManager.getInstance().track("sys/show/alllive_filter", map)
    }

    /**
     * 全部直播 - 点击下滑 上报
     */
    fun reportSlideDownClick() {
        val map: ArrayMap<String, String> = ArrayMap()
        // Sends the event with an empty parameter map.
        DataTrackerManager.getInstance().track("usr/click/slide_down", map)
    }


    /**
     * 全部直播 - position 可见时上报
     */
    fun reportVisibleExposure(
        mStaggeredGridLayoutManager: StaggeredGridLayoutManager,
        list: List<*>,
        mDiscoveryViewModel: DiscoveryViewModel
    ) {
        // Only the first entry of each per-span array is used.
        val firstVisibleItems = mStaggeredGridLayoutManager.findFirstVisibleItemPositions(null)
        val lastVisibleItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null)
        if (firstVisibleItems.isEmpty() || lastVisibleItems.isEmpty()) {
            return
        }
        var firstVisibleItem = firstVisibleItems[0]
        val lastVisibleItem = lastVisibleItems[0]
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0
            && lastVisibleItem >= firstVisibleItem
            && firstVisibleItem <= lastVisibleItem
        ) {
            // Walks from the first to the last visible position, sending one exposure event per
            // card. The walk stops at the first position beyond the list, at a card with no live
            // room, or at a room with anchorId 0, so items after such a gap are not reported.
            // Example: first 2 and last 4 report positions 3, 4 and 5.
            while (list.isNotEmpty()) {
                if (firstVisibleItem < list.size
                    && (list[firstVisibleItem] as Card).liveRoomView != null
                    && (list[firstVisibleItem] as Card).liveRoomView.size > 0
                ) {
                    // Only the first LiveRoomView of a card is reported.
                    val discoveryBean =
                        (list[firstVisibleItem] as Card).liveRoomView[0] as LiveRoomView
                    if (discoveryBean.anchorId == 0L) {
                        return
                    }
                    val map: MutableMap<String, String> = ArrayMap()
                    map["position"] = (firstVisibleItem + 1).toString() + ""
                    map["streamerudbid"] = discoveryBean.anchorId.toString() + ""
                    map["liveroomid"] = discoveryBean.roomType.toString() + ""
                    map["state"] =
                        if (mDiscoveryViewModel.getSortMode() == 0) "Audience size" else "AI recommend"
                    map["cref"] = "Live\u9875/" + (firstVisibleItem + 1) + ""
                    map["crefid"] = "6"
                    // Unlike the click event, missing ref values here are sent as not_fill instead
                    // of an empty string.
                    map["ref"] = "not_fill"
                    map["refid"] = "not_fill"
                    map["loc"] = discoveryBean.loc.toString() + ""
                    if (mDiscoveryViewModel.recommendedLives.getValue() != null) {
                        val mBean: FindRecommendedView2? =
                            mDiscoveryViewModel.recommendedLives.getValue()
                        map["traceid"] = mBean!!.traceid
                    } else {
                        map["traceid"] = "not_fill"
                    }
                    map["reason"] = discoveryBean.recommendReasonId.toString() + ""
                    DataTrackerManager.getInstance()
                        .track("sys/show/alllive_recommend_live", map)

                    // PK 封面曝光上报
                    val superscriptText: String? = discoveryBean.superscriptText
                    // A cover whose superscript contains PK, in any case, also sends a cover
                    // exposure carrying the current user id, in addition to the room exposure
                    // above.
                    if (superscriptText != null && superscriptText.contains("PK", ignoreCase = true)) {
                        LogUtil.debugWithTag("PkCoverExpose", "discover: "+firstVisibleItem+" "+discoveryBean.anchorName)
                        val params = HashMap<String, String>()
                        params["uid"] = UserMgr.getInstance().currentUid.toString()
                        params["from"] = "discover"
                        DataTrackerManager.getInstance().track("sys/pageshow/cover/expose", params)
                    }

                    // The loop ends here once the last visible position has been reported.
                    if (firstVisibleItem == lastVisibleItem) {
                        return
                    }
                    firstVisibleItem++
                } else {
                    return
                }
            }
        }
    }


    /**
     * 全部直播 - 向下滑动 上报
     */
    fun reportSlideTimes(slideCount: Int) {
        val map: ArrayMap<String, String> = ArrayMap()
        // The count is supplied by the caller; nothing here accumulates it.
        map["times"] = "$slideCount"
        DataTrackerManager.getInstance().track("usr/slip/alllive_down", map)
    }


    /**
     * 全部直播 - 带筛选条件点击直播 上报
     */
    fun reportFilterClickWithTag(liveTagHelper: LiveTagHelper) {
        val map: ArrayMap<String, String> = ArrayMap()
        map["tag"] = buildTagValue(liveTagHelper, 1)
        map["language"] = buildTagValue(liveTagHelper, 0)
        map["label"] = buildTagValue(liveTagHelper, 2)
        DataTrackerManager.getInstance().track("usr/alllive_filter/click_live_withtag", map)
    }
}
