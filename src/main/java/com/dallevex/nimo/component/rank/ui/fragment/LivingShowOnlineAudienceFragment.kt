/*
 * Lists the audience of the current live room page by page and keeps its viewer, guest and
 * popularity counts current. initViews wires the recycler, the footer and a PagingManager whose
 * first page is 1. Each page request goes to the view model, and the observed response comes back
 * to handleAudienceList, which replaces or appends the list and reports the outcome to the pager.
 * Counts arrive from three sources: list responses, attendee changes from the linking LiveData,
 * and EventBus notices. Each source compares its room id with the current room and drops data for
 * other rooms.
 */
package com.dallevex.nimo.component.rank.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.widget.paging.PageLoadingMoreViewFactory
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.common.widget.paging.PagingManager.OnPageLoadingListener
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank.ui.adapter.LivingRoomAudienceListAdapter
import com.dallevex.nimo.component.rank.ui.viewmodel.LivingAudienceViewModel
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.utils.CommonViewUtil
import com.duowan.NimoStreamer.GetRoomAudienceListRsp
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivingShowOnlineAudienceFragment : BaseFragmentKt(), OnPageLoadingListener {

    private lateinit var mPagingManager: PagingManager
    lateinit var mRecyclerView: SnapPlayRecyclerView
    lateinit var mTvTotalNum:TextView
    lateinit var mTvPopularityNum:TextView
    lateinit var mTvFooterGuestNum : TextView
    lateinit var mAdapter: LivingRoomAudienceListAdapter
    private var viewModel: LivingAudienceViewModel? = null

    override fun onViewReady(view: View) {
        // initViews and the handlers use these lateinit views without checks.
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mTvTotalNum = view.findViewById<TextView>(R.id.tv_total_num)
        mTvPopularityNum = view.findViewById<TextView>(R.id.tv_popularity_num)
    }

    override fun getLayoutId(): Int {
        return R.layout.show_room_online_audience_list_fragment
    }

    override fun initViews() {
        viewModel = ViewModelProviders.of(this).get(LivingAudienceViewModel::class.java)
        mAdapter = LivingRoomAudienceListAdapter(false)

        mRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            // This also assigns mTvFooterGuestNum. It has to run before any response or notice
            // reaches the handlers, or the lateinit read throws.
            addFooterView()
            setRecycleViewAdapter(mAdapter)
            mAdapter.setOnItemClickListener{itemView, itemModel, position ->
                onItemClick(itemView, itemModel as RoomListUserInfo, position)
            }
            // Removing the animator means setData and appendData redraw rows without change
            // animations.
            itemAnimator = null
            mPagingManager = PagingManager(this)
        }

        mPagingManager.run {
            setOnPageLoadingListener(this@LivingShowOnlineAudienceFragment)
            setPageLoadingMoreView(PageLoadingMoreViewFactory.createView(mRecyclerView,PageLoadingMoreViewFactory.LoadingMoreViewType.COMMON_PAGE_LOADER_MORE_WITH_END_HIDE))
            setFirstPage(1)
        }

        // Observers are tied to the fragment's lifecycle, so no stop call is needed.
        viewModel?.audienceLiveData?.observe(this, Observer {
            handleAudienceList(it)
        })

        LiveFeatureSdk.getLinkingLiveData().observe(this, Observer {
            handleAttendeeChange(it)
        })

        updatePopularityText()
        mRecyclerView.setRefreshing(true)

        DataReportManager.getInstance().reportEvent("show/liveroom_online_user", null)
    }

    /**
     * Opting in lets onAudienceListChange receive RoomOnlineUsersChgNotice on the main thread.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun handleAudienceList(rsp: GetRoomAudienceListRsp?) {
        rsp?.apply {
            // A current page below 1 is treated as a fresh load that replaces the rows; any later
            // page is appended.
            if (mPagingManager.getCurrentPage() < 1) {
                mAdapter.setData(vUserList)
            } else {
                mAdapter.appendData(vUserList)
            }

            // Emptiness is checked on the whole accumulated list, so an empty later page still
            // counts as success.
            if (mAdapter.dataList.size == 0) {
                mPagingManager.getPageLoadResult().onLoadEmpty()
                showEmptyState()
            } else {
                // The last page is reached when iMaxPage <= iCurPage; for example, page 3 of 3
                // stops further loading.
                mPagingManager.getPageLoadResult().onLoadSuccess(iMaxPage <= iCurPage)
            }
            // The first figure counts audience plus guests, the second counts guests alone. For
            // example, 120 viewers and 30 guests give 150 and 30.
            mTvTotalNum.text = String.format(getString(R.string.online_viewers3),NumberConvertUtil.formatShortCountWithBillions((lTotalAudienceNum+lGuestNum).toLong()),NumberConvertUtil.formatShortCountWithBillions(lGuestNum.toLong()))

            mTvFooterGuestNum.text = NumberConvertUtil.formatShortCountWithBillions(lGuestNum.toLong())
        }

        // A null response is handled the same way as an empty list.
        if (rsp == null) {
            mPagingManager.getPageLoadResult().onLoadEmpty()
            showEmptyState()
        }
    }

    private fun handleAttendeeChange(change: WS_RoomAttendeeChange?) {
        updateAttendeeCount(change)
    }

    private fun enterLiveRoom(anchorId: Long, isMystery: Boolean) {
        // The card is not opened when the activity is invalid.
        if (CommonViewUtil.isInvalidActivity(activity)) {
            return
        }
        activity?.let {
            LiveFeatureSdk.showUserCard(it, anchorId, "from_game_rank", isMystery)
        }
    }

    /**
     * pageSize is not passed on, and the room id is read at the moment of each request.
     */
    override fun onPageRequest(pageNo: Int, pageSize: Int) {
        viewModel?.loadAudienceList(LiveFeatureSdk.getRoomId(), pageNo)
    }

    private fun showEmptyState() {}

    private fun addFooterView() {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.living_audience_list_footer, null, false)

        mTvFooterGuestNum =  view.findViewById<TextView>(R.id.tv_footer_guest_num)

        mRecyclerView.addFooterView(view)
    }

    private fun updatePopularityText() {
        mTvPopularityNum.text = String.format(getString(R.string.online_viewers2),NumberConvertUtil.formatShortCountWithBillions(LiveFeatureSdk.getRoomViewerNum().toLong()))
    }

    private fun onItemClick(view: View, infoModel: RoomListUserInfo, position: Int) {
        // An iMysteror value of exactly 1 opens the card in mystery mode; any other value opens a
        // normal card.
        enterLiveRoom(infoModel.lUserId, infoModel.iMysteror == 1)
    }

    fun updateAttendeeCount(wsRoomViewerChange: WS_RoomAttendeeChange?) {
        // The isAdded check keeps getString from running while the fragment is detached.
        if (wsRoomViewerChange == null || !isAdded) {
            return
        }
        val num = wsRoomViewerChange.iAttendee
        // Changes for any other room leave the popularity text untouched.
        if (wsRoomViewerChange.lRoomId != LiveFeatureSdk.getRoomId()) {
            return
        }
        // Uses the same format as updatePopularityText, but with the pushed attendee count.
        mTvPopularityNum.text = String.format(getString(R.string.online_viewers2),NumberConvertUtil.formatShortCountWithBillions(num.toLong()))
    }

    //在线人数变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudienceListChange(event: RoomOnlineUsersChgNotice){
        // Same total as in handleAudienceList: for example, iUserNum 200 and iGuestNum 50 show 250
        // and 50.
        if(event.lRoomId == LiveFeatureSdk.getRoomId() && isAdded){
            mTvTotalNum.text = String.format(getString(R.string.online_viewers3),NumberConvertUtil.formatShortCountWithBillions(event.iUserNum.toLong()+event.iGuestNum),NumberConvertUtil.formatShortCountWithBillions(event.iGuestNum))
            mTvFooterGuestNum.text = NumberConvertUtil.formatShortCountWithBillions(event.iGuestNum)
        }

    }


}
