/*
 * Shows a tab page as a pull-to-refresh list with no items of its own, only an inflated header
 * holding a banner carousel, a horizontal actor list and a video card.
 * ShortPlayRepository.loadDramaHome supplies the page data, and each response fills the header and
 * then calls updatePlayback. Lifecycle callbacks, scrolling, layout changes, event bus events and
 * clicks all lead into updatePlayback or stopShortPlayVideo. Playback depends on three things: the
 * stopped flag, the videoInitialized flag and the fragment being resumed and visible.
 */
package com.dallevex.nimo.home.ui.shortplay

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.event.LivingAppForeGround
import com.dallevex.nimo.event.ShortPlayStopTabVideoEvent
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.TopTabView
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 剧场 TAB 主页面。
 */
class ShortPlayFragment : BaseFragmentKt() {

    /**
     * Holds the current home request; loadData disposes it before starting another, so only the
     * latest response is applied.
     */
    private var requestDisposable: Disposable? = null
    private var pageData: ShortPlayPageData? = null
    /**
     * Set only by a successful response; autoRefresh does nothing until then, so onResume cannot
     * repeat the initial load.
     */
    private var pageLoaded = false
    /**
     * True once the current video is bound to the card; forced refresh, stopShortPlayVideo and
     * onDestroyView reset it so that the next updatePlayback binds again.
     */
    private var videoInitialized = false
    /**
     * With a 500 ms window, onResume and setUserVisibleHint firing 100 ms apart cause just one
     * reload.
     */
    private var lastAutoRefreshTime = 0L
    /**
     * Set by leave-page stop reasons; blocks playback and drops incoming responses until onResume
     * clears it.
     */
    private var stopped = false

    private lateinit var actorAdapter: ShortPlayActorAdapter
    private var tabView: TopTabView? = null

    private var backgroundView: View? = null
    private var recyclerView: SnapPlayRecyclerView? = null
    private var headerView: View? = null
    private var bannerCarousel: ShortPlayBannerCarouselView? = null
    private var actorRecyclerView: RecyclerView? = null
    private var cardView: ShortPlayVideoCardView? = null

    override fun getLayoutId(): Int = R.layout.fragment_short_play

    override fun isEventBusEnabled(): Boolean = true

    override fun initViewsAndEvents() {
        tabView = arguments?.getParcelable("tabView") as TopTabView?
        backgroundView = view?.findViewById(R.id.fl_background)
        recyclerView = view?.findViewById(R.id.recyclerview)
        // setupRecyclerView inflates headerView, so it must run before the header child lookups
        // below.
        setupRecyclerView()

        bannerCarousel = headerView?.findViewById(R.id.carousel_view)
        actorRecyclerView = headerView?.findViewById(R.id.recyclerview_actor)
        cardView = headerView?.findViewById(R.id.item_short_play_video)

        // Registered here and cleared in onDestroyView, so the shared state does not keep calling
        // a destroyed fragment.
        ShortPlayPlaybackState.setReasonCallback(::stopShortPlayVideo)
        cardView?.setOnJumpToRoomListener { stopShortPlayVideo("jumpToRoom") }

        setupBanner()
        setupActors()
        // Runs after setupRecyclerView so that headerView exists to be cleared.
        clearBackgrounds()
        loadInitialData()
    }

    override fun onPause() {
        bannerCarousel?.pause()
        super.onPause()
        // "onPause" is not a leave reason, so the video is released but stopped stays false.
        stopShortPlayVideo("onPause")
    }

    override fun onResume() {
        super.onResume()
        // Must come before autoRefresh and updatePlayback, because both return early while stopped
        // is true.
        stopped = false
        bannerCarousel?.resume()
        cardView?.resumePlayback()
        autoRefresh("onResume")
        updatePlayback()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            autoRefresh("setUserVisibleHint")
            updatePlayback()
        } else {
            // Hiding the tab releases the video without setting stopped, so showing it again can
            // resume playback.
            stopShortPlayVideo("setUserVisibleHint=false")
        }
    }

    override fun onDestroyView() {
        // Disposing before teardown keeps a late response from updating views that are being
        // destroyed.
        requestDisposable?.dispose()
        requestDisposable = null
        videoInitialized = false
        // Cleared so that the next view starts with an initial load and not an auto refresh.
        pageLoaded = false
        ShortPlayPlaybackState.setReasonCallback(null)
        cardView?.release()
        headerView = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppGround(event: LivingAppForeGround?) {
        // Only an event with type 1004 and isForeground == false stops the video. A null event or
        // any other type is ignored.
        if (event != null && event.type == 1004 && event.isForeground == false) {
            stopShortPlayVideo("appBackground")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShortPlayStopTabVideo(event: ShortPlayStopTabVideoEvent) {
        // The reason is the event's videoId or "event"; stopped is set only if that string equals
        // one of the leave reasons in stopShortPlayVideo.
        stopShortPlayVideo(event.videoId ?: "event")
    }

    private fun setupRecyclerView() {
        val list = recyclerView ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        // getItemCount returns 0, so the header is the only content and the card's height is
        // worked out from the list's height.
        list.setRecycleViewAdapter(ShortPlayEmptyAdapter())
        list.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh forces a reload that releases the current video; doFinally in
                // loadData ends the refresh indicator.
                loadData(forceRefresh = true)
            }
        })
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll checks again whether the card is mostly visible, to start or pause
                // playback.
                updatePlayback()
            }
        })
        list.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateVideoHeight()
            updatePlayback()
        }

        headerView = LayoutInflater.from(requireContext()).inflate(
            R.layout.view_short_play_header,
            list,
            false
        )
        list.addHeaderView(headerView)
    }

    private fun setupBanner() {
        bannerCarousel?.setOnBannerClickListener { _, banner ->
            stopShortPlayVideo("clickBanner")
            // Null if clicked before the first response; the log then shows empty strings for the
            // page fields.
            val data = pageData
            LogUtil.infoFormat(
                "ShortPlayBanner",
                "clickBanner sourceTab=%s pageDramaId=%s bannerId=%s type=%s bannerType=%s roomId=%s anchorId=%s templateType=%s businessType=%s url=%s article=%s",
                data?.sourceTab ?: "",
                data?.dramaId ?: "",
                banner.id,
                banner.type,
                banner.bannerType,
                banner.roomId,
                banner.anchorId,
                banner.templateType,
                banner.businessType,
                banner.url ?: "",
                banner.article ?: ""
            )
            ShortPlayTabHelper.openBanner(requireContext(), banner)
        }
    }

    private fun setupActors() {
        actorAdapter = ShortPlayActorAdapter {
            stopShortPlayVideo("clickCast")
            // Without page data the video is still stopped, but no room is opened.
            val data = pageData ?: return@ShortPlayActorAdapter
            ShortPlayTabHelper.openLiveRoom(
                context = requireContext(),
                dramaId = data.dramaId,
                roomId = it.roomId,
                anchorId = it.anchorId,
                templateType = it.templateType,
                businessType = it.businessType
            )
        }
        actorRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        actorRecyclerView?.adapter = actorAdapter
    }

    private fun autoRefresh(trigger: String) {
        // Runs only when resumed, visible, not left and after a first successful load.
        if (stopped || !isResumed || !userVisibleHint || !pageLoaded) {
            return
        }
        val now = System.currentTimeMillis()
        // For example, a trigger at 1300 ms after one at 1000 ms is dropped; one at 1600 ms
        // reloads.
        if (now - lastAutoRefreshTime < AUTO_REFRESH_INTERVAL_MS) {
            return
        }
        lastAutoRefreshTime = now
        LogUtil.infoFormat(TAG, "auto refresh page trigger=%s", trigger)
        loadData(forceRefresh = true)
    }

    private fun loadInitialData() {
        loadData(forceRefresh = false)
    }

    private fun loadData(forceRefresh: Boolean) {
        if (forceRefresh) {
            // A forced reload tears down the bound video so the new response binds fresh; the
            // initial load has nothing bound yet.
            cardView?.setShouldPlay(false)
            cardView?.release()
            videoInitialized = false
        }
        requestDisposable?.dispose()
        requestDisposable = ShortPlayRepository.loadDramaHome(tabView)
            .doFinally { recyclerView?.setRefreshing(false) }
            .subscribe { data ->
                if (stopped) return@subscribe
                pageLoaded = true
                pageData = data
                if (data.banners.isNotEmpty()) {
                    bannerCarousel?.visibility = View.VISIBLE
                    bannerCarousel?.setBannerData(data.banners)
                    // Auto-play only with two or more banners; a single banner stays still.
                    bannerCarousel?.setAutoPlay(data.banners.size > 1)
                } else {
                    bannerCarousel?.visibility = View.GONE
                }
                actorAdapter.submitList(data.actors)
                // The card is hidden when there is no video; bindVideo also returns early in that
                // case.
                cardView?.visibility = if (data.video != null) View.VISIBLE else View.GONE
                // Header children may have changed visibility, so the card's height is
                // recalculated.
                updateVideoHeight()
                updatePlayback()
            }.also { addDisposable(it) }
    }

    private fun updatePlayback() {
        val list = recyclerView ?: return
        val card = cardView ?: return
        if (!canShowVideo()) {
            // Only pauses here; releasing is left to stopShortPlayVideo.
            card.setShouldPlay(false)
            return
        }
        bindVideo()
        card.setShouldPlay(card.isMostlyVisible(list))
    }

    private fun bindVideo() {
        // Binds at most once per cycle, so repeated scroll and layout calls do nothing here.
        if (!canShowVideo() || videoInitialized) return
        val video = pageData?.video ?: return
        cardView?.bindVideo(video)
        videoInitialized = true
    }

    private fun canShowVideo(): Boolean = !stopped && isResumed && userVisibleHint

    private fun stopShortPlayVideo(reason: String) {
        // 离开页面的操作会阻止播放，直到下次 onResume
        if (reason == "clickBanner" || reason == "clickCast" || reason == "jumpToRoom" ||
            reason == "gotoLivingRoom" || reason == "openLiveRoom" || reason == "openBanner" ||
            reason == "openBannerLiveRoom") {
            stopped = true
            LogUtil.infoFormat(TAG, "stopTabVideoForLeave reason=%s videoInitialized=%s", reason, videoInitialized)
        }
        // Every reason pauses and releases the card and clears videoInitialized, so the next
        // allowed updatePlayback binds again.
        cardView?.setShouldPlay(false)
        cardView?.release()
        videoInitialized = false
    }

    private fun updateVideoHeight() {
        val list = recyclerView ?: return
        val header = headerView as? ViewGroup ?: return
        val card = cardView ?: return
        // Posted so that heights are read after layout; before the first layout the list height is
        // 0.
        list.post {
            val availableHeight = list.height
            // A later layout change runs this again once the list has a height.
            if (availableHeight <= 0) return@post

            // 视频卡片高度 = 列表高度 - 头部其它子 View 占用的高度
            var spaceHeight = header.paddingTop + header.paddingBottom
            for (index in 0 until header.childCount) {
                val child = header.getChildAt(index)
                val params = child.layoutParams as? ViewGroup.MarginLayoutParams
                val margin = (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
                // The card counts only its margins and GONE children count nothing; e.g. list
                // 1800, carousel 400 plus 20 margin, actors 200: the card gets 1180.
                if (child == card) {
                    spaceHeight += margin
                } else if (child.visibility != View.GONE) {
                    spaceHeight += child.height + margin
                }
            }

            val targetHeight = (availableHeight - spaceHeight).coerceAtLeast(0)
            val params = card.layoutParams
            // Writing only a changed, positive height keeps the layout listener from resizing
            // without end.
            if (params.height != targetHeight && targetHeight > 0) {
                params.height = targetHeight
                card.layoutParams = params
            }
            updatePlayback()
        }
    }

    private fun clearBackgrounds() {
        backgroundView?.setBackgroundColor(Color.TRANSPARENT)
        recyclerView?.setBackgroundColor(Color.TRANSPARENT)
        headerView?.setBackgroundColor(Color.TRANSPARENT)
        // The refresh header's parent is cleared too, so the pull-down area shows the background
        // behind it.
        recyclerView?.refreshHeaderView?.parent?.let {
            if (it is View) {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    private class ShortPlayEmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount(): Int = 0
    }

    companion object {
        private const val TAG = "ShortPlayFragment"
        /**
         * Shortest gap between two auto refreshes.
         */
        private const val AUTO_REFRESH_INTERVAL_MS = 500L
    }
}
