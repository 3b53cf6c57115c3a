/*
 * Shows live-room search results in a two-column grid, sends clicks to tracking and opens the
 * chosen room, and reports which rooms were on screen. Results come in from RoomPresenter through
 * showAllContent, while the loading, toast and refresh callbacks clear the adapter or reset the
 * presenter's page. Exposure reporting is debounced: a scroll coming to rest, new content while
 * the tab is visible, and the tab becoming visible all call scheduleExposure, which reposts one
 * runnable on the main-thread handler. onDestroy drops that pending runnable.
 */
package com.dallevex.nimo.search

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.search.bean.AllContentBean
import com.dallevex.nimo.repository.search.bean.SearchLiveRoomBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.adapter.ContentAdapter
import com.dallevex.nimo.search.presenter.RoomPresenter
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.search.view.ISearchView
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

class SearchRoomFragment : SearchBaseFragment<ISearchView, RoomPresenter>(), ISearchView {

    @JvmField
    @BindView(R2.id.search_room_lly)
    var searchRoomLly : FrameLayout ? = null

    @JvmField
    @BindView(R2.id.room_rcv)
    var roomRcv : SnapPlayRecyclerView ? = null

    private var adapter: ContentAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    /**
     * Lazy, so the exposure reporter is only built when the first report actually runs.
     */
    private val exposureLazy = lazy { HomeLiveItemExposure("search_result_live") }
    private val exposure: HomeLiveItemExposure
        get() = exposureLazy.value

    /**
     * Removing before posting means a burst of triggers within 500 ms produces a single report,
     * timed from the last trigger.
     */
    private fun scheduleExposure() {
        handler.removeCallbacks(exposureRunnable)
        handler.postDelayed(exposureRunnable, 500L)
    }

    private val exposureRunnable = Runnable { reportExposure() }

    private fun reportExposure() {
        val lm = layoutManager ?: return
        val ad = adapter ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // Returns when nothing is laid out or there are no items. The `last <= first` test also
        // returns when the first and last visible positions are the same.
        if (first == RecyclerView.NO_POSITION || last <= first || first < 0 || ad.items.isNullOrEmpty()) return
        // Adapter positions count one leading position plus each header-container child before the
        // items, so that many are subtracted. For example, with 2 header children and visible
        // positions 1..8, itemPos = max(1-3, 0) = 0 and lastItemPos = 5, capped at
        // items.lastIndex.
        var itemPos =
            (first - (1 + recyclerView.headerContainer.childCount)).coerceAtLeast(0)
        val lastItemPos =
            (last - (1 + recyclerView.headerContainer.childCount)).coerceAtMost(ad.items.lastIndex)
        LogUtil.info("SearchRoomFragment", " first=$itemPos last=$lastItemPos")
        if (itemPos <= lastItemPos) {
            // The comparison uses the value before the increment, so the body runs for every index
            // from itemPos to lastItemPos inclusive. For example, 0..2 runs 0, 1, 2 and then stops
            // because 2 < 2 is false.
            do {
                val model = ad.items[itemPos]
                // Other content types are skipped but still advance the index, so reported
                // positions stay item indices.
                if (model is SearchLiveRoomBean) {
                    val room = model.liveRoomView
                    exposure.reportExposure(room)
                    exposure.reportExposureAt(room, itemPos)
                }
            } while (itemPos++ < lastItemPos)
        }
    }

    /**
     * Bound to the main looper so the runnable queries the layout manager on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.search_live_room_fragment
    }

    override fun initViews() {
        val from = "search_result_live"
        val adapter = ContentAdapter(this, 2).apply {
            setLiveItemClickListener(object :
                BaseLiveItemClickListener(from){
                // Runs the tracker event, two search reports, opening the room and the click
                // report, in that order. liveRoom must be non-null here because of the `!!`.
                override fun onLiveRoomReport(
                    view: View,
                    position: Int,
                    liveRoom: LiveRoomView?
                ) {
                    DataTrackerManager.getInstance().onEvent("search_live_click", null)
                    SearchDataReporter.reportResultClick(
                        "liveroom", liveRoom!!.anchorId.toString(),
                        SearchManager.getInstance().keyword
                        , SearchManager.getInstance().searchTypeName)

                    SearchDataReporter.reportLiveClick(
                        SearchManager.getInstance().keyword,
                        position, liveRoom.anchorId,
                        "live")
                    val cover = LivingRoomUtil.getLiveRoomCoverUrl(liveRoom)
                    // When the fragment is detached, context is null and no room is opened, but
                    // the click report below still runs.
                    this@SearchRoomFragment.context?.let {
                        SearchPageHelper.openLivingRoom(
                            it, liveRoom.id, liveRoom.anchorId,
                            liveRoom.roomType, liveRoom.mStreamPkg,
                            liveRoom.businessType, liveRoom.templateType, cover!!, from, true)
                    }

                    HomeLiveItemClickReport(from).reportClick(liveRoom, position)
                }

                override fun getActivity(): Activity? {
                    return this@SearchRoomFragment.activity
                }
            })
        }
        this.adapter = adapter
        val manager = GridLayoutManager(context, 2)
        layoutManager = manager
        roomRcv?.layoutManager = manager
        roomRcv?.setRecycleViewAdapter(adapter)

        roomRcv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only when the list is idle keeps flings and drags from triggering
                // reports mid-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleExposure()
                }
            }
        })

        bindRecyclerView(roomRcv, true, true, true)

        observeKeyword()
    }

    /**
     * When append is true the adapter adds this page to the list. Exposure is only scheduled for
     * the visible tab, because items in a hidden tab are not seen.
     */
    override fun showAllContent(bean: AllContentBean, append: Boolean) {
        markLoaded()
        adapter?.updateContent(bean, append)
        if (isVisibleToUser) {
            scheduleExposure()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {

    }

    /**
     * Empty; searches are started through loadSearchResults instead.
     */
    override fun loadData() {
    }

    override fun createPresenter(): RoomPresenter? {
        return RoomPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the delayed exposure runnable, so
        // it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getLoadingTargetView(): View? {
        return searchRoomLly
    }

    override fun onNetworkAvailable() {
    }

    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onResume() {
        super.onResume()
        // onResume also fires for tabs that are not shown, so reporting and marking the selected
        // index are limited to the visible one.
        if (isVisibleToUser) {
            SearchDataReporter.reportResultShow("live")
            SearchManager.getInstance().setSelectedIndex(3)
        }
    }

    override fun showLoading(msg: String) {
        super.showLoading(msg)
        // Clears old results so they do not stay under the loading indicator.
        adapter?.clearItems()
    }

    override fun showToast(msg: String) {
        super.showMessage(msg)
        // The message replaces the list, so the old items are cleared.
        adapter?.clearItems()
    }

    /**
     * The cast is nullable, so when there is no presenter nothing happens.
     */
    override fun onRefreshComplete() {
        (presenter as RoomPresenter?)?.resetPage()
    }

    override fun showEmptyState() {
        hideLoading()
        hideToast()
    }

    /**
     * This cast is non-null, so it throws if the presenter is missing or of another type.
     */
    override fun loadSearchResults(keyword: String) {
        (presenter as RoomPresenter).searchRooms(keyword)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.info("SearchRoomFragment", "setUserVisibleHint $isVisibleToUser")
        // Covers tab switches, where the tab becomes visible without a scroll or a new load.
        if (isVisibleToUser) {
            scheduleExposure()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchRoomFragment {
            return SearchRoomFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
