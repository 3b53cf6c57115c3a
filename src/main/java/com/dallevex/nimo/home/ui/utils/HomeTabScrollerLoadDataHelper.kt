/*
 * Works like HomeScrollerLoadDataHelper but is keyed by page number and hands the load to a
 * callback, not a presenter. The same remote switch and the same thresholds decide when to load.
 * Each page number is sent at most once in a row.
 */
package com.dallevex.nimo.home.ui.utils

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.home.HomeDataLoadWhenScroll
import com.dallevex.nimo.utils.LogUtil

class HomeTabScrollerLoadDataHelper(callback: (Int) -> Unit) {

    private var totalSize = 0
    private var pageSize = 0
    private var pageNum = 0
    /**
     * The starting pageNo 0 never matches, because page numbers of 1 or less return early.
     */
    private var loadDataMap = LoadDataMap(0, true)
    private var callback: ((Int) -> Unit)? = callback
    private var loadWhenScrollEnabled = false

    init {
        loadWhenScrollEnabled =
            (SplashSwitcher.getConfig(HomeDataLoadWhenScroll::class.java)).getValue() == 1
    }

    data class LoadDataMap(var pageNo: Int, var hasLoad: Boolean)


    fun loadNextPage(recyclerView: RecyclerView, pageNo: Int) {
        LogUtil.info(TAG, "${TAG} : showLoadNextPage pageNo: $pageNo")
        /**
         * Page numbers of 1 or less are ignored, so only pages from 2 up can be requested here.
         */
        if (pageNo <= 1) return
        if (!loadWhenScrollEnabled) return
        //防止重复调用
        if (pageNo == loadDataMap.pageNo && loadDataMap.hasLoad) {
            LogUtil.info(TAG, "${TAG} : showLoadNextPage hasLoaded")
            return
        }
        /**
         * pageNo is stored only after the threshold passes, so an earlier failed check does not
         * block a later call for the same page.
         */
        if (!shouldLoadNextPage(recyclerView)) return

        loadDataMap.pageNo = pageNo
        loadDataMap.hasLoad = true
        /**
         * Because the last requested page is replaced, going back to an earlier page number would
         * request it again.
         */
        callback?.invoke(pageNo)
    }

    fun shouldLoadNextPage(recyclerView: RecyclerView): Boolean {
        val lastPositions = HomeLivingRecyclerViewHelper.getLastVisiblePositions(recyclerView, 0)
        val lastIndex = if (lastPositions.isNotEmpty()) lastPositions[lastPositions.size - 1] else -1
        var load = false
        if (pageNum <= 1) {
            // Same rule as the feed helper, e.g. totalSize 30 needs lastIndex of at least 15.
            load = lastIndex >= (totalSize / 2)
        } else {
            load = lastIndex >= (totalSize + pageSize / 2)
        }
        LogUtil.info(
            TAG,
            "${TAG} : showLoadNextPage load: $load, lastIndex: $lastIndex, this.totalSize: $totalSize, this.pageSize: $pageSize"
        )
        return load
    }

    fun setPageInfo(pageNum: Int, totalSize: Int, pageSize: Int) {
        this.pageNum = pageNum
        this.totalSize = totalSize
        this.pageSize = pageSize
    }

    companion object {
        private const val TAG = "HomeTabScrollerLoadDataHelper"
    }

}
