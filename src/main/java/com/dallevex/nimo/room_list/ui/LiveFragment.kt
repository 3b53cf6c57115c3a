/*
 * Shows a two-column staggered feed of recommended live-room cards, backed by a DiscoveryViewModel
 * owned by the fragment and a HomeMainViewModel shared through the host activity. initViews builds
 * the list and registers the observers and listeners. Pull-to-refresh, load-more and the scroll
 * helper all call loadRecommendedLives. The recommendedLives observer then replaces or extends the
 * adapter's dataList2 according to rspType. Card clicks open either a category list or a living
 * room, passing room fields through Bundles and LivingRoomManager. Login and language events only
 * set needsReload, and onFragmentShow acts on that flag by scrolling to the top and refreshing.
 */
package com.dallevex.nimo.room_list.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.soltatia.keyboard.DisplayUtil
import butterknife.BindView
import com.dallevex.nimo.app_main.reporter.LiveReporter
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.utils.setLayoutHeight
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.decoration.DiscoverAdapterItemDecoration
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.ResourceLanguageChangeEvent
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceDownloader
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.server.event.LoginStateEvent
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.room_list.bean.LiveTagHelper
import com.dallevex.nimo.room_list.ui.adapter.NewDiscoveryAdapter
import com.dallevex.nimo.room_list.ui.utils.LiveScrollerLoadDataHelper
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.LiveCardReporter
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.cardpage.FindRecommendedView2
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.libcommon.CommonApplication
import huya.com.libmonitor.cover.HomeCoverLoadUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own refresh and load-more listener: initViews registers it with the
 * SnapPlayRecyclerView, which then calls onRefresh and onLoadMore.
 */
class LiveFragment : BaseViewPagerFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Bound by ButterKnife and returned from getLoadingTargetView, so the base class's loading and
     * retry view is shown over this container.
     */
    @BindView(R.id.root_container)
    lateinit var mRootContainer: CoordinatorLayout

    @BindView(R.id.recycleView)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    /**
     * A two-column vertical layout manager, created in initViews. Exposure reports, the paging
     * helper and cover resumption all read it.
     */
    private lateinit var mStaggeredGridLayoutManager: StaggeredGridLayoutManager
    private var discoveryAdapter: NewDiscoveryAdapter? = null
    private var discoveryViewModel: DiscoveryViewModel? = null
    /**
     * The recycler's load-more footer. onLoadMore checks its LOADING status to refuse a second
     * request while one is pending, and the observer sets it back to GONE.
     */
    private lateinit var mLoadMoreView: CommonLoaderMoreView
    /**
     * Set by the login and language events and cleared in onFragmentShow after it triggers a
     * refresh.
     */
    private var needsReload = false

    private lateinit var mHomeMainViewModel: HomeMainViewModel

    /**
     * Stays null until the end of initViews, so calls made through ?. before then do nothing. Its
     * callback runs onLoadMore, and the observer feeds it the start index and size of each page.
     */
    private var scrollerLoadDataHelper: LiveScrollerLoadDataHelper? = null

    /**
     * Reports exposure for the cards visible now. Both fields are nullable, so it does nothing
     * until the adapter and the view model exist. The observer posts it with a delay.
     */
    private val reportRunnable = Runnable {
        if (null != discoveryAdapter && null != discoveryViewModel) {
            LiveReporter.reportVisibleExposure(
                mStaggeredGridLayoutManager,
                discoveryAdapter!!.dataList2,
                discoveryViewModel!!
            )
        }
    }

    /**
     * Shows the refresh indicator and cancels any request the view model still has in flight.
     */
    override fun loadData() {
        mRecyclerView.setRefreshing(true)
        discoveryViewModel?.cancelRequest()
    }

    /**
     * Replaces the whole list with one card of cardType 536870911. It does not notify the adapter
     * and needs discoveryAdapter to be non-null. Only the rspType 3 branch calls it, when a
     * refresh returned no cards.
     */
    private fun resetCards() {
        discoveryAdapter!!.dataList2.clear()
        val card = Card()
        card.cardType = 536870911
        discoveryAdapter!!.dataList2.add(card)
    }

    /**
     * The category id is passed as a string made from the numeric roomType, for example 5 becomes
     * "5". The page is started by class name through PageFly, and the tag click is then reported
     * with the source "discover".
     */
    private fun openCategoryList(discoveryBean: LiveRoomView) {
        val roomTypeName = discoveryBean.roomTypeName
        val bundle = Bundle()
        bundle.putString("categoryId", "" + discoveryBean.roomType)
        bundle.putInt("from", 7)
        bundle.putString("gameName", roomTypeName)
        bundle.putString("toLivingFrom", "live_card_tag")
        bundle.putInt("templateType", discoveryBean.templateType)
        PageFly.startPageWithExtras(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle)
        LiveCardReporter.getReporter().reportTagClick(discoveryBean.anchorId, discoveryBean.roomType, "discover")
    }

    /**
     * position is the zero-based adapter index, and LivingRoomManager receives position + 1, so
     * the first card is reported as 1. The sort label is "Audience size" only when the sort mode
     * is 0. recommendedLives must exist because of !!, but a missing value or traceid gives an
     * empty trace id.
     */
    private fun openLivingRoom(position: Int, discoveryBean: LiveRoomView) {
        val intent = Intent()
        intent.setClassName(activity!!, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putString("from", "discover")
        bundle.putLong("roomId", discoveryBean.id)
        bundle.putLong("anchorId", discoveryBean.anchorId)
        bundle.putInt("templateType", discoveryBean.templateType)
        bundle.putInt("businessType", discoveryBean.businessType)
        LivingRoomManager.getInstance().setRoomLocation(discoveryBean.loc)
        LivingRoomManager.getInstance().setRecommendSortType(
            if (discoveryViewModel?.getSortMode() == 0) "Audience size" else "AI recommend"
        )
        LivingRoomManager.getInstance().setRecommendTraceId(
            discoveryViewModel?.recommendedLives!!.value?.traceid ?: ""
        )
        LivingRoomManager.getInstance().setRecommendReasonId(discoveryBean.recommendReasonId)
        LivingRoomManager.getInstance().setRecommendPosition(position + 1)
        // roomType goes through toString and is parsed back to Int and then to Long: a roomType of
        // 12 is stored as 12L.
        if (!CommonUtil.isEmpty(discoveryBean.roomType.toString())) {
            bundle.putLong("room_type_list", discoveryBean.roomType.toString().toInt().toLong())
        }
        val roomScreenshots = discoveryBean.roomScreenshots
        // Key 2 is the default screenshot. Key 4 is used only for special-layout rooms with
        // templateType 2. The first screenshot with the matching key supplies loading_pic_url. If
        // none matches, the extra is not set.
        if (roomScreenshots != null) {
            // 选择进房加载图使用的截图类型
            var screenshotKey = 2
            if (discoveryBean.templateType == 2 && LivingRoomUtil.isSpecialLayoutRoom(discoveryBean)) {
                screenshotKey = 4
            }
            for (screenshot in roomScreenshots) {
                if (screenshot.screenshotKey == screenshotKey) {
                    bundle.putString("loading_pic_url", screenshot.url)
                    break
                }
            }
        }
        intent.putExtras(bundle)
        // A RoomBean carrying the same ids, types and stream package is handed to
        // LivingFloatingVideoUtil together with the intent, and that call performs the navigation.
        val roomBean = RoomBean()
        roomBean.setRoomType(discoveryBean.roomType)
        roomBean.setTemplateType(discoveryBean.templateType)
        roomBean.setBusinessType(discoveryBean.businessType)
        roomBean.setId(discoveryBean.id)
        roomBean.setAnchorId(discoveryBean.anchorId)
        roomBean.setmStreamPkg(discoveryBean.mStreamPkg)
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(activity, intent, roomBean)
    }

    private fun observeViewModels() {
        // Forwards each home-data value to the discovery view model. The !! means the value is
        // assumed to be non-null.
        mHomeMainViewModel.getHomeData().observe(this, Observer { array -> discoveryViewModel?.updateHomeData(array!!) })
        // This observer is the only place where server responses change dataList2. Every branch
        // except rspType 3 ends by stopping refresh and hiding the footer.
        discoveryViewModel?.recommendedLives!!.observeEvent(
            this,
            Observer<FindRecommendedView2> { recommendedView2 ->
                when (recommendedView2.rspType) {
                    -1 -> {
                        // rspType -1 turns off load-more and shows the empty view. With cards
                        // already shown, that view is a toast rather than a full-page retry view.
                        mRecyclerView.setLoadMoreEnabled(false)
                        showEmptyView()
                    }
                    // rspType 1 ends paging. If the last card is the 536870912 card added by
                    // rspType 3 and this page has no cards, that card is removed. Otherwise the
                    // page is appended as usual. Indexing dataList2 with itemCount - 1 relies on
                    // itemCount matching the list size.
                    1 -> {
                        mRecyclerView.setLoadMoreEnabled(false)
                        mLoadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS)
                        if (discoveryAdapter!!.itemCount > 0
                            && discoveryAdapter!!.dataList2[discoveryAdapter!!.itemCount - 1].cardType == 536870912
                            && recommendedView2.cardList.cardList.size == 0
                        ) {
                            discoveryAdapter!!.dataList2.removeAt(discoveryAdapter!!.itemCount - 1)
                            discoveryAdapter!!.notifyDataSetChanged()
                        } else {
                            scrollerLoadDataHelper?.setPageInfo(discoveryAdapter!!.itemCount, recommendedView2.cardList.cardList.size)
                            discoveryAdapter!!.appendData(recommendedView2.cardList.cardList)
                        }
                    }
                    2 -> {
                        // Only cards with cardType 1 are kept, and a null list becomes empty. On a
                        // refresh the page starts at index 0. Otherwise it starts at the current
                        // count, so 20 cards shown plus 10 new gives setPageInfo(20, 10).
                        val cardList = recommendedView2.cardList.cardList?.filter { it.cardType == 1 }?.toMutableList()
                            ?: ArrayList()
                        if (recommendedView2.isRefresh) {
                            scrollerLoadDataHelper?.setPageInfo(0, cardList.size)
                            discoveryAdapter!!.setDisplayList(cardList)
                            // Records whether gift downloads are still pending, then reports the
                            // memory cover 100 ms later, after the new list has been set.
                            HomeCoverLoadUtil.recordResDownloading(GiftResourceDownloader.instance.hasPendingDownloads())
                            postDelayedTask(Runnable {
                                HomeCoverLoadUtil.reportLoadMemoryCover()
                            }, 100)
                        } else {
                            scrollerLoadDataHelper?.setPageInfo(discoveryAdapter!!.itemCount, cardList.size)
                            discoveryAdapter!!.appendData(cardList)
                        }
                    }
                    3 -> {
                        // rspType 3 fills the list, then appends a 536870912 card and at once
                        // requests the next page. The refresh indicator therefore stays on. A
                        // later rspType 1 with no cards removes that trailing card again.
                        val cardList = recommendedView2.cardList.cardList?.filter { it.cardType == 1 }?.toMutableList()
                            ?: ArrayList()
                        if (recommendedView2.isRefresh) {
                            discoveryAdapter!!.setDisplayList(cardList)
                        } else {
                            // Added straight to dataList2 without notifying the adapter or
                            // updating the paging helper, unlike the appendData calls above.
                            discoveryAdapter!!.dataList2.addAll(cardList)
                        }
                        // Checks the unfiltered list, so a refresh whose cards were all removed by
                        // the filter does not reset the cards.
                        if (recommendedView2.isRefresh && recommendedView2.cardList.cardList.isNullOrEmpty()) {
                            resetCards()
                        }

                        val card = Card()
                        card.cardType = 536870912
                        discoveryAdapter!!.dataList2.add(card)

                        discoveryViewModel?.loadRecommendedLives(false)
                    }
                }

                if (recommendedView2.rspType != 3) {
                    mRecyclerView.setRefreshing(false)
                    mLoadMoreView.setStatus(CommonLoaderMoreView.Status.GONE)
                }

                // 列表数据变化后延迟重新上报曝光
                mRecyclerView.removeCallbacks(reportRunnable)
                // Removing any pending runnable first means several responses within 300 ms
                // produce a single report, made against the final list.
                mRecyclerView.postDelayed(reportRunnable, 300)
            })

        // Page actions from the shared view model: null and unknown values are ignored, 2 resets
        // sortIndex, 0 jumps to the top and refreshes, and 1 opens the filter dialog.
        mHomeMainViewModel.getPageAction().observe(this, Observer { integer ->
            if (integer == null) {
                return@Observer
            }
            if (integer == 2) {
                discoveryViewModel?.sortIndex = 0
            } else if (integer == 0) {
                scrollToTopAndRefresh()
            } else if (integer == 1) {
                // The dialog receives the current tag helper and sort mode, or -1 if there is no
                // view model. Confirming stores the new mode, refreshes from the top and reports
                // the filter.
                object : DiscoveryBottomDialog(context!!, discoveryViewModel?.getLiveTagHelper(), discoveryViewModel?.getSortMode() ?: -1) {
                    override fun onFilterConfirmed(type: Int) {
                        discoveryViewModel?.setSortMode(type)
                        scrollToTopAndRefresh()
                        LiveReporter.reportFilterApply(discoveryViewModel?.getLiveTagHelper() ?: LiveTagHelper())
                    }
                }.show()
            }
        })
    }

    /**
     * The discovery view model is scoped to this fragment. The home view model is scoped to the
     * activity, so other pages share it. initViews runs this first so that observeViewModels finds
     * both.
     */
    override fun initData() {
        discoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel::class.java)
        mHomeMainViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel::class.java)

        // Sync home data that may already be loaded
        val currentHomeData = mHomeMainViewModel.getHomeData().value
        // Hands over any value that is already present at once, instead of waiting for the
        // observer registered later in observeViewModels.
        if (currentHomeData != null) {
            discoveryViewModel!!.updateHomeData(currentHomeData)
        }
    }

    fun scrollToTopAndRefresh() {
        mRecyclerView.scrollToPosition(0)
        // The 100 ms delay lets the jump to position 0 be applied before refreshing starts.
        mRecyclerView.postDelayed({ mRecyclerView.setRefreshing(true) }, 100)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live
    }

    override fun getLoadingTargetView(): View {
        return mRootContainer
    }

    /**
     * The order matters: the view models must exist before the observers are added, and the
     * adapter and layout manager must exist before the click and scroll listeners use them.
     */
    override fun initViews() {
        initData()

        // The top margin is the status bar height plus 48 dp. The bottom margin is 0 dp.
        val mTop = StatusBarUtil.getStatusBarHeight(
            context
        ) + ResourceUtils.getDimension2(context, huya.com.libcommon.R.dimen.dp48).toInt()
        val mBottom = ResourceUtils.getDimension2(context, huya.com.libcommon.R.dimen.dp0).toInt()
        setMargins(mTop, mBottom)

        // The cast assumes the recycler's footer is a CommonLoaderMoreView; any other footer type
        // throws here.
        mLoadMoreView = mRecyclerView.loadMoreFooterView as CommonLoaderMoreView
        mLoadMoreView.setLayoutHeight(DisplayUtil.a(context, 80.0f))

        discoveryAdapter = NewDiscoveryAdapter(requireContext())
        mStaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Item animations are turned off on the list.
        mRecyclerView.setItemAnimator(null)
        mRecyclerView.setOnRefreshListener(this)
        mRecyclerView.setOnLoadMoreListener(this)
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager)
        mRecyclerView.setRecycleViewAdapter(discoveryAdapter)
        mRecyclerView.addItemDecoration(DiscoverAdapterItemDecoration(DisplayUtil.a(context, 9.0f), DisplayUtil.a(context, 14.0f)))
        observeViewModels()

        // 设置列表曝光
        discoveryAdapter?.setLiveItemExposure(HomeLiveItemExposure("discover"))

        // 设置点击事件
        discoveryAdapter?.setItemClickListener(object : BaseLiveItemClickListener("discover") {
            // The position is bounds-checked against dataList2. Only cardType 1 cards that have at
            // least one room open anything, and the first room is used. A null first room or a tag
            // tap returns before the general click report at the end.
            override fun onLiveRoomReport(
                view: View,
                position: Int,
                liveRoomView: LiveRoomView?
            ) {
                val cardList = discoveryAdapter?.dataList2
                if (cardList != null && position < cardList.size) {
                    val card = cardList.get(position)
                    if (card.cardType == 1
                        && card.liveRoomView != null
                        && card.liveRoomView.size > 0
                    ) {
                        val mDiscoveryBean = card.liveRoomView[0] ?: return
                        // A tap on the tag area opens that room's category list instead of the
                        // room.
                        if (view.id == R.id.tag_layout) {
                            openCategoryList(mDiscoveryBean)
                            return
                        }
                        openLivingRoom(position, mDiscoveryBean)
                        discoveryViewModel?.let {
                            LiveReporter.reportRecommendClick(position, mDiscoveryBean, it)
                        }
                        val tagHelper =
                            discoveryViewModel?.getLiveTagHelper() ?: LiveTagHelper()
                        LiveReporter.reportFilterClickWithTag(tagHelper)
                    }
                }

                // Runs for every click that did not return early, including positions out of range
                // and other card types.
                HomeLiveItemClickReport(from).reportClick(
                    liveRoomView, position
                )
            }

            // Gives the listener this fragment's host activity, which may be null when the
            // fragment is detached.
            override fun getActivity(): Activity? {
                return this@LiveFragment.activity
            }

        })

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogUtil.error("LiveFragment", "onScrollStateChanged---" + newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Work on idle runs only when Lock.tryAcquireForKeyWithInterval grants it.
                    // Each granted idle increments sortIndex before the slide count is reported,
                    // and page action 2 resets the count to 0.
                    if (Lock.tryAcquireForKeyWithInterval(50 * 1000, 300)) {
                        HomeCoverLoadUtil.recordResDownloading(GiftResourceDownloader.instance.hasPendingDownloads())
                        HomeCoverLoadUtil.reportLoadMemoryCover()
                        discoveryViewModel?.let {
                            it.sortIndex++
                        }
                        LiveReporter.reportSlideTimes(discoveryViewModel?.sortIndex ?: 0)

                        //idle状态表示回到原位或者停止滑动
                        discoveryAdapter?.let { adapter ->
                            discoveryViewModel?.let { viewModel ->
                                LiveReporter.reportVisibleExposure(
                                    mStaggeredGridLayoutManager,
                                    adapter.dataList2,
                                    viewModel
                                )
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //RecyclerView滑动，dx正为右负为左，dy正为下负为上
                if (dy > 0) {
                    // Only downward scrolls ask the helper whether the next page should load. Both
                    // the helper and the footer can call onLoadMore, and the LOADING check there
                    // drops the duplicate.
                    scrollerLoadDataHelper?.loadNextPageIfNeeded(mStaggeredGridLayoutManager)
                }
            }
        })

        mRecyclerView.setOnReleaseRefreshListener {
            // Reports each pull released to refresh.
            LiveReporter.reportSlideDownClick()
        }

        scrollerLoadDataHelper = LiveScrollerLoadDataHelper { onLoadMore() }
    }

    protected override fun isEventBusEnabled(): Boolean {
        // Returning true lets the @Subscribe methods below receive bus events.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentLanguageChanged(resourceLanguageChangeEvent: ResourceLanguageChangeEvent?) {
        if (null != resourceLanguageChangeEvent) {
            // Only event code 4000 marks the list for reloading; the list reloads the next time
            // the page is shown.
            if (resourceLanguageChangeEvent.getEventCode() == 4000) {
                needsReload = true
            }
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    fun onLoginStateEvent(event: LoginStateEvent?){
       // Every login event marks the list for reloading, including a null event.
       needsReload = true
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {

    }

    override fun onRefresh() {
        LogUtil.debugWithTag(TAG, "refresh")
        // Without a network it shows the empty view and sends no request.
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            showEmptyView()
            return
        }

        // Load-more is enabled again here, since rspType -1, rspType 1 and showEmptyView all turn
        // it off. The shared refresh event is then set to true for other observers.
        mRecyclerView.setLoadMoreEnabled(true)
        discoveryViewModel?.loadRecommendedLives(true)
        mHomeMainViewModel.getRefreshEvent().value = true
    }

    override fun showEmptyView() {
        // With no cards it shows the base class's retry view. Lock.tryAcquire guards the retry
        // action, which hides the progress and starts refreshing again. With cards it keeps the
        // list and shows a network-error toast. Both branches stop refreshing and load-more.
        if (discoveryAdapter == null || discoveryAdapter!!.itemCount == 0) {
            toggleLoadingWithRetry(true) {
                if (Lock.tryAcquire()) {
                    hideProgress()
                    mRecyclerView.setRefreshing(true)
                }
            }
            mRecyclerView.setRefreshing(false)
            mRecyclerView.setLoadMoreEnabled(false)
        } else {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
            mRecyclerView.setRefreshing(false)
            mRecyclerView.setLoadMoreEnabled(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers are resumed only while the page is visible.
        if (isVisibleToUser) {
            HomeCoverLoadUtil.resumeList(mStaggeredGridLayoutManager, R.id.cover)
        }
    }

    override fun onLoadMore() {
        // While the footer is LOADING, further calls do nothing until the observer resets the
        // footer.
        if (mLoadMoreView.status != CommonLoaderMoreView.Status.LOADING) {
            mLoadMoreView.status = CommonLoaderMoreView.Status.LOADING
            discoveryViewModel?.loadRecommendedLives(false)
        }
    }

    override fun onFragmentShow() {
        // Returns early before initData has created the view model. Otherwise it reloads when
        // needsReload is set or canLoadMore is true. If not, it re-reports exposure and resumes
        // the covers of the existing list.
        HomeCoverLoadUtil.recordCategoryPage(-2)
        if (discoveryViewModel == null) {
            return
        }
        if (needsReload || discoveryViewModel!!.canLoadMore()) {
            scrollToTopAndRefresh()
            needsReload = false
        } else {
            if (null != discoveryAdapter && null != discoveryViewModel) {
                LiveReporter.reportVisibleExposure(
                    mStaggeredGridLayoutManager,
                    discoveryAdapter!!.dataList2,
                    discoveryViewModel!!
                )
            }
            HomeCoverLoadUtil.resumeList(mStaggeredGridLayoutManager, R.id.cover)
        }
    }

    override fun onPositionChanged(firstPositionTop: Int) {

    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {

    }

    companion object {
        private const val TAG = "LiveFragment"
    }
}
