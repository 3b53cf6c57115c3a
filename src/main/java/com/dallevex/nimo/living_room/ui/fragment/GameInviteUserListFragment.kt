/*
 * Lists users who can be invited into a game hall, paged by a PagingManager over a
 * SnapPlayRecyclerView, and sends an invite when a row is tapped. initViews wires the view model's
 * inviteList LiveData, the adapter and the paging manager, then puts the list into the refreshing
 * state. PagingManager calls onPageRequest, the view model fetches that page, and
 * onInviteListLoaded drops the current user, replaces or appends rows and reports whether more
 * pages remain. Each invite outcome posts event 1087, on which subscribed fragments redraw their
 * rows; a successful invite also stores a timestamp in the view model's shared inviteCache.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.living_room.ui.adapter.GameInviteUserListAdapter
import com.dallevex.nimo.living_room.ui.reporter.GamePanelReporter
import com.dallevex.nimo.living_room.ui.viewmodel.GamePanelInviteViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.gamehallbase.GetGameHallInviteListRsp
import com.calnorel.wup.gamehallbase.InviteGameHallRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameInviteUserListFragment : BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    /**
     * The lateinit fields are filled by ButterKnife binding; reading one before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R2.id.ll_error_layout)
    lateinit var mErrorLayout: View

    @BindView(R2.id.recycler_view)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    private lateinit var mPagingManager: PagingManager
    private lateinit var mAdapter: GameInviteUserListAdapter

    private var viewModel: GamePanelInviteViewModel? = null

    /**
     * When arguments are missing, gameId is 0, inviteType is 1 and gameData is empty.
     */
    private var gameId: Int = 0
    private var inviteType: Int = 1
    private var gameData: String = ""

    override
    fun getLayoutId(): Int {
        return R.layout.fragment_game_invite_user_list
    }

    override
    fun initViews() {
        // Scoped to this fragment, so each list instance has its own view model.
        val vm = ViewModelProviders.of(this).get<GamePanelInviteViewModel>(GamePanelInviteViewModel::class.java)
        viewModel = vm
        // Removing the old observers first keeps a repeated initViews from stacking a second
        // observer that would handle each response twice.
        vm.inviteList.removeObservers(this)
        vm.inviteList.observe(this, Observer { rsp -> this.onInviteListLoaded(this, rsp) })

        mRecyclerView.run {
            mAdapter = GameInviteUserListAdapter()
            layoutManager = LinearLayoutManager(context)
            setRecycleViewAdapter(mAdapter)
            // Without an item animator, the full-range change triggered by event 1087 redraws rows
            // with no change animation.
            itemAnimator = null
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)

            mPagingManager = PagingManager(this)
            mPagingManager.setOnPageLoadingListener(this@GameInviteUserListFragment)
            // Page 0 is the first page; onInviteListLoaded treats any current page below 1 as a
            // fresh load and replaces the data.
            mPagingManager.setFirstPage(0)

            mAdapter.setOnItemClickListener { view, position -> onUserItemClick(this@GameInviteUserListFragment, view, position) }

            mRecyclerView.setRefreshing(true)
        }
    }

    override
    fun isEventBusEnabled(): Boolean {
        return true
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            gameId = it.getInt("gameId", 0)
            inviteType = it.getInt("inviteType", 1)
            gameData = it.getString("gameData", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override
    fun onEventComing(eventCenter: EventCenter<*>?) {
        when (eventCenter?.code) {
            // Redraws every row, so rows can pick up the inviteCache entries written by
            // onInviteResult.
            1087 -> mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    override
    /**
     * pageSize is not forwarded, so page length is whatever the server returns.
     */
    fun onPageRequest(pageNo: Int, pageSize: Int) {
        viewModel?.fetchInviteList(LivingRoomManager.getInstance().roomId, gameId, inviteType, pageNo)
    }

    private
    fun onUserItemClick(fragment: GameInviteUserListFragment, view: View, position: Int) {
        // position indexes the adapter's dataList directly.
        val userInfo = fragment.mAdapter.dataList[position]
        val reportUserId = userInfo.lUID
        fragment.inviteUser(reportUserId)
    }

    private
    fun showEmptyState() {
        // Only shows the error layout; onInviteListLoaded is what hides it again.
        if (mAdapter.dataList.size == 0) {
            mErrorLayout.visibility = View.VISIBLE
        }
    }

    private
    fun inviteUser(inviteTo: Long) {
        // The report is sent before the request, whatever the outcome.
        GamePanelReporter.reportInvitePlayer(gameId, UserMgr.getInstance().udbUserId, inviteTo, inviteType)
        viewModel?.inviteToGameHall(LivingRoomManager.getInstance().roomId, gameId,
                inviteTo, gameData,
                { it -> onInviteResult(inviteTo, it)},
                { it -> onInviteError(inviteTo, it) }
        )
    }

    private
    fun onInviteResult(inviteTo: Long, rsp: InviteGameHallRsp?) {
        // On iCode 0 the invitee's id is mapped to the current time in milliseconds. Both success
        // and failure post 1087, so rows redraw either way.
        if (rsp?.iCode == 0) {
            val time = System.currentTimeMillis()
            GamePanelInviteViewModel.inviteCache.put(inviteTo, time)
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.voice_admin_invited))
        } else {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
        }
        EventBusManager.postIfHasSubscriber(EventCenter<Long>(1087, inviteTo))
    }

    private
    fun onInviteError(inviteTo: Long, t: Throwable) {
        ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
        EventBusManager.postIfHasSubscriber(EventCenter<Long>(1087, inviteTo))
    }

    private
    fun removeSelfFromList(rsp: GetGameHallInviteListRsp) {
        // Removes at most the first entry matching the current user and mutates rsp in place. The
        // break right after remove ends the loop before its iterator advances over the changed
        // list.
        for (info in rsp.vUserList) {
            if (info.lUID == UserMgr.getInstance().udbUserId) {
                rsp.vUserList.remove(info)
                break
            }
        }
    }

    private
    fun onInviteListLoaded(fragment: GameInviteUserListFragment, rsp: GetGameHallInviteListRsp?) {
        rsp?.run {
            // Counted before removeSelfFromList runs.
            val receivedCount = rsp.vUserList.size
            fragment.removeSelfFromList(rsp)
            fragment.mErrorLayout.visibility = View.GONE
            if (fragment.mPagingManager.getCurrentPage() < 1) {
                fragment.mAdapter.replaceData(rsp.vUserList)
            } else {
                fragment.mAdapter.appendData(rsp.vUserList)
            }

            if (fragment.mAdapter.dataList.isEmpty()) {
                // An empty list ends paging and shows the empty layout.
                fragment.mPagingManager.getPageLoadResult().onLoadSuccess(true)
                fragment.showEmptyState()
            } else {
                // Fewer than 20 entries marks the last page. The size is taken before the current
                // user is removed, so a full page of 20 that held them still counts as 20.
                fragment.mPagingManager.getPageLoadResult().onLoadSuccess(receivedCount < 20)
            }
        }
        // A null response leaves the adapter untouched and only shows the empty layout if there
        // are no rows.
        if (rsp == null) {
            fragment.showEmptyState()
        }
    }
}
