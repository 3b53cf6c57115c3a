/*
 * Decides during scrolling when to ask HomePresenter for the next home feed page. A remote switch
 * read once at construction turns the feature on or off. Each call first skips empty or already
 * loaded request contexts. It then compares the last visible position with a threshold built from
 * the page numbers given to setPageInfo, and only when that passes does it mark the context loaded
 * and request the page. Until setPageInfo is called every value is 0, so the threshold is 0.
 */
package com.dallevex.nimo.home.ui.utils

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.home.ui.presenter.HomePresenter
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.home.HomeDataLoadWhenScroll
import com.dallevex.nimo.utils.LogUtil

class HomeScrollerLoadDataHelper(presenter: HomePresenter) {

    private var totalSize = 0
    private var pageSize = 0
    private var pageNum = 0
    /**
     * The initial empty context can never match, because empty contexts return before the
     * duplicate check.
     */
    private var loadDataMap = LoadDataMap("", true)
    private var presenter: HomePresenter? = presenter
    private var loadWhenScrollEnabled = false

    data class LoadDataMap(var requestContext: String, var hasLoad: Boolean)

    init {
        loadWhenScrollEnabled =
            (SplashSwitcher
                .getConfig(HomeDataLoadWhenScroll::class.java)).getValue() == 1
    }

    fun loadNextPage(recyclerView: RecyclerView, requestContext: String?) {
        LogUtil.info(TAG, "${TAG} : showLoadNextPage requestContext: $requestContext")
        if (requestContext.isNullOrEmpty()) return
        if (!loadWhenScrollEnabled) return
        //防止重复调用
        if (requestContext == loadDataMap.requestContext && loadDataMap.hasLoad) {
            LogUtil.info(TAG, "${TAG} : showLoadNextPage hasLoaded")
            return
        }
        // A context is marked loaded only after this check passes, so calls that fall short of the
        // threshold can retry with the same context.
        if (!shouldLoadNextPage(recyclerView)) {
            return
        }
        LogUtil.info(
            TAG,
            "${TAG} loadNextPage requestContext: $requestContext, loadDataMap.requestContext: ${loadDataMap.requestContext}, hasLoad: ${loadDataMap.hasLoad}"
        )
        // The context is recorded before the request, so repeat scroll events for it stop at the
        // duplicate check.
        loadDataMap.requestContext = requestContext
        loadDataMap.hasLoad = true
        presenter?.loadNextHomeFeedPage(requestContext)
    }

    fun shouldLoadNextPage(recyclerView: RecyclerView): Boolean {
        val lastPositions = HomeLivingRecyclerViewHelper.getLastVisiblePositions(recyclerView, 0)
        // Takes the last array element, which for staggered grids is the last span's position.
        // Negative error codes from the helper fail every threshold here, since the threshold is
        // never negative.
        val lastIndex = if (lastPositions.isNotEmpty()) lastPositions[lastPositions.size - 1] else -1
        var load = false
        if (pageNum <= 1) {
            // First page: load once half the list is visible, e.g. totalSize 20 needs lastIndex of
            // at least 10 (integer division).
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
        private const val TAG = "HomeScrollerLoadDataHelper"
    }

}
