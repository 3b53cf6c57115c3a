/*
 * Shows a paged list of recommended music, asking the view model for page zero on refresh and for
 * the next page on load-more, and rendering whatever its LiveData emits. The shared pageIndex
 * field links a request to its result: the observer replaces the list for page zero and appends
 * for later pages. Views are looked up in onViewCreated, which runs before onActivityCreated wires
 * them up. Event bus subscriptions between those two callbacks and onDestroyView keep download
 * states in step and drop removed downloads.
 */
package com.dallevex.nimo.component.music_impl.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.component.music_impl.EBMessage
import com.dallevex.nimo.component.music_impl.R
import com.dallevex.nimo.component.music_impl.RecommendMusicListViewModel
import com.dallevex.nimo.component.music_impl.adapter.RecommendMusicListAdapter
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo
import com.dallevex.nimo.live_api.LiveFeatureSdk
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendMusicListFragment : androidx.fragment.app.Fragment(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var recommendMusicAdapter: RecommendMusicListAdapter
    private lateinit var musicRecyclerView: SnapPlayRecyclerView
    private lateinit var loadMoreView: CommonLoaderMoreView
    private lateinit var recommendMusicListViewModel: RecommendMusicListViewModel
    private lateinit var loadingContainer: RelativeLayout
    private lateinit var loadingView: LottieAnimationView
    /**
     * Index of the page last requested; set by onRefresh and onLoadMore and read by the LiveData
     * observer to decide between replace and append.
     */
    private var pageIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recommend_music_list_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation.
        recommendMusicListViewModel = ViewModelProviders.of(this).get(RecommendMusicListViewModel::class.java)
        recommendMusicAdapter = RecommendMusicListAdapter(recommendMusicListViewModel)
        musicRecyclerView.layoutManager = LinearLayoutManager(context)
        musicRecyclerView.setRefreshEnabled(true)
        musicRecyclerView.setRefreshing(true)
        musicRecyclerView.setOnRefreshListener(this)
        musicRecyclerView.setOnLoadMoreListener(this)
        musicRecyclerView.setRecycleViewAdapter(recommendMusicAdapter)
        showLoading()
        // Observed with the view lifecycle owner so the callback stops when the view is destroyed.
        recommendMusicListViewModel.musicListLiveData.observe(viewLifecycleOwner, Observer {
            if (pageIndex == 0) {
                musicRecyclerView.setRefreshing(false)
                showContent()
                recommendMusicAdapter.replaceItems(it)
                // A full page of 20 or more items suggests more may exist; e.g. 20 items enables
                // load-more, 15 or a null list disables it.
                musicRecyclerView.setLoadMoreEnabled(null != it && it.size >= 20)
            } else {
                // Later pages are appended only when non-empty, but load-more is still
                // re-evaluated, so an empty page ends paging.
                if (null != it && it.isNotEmpty()) recommendMusicAdapter.addPage(it)
                musicRecyclerView.setLoadMoreEnabled(null != it && it.size >= 20)
            }
            // The footer is hidden after every emission, including the first page.
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lets the @Subscribe methods below receive events; it is undone in
        // onDestroyView.
        EventBusManager.registerSafely(this)
        musicRecyclerView = view.findViewById(R.id.recommend_list)
        // The footer is assumed to be a CommonLoaderMoreView; another footer type would throw
        // here.
        loadMoreView = (musicRecyclerView.loadMoreFooterView as CommonLoaderMoreView)
        this.loadingContainer = view.findViewById(R.id.loading_layout)
        loadingView = view.findViewById(R.id.loading_lottie_view)
    }

    private fun showLoading() {
        musicRecyclerView.visibility = View.GONE
        loadingContainer.visibility = View.VISIBLE
        loadingView.repeatCount = LottieDrawable.INFINITE
        loadingView.setAnimation("anim/loaddata/data_loading.json")
        loadingView.playAnimation()
    }

    private fun showContent() {
        musicRecyclerView.visibility = View.VISIBLE
        loadingContainer.visibility = View.GONE
        // The spinner is only cancelled while it is running.
        if (loadingView.isAnimating)
            loadingView.cancelAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregisterSafely(this)
        // The adapter drops its view holders together with the view.
        recommendMusicAdapter.clearHolders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayMusicChangedEvent(eventMessage: EBMessage.PlayingMusicChanged) {
        val previousMusic = eventMessage.previousMusic
        val currentMusic = eventMessage.currentMusic
        // Adapter rows are only refreshed when a downloaded track stops or starts playing; other
        // changes are ignored.
        if ((null != previousMusic && previousMusic.isDownload)
            || (null != currentMusic && currentMusic.isDownload)) {
            recommendMusicAdapter.refreshDownloadStates(previousMusic, currentMusic)
        }
    }

    /**
     * 已下载音乐被移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayingListRemovedEvent(eventMessage: EBMessage.DownloadMusicRemoved) {
        val removedList = eventMessage.musicList as List<LocalMusicInfo>
        recommendMusicAdapter.removeItems(removedList)
    }

    override fun onRefresh() {
        // Resetting to zero makes the next emission replace the whole list.
        pageIndex = 0
        recommendMusicListViewModel.loadRecommendMusic(pageIndex, LiveFeatureSdk.getRoomType().toInt())
    }

    override fun onLoadMore() {
        // Incremented before the request so the resulting emission is treated as an appended page.
        pageIndex++
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING)
        recommendMusicListViewModel.loadRecommendMusic(pageIndex, LiveFeatureSdk.getRoomType().toInt())
    }

    /**
     * Required by the listener interface; scroll progress is not used here.
     */
    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {
    }

    /**
     * Required by the listener interface and intentionally empty.
     */
    override fun onPositionChanged(firstPositionTop: Int) {
    }
}
