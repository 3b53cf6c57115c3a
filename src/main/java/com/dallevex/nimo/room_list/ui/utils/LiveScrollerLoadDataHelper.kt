/*
 * Decides while a staggered grid scrolls whether to request the next page, and does so only when
 * the HomeDataLoadWhenScroll switch equals 1. loadNextPageIfNeeded invokes the callback once and
 * then blocks further requests until setPageInfo clears isLoading. Callers must therefore call
 * setPageInfo after each page arrives.
 */
package com.dallevex.nimo.room_list.ui.utils

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.home.HomeDataLoadWhenScroll
import com.dallevex.nimo.utils.LogUtil

class LiveScrollerLoadDataHelper(callback: () -> Unit) {
    companion object {
    }
    private var totalSize: Int = 0
    private var pageSize: Int = 0
    private var isLoading: Boolean = false
    private var callback: () -> Unit = callback
    private var preloadEnabled = false

    init {
        // Read once at construction, so later config changes do not affect this instance.
        preloadEnabled =
            SplashSwitcher.getConfig(HomeDataLoadWhenScroll::class.java).value.toInt() == 1
    }

    // Next page is due once the last fully visible position reaches totalSize plus a third of pageSize
    private fun shouldLoadNextPage(layoutManager: StaggeredGridLayoutManager?): Boolean {
        // One position is returned per span and the last span's entry is used. A null layout
        // manager or an empty array gives -1.
        val lastVisibleItemIndex = layoutManager?.findLastCompletelyVisibleItemPositions(null)
            ?.let { if (it.isNotEmpty()) it[it.size - 1] else -1 } ?: -1
        // For example, totalSize 10 and pageSize 30 give a threshold of 20, so it is reached once
        // the index is at least 19.
        val shouldLoadNext = lastVisibleItemIndex + 1 >= totalSize + pageSize / 3
        LogUtil.info(
            "LiveScrollerLoadDataHelper",
            "shouldLoadNextPage: $shouldLoadNext, lastIndex: $lastVisibleItemIndex, totalSize: $totalSize, pageSize: $pageSize"
        )
        return shouldLoadNext
    }

    fun loadNextPageIfNeeded(layoutManager: StaggeredGridLayoutManager?) {
        if (!preloadEnabled) return
        if (isLoading) return
        if (!shouldLoadNextPage(layoutManager)) return
        // Set before the callback so repeated scroll events cannot request the same page twice.
        isLoading = true
        callback.invoke()
    }

    /**
     * Also the only place that clears isLoading; without this call no further page is requested.
     */
    fun setPageInfo(totalSize: Int, pageSize: Int) {
        this.totalSize = totalSize
        this.pageSize = pageSize
        isLoading = false
    }
}
