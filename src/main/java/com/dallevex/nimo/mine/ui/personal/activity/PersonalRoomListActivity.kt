/*
 * Lists one user's voice rooms in a pull-to-refresh, load-more list, fetched in pages of 20.
 * initData3 reads the user id. initView wires up the list and adapter and asks PersonalViewModel
 * for page 0, and bindEvents observes the view model's response LiveData. onRefresh and onLoadMore
 * only change pageIndex and ask the view model again. A single observer uses pageIndex to decide
 * whether to replace or append rows and whether more pages remain. Tapping a room hands it to the
 * IPersonal feature so the voice room can be opened.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalRoomAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomItemAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp

class PersonalRoomListActivity : BaseActivityKt(), OnRefreshListener, OnLoadMoreListener {

    companion object

    private var backImg: ImageView? = null
    private var roomService: IPersonal? = null
    private var roomRecyclerView: SnapPlayRecyclerView? = null
    private var roomAdapter: PersonalRoomAdapter? = null
    private var loadMoreView: CommonLoaderMoreView? = null
    private var model: PersonalViewModel? = null

    /**
     * Zero-based index of the last page requested. The observer compares it with 0 to choose
     * between replacing and appending, and with iMaxPage to decide when paging stops.
     */
    private var pageIndex = 0
    /**
     * Also the threshold for a short page: a response with fewer rooms than this ends paging.
     */
    private var pageSize = 20

    private var userId = 0L

    override fun shouldSetupToolbar(): Boolean = false

    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        bundle?.let {
            kotlin.runCatching {
                // Stays 0 when the bundle or the key is missing, and this id is sent with every
                // page request.
                userId = it.getLong("userUdbId")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_room_list

    override fun getToolbarLayoutId(): Int = -1

    override fun initView() {
        backImg = findViewById(R.id.back_img)
        roomRecyclerView = findViewById(R.id.room_recyclerview)
        roomAdapter = PersonalRoomAdapter(this, userId,
            object : UserAudioRoomItemAdapter.IPersonalGoRoom {
                override fun onRoomClick(position: Int, liveRoomView: LiveRoomView?) {
                    // roomService is read when a room is tapped, not when this callback is
                    // created, so it can be assigned in onCreate after the listener exists.
                    roomService?.gotoVoiceLivingRoom(
                        this@PersonalRoomListActivity,
                        liveRoomView!!,
                        "personal"
                    )
                }
            })
        roomRecyclerView?.setRecycleViewAdapter(roomAdapter)
        roomRecyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        roomRecyclerView?.setRefreshEnabled(true)
        roomRecyclerView?.setLoadMoreEnabled(true)
        roomRecyclerView?.setOnRefreshListener(this)
        roomRecyclerView?.setOnLoadMoreListener(this)
        // The footer is used as a status view only when it is a CommonLoaderMoreView. Otherwise
        // loadMoreView stays null and onLoadMore returns without loading anything.
        if (roomRecyclerView?.loadMoreFooterView is CommonLoaderMoreView) {
            loadMoreView = roomRecyclerView?.loadMoreFooterView as CommonLoaderMoreView
        }

        model = ViewModelProviders.of(this).get(PersonalViewModel::class.java)
        // The first load uses pageIndex 0, so the observer replaces the adapter data instead of
        // appending.
        model?.loadUserRoomList(userId, pageIndex, pageSize)
        bindEvents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomService = FeatureManager
            .getFeature<IPersonal>(IPersonal::class.java)
    }

    private fun bindEvents() {
        backImg?.setOnClickListener { this.finish() }
        model?.userRoomListLiveData?.observe(this, Observer<GetUserRoomListRsp?> {
            it?.let { room ->
                kotlin.runCatching {
                    // Clearing the LOADING status on every response is what allows onLoadMore to
                    // request the next page again.
                    loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                    if (!room.vRoomList.isNullOrEmpty() && room.vRoomList?.size ?: 0 > 0) {
                        roomRecyclerView?.setRefreshing(false)
                        if (pageIndex == 0) {
                            roomAdapter?.setData(room.vRoomList)
                        } else {
                            roomAdapter?.appendData(room.vRoomList)
                        }
                        // Example: with pageSize 20, a page of 12 rooms ends paging and shows the
                        // tips footer. A full page of 20 also ends paging when iMaxPage is 2 and
                        // pageIndex has reached 2.
                        if (room.vRoomList?.size ?: 0 < pageSize || room.iMaxPage <= pageIndex) {
                            roomRecyclerView?.setLoadMoreEnabled(false)
                            loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                        } else {
                            roomRecyclerView?.setLoadMoreEnabled(true)
                        }
                    } else {
                        roomRecyclerView?.setRefreshing(false)
                        // The tips footer appears only when the first page is empty and the
                        // adapter holds no rows. An empty later page just turns load-more off.
                        if (pageIndex == 0 && roomAdapter?.itemCount ?: 0 <= 0) {
                            loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                        }
                        roomRecyclerView?.setLoadMoreEnabled(false)
                    }
                }
            }
        })
    }

    override fun onRefresh() {
        // Resetting to 0 makes the next response replace the list instead of appending to it.
        pageIndex = 0
        roomRecyclerView?.setRefreshing(true)
        model?.loadUserRoomList(userId, pageIndex, pageSize)
    }

    override fun onLoadMore() {
        kotlin.runCatching {
            // Because runCatching is inline, this return exits onLoadMore itself.
            if (loadMoreView == null) return
            // Skips the request while a page is still loading, so repeated triggers cannot advance
            // pageIndex several times. pageIndex is raised before the call, so the response gets
            // appended.
            if (loadMoreView?.getStatus() != CommonLoaderMoreView.Status.LOADING) {
                pageIndex++
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.LOADING)
                model?.loadUserRoomList(userId, pageIndex, pageSize)
            }
        }
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {

    }

    override fun onPositionChanged(firstPositionTop: Int) {

    }
}
