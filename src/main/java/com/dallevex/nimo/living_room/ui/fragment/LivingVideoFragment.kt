/*
 * Shows the video tab of a live room: a horizontal row of tags and a two-column grid of videos
 * that pages as the user scrolls. A room change or a paging request asks LivingVideoViewModel for
 * one tab's page. The reply fills the tags on the first tab, and on every tab it replaces or
 * extends that tab's list. When the pages run out, a separate recommendation list is fetched once
 * per tab through the activity-wide room info view model and appended after a hint bar. Each tab's
 * list, page control and loaded flag live in the video view model, keyed by selectedTab.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.commons.views.widget.decoration.BaseSpacingItemDecoration
import com.dallevex.nimo.living_room.ui.adapter.LivingVideoTagAdapter
import com.dallevex.nimo.living_room.ui.adapter.VideoAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingVideoViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wupbean.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.PageControlView
import com.calnorel.wup.nimo_buss.RecommendVideoList
import com.calnorel.wup.nimo_buss.RecommendVideosView
import huya.com.libcommon.R
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("NotifyDataSetChanged")
class LivingVideoFragment : BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    /**
     * Built in initVideos, so any paging call before initViews would hit an uninitialized
     * lateinit.
     */
    private lateinit var pagingManager: PagingManager

    @BindView(R2.id.rv_tag)
    lateinit var rvTag: RecyclerView

    @BindView(R2.id.rv_videos)
    lateinit var rvVideos: SnapPlayRecyclerView

    private var currentRoom: RoomBean? = null

    private var roomInfoViewModel: NiMoLivingRoomInfoViewModel? = null
    private var videoViewModel: LivingVideoViewModel? = null
    private var tagAdapter: LivingVideoTagAdapter? = null
    private var videoAdapter: VideoAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Tab id from the view model, not the tag position; 0 is the first tab, which is what
     * onPageRequest falls back to on a fresh room.
     */
    private var selectedTab = 0
    private var selectedPosition = 0
    /**
     * Reported to VideoReporter: 0 while the tab has no videos and 1 once it has some.
     */
    private var loadState = 0


    /**
     * Becomes true once recommendations for the tab were taken in onLiveVideoListLoaded; with no
     * view model the answer is always false.
     */
    private fun isTabLoaded(): Boolean = videoViewModel?.isTabLoaded(selectedTab) ?: false

    private fun onRoomChanged(roomBean: RoomBean) {
        // Only a change of anchorId reloads, so repeated emissions for the same anchor keep the
        // current list and scroll position.
        if (currentRoom == null || currentRoom!!.anchorId != roomBean.anchorId) {
            currentRoom = roomBean
            onPageRequest(1, 20)
        }
    }

    private fun onRecommendVideosLoaded(recommendVideosView: RecommendVideosView?) {
        if (recommendVideosView?.recommendVideoListList != null && recommendVideosView.recommendVideoListList.size > 0) {
            // Tags are rebuilt only from a first-tab reply; replies for other tabs only carry that
            // tab's videos.
            if (isFirstTab()) {
                val videoList = ArrayList<RecommendVideoList>()
                videoList.addAll(recommendVideosView.recommendVideoListList)
                tagAdapter?.setList(videoList)
                tagAdapter?.notifyDataSetChanged()
                videoViewModel?.updateRecommendVideos(recommendVideosView)
                selectTag(0)
            }
            // The first entry of the reply supplies the page control and videos for the current
            // tab; a missing page control counts as page index 0.
            val pageControl: PageControlView =
                recommendVideosView.recommendVideoListList[0].pageControlView ?: PageControlView()
            getPageControl().pageIndex = pageControl.pageIndex
            val liveVideos: List<LiveVideoView> =
                recommendVideosView.recommendVideoListList[0].liveVideoViewList
            showLiveVideos(liveVideos)
            loadState = if (videoList.isEmpty()) 0 else 1
            if (userVisibleHint) {
                VideoReporter.reportVideoTabShow(
                    UserMgr.getInstance().currentUid,
                    LivingRoomManager.getInstance().slideDirection,
                    selectedTab,
                    loadState
                )
            }
        }
        // Runs even for an empty or null reply, so an empty tab still moves on to recommendations
        // or to the empty placeholder.
        updatePagingState()
    }

    private fun onTagClicked(v: View, position: Int) {
        // Taps are dropped while a page is loading, so the list is never switched under an
        // in-flight reply, and a tap on the open tag does nothing.
        if (pagingManager.isLoading || position == selectedPosition) {
            return
        }
        v.isSelected = !v.isSelected
        selectTag(position)
        tagAdapter?.notifyDataSetChanged()

        rvVideos.scrollToPosition(0)
        videoAdapter?.notifyDataSetChanged()

        // A tab opened for the first time has an empty list, so this starts its first load.
        updatePagingState()
    }

    private fun isFirstTab(): Boolean {
        return selectedTab == 0
    }

    private fun selectTag(position: Int) {
        tagAdapter?.let {
            it.list.forEach { tag ->
                (tag as RecommendVideoList).isSelected = false
            }
            // An out-of-range position leaves every tag unselected, but selectedPosition is still
            // updated.
            if (position < it.list.size) {
                (it.list[position] as RecommendVideoList).isSelected = true
            }
        }
        selectedPosition = position
        selectedTab = videoViewModel?.getTabIdAt(position) ?: 0
        videoAdapter?.setVideoType(selectedTab)
        // Read after selectedTab changes, so the adapter gets the newly selected tab's list.
        videoAdapter?.setVideoList(videoList)
    }

    private fun updatePagingState() {
        val size = videoList.size
        if (size == 0) {
            loadState = 0
            if (!isTabLoaded()) {
                // A non-first tab goes through onPageRequest with a page number other than 1, so
                // it asks for page index + 1 or falls through to recommendations when the pages
                // are used up.
                if (isFirstTab()) observeRecommendList() else onPageRequest(10, 10)
            } else {
                addRecommendItems(ArrayList())
                pagingManager.pageLoadResult.finishLoad()
            }
        } else {
            // For example, pageIndex 3 with pageCount 3 gives noMore = true; pageIndex 2 with
            // pageCount 3 keeps paging open.
            val noMore = getPageControl().pageIndex >= getPageControl().pageCount
            pagingManager.pageLoadResult.setNoMore(noMore)
            // The server pages are used up, but recommendations for this tab have not been fetched
            // yet. Paging is kept open, and the recommendation path is taken.
            if (noMore && !isTabLoaded()) {
                pagingManager.pageLoadResult.setNoMore(false)
                if (isFirstTab()) observeRecommendList() else onPageRequest(10, 10)
            }
        }
    }

    private fun showLiveVideos(liveVideos: List<LiveVideoView>) {
        // Page 1 replaces the tab's list and later pages are appended through the adapter.
        if (getPageControl().pageIndex == 1) {
            // The input is copied before clear(), so it survives even when it is the same list as
            // videoList.
            val includedVideos = ArrayList<LiveVideoView>()
            includedVideos.addAll(liveVideos)
            videoList.clear()
            videoList.addAll(includedVideos)
            videoAdapter?.notifyDataSetChanged()
        } else {
            videoAdapter?.addVideos(liveVideos)
        }
    }

    // Placeholder items are told apart from real videos by their business type
    private fun addRecommendItems(recommendList: List<LiveVideoView>) {
        val showEmptyView = videoList.size == 0
        // An empty tab with no recommendations gets a single placeholder and no hint bar.
        if (showEmptyView && recommendList.isEmpty()) {
            val emptyView = LiveVideoView()
            emptyView.businessType = 536870913
            videoList.add(emptyView)
        } else if (recommendList.size > 0) {
            val hintBar = LiveVideoView()
            hintBar.businessType = 536870911
            val emptyView = LiveVideoView()
            emptyView.businessType = 536870912
            if (showEmptyView) {
                videoList.add(emptyView)
            }
            videoList.add(hintBar)
            videoList.addAll(recommendList)
            // Recommendations always end the list, so paging stops once they are added.
            pagingManager.pageLoadResult.setNoMore(true)
        }
    }

    private fun observeRecommendList() {
        // LiveData hands its latest value to a new observer right away; keeping the earlier value
        // lets the observer skip that replay and wait for the reply to this fetch.
        val previousList = roomInfoViewModel?.videoListLiveData?.value
        roomInfoViewModel?.fetchLiveVideoList(
            LivingRoomManager.getInstance().currentAnchorId,
            LivingRoomManager.getInstance().pendingAnchorId.toInt(),
            recentVideoIds
        )
        // Each call registers another observer bound to this fragment's lifecycle.
        roomInfoViewModel?.videoListLiveData?.observe(this, Observer<LiveVideoListView?> {
            if (previousList == null || it !== previousList) {
                onLiveVideoListLoaded(it)
            }
        })
    }

    private fun onLiveVideoListLoaded(liveVideoListView: LiveVideoListView?) {
        // The tab is marked loaded before its items are added, so a later delivery to any
        // registered observer cannot append the same recommendations twice.
        if (isTabLoaded()) {
            return
        }
        videoViewModel?.markTabLoaded(selectedTab)


        val liveVideos: MutableList<LiveVideoView> = ArrayList<LiveVideoView>()
        LogUtil.error(
            LivingVideoFragment::class.java.simpleName,
            "addRecommendVideo from  " + "xzl."
        )
        if (liveVideoListView != null && liveVideoListView.liveVideoViewList != null) {
            val size: Int = liveVideoListView.liveVideoViewList.size
            if (size > 0) {
                for (videoView in liveVideoListView.liveVideoViewList) {
                    // Each item is rebuilt field by field into a new LiveVideoView with view type
                    // 1, so the server objects are not put into the list themselves.
                    val video = LiveVideoView()
                    video.videoUrl = videoView.videoUrl
                    video.resourceId = videoView.resourceId
                    video.title = videoView.title
                    video.businessType = videoView.businessType
                    video.roomId = videoView.roomId
                    video.anchorId = videoView.anchorId
                    video.dotType = videoView.dotType
                    video.authorId = videoView.authorId
                    video.showScreenshots = videoView.showScreenshots
                    video.authorAvatarUrl = videoView.authorAvatarUrl
                    video.playDuration = videoView.playDuration
                    video.playNum = videoView.playNum
                    video.createdTime = videoView.createdTime
                    video.author = videoView.author
                    video.setId(videoView.id)
                    video.tagList = videoView.tagList
                    video.tabId = videoView.tabId
                    video.activityId = videoView.activityId
                    video.activityType = videoView.activityType
                    video.scheduleId = videoView.scheduleId
                    video.teamId = videoView.teamId
                    video.setViewType(1)
                    video.auditSpotState = videoView.auditSpotState
                    video.source = videoView.source
                    liveVideos.add(video)
                    // Set inside the loop, so loadState becomes 1 only if at least one video was
                    // copied.
                    loadState = 1
                }
            }
        }
        addRecommendItems(liveVideos)
        videoAdapter?.notifyDataSetChanged()
        // Ends the load-more spinner whether or not any recommendation arrived.
        pagingManager.pageLoadResult.finishLoad()
    }

    private fun getPageControl(): PageControlView {
        // Without a view model a fresh object is returned on each call, so writes to it, such as
        // the page index in onRecommendVideosLoaded, are not kept.
        return videoViewModel?.getPageControlView(selectedTab) ?: PageControlView()
    }

    private val videoList: ArrayList<LiveVideoView>
        get() = videoViewModel?.getLiveVideoList(selectedTab) ?: ArrayList()

    // Ids of the last six videos in the list, newest first
    private val recentVideoIds: ArrayList<Long>
        private get() {
            val videoIds = ArrayList<Long>()
            try {
                var size = 0
                // With 10 videos, the ids at indexes 9 down to 4 are collected.
                var i = videoList.size - 1
                while (i >= 0 && size < 6) {
                    videoIds.add(videoList[i].id.toLong())
                    size++
                    i--
                }
            } catch (e: Throwable) {
                //ignore
            }
            return videoIds
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_living_video
    }

    override fun initViews() {
        if (activity != null) {
            // Scoped to the activity, so the room info and its recommendation list are shared with
            // other fragments of the room.
            roomInfoViewModel = ViewModelProviders.of(
                requireActivity()
            )[NiMoLivingRoomInfoViewModel::class.java]

            // Scoped to this fragment, so each tab's lists last as long as the fragment does.
            videoViewModel = ViewModelProviders.of(this)[LivingVideoViewModel::class.java]
        }

        initTags()
        initVideos()
    }

    override fun initData2() {
        // Seeding the current room here means a later emission for the same anchor does not
        // trigger a second reload in onRoomChanged.
        currentRoom = LivingRoomManager.getInstance().getHostRoomProperty().propertiesValue
        rvVideos.setRefreshing(true)
    }

    override fun initViews2() {
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty()
            .observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                onRoomChanged(bean)
            })

        // Every reply from loadRecommendVideos, for any tab, reaches onRecommendVideosLoaded.
        videoViewModel?.recommendVideos?.observe(this, { recommendVideosView ->
            onRecommendVideosLoaded(recommendVideosView)
        })

        tagAdapter?.let {
            it.setOnItemClickListener { v, position ->
                onTagClicked(v, position)
            }
        }
    }

    private fun initTags() {
        val mRV: RecyclerView = rvTag
        tagAdapter = LivingVideoTagAdapter()
        mRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mRV.adapter = tagAdapter
    }

    private fun initVideos() {

        val mRV: SnapPlayRecyclerView = rvVideos

        // The adapter starts with an empty list; selectTag later hands it the selected tab's list.
        videoAdapter = VideoAdapter(VideoCardViewHolder.defaultStyle(), "room_video_tab")
                .also { it.setVideoList(ArrayList()) }

        LiveVideoView().businessType = 0
        mRV.addItemDecoration(object : BaseSpacingItemDecoration() {
            override fun getHorizontalSpace(): Int {
                return ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp8)
            }

            override fun getVerticalSpace(): Int {
                return ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12)
            }

            override fun getEdgeSpace(): Int {
                return ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp3_half)
            }
        })

        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        mRV.layoutManager = gridLayoutManager
        mRV.setRecycleViewAdapter(videoAdapter)
        mRV.itemAnimator = null
        mRV.setRefreshEnabled(true)
        mRV.setLoadMoreEnabled(true)

        // Paging calls back into onPageRequest with page 1 on refresh and with later numbers on
        // load more; preloading is turned off, so a new page is asked for only when load more is
        // triggered.
        pagingManager = PagingManager(mRV).apply {
            setOnPageLoadingListener(this@LivingVideoFragment)
            setFirstPage(1)
            setPreload(false)
        }
    }

    override fun onPageRequest(pageNo: Int, pageSize: Int) {
        var pageIndex: Int = 0

        // Page 1 is a full reload, so it always returns to the first tab.
        if (pageNo == 1) {
            selectedTab = 0
            pageIndex = 1
        } else if (!isFirstTab()) {
            pageIndex = getPageControl().pageIndex + 1
        } else {
            // The first tab is not paged further: load more on it asks for page 1 again.
            pageIndex = 1
        }

        // For example, a non-first tab at pageIndex 3 of pageCount 3 asks for page 4, which is
        // past the end, so recommendations are fetched instead of another page.
        if (!isFirstTab()
            && pageIndex > getPageControl().pageCount
            && !isTabLoaded()
        ) {
            observeRecommendList()
            return
        }

        videoViewModel?.loadRecommendVideos(
            LivingRoomManager.getInstance().currentAnchorId,
            LivingRoomManager.getInstance().pendingAnchorId,
            selectedTab,
            pageIndex
        )
    }


    override fun setUserVisibleHint(isFragmentVisible: Boolean) {
        super.setUserVisibleHint(isFragmentVisible)

        // Reports the selected tab and whether it had videos each time the fragment becomes
        // visible to the user.
        if (userVisibleHint) {
            VideoReporter.reportVideoTabShow(
                UserMgr.getInstance().currentUid,
                LivingRoomManager.getInstance().slideDirection,
                selectedTab,
                loadState
            )
        }
    }

    companion object {
    }
}
