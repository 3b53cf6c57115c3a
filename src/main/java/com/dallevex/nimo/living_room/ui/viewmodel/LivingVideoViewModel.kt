/*
 * Holds per-tab caches for a recommended-videos screen: the video list and paging control for each
 * tab id, a map from tab position to tab id, and a loaded flag per tab. loadRecommendVideos
 * fetches through LivingVideoModel and posts the result to recommendVideos. updateRecommendVideos
 * rebuilds every cache from a response. The getters lazily create empty entries for tabs they have
 * not seen.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.model.impl.LivingVideoModel
import com.calnorel.wup.nimo_buss.PageControlView
import com.calnorel.wup.nimo_buss.RecommendVideosView

class LivingVideoViewModel : BaseViewModel() {
    private val videoModel = LivingVideoModel()
    val recommendVideos = MutableLiveData<RecommendVideosView>()

    // 缓存视频数据
    private val videoListMap = ArrayMap<Int, ArrayList<*>>()
    private val pageControlViewMap = ArrayMap<Int, PageControlView>()


    // 缓存 tab 位置和 id 的对应关系
    private val tabPositionMap = ArrayMap<Int, Int>()
    private val tabLoadStateMap = ArrayMap<Int, Boolean>()


    /**
     * Positions outside the last response map to tab id 0.
     */
    fun getTabIdAt(position: Int) = tabPositionMap[position] ?: 0

    fun getPageControlView(tabId: Int): PageControlView {
        // The created instance is stored, so later calls return the same object and the caller's
        // changes to it persist.
        return if (pageControlViewMap[tabId] == null) PageControlView().also {
            pageControlViewMap[tabId] = it
        } else pageControlViewMap[tabId]!!
    }

    fun getLiveVideoList(mTabId: Int): ArrayList<*> {
        // The cached list is returned as is, so a caller that appends to it changes the cache.
        return if (videoListMap[mTabId] == null) arrayListOf<Any>().also {
            videoListMap[mTabId] = it
        } else videoListMap[mTabId]!!
    }

    fun isTabLoaded(tabId: Int): Boolean {
        return tabLoadStateMap[tabId] ?: false
    }

    fun updateRecommendVideos(rsp: RecommendVideosView) {
        // Clearing tabLoadStateMap as well means every tab reads as not loaded after an update.
        videoListMap.clear()
        pageControlViewMap.clear()
        tabPositionMap.clear()
        tabLoadStateMap.clear()
        var tabPosition = 0
        rsp.recommendVideoListList.forEach { recommendVideoList ->
            videoListMap[recommendVideoList.tabId] = recommendVideoList.liveVideoViewList
            pageControlViewMap[recommendVideoList.tabId] = recommendVideoList.pageControlView
            // Positions follow response order: for tabs [7, 3], position 0 maps to 7 and position
            // 1 maps to 3.
            tabPositionMap[tabPosition++] = recommendVideoList.tabId
        }
        // 初始状态，所有 tab 都未加载
    }

    /**
     * 标记某个 tab 为已加载状态
     */
    fun markTabLoaded(tabId: Int) {
        tabLoadStateMap[tabId] = true
    }

    fun loadRecommendVideos(anchorId: Long,  gameId: Long, tabId: Int, pageNo:Int) {
        subscribeWithCallbacks(
            videoModel.getRecommendVideoList2(anchorId, gameId, pageNo, tabId),
            { recommendVideos.value = it as RecommendVideosView? },
            { recommendVideos.value = null})
    }
}
