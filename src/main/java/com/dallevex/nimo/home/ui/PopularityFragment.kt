/*
 * Shows a two-column grid of live rooms for one list type, loads it page by page through a view
 * model, and opens a room or a category list when a card or its tag is tapped. initViews must run
 * before initListener: it restores the type, then builds the adapter, grid layout and paging
 * manager that the listeners, the LiveData observer and the scroll listener all use. A page
 * request goes from the paging manager to onPageRequest and then to the view model. Its LiveData
 * output reaches applyData, which replaces or appends rows and tells the paging manager whether
 * more pages remain. Exposure of the visible cards is reported when the fragment becomes visible,
 * when scrolling stops and 200 ms after each data load.
 */
package com.dallevex.nimo.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.decoration.DiscoverAdapterItemDecoration
import com.dallevex.nimo.home.ui.lsit.PopularityAdapter
import com.dallevex.nimo.home.ui.reporter.PopularityReport
import com.dallevex.nimo.home.ui.viewmodel.PopularityViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

// type 1: popularity ranking, otherwise high quality new streamers
class PopularityFragment(private var type: Int): BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    /**
     * Filled by view binding; as a lateinit it must be set before initViews touches it, or the
     * access throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.list)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    /**
     * Pixel value of 5 dp, set in initViews; the item decoration gets twice this value and this
     * value itself.
     */
    private var itemSpacing = 0

    @BindView(R.id.lay_root)
    lateinit var layRoot: FrameLayout
    private lateinit var adapter: PopularityAdapter

    private lateinit var viewModel: PopularityViewModel
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var pagingManager: PagingManager
    /**
     * Storing the constructor type in the arguments lets it survive recreation, since initViews
     * reads it back from there.
     */
    init {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * The no-argument constructor starts with type 1; a fragment the system recreates this way
     * takes back its original type from its arguments in initViews.
     */
    constructor() : this(1)

    override fun isLazyLoadEnabled(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_popularity
    }

    override fun loadData() {
        super.loadData()
        // After the base load, the list is put into its refreshing state.
        mRecyclerView.setRefreshing(true)
    }

    override fun onVisible() {
        super.onVisible()
        LogUtil.error("Xel.","onUserVisible"+type)
        // Every time the fragment becomes visible, the cards currently in the grid layout are
        // reported, tagged with the list type.
        PopularityReport.reportExposure(adapter.getDataCopy(),layoutManager,type)
    }

    override fun initViews() {

        // Falls back to the current type when the arguments are null or have no "type" key.
        type = arguments?.getInt("type", type) ?: type
        viewModel = ViewModelProviders.of(this).get(PopularityViewModel::class.java)

            LogUtil.error("Xel.","setType  "+type)
            // context!! throws if the fragment is not attached when views are set up.
            adapter = PopularityAdapter(context!!)
            adapter.setListType(type)
            layoutManager = GridLayoutManager(context, 2)
            mRecyclerView.layoutManager = layoutManager
            itemSpacing = DensityUtil.dpToPx(mRecyclerView.context, 5f)
            // At a density of 2, 5 dp gives itemSpacing 10 px, so the decoration is built with 20
            // and 10.
            val decoration = DiscoverAdapterItemDecoration(itemSpacing * 2, itemSpacing)
            mRecyclerView.addItemDecoration(decoration)
            mRecyclerView.setRecycleViewAdapter(adapter)
            // With no item animator, replaced or appended rows appear without change animations.
            mRecyclerView.itemAnimator = null
            mRecyclerView.setRefreshEnabled(true)
            mRecyclerView.setLoadMoreEnabled(true)
            pagingManager = PagingManager(mRecyclerView)
            pagingManager.setOnPageLoadingListener(this)
        // Sets the starting page number for the paging manager before listeners are attached.
        pagingManager.setFirstPage(0)
        initListener()

    }

    override fun getLoadingTargetView(): View {
        return  layRoot
    }

    private fun initListener() {
        adapter.setOnItemViewClickListener(object : PopularityAdapter.OnItemViewClickListener{
            override fun onTagClick(view: LiveRoomView) {
                view?.let {
                    val bundle = Bundle()
                    bundle.putString("categoryId", "" + view.roomType)
                    bundle.putInt("from", 7)
                    bundle.putString("gameName", view.roomTheme)
                    bundle.putString("toLivingFrom", "live_card_tag")
                    bundle.putInt("templateType", view.templateType)
                    val labelList = view.entertainmentLabelList
                    // Only the first entertainment label is used; a null or empty list, or a null
                    // first entry, leaves all label extras out of the bundle.
                    if (labelList != null && labelList.size > 0 && labelList[0] != null) {
                        bundle.putInt("labelId", labelList[0].id)
                        bundle.putInt("labelType", labelList[0].type)
                        val labelBean = AnchorLabelBean()
                        labelBean.setLabelId(labelList[0].id)
                        labelBean.setLabelName(labelList[0].lableName)
                        labelBean.setAnchorLabelType(labelList[0].type)
                        bundle.putSerializable("anchorLabel", labelBean)
                    }
                    // Opens the category list by class name; categoryId carries the room type as a
                    // string, e.g. roomType 3 becomes "3".
                    PageFly.startPageWithExtras(this@PopularityFragment.context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle)
                }
            }

            override fun onItemClick(v: View, position: Int, view: LiveRoomView) {
                // Works on a copy of the adapter data; a null copy ends the click, and the bounds
                // check drops positions that no longer exist.
                val data = adapter.getDataCopy() ?: return
                if (position >= 0 && position < data.size) {
                    val roomBean = data[position]
                    val roomDetail = GameRoomUtils.liveRoomViewToRoomBean(roomBean)
                    if (roomDetail != null) {
                        val intent = Intent()
                        intent.setClassName(requireActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                        val bundle = Bundle()
                        // Type 1 marks the room as opened from "hotstreamer"; any other type gives
                        // "newstreamer".
                        val from = if (type == 1) "hotstreamer" else "newstreamer"
                        bundle.putString("from", from)
                        bundle.putLong("roomId", roomDetail.id)
                        bundle.putLong("anchorId", roomDetail.anchorId)
                        bundle.putLong("room_type_list", roomDetail.roomType)
                        bundle.putInt("templateType", roomDetail.templateType);
                        bundle.putInt("businessType", roomDetail.businessType)
                        roomDetail.roomScreenshots?.let { roomScreenShotList ->
                            for (roomScreenShotBean in roomScreenShotList) {
                                // The first screenshot with key 2 supplies the loading picture;
                                // with none, the extra is simply absent.
                                if (roomScreenShotBean.key == 2) {
                                    bundle.putString("loading_pic_url",roomScreenShotBean.url)
                                    break
                                }
                            }
                        }

                        intent.putExtras(bundle)
                        // Room opening is left to LivingFloatingVideoUtil, which receives both the
                        // prepared intent and the room.
                        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(activity,intent,roomDetail)

                        val args = java.util.HashMap<String, String>()
                        args["recommenduser_id"] = roomDetail.anchorId.toString()
                        args["category_id"] = roomDetail.roomType.toString()
                        // Null strategy or source become empty strings, so the report map holds no
                        // nulls.
                        args["strategy"] = roomDetail.strategy ?: ""
                        args["datasource"] = roomDetail.source ?: ""
                        val labelList = view?.entertainmentLabelList
                        // The tag is the first label's name, or "" when the list is null or empty,
                        // its first entry is null, or that name is null.
                        args["tag"] = if (labelList == null) {
                                ""
                            } else
                            (if (labelList.size > 0 && labelList[0] != null) labelList[0].lableName else "") ?: ""
                        // The click event id follows the same type split as the "from" extra
                        // above.
                        val eventId = if (type == 1) "popularity_ranking" else "high_quality_newstar"
                        HomeDataReport.reportHomeEvent("usr/click/live/click", eventId, position, args)
                    }
                }

            }

        })

        // Every emission goes through applyData; the cast treats the elements as LiveRoomView.
        viewModel.roomListLiveData.observe(this) { list ->
            applyData(list as List<LiveRoomView>?)
        }

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported only once scrolling settles to idle, not on each scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PopularityReport.reportExposure(adapter.getDataCopy(), layoutManager, type)
                }
            }
        })
    }

    private fun applyData(list: List<LiveRoomView>?) {
        // A current page below zero makes the new list replace the adapter contents; any other
        // value appends to them.
        if (pagingManager.getCurrentPage() < 0) {
            adapter.setData(list)
        } else {
            adapter.appendData(list)
        }


        val newList = adapter.getDataCopy()
        // A null copy takes the else branch; only an empty list after merging shows the no-channel
        // message, marks loading done with true, and its action turns refreshing back on.
        if (newList != null && newList.size == 0) {
            pagingManager.getPageLoadResult().onLoadSuccess(true)
            toggleLoadingWithMessage(true,ResourceUtils.getString(R.string.tag_no_channel)) {
                mRecyclerView.setRefreshing(true)
            }
        } else {
            // The view model's last-page flag comes from the page index of the latest response.
            pagingManager.getPageLoadResult().onLoadSuccess(PopularityViewModel.isLastPage())
        }
        // Reporting waits 200 ms after the data change before reading the visible cards.
        mRecyclerView.postDelayed({ reportVisibleItems() }, 200)
    }

    override fun onPageRequest(pageNo: Int, pageSize: Int) {
        // The pageSize argument is not passed on. The view model pages with its own size and the
        // shared room type.
        viewModel.loadRooms(type, PopularityActivity.roomType, pageNo)
    }


    /**
     * Same exposure report as onVisible and the idle scroll state, run from the delayed post in
     * applyData.
     */
    private fun reportVisibleItems() {
        PopularityReport.reportExposure(adapter.getDataCopy(), layoutManager, type)
    }

    companion object

}
