/*
 * Shows one tab of trending videos as a paged list with pull-to-refresh. initViews wires the
 * adapter and listeners, and it must run before loadData or any callback, since those use the
 * lateinit adapter and view model. onRefresh resets to page 1, clears the list and asks
 * VideosViewModel for 20 items, and onLoadMore asks for the next page. Both results arrive through
 * the single videoList observer. It appends them, hides the footer, and turns off further loading
 * on the last page or on an empty page.
 */
package com.dallevex.nimo.videos.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.videos.adapter.HotVideoListAdapter
import com.dallevex.nimo.videos.viewmodel.VideosViewModel
import com.calnorel.wupbean.nimo_buss.LiveVideoListView

import huya.com.libcommon.CommonApplication

/**
 * tab selects which trending list is requested and is passed unchanged to every load.
 */
class HotVideosFragment(private var tab: Int) : BaseViewPagerFragment(),
    OnRefreshListener,
    OnLoadMoreListener {
    @BindView(1912668160)
    lateinit var flt_main: FrameLayout

    @BindView(1912668163)
    lateinit var layout_empty: LinearLayout

    @BindView(1912668164)
    lateinit var rlv_videos: SnapPlayRecyclerView
    private lateinit var hotAdapter: HotVideoListAdapter
    private lateinit var viewModel: VideosViewModel
    private var loadMoreView: CommonLoaderMoreView? = null
    /**
     * pageCount comes from the response's pageControlView, and page is the last page requested,
     * starting at 1.
     */
    private var pageCount = 0
    private var page = 1
    override fun loadData() {
        super.loadData()
        rlv_videos.setRefreshing(true)
    }

    override fun getLayoutId(): Int {
        return 1912733696
    }

    override fun getLoadingTargetView(): View? {
        return flt_main
    }

    override fun initViews() {
        viewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)
        hotAdapter = HotVideoListAdapter(ArrayList(), "trending_video_page")
        rlv_videos.setLayoutManager(LinearLayoutManager(rlv_videos.getContext()))
        rlv_videos.setRecycleViewAdapter(hotAdapter)
        rlv_videos.setItemAnimator(null)
        rlv_videos.setOnRefreshListener(this)
        rlv_videos.setOnLoadMoreListener(this)
        rlv_videos.setRefreshEnabled(true)
        rlv_videos.setLoadMoreEnabled(true)
        loadMoreView = rlv_videos.getLoadMoreFooterView() as CommonLoaderMoreView
        initListener()
    }

    fun initListener() {
        // Tapping the empty view hides it and starts the refresh indicator again.
        layout_empty.setOnClickListener {
            it.visibility = View.GONE
            rlv_videos.setRefreshing(true)
        }
        // This one observer handles both refresh and load-more results, since both requests go
        // through loadTrendingVideos.
        viewModel.videoList.observe(
            this,
            Observer<LiveVideoListView?> { liveVideoListView ->
                if (liveVideoListView != null) {
                    rlv_videos.setRefreshing(false)
                    loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                    if (liveVideoListView.pageControlView != null) {
                        pageCount = liveVideoListView.pageControlView.pageCount
                        // With pageCount 3, the result for page 3 shows the end tip and disables
                        // load-more.
                        if (page == pageCount) {
                            loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                            rlv_videos.setLoadMoreEnabled(false)
                        }
                    }
                    if (liveVideoListView.liveVideoViewList != null && liveVideoListView.liveVideoViewList.size > 0) {
                        hotAdapter.updateData(liveVideoListView.liveVideoViewList, false)
                    } else {
                        // An empty first page shows the empty view. An empty later page only stops
                        // load-more.
                        if (page == 1) {
                            layout_empty.visibility = View.VISIBLE
                        }
                        rlv_videos.setLoadMoreEnabled(false)
                    }
                }
            })
    }

    override fun onRefresh() {
        // When offline, refresh is disabled and a loading view with a retry handler is shown
        // instead of sending a request.
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            rlv_videos.setRefreshEnabled(false)
            rlv_videos.setRefreshing(false)
            toggleLoading(true,
                View.OnClickListener {
                    // A retry proceeds only when Lock.tryAcquire() succeeds. It then reruns
                    // onRefresh, which checks the network again.
                    if (Lock.tryAcquire()) {
                        hideProgress()
                        rlv_videos.setRefreshEnabled(true)
                        rlv_videos.setRefreshing(true)
                        onRefresh()
                    }
                })
        } else {
            // Load-more is re-enabled here to undo a disable left by an earlier last or empty
            // page.
            rlv_videos.setLoadMoreEnabled(true)
            page = 1
            // Clearing first means the first page is appended to an empty adapter, which makes
            // updateData redraw the whole list.
            hotAdapter.clearData()
            viewModel.loadTrendingVideos(20, page, tab)
        }
    }

    override fun onPositionChanged(firstPositionTop: Int) {}
    override fun onLoadMore() {
        // The footer stays LOADING until the observer resets it to GONE, so repeated scroll
        // triggers send only one request at a time.
        if (loadMoreView?.getStatus() !== CommonLoaderMoreView.Status.LOADING) {
            loadMoreView?.setStatus(CommonLoaderMoreView.Status.LOADING)
            // page is incremented before the request, so the observer compares pageCount with the
            // page just asked for.
            page++
            viewModel.loadTrendingVideos(20, page, tab)
        }
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {}

    companion object
}
