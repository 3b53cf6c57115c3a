/*
 * Lists the current room's audience page by page so the user can pick someone, and hands the
 * chosen user id to the callback given to setCallback. A page request from PagingManager goes
 * through onPageRequest to VoiceManagerViewModel, and the reply comes back through
 * audienceListLiveData. The observer removes the caller's own entry, then replaces or appends
 * rows, updates the count on a parent InviteUserDialog and reports the load result to the pager.
 * When logged in, the user's level is also fetched and stored in UserMgr.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.common.utils.whenLoggedIn
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.InviteUserAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.UserLevelViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.InviteUserDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr
import com.duowan.NimoStreamer.GetRoomAudienceListRsp
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo
import com.calnorel.wup.userlevelservant.UserLevelPageInfo

class InviteUserFragment : BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    private lateinit var mAdapter: InviteUserAdapter
    /**
     * Gets the id of the clicked row's user; while null, clicks do nothing.
     */
    private var mCallback: ((uid: Long) -> Unit)? = null

    private var mVoiceManagerViewModel: VoiceManagerViewModel? = null
    private var mUserLevelViewModel: UserLevelViewModel? = null

    @BindView(R.id.recyclerView)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    @BindView(R.id.error_layout)
    lateinit var mErrorLayout: View

    private lateinit var mPagingManager: PagingManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_miniapp
    }

    override fun initViews() {
        activity?.let {
            mVoiceManagerViewModel = ViewModelProviders.of(it).get(VoiceManagerViewModel::class.java)
            mUserLevelViewModel = ViewModelProviders.of(it).get(UserLevelViewModel::class.java)
            mVoiceManagerViewModel!!.audienceListLiveData.observe(this, Observer { rsp ->
                rsp?.let {
                    removeSelfFromList(it)
                    mErrorLayout.visibility = View.GONE
                    // A current page below 1 counts as a fresh load: the list is replaced and the
                    // logged-in user is put at index 0, so after a refresh the list holds that
                    // user plus the server rows.
                    if (mPagingManager.getCurrentPage() < 1) {
                        mAdapter.replaceData(it.vUserList)
                        if (UserMgr.getInstance().hasUserInfo()) {
                            val userInfo = UserMgr.getInstance().userInfo
                            // the logged-in user is always shown first on the first page
                            mAdapter.getDataList().add(
                                    0, RoomListUserInfo().apply {
                                setISex(userInfo.sex)
                                setSNickName(userInfo.nickName)
                                setIRoyalLevel(UserRoyalMgr.getInstance().royalLevel)
                                setSAvatarUrl(userInfo.avatarUrl)
                                sDynamicAvatarBoxUrl = userInfo.dynamicAvatarBoxUrl
                                setLUserId(userInfo.udbUserId.toLong())
                                iUserLevel = userInfo.userLevel
                            }
                            )
                        }
                    } else {
                        // Later pages are appended without a self row, which removeSelfFromList
                        // has already taken out of the reply.
                        mAdapter.appendData(it.vUserList)
                    }
                    parentFragment?.apply {
                        if (this is InviteUserDialog) {
                            updateUserCount(mAdapter.getDataList().size)
                        }
                    }

                    // Emptiness is checked after the merge, so a first page with no other users
                    // still counts as success when a self row was added.
                    if (mAdapter.getDataList().size == 0) {
                        mPagingManager.getPageLoadResult().onLoadEmpty()
                        showEmptyState()
                    } else {
                        val maxPage = it.iMaxPage
                        // Passes true once the current page reaches the maximum: with iMaxPage 3,
                        // iCurPage 3 gives true and iCurPage 2 gives false.
                        mPagingManager.getPageLoadResult().onLoadSuccess(maxPage <= it.iCurPage)
                    }

                }

                // A null reply skips all of the above and shows the error layout only if the
                // adapter has no rows yet.
                rsp ?: showEmptyState()
            })
        }

        // Copies the fetched level into the user info and applies it to UserMgr, so the self row
        // built on a later first page shows the new level.
        whenLoggedIn { userInfo ->
            mUserLevelViewModel?.apply {
                fetchUserLevel(userInfo.udbUserId.toLong())
            }
            mUserLevelViewModel?.getLevelLiveData()?.apply {
                observe(this@InviteUserFragment, Observer<Any?> { level ->
                    level as UserLevelPageInfo?
                    level?.let {
                        userInfo.userLevel = it.iLevel
                        UserMgr.getInstance().applyUserInfo(userInfo)
                    }
                })
            }
        }

        mRecyclerView.apply {
            mAdapter = InviteUserAdapter()
            layoutManager = LinearLayoutManager(context)
            setRecycleViewAdapter(mAdapter)
            setItemAnimator(null)
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            // The pager wraps the recycler view and calls this fragment back through
            // onPageRequest; its first page number is 1.
            mPagingManager = PagingManager(this)
            mPagingManager.setOnPageLoadingListener(this@InviteUserFragment)
            mPagingManager.setFirstPage(1)
            // The position indexes the adapter list, which may hold the self row at 0, so tapping
            // it passes the caller's own id.
            mAdapter.setOnItemClickListener { _, position ->
                mCallback?.invoke((mAdapter.getDataList()[position] as RoomListUserInfo).lUserId)
            }
        }

        mRecyclerView.setRefreshing(true)

    }

    /**
     * Only shown when the adapter is empty, so an empty later page leaves rows already loaded on
     * screen.
     */
    private fun showEmptyState() {
        if (mAdapter.getDataList().size == 0) {
            mErrorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Changes the reply's list in place and removes at most one entry; the break stops the loop
     * right after the remove, so the changed list is not iterated further.
     */
    private fun removeSelfFromList(rsp: GetRoomAudienceListRsp) {
        for (roomListUserInfo in rsp.vUserList) {
            if (roomListUserInfo.lUserId == UserMgr.getInstance().udbUserId) {
                rsp.vUserList.remove(roomListUserInfo)
                break
            }
        }
    }

    fun setCallback(callback: ((Long) -> Unit)?) {
        mCallback = callback
    }

    /**
     * pageSize is not used; the room id is read from LivingRoomManager each time a page is
     * requested.
     */
    override fun onPageRequest(pageNo: Int, pageSize: Int) {
        mVoiceManagerViewModel?.apply {
            loadAudienceList(LivingRoomManager.getInstance().currentRoomId, pageNo)
        }
    }
}
