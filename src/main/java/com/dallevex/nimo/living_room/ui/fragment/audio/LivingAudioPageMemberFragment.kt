/*
 * Shows a voice room's members as a paged list with pull-to-refresh and load-more. The room and
 * anchor ids come from the arguments built by newInstance. Refresh and load-more requests go
 * through LivingAudioRoomPageViewModel, and two LiveData observers fill the adapter and update the
 * member-count label. The shared page field tells the observer whether a response replaces the
 * list or is appended to it. When the anchor taps another member, a dialog opens with actions to
 * view or remove that member; any other tap posts a user-card event.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.event.LivingVoiceUserCardShowEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioPageMemberAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioMemberInfoDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.calnorel.wup.voiceroomclub.MemberInfo

class LivingAudioPageMemberFragment : BaseFragmentKt(), OnRefreshListener, OnLoadMoreListener {
    private var roomId: Long = 0
    private var anchorUdbUserId: Long = 0
    /**
     * Zero-based index of the page last requested. The members observer reads it to choose between
     * setItems and addItems.
     */
    private var page: Int = 0
    private var pageSize = 20
    /**
     * Cached from the last members response so the removal observer can redraw the count label
     * without fetching again.
     */
    private var memberCount: Long = 0
    private var maxMemberCount: Long = 0

    private var recyclerView: SnapPlayRecyclerView? = null
    private var adapter: LivingAudioPageMemberAdapter? = null
    private var memberCountText: TextView? = null

    private var loadMoreView: CommonLoaderMoreView? = null

    private var clickListener: LivingAudioPageMemberAdapter.IClickListener? = null
    private var viewModel: LivingAudioRoomPageViewModel? = null

    /**
     * Built in setListener and handed to each LivingAudioMemberInfoDialog opened from a member
     * click.
     */
    private var infoClickListener: LivingAudioMemberInfoDialog.IInfoClickListener? = null
    /**
     * Holds the last opened info dialog so that confirming a removal can also dismiss it.
     */
    private var infoDialog: LivingAudioMemberInfoDialog? = null

    /**
     * 判断当前登录用户是否为主播
     */
    private fun isCurrentUserAnchor(): Boolean {
        // Returns true only when a user is logged in and that user's udbUserId equals the anchor
        // id from the arguments.
        if (!UserMgr.getInstance().hasUserInfo()) {
            return false
        } else if (UserMgr.getInstance().udbUserId != anchorUdbUserId) {
            return false
        }

        return true
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {

    }

    override fun onPositionChanged(firstPositionTop: Int) {
        //ignore
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_living_audio_member
    }

    override fun initViews() {
        recyclerView = view?.findViewById(R.id.recycler_view)
        memberCountText = view?.findViewById(R.id.living_member_count_text)

        bindCloseButton()

        // The arguments are read before the adapter is created, because the adapter takes roomId
        // and anchorUdbUserId. If there are no arguments, both ids stay 0.
        val bundle = this.arguments
        if (null != bundle) {
            try {
                roomId = bundle.getLong("room_id")
                anchorUdbUserId = bundle.getLong("anchor_udb_user_id")
            } catch (e: Throwable) {
                //ignore
            }
        }

        try {
            // When context is null, viewModel and adapter stay null. setListener then registers no
            // click listener or observers, and onRefresh sends no request.
            context?.let {
                //初始化viewModel
                viewModel = ViewModelProviders.of(this).get(LivingAudioRoomPageViewModel::class.java)
                adapter = LivingAudioPageMemberAdapter(it, roomId, anchorUdbUserId)

                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView?.layoutManager = layoutManager
                recyclerView?.setRecycleViewAdapter(adapter)
                recyclerView?.itemAnimator = null
                recyclerView?.setRefreshEnabled(true)
                recyclerView?.setLoadMoreEnabled(true)
                recyclerView?.setOnRefreshListener(this)
                recyclerView?.setOnLoadMoreListener(this)
                // The footer is kept only if it is a CommonLoaderMoreView. onLoadMore uses its
                // status as a guard against duplicate requests.
                val loadingView = recyclerView?.getLoadMoreFooterView()
                if (loadingView != null && loadingView is CommonLoaderMoreView) {
                    loadMoreView = loadingView
                }
            }
        } catch (e: Throwable) {
            //ignore
        }

        // This must run after viewModel and adapter are set, since it attaches to both through
        // safe calls.
        setListener()

        // Starts the first load as page 0.
        onRefresh()
    }

    private fun bindCloseButton() {
        view?.findViewById<ImageView>(R.id.back_to_detail)?.setOnClickListener {
            // Despite the name, this does not close the dialog. It asks a parent
            // LivingAudioRoomPageDialog to show its info fragment and does nothing for any other
            // parent.
            dismissParentDialog()
        }
    }

    /**
     * 返回页面到详情页面
     */
    private fun dismissParentDialog() {
        val dialog =  parentFragment
        if( null != dialog ){
            if( dialog is LivingAudioRoomPageDialog ){
                dialog.showInfoFragment()
            }
        }
    }

    override fun onRefresh() {
        // Resetting to 0 makes the observer replace the adapter's items instead of appending to
        // them.
        page = 0
        recyclerView?.setRefreshing(true)
        viewModel?.loadRoomMembers(page, pageSize, anchorUdbUserId)
    }

    override fun onLoadMore() {
        loadMoreView?.let {
            try {
                // A load in progress blocks another request. page is incremented before the call,
                // so the observer sees the new index when the response arrives.
                if (it.getStatus() != CommonLoaderMoreView.Status.LOADING) {
                    page++
                    it.setStatus(CommonLoaderMoreView.Status.LOADING)
                    viewModel?.loadRoomMembers(page, pageSize, anchorUdbUserId)
                }
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    private fun setListener() {
        infoClickListener = object : LivingAudioMemberInfoDialog.IInfoClickListener {
            override fun onInfoClick(type: Int, memberUdbUserId: Long, position: Int) {
                // Type 1 opens the member's personal page. Type 2 asks for confirmation before
                // removing the member. Other values are ignored.
                if (type == 1) {
                    //显示更多信息
                    PersonalUtil.openPersonalPage(
                            context, memberUdbUserId,
                            PersonalUtil.FromEnum.FROM_VOICE_SEAT_ME.ordinal
                    )
                } else if (type == 2) {
                    // The dialog is built only while the hosting activity is alive and the
                    // fragment is attached.
                    if (CommonViewUtil.isActivityAlive(activity) && isAdded) {
                        //显示删除成员对话框
                        val dialog = CommonTextDialog(activity)
                                .setPositiveText(context?.resources?.getString(R.string.voiceroom_room_info_member_delete_tip_no)
                                        ?: "")
                                .setNegativeText(context?.resources?.getString(R.string.voiceroom_room_info_member_delete_tip_yes)
                                        ?: "")
                                .setMessage(
                                        context?.resources?.getString(R.string.voiceroom_room_info_member_delete_tip1)
                                                ?: ""
                                )
                                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                    // The positive button carries the "no" text and only closes
                                    // the confirmation.
                                    override fun onPositiveClick(dialog: BaseCommonDialog, v: View) {
                                        //取消
                                        dialog.dismiss()
                                    }

                                    // The negative button carries the "yes" text and confirms the
                                    // removal. It asks the view model to remove the member at the
                                    // clicked position, then closes the info dialog if it is still
                                    // attached.
                                    override fun onNegativeClick(dialog: BaseCommonDialog, v: View) {
                                        infoDialog?.let { d ->
                                            try {
                                                viewModel?.removeRoomMember(anchorUdbUserId, memberUdbUserId, position)
                                                if (d.isAdded && CommonViewUtil.isActivityAlive(d.activity)) {
                                                    d.dismiss()
                                                }
                                            } catch (e: Throwable) {
                                            }
                                        }
                                        //确认
                                        dialog.dismiss()
                                    }
                                })
                        dialog.show()
                    }
                }
            }
        }


        clickListener = object : LivingAudioPageMemberAdapter.IClickListener {
            override fun onMemberClick(roomId: Long, memberUdbUserId: Long, position: Int, data: MemberInfo?) {
                // Only the anchor gets the management dialog, and never for their own entry.
                // Everyone else, and the anchor tapping themselves, triggers a
                // LivingVoiceUserCardShowEvent instead.
                if (isCurrentUserAnchor() &&
                        memberUdbUserId != anchorUdbUserId) {
                    infoDialog = LivingAudioMemberInfoDialog.newInstance(memberUdbUserId, position)
                    infoDialog?.showWithListener(infoClickListener, fragmentManager, "PersonalMoreDialog")
                } else {
                    EventBusManager.postIfHasSubscriber(
                        LivingVoiceUserCardShowEvent(memberUdbUserId, false, "")
                    )
                }
            }
        }
        adapter?.setClickListener(clickListener)

        viewModel?.roomMembersResult?.observe(this, Observer { rsp ->
            if (rsp == null) {
                // A null response stops the refresh spinner, hides the footer and disables further
                // paging.
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                recyclerView?.setLoadMoreEnabled(false)
                recyclerView?.setRefreshing(false)
            } else {
                rsp?.let {
                    try {
                        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                        recyclerView?.setRefreshing(false)
                        // A non-empty page replaces the list when page is 0 and is appended
                        // otherwise.
                        if (it.vMemberList != null && it.vMemberList.size > 0) {
                            if (page == 0) {
                                adapter?.setItems(it.vMemberList)
                            } else {
                                adapter?.addItems(it.vMemberList)
                            }
                            //判断当前是否还需要加载更多
                            if (it.vMemberList?.size ?: 0 >= pageSize && it.iMaxPage > page) {
                                recyclerView?.setLoadMoreEnabled(true)
                            } else {
                                recyclerView?.setLoadMoreEnabled(false)
                                loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                            }
                        } else {
                            // An empty response shows TIPS only on page 0 with an empty adapter,
                            // and it always disables load-more. After an empty later page, page
                            // keeps its incremented value.
                            if (page == 0) {
                                if (adapter?.itemCount ?: 0 <= 0) {
                                    loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                                }
                            }
                            recyclerView?.setLoadMoreEnabled(false)
                        }

                        // The counts are stored for the removal observer, and the label shows the
                        // member and maximum counts through buildProgressText.
                        memberCount = it.iMemberCount.toLong()
                        maxMemberCount = it.iMaxMemberCount.toLong()
                        memberCountText?.text = SpannableStringBuilder("${context?.resources?.getString(R.string.voice_room_member1) ?: "Member"}: ").append(
                            LivingAudioRoomPageDialog.buildProgressText(it.iMemberCount.toLong(), it.iMaxMemberCount.toLong(), context?.resources?.getColor(huya.com.libcommon.R.color.color_622df7) ?: 0)
                        )
                    } catch (e: Throwable) {
                        //ignore
                    }
                }
            }
        })

        // A removal result updates the list locally from the returned position and id, without
        // reloading it.
        viewModel?.removeMemberResult?.observe(this, Observer { rsp ->
            if (rsp != null) {
                try {
                    adapter?.removeMember(rsp.position, rsp.memberUdbUserId)
                    // The count is lowered by one and clamped at zero. For example, 1 becomes 0,
                    // and 0 would become -1 and is reset to 0.
                    memberCount -= 1
                    if (memberCount <= 0) {
                        memberCount = 0
                    }
                    // This label uses a fixed "Member: " prefix, not the string resource used by
                    // the members observer.
                    memberCountText?.text = SpannableStringBuilder("Member: ").append(
                        LivingAudioRoomPageDialog.buildProgressText(memberCount, maxMemberCount, context?.resources?.getColor(huya.com.libcommon.R.color.color_622df7) ?: 0)
                    )
                } catch (e: Throwable) {
                    //ignore
                }
            }
        })

    }

    companion object {
        /**
         * Stores both ids under the keys that initViews reads back. A caller must use this factory
         * for the fragment to receive its ids.
         */
        fun newInstance(roomId: Long, anchorUdbUserId: Long): LivingAudioPageMemberFragment {
            val args = Bundle()
            val fragment = LivingAudioPageMemberFragment()
            args.putLong("room_id", roomId)
            args.putLong("anchor_udb_user_id", anchorUdbUserId)
            fragment.arguments = args
            return fragment
        }
    }
}
