/*
 * Lists match videos in a paged, pull-to-refresh list filtered by game and video types taken from
 * the launch extras. onRefresh() resets to page 1 and asks the view model, onLoadMore() advances
 * the page, and a single LiveData observer either replaces or appends the adapter's items
 * depending on pageIndex, then decides whether more pages may load. The toolbar sort dialog calls
 * back into onSortSelected(), which stores the order and refreshes. Tapping a video reports the
 * click and opens the player.
 */
package com.dallevex.nimo.room_list.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.room_list.ui.adapter.MatchPlaybackAdapter
import com.dallevex.nimo.room_list.ui.viewmodel.MatchReplayReport
import com.dallevex.nimo.room_list.ui.viewmodel.MatchReplayViewModel
import com.dallevex.nimo.room_list.ui.widget.VideoSortDialog
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.CommonApplication

/**
 * 赛事视频
 */
class MatchReplayActivity : BaseActivityKt(),
    OnRefreshListener,
    OnLoadMoreListener,
    VideoSortDialog.ClickCallback {

    @BindView(R.id.root_view)
    lateinit var mRootView: LinearLayout

    @BindView(R.id.empty_view)
    lateinit var mEmptyView: LinearLayout

    @BindView(R.id.rv_recommend_list)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    private lateinit var playbackAdapter: MatchPlaybackAdapter
    private var loadMoreView: CommonLoaderMoreView? = null
    private lateinit var viewModel: MatchReplayViewModel

    /**
     * gameId, sortType and videoTypes go with every page request, so changing one and refreshing
     * reloads from page 1 with the new filter.
     */
    private var gameId = 0L
    private val replayReport = MatchReplayReport()
    /**
     * 1-based; the observer treats page 1 as a replacement and any other page as an append.
     */
    private var pageIndex = 1
    private var sortType = SORT_BY_PLAY_NUM
    private val videoTypes = ArrayList<Int>()
    private var videoListType = 1

    companion object {
        private const val SORT_BY_PLAY_NUM = "playNum"
    }

    override fun getLayoutId(): Int = R.layout.demand_activity_match_replay

    override fun getLoadingTargetView(): View = mRecyclerView

    override fun onPositionChanged(firstPositionTop: Int) {
    }

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        // A null bundle gives 0 and type 1; a bundle without "videoListType" gives Bundle's
        // default 0, which adds no types and later selects the featured title.
        gameId = extras?.getLong("gameId") ?: 0L
        videoListType = extras?.getInt("videoListType") ?: 1
        // Type 1 filters on video type 1; type 2 on types 2 and 8.
        if (videoListType == 1) {
            videoTypes.add(1)
        } else if (videoListType == 2) {// 精选
            videoTypes.add(2)
            videoTypes.add(8)
        }
    }

    override fun initView() {
        // Must exist before bindAdapterListeners(), which subscribes to its result LiveData.
        viewModel = ViewModelProviders.of(this).get(MatchReplayViewModel::class.java)
        playbackAdapter = MatchPlaybackAdapter(ArrayList())
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.setRecycleViewAdapter(playbackAdapter)
        mRecyclerView.itemAnimator = null
        mRecyclerView.setOnRefreshListener(this::onRefresh)
        mRecyclerView.setOnLoadMoreListener(this)
        mRecyclerView.setRefreshEnabled(true)
        mRecyclerView.setLoadMoreEnabled(true)
        // The cast can yield null, so footer updates go through the nullable reference.
        loadMoreView = mRecyclerView.loadMoreFooterView as CommonLoaderMoreView?
        bindAdapterListeners()
        setupToolbar()
        mRecyclerView.setRefreshing(true)
        replayReport.reportReplayShow()
    }

    private fun bindAdapterListeners() {
        // Each item is cast to LiveVideoView; the click is reported to both reporters around
        // opening the player with source "esport".
        playbackAdapter.setOnItemClickListener { view, position ->
            val video = playbackAdapter.items[position] as LiveVideoView
            var videoId = video.id
            replayReport.reportReplayClick(position, videoId)
            DemandPlayerActivity.launchFromVideo(this, video, "esport")
            VideoReporter.reportPageClickWithArea(position, "esport", video, false)
        }
        // Hides the empty view and turns the refresh indicator back on to retry.
        mEmptyView.setOnClickListener {
            it.visibility = View.GONE
            mRecyclerView.setRefreshing(true)
        }
        // Example with 35 matching videos: page 1 returns 20, so load-more stays on; page 2
        // returns 15, fewer than 20, so the footer shows TIPS and load-more turns off. No items at
        // all shows the empty view instead.
        viewModel.getVideoListResult().observe(this) { items ->
            mRecyclerView.setRefreshing(false)
            loadMoreView?.status = CommonLoaderMoreView.Status.GONE
            if (pageIndex == 1) {
                playbackAdapter.items = items
            } else {
                playbackAdapter.appendItems(items)
            }
            mEmptyView.visibility = View.GONE
            if (playbackAdapter.items.size == 0) {
                mEmptyView.visibility = View.VISIBLE
                mRecyclerView.setLoadMoreEnabled(false)
            } else if (items.isEmpty() || items.size < 20) {
                loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                mRecyclerView.setLoadMoreEnabled(false)
            }
        }
    }

    private fun setupToolbar() {
        // Without a toolbar, no title, sort button or back handler is set.
        toolbar?.let { toolbar ->
            val textTitle = if (videoListType == 1) R.string.matchvideo_replay else R.string.matchvideo_featured
            setTitleText(ResourceUtils.getString2(textTitle))
            toolbar.findViewById<ImageView>(R.id.iv_common_right).apply {
                setImageResource(R.drawable.ic_discovery_select)
                visibility = View.VISIBLE
                setOnClickListener {
                    val dialog = VideoSortDialog.newInstance()
                    dialog.callback = this@MatchReplayActivity
                    showDialogFragment(dialog, "VideoSortDialog")
                }
            }
            toolbar.findViewById<View>(R.id.back_btn).setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * The new order takes effect from page 1.
     */
    override fun onSortSelected(orderType: String) {
        sortType = orderType
        onRefresh()
    }

    override fun onRefresh() {
        // Re-enabled because the observer turns it off at the end of the list or on an empty
        // result.
        mRecyclerView.setLoadMoreEnabled(true)
        // Offline: pull-to-refresh is disabled and the loading view shown; its retry proceeds only
        // when Lock.tryLock() returns true, then restores refreshing.
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            mRecyclerView.setRefreshEnabled(false)
            mRecyclerView.setRefreshing(false)
            toggleLoading(true) { retry ->
                if (Lock.tryLock()) {
                    dismissLoading3()
                    mRecyclerView.setRefreshEnabled(true)
                    mRecyclerView.setRefreshing(true)
                }
            }
        } else {
            pageIndex = 1
            viewModel.loadVideoList(pageIndex, sortType, videoTypes, 0, gameId)
        }
        LogUtil.error("Nox.onRefresh", "onRefresh")
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {
    }

    override fun onLoadMore() {
        // While the footer shows LOADING, further load-more calls are ignored; the observer resets
        // it to GONE on results. pageIndex rises before the request so the result is appended.
        if (loadMoreView?.status !== CommonLoaderMoreView.Status.LOADING) {
            loadMoreView?.status = CommonLoaderMoreView.Status.LOADING
            pageIndex++
            viewModel.loadVideoList(pageIndex, sortType, videoTypes, 0, gameId)
        }
    }
}
