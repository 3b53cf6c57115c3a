package com.dallevex.nimo.home.ui.newhome

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.base.DataManagerOwner
import com.dallevex.nimo.commons.base.FragmentStub
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.entity.common.ActivityRewardBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.ResourceLanguageChangeEvent
import com.dallevex.nimo.home.ui.HomePageFragment
import com.dallevex.nimo.home.ui.presenter.HomePresenter
import com.dallevex.nimo.home.ui.utils.HomeFeedDataHelper
import com.dallevex.nimo.home.ui.utils.HomeLivingGuideHelper
import com.dallevex.nimo.home.ui.utils.HomeScrollerLoadDataHelper
import com.dallevex.nimo.home.ui.view.HomeView
import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager
import com.dallevex.nimo.home.ui.widget.HomeRecyclerView
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener
import com.dallevex.nimo.homepage.util.openLivingRoom
import com.dallevex.nimo.repository.common.bean.ActivityEventBean
import com.dallevex.nimo.repository.home.bean.BaseCard
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp
import com.calnorel.wup.nimo_buss.TopTabView
import huya.com.libcommon.R

/**
 * 首页推荐页: page 0 of the home pager (HomePageViewPagerAdapter loads it through a FragmentStub
 * by class name). HomePresenter fetches the feed, HomeFeedDataHelper drops repeated live cards,
 * and HomeNewRecyclerViewAdapter shows the cards in two columns.
 */
class HomeNewFragment : BaseFragment<HomeView, HomePresenter>(), HomeView, OnRefreshListener, OnLoadMoreListener {

    private var recyclerView: HomeRecyclerView? = null
    private var rootContainer: FrameLayout? = null
    private var loadMoreView: CommonLoaderMoreView? = null
    private var adapter: HomeNewRecyclerViewAdapter? = null
    private var homeMainViewModel: HomeMainViewModel? = null
    private var livingGuideHelper: HomeLivingGuideHelper? = null
    private var scrollLoadHelper: HomeScrollerLoadDataHelper? = null
    private val feedDataHelper = HomeFeedDataHelper()

    /**
     * Ids of the live rooms already shown; a refresh (gesture 1) empties it.
     */
    private val roomIdHashSet = HashSet<Any?>()
    private var pageNum = 0
    private var requestContext: String? = null
    private var isFirstLoad = true

    override fun createPresenter(): AbsBasePresenter<*> = HomePresenter(createDataManager())

    /**
     * Same lookup as the category tabs: the stub that holds this page, a DataManagerOwner parent,
     * then the context; a new one when none is found.
     */
    private fun createDataManager(): HomeDataManager {
        val parent = parentFragment
        val dataManager = when {
            parent is FragmentStub -> parent.dataManager
            parent is DataManagerOwner -> parent.getDataManager()
            context is DataManagerOwner -> (context as DataManagerOwner).getDataManager()
            else -> null
        }
        return dataManager as? HomeDataManager ?: HomeDataManager()
    }

    private fun homePresenter(): HomePresenter? = presenter as? HomePresenter

    private fun findHomePageFragment(): HomePageFragment? {
        var fragment: Fragment? = parentFragment
        while (fragment != null && fragment !is HomePageFragment) {
            fragment = fragment.parentFragment
        }
        return fragment as? HomePageFragment
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_home

    override fun getLoadingTargetView(): View? = rootContainer

    override fun isLazyLoadEnabled(): Boolean = true

    override fun isEventBusEnabled(): Boolean = false

    override fun onEventComing(event: EventCenter<*>?) {
    }

    override fun onNetworkStateChanged(netState: Int) {
        // A failed first load leaves the list empty; the next network change tries again.
        if (hasPendingRequest) {
            onRefresh()
        }
    }

    override fun onNetworkAvailable() {
    }

    override fun onVisible() {
        adapter?.setUserVisible(true)
    }

    override fun onInvisible() {
        adapter?.setUserVisible(false)
    }

    override fun initViews() {
        rootContainer = rootView.findViewById(R.id.home_root_container)
        val list: HomeRecyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView = list
        homeMainViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel::class.java)
        livingGuideHelper = HomeLivingGuideHelper(activity, rootContainer)
        homePresenter()?.let { scrollLoadHelper = HomeScrollerLoadDataHelper(it) }

        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.addItemDecoration(HomeSpecialAdapterItemDecoration(DensityUtil.dpToPx(context, 10f), DensityUtil.dpToPx(context, 14f)))
        list.setOnRefreshListener(this)
        list.setOnLoadMoreListener(this)
        loadMoreView = list.loadMoreFooterView as? CommonLoaderMoreView

        val newAdapter = HomeNewRecyclerViewAdapter(context)
        newAdapter.setRecyclerView(list)
        newAdapter.setLiveItemClickListener(object : BaseLiveItemClickListener("new_home") {
            override fun getActivity(): Activity = requireActivity()
        })
        adapter = newAdapter
        list.setRecycleViewAdapter(newAdapter)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    scrollLoadHelper?.loadNextPage(recyclerView, requestContext)
                }
            }
        })
    }

    override fun loadData() {
        // The first load may take the feed cached at start; pulling to refresh asks the server.
        homePresenter()?.loadHomeFeed(false, "", 1)
    }

    override fun onRefresh() {
        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
        homePresenter()?.loadHomeFeed(true, "", 1)
    }

    override fun onLoadMore() {
        val context = requestContext
        if (context.isNullOrEmpty()) {
            recyclerView?.setLoadMoreEnabled(false)
            return
        }
        loadMoreView?.setStatus(CommonLoaderMoreView.Status.LOADING)
        // Stays off until the next page arrives, so one scroll sends one request.
        recyclerView?.setLoadMoreEnabled(false)
        homePresenter()?.loadNextHomeFeedPage(context)
    }

    /**
     * HomePageFragment hands the content-language change to this page after moving the pager
     * back to it: the feed is asked for again in the new language.
     */
    fun onContentLanguageChanged(event: ResourceLanguageChangeEvent?) {
        onRefresh()
    }

    override fun onScrollLoad(firstVisibleItem: Int, visibleItemCount: Int, loadToEnd: Boolean) {}

    override fun onPositionChanged(visibleItemCopy: Int) {}

    override fun showFeedList(feedListRsp: GetFeedHomeListRsp?) {
        feedListRsp ?: return
        pageNum = 1
        requestContext = feedListRsp.context
        // The view model adds the banners to the response and keeps it for the other home parts.
        homeMainViewModel?.handleFeedHomeList(feedListRsp)
        showFeed(homeMainViewModel?.feedHomeLiveData?.value, feedListRsp, 1)
    }

    override fun showFeedForTab(tabId: String?, feedListRsp: GetFeedHomeListRsp?) {
        feedListRsp ?: return
        pageNum++
        requestContext = feedListRsp.context
        showFeed(GetFeedHomeData(feedListRsp, feedListRsp.autoplayLiveRoom, null), feedListRsp, 2)
    }

    private fun showFeed(data: GetFeedHomeData?, rsp: GetFeedHomeListRsp, gesture: Int) {
        val guideHelper = livingGuideHelper ?: return
        feedDataHelper.loadFeedData(data, guideHelper, homeMainViewModel, roomIdHashSet, pageNum, gesture,
            requestContext, isFirstLoad, null) { type, list ->
            when (type) {
                0, 1 -> showCards(list, data, gesture == 1)
                4 -> guideHelper.showHomeLivingGuideDialog({ room -> openLivingRoom(activity, room, 0, "new_home") }, null)
            }
        }
        isFirstLoad = false
        // The server marks the last page with end 1; paging stops there.
        val hasMore = rsp.end != 1 && !requestContext.isNullOrEmpty()
        recyclerView?.setLoadMoreEnabled(hasMore)
        loadMoreView?.setStatus(if (hasMore) CommonLoaderMoreView.Status.GONE else CommonLoaderMoreView.Status.TIPS)
    }

    private fun showCards(list: MutableList<BaseCard>, data: GetFeedHomeData?, refresh: Boolean) {
        val cards = adapter ?: return
        val newCards: MutableList<BaseCard?> = ArrayList(list)
        if (refresh) {
            cards.setData(newCards, data, true)
            scrollLoadHelper?.setPageInfo(pageNum, cards.itemCount, 0)
        } else {
            scrollLoadHelper?.setPageInfo(pageNum, cards.itemCount, newCards.size)
            cards.appendData(newCards, data, false)
        }
    }

    override fun showBanners(data: MutableList<*>?) {
        // The presenter hands over the top tabs (with the short-play tab added) of a refresh.
        @Suppress("UNCHECKED_CAST")
        (data as? List<TopTabView>)?.let { findHomePageFragment()?.showTopTabs(it) }
    }

    override fun showSections(items: MutableList<*>?, channelInfoList: MutableList<*>?) {
        // The ad banners and the feed positions they go to; both null when the ad failed.
        @Suppress("UNCHECKED_CAST")
        adapter?.showAdBannerData(items, channelInfoList as? List<Int>)
    }

    override fun showCards(cardsBeans: ArrayList<*>?) {
        LogUtil.info(TAG, "showCards size: ${cardsBeans?.size}")
    }

    override fun showReward(activityRewardBean: ActivityRewardBean?) {
    }

    override fun showActivityEvent(activityEventBean: ActivityEventBean?) {
    }

    override fun showRoomInfo(anchorTuid: Long, anchorName: String?, followFlag: Long, uid: Long) {
    }

    /**
     * The presenter calls this when a request ends, answered or not: the refresh stops.
     */
    override fun showError() {
        recyclerView?.setRefreshing(false)
        hideProgress()
    }

    override fun setRefreshing(refreshing: Boolean) {
        recyclerView?.setRefreshing(refreshing)
    }

    override fun showEmpty() {
        if ((adapter?.itemCount ?: 0) == 0) {
            hasPendingRequest = true
            loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
        }
    }

    override fun showFeedLoading() {
        recyclerView?.setRefreshing(true)
    }

    companion object {
        private const val TAG = "HomeNewFragment"
    }
}
