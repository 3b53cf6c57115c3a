/*
 * Drives page-numbered loading for a SnapPlayRecyclerView. It listens for refresh and load-more,
 * asks the OnPageLoadingListener for a page number and size, and updates its status, page counter
 * and footer when the caller reports back through getPageLoadResult. A refresh restarts at
 * firstPage. A load-more asks for currentPage + 1 and disables further load-more until a result
 * arrives. currentPage advances only on a successful load. With preload set, scrolling near the
 * end triggers a load-more while the status is LOADED.
 */
package com.dallevex.nimo.common.widget.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

class PagingManager(recyclerView: SnapPlayRecyclerView) : OnRefreshListener, OnLoadMoreListener {
    private val tag = "PagingManager"
    //通用SnapPlayRecyclerView
    private lateinit var recyclerView: SnapPlayRecyclerView
    //页面当前的加载状态，只固定为4种状态
    enum class PagingStatus {
        LOADING_REFRESH,
        LOADING_MORE,
        LOADED,
        END
    }

    //每页请求数量   默认为20
    private var pageSize = 20

    //数据起始页  默认为1
    private var firstPage = 1
    /**
     * 页面监听
     */
    interface OnPageLoadingListener {
        /**
         * 正常内容加载监听
         * @param pageIndex 页面数 默认从 firstPage开始
         * @param pageSize 每页请求数量
         */
        fun onPageRequest(pageIndex: Int, pageSize: Int)

    }

    /**
     * Stays null until set; while it is null, requests are skipped.
     */
    private var onPageLoadingListener: OnPageLoadingListener? = null

    //当前状态
    private var status = PagingStatus.LOADED
    //count
    private var loadedItems = 0
    //page
    private var currentPage = 0
    //preload
    private var preload = false
    //底部loading状态view
    private var pageLoadingMoreView: PageLoadingMoreView? = null
    /**
     * 页面加载结果
     */
    abstract class PageLoadResult {
        abstract fun onLoadSuccess(isLastPage: Boolean)
        abstract fun onLoadError()
        abstract fun onLoadEmpty()

    }

    /**
     * 每页加载结果回调 回调必须执行
     */
    private val pageLoadResult: PageLoadResult = object : PageLoadResult() {

        // Shared by success and empty results. After a refresh, it stops the refresh indicator
        // only when the list's status equals 3. It then either re-enables load-more and hides the
        // footer, or, on the last page, disables load-more, shows the end tips and sets END.
        private fun updateLoadState(isLastPage: Boolean) {
            if (status == PagingStatus.LOADING_REFRESH) {
                if (recyclerView.status == 3) {
                    recyclerView.setRefreshing(false)
                }
            }
            if (!isLastPage) {
                recyclerView.setLoadMoreEnabled(true)
                pageLoadingMoreView?.hideLoader()
                status = PagingStatus.LOADED
            } else {
                //没有更多了
                recyclerView.setLoadMoreEnabled(false)
                pageLoadingMoreView?.showTips()
                status = PagingStatus.END
            }
        }

        /**
         * 如果加载失败需要调用该方法
         */
        override fun onLoadError() {
            // An error during a refresh or load-more sets END, so preloading stops until the next
            // refresh. In every case, load-more is disabled and the footer is hidden.
            if (status == PagingStatus.LOADING_REFRESH) {
                if (recyclerView.status == 3) {
                    recyclerView.setRefreshing(false)
                }
            }

            if (status == PagingStatus.LOADING_MORE || status == PagingStatus.LOADING_REFRESH) {
                status = PagingStatus.END
            }
            //加载失败后 取消加载更多，但是默认隐藏footer
            recyclerView.setLoadMoreEnabled(false)
            pageLoadingMoreView?.hideLoader()
        }

        /**
         * 如果加载成功需要调用该方法
         * @param isLastPage 是否是最后一页
         */
        override fun onLoadEmpty() {
            // An empty page ends the list as a last page does, with no page counted.
            updateLoadState(true)
        }

        // The page counter moves only here. For example, after a refresh with firstPage 1,
        // currentPage goes from 0 to 1, and the next load-more asks for page 2.
        override fun onLoadSuccess(isLastPage: Boolean) {
            currentPage++
            updateLoadState(isLastPage)
        }
    }


    /**
     * True when the list has visible children and a valid last visible position, and
     * lastVisiblePosition + childCount - headerCount reaches itemCount. For example, with 20
     * items, 5 children and 1 header, this holds once the last visible position is 16 or more.
     */
    private fun canLoadMore(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager
        var result = false
        layoutManager?.let {
            val childCount = it.childCount
            val lastVisiblePosition = findLastVisiblePosition(recyclerView)
            val itemCount = it.itemCount
            //获取列表头部的数量
            val headerCount = if (recyclerView.adapter is SnapPlayAdapter) {
                (recyclerView.adapter as SnapPlayAdapter).headerFooterCount
            } else {
                1
            }

            result = childCount > 0
                    && itemCount > it.childCount - 1
                    && lastVisiblePosition > -1
                    && lastVisiblePosition + childCount - headerCount >= itemCount

        }
        return result
    }

    private fun findLastVisiblePosition(recyclerView: RecyclerView): Int {
        var position: Int
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> {
                position = layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val lastPositions = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(lastPositions)
                position = findMaxPosition(lastPositions)
            }
            else -> {
                // Any manager other than a grid or staggered grid is cast to LinearLayoutManager.
                // The grid case is checked first.
                position = (layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            }
        }
        return position
    }


    /**
     * Starts from the first entry, so the array must have at least one element; the staggered grid
     * sizes it by its span count.
     */
    private fun findMaxPosition(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * Registers this manager for refresh and load-more and installs the tips footer;
     * setPageLoadingMoreView can replace that footer afterwards.
     */
    private fun setupViews() {
        recyclerView.setOnRefreshListener(this)
        recyclerView.setOnLoadMoreListener(this)
        pageLoadingMoreView = PageLoadingMoreViewFactory.createView(
            recyclerView,
            PageLoadingMoreViewFactory.LoadingMoreViewType.COMMON_PAGE_LOADER_MORE_WITH_END_TIPS
        )
    }

    override fun onPositionChanged(firstPositionTop: Int) {

    }

    /**
     * Sets currentPage to one before firstPage, so the success callback leaves it on firstPage.
     */
    override fun onRefresh() {
        currentPage = firstPage - 1
        loadedItems = 0
        status = PagingStatus.LOADING_REFRESH
        onPageLoadingListener?.onPageRequest(firstPage, pageSize)

    }

    override fun onLoadMore() {
        // Blocks a second load-more while one is pending. A refresh in progress does not block it.
        if (status != PagingStatus.LOADING_MORE) {
            //正常加载更多
            pageLoadingMoreView?.showLoading()
            // Stays disabled until the result callback decides whether more pages remain.
            recyclerView.setLoadMoreEnabled(false)
            status = PagingStatus.LOADING_MORE
            onPageLoadingListener?.onPageRequest(currentPage + 1, pageSize)

        }
    }

    /**
     * 设置页面加载监听
     */
    fun setOnPageLoadingListener(onPageLoadingListener: OnPageLoadingListener) {
        this.onPageLoadingListener = onPageLoadingListener
    }

    /**
     * 设置loading状态底部view
     */
    fun setPageLoadingMoreView(pageLoadingMoreView: PageLoadingMoreView) {
        this.pageLoadingMoreView = pageLoadingMoreView
    }

    /**
     * 设置数据起始页  默认为1
     */
    fun setFirstPage(firstNo: Int) {
        // Also resets currentPage, so a load-more before any refresh asks for firstNo.
        firstPage = firstNo
        currentPage = firstNo - 1
    }

    fun setPreload(isPreload: Boolean) {
        preload = isPreload
    }

    fun isLoading(): Boolean {
        return status == PagingStatus.LOADING_MORE || status == PagingStatus.LOADING_REFRESH
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun getPageLoadResult(): PageLoadResult {
        return pageLoadResult
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {
        // Preloading runs only when it is enabled and the status is LOADED, so END or a pending
        // request blocks it.
        if (preload && status == PagingStatus.LOADED) {
            if (canLoadMore(recyclerView)) {
                onLoadMore()
            }
        }
    }

    /**
     * Runs last in declaration order. If it were placed earlier, the null initialiser of
     * pageLoadingMoreView would reset the footer that setupViews installs.
     */
    init {
        this.recyclerView = recyclerView
        setupViews()
    }


}
