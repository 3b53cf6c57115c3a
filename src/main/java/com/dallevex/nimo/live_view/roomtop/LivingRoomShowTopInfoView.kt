/*
 * Drives the top bar of a live room. It inflates one layout that holds two alternative anchor info
 * views, a guardian avatar, a horizontal viewer list, a viewer count and a close button. Clicks on
 * these views, and the callbacks of the child anchor views, are all sent to the single outer
 * `callback`; while it is null, every click is dropped. Most anchor setters pick a target view
 * from `isLiveHouseRoom`, so call `setLiveHouseRoom` before pushing anchor data. Data set earlier
 * stays on the view that was active then and is not copied over.
 */
package com.dallevex.nimo.live_view.roomtop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.views.widget.FadingEdgeRecyclerView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar
import com.calnorel.wup.userinfocard.UserTitleData
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo

/**
 * @description 直播间头部信息栏.包括主播头像、观众列表、关闭按钮等
 */
class LivingRoomShowTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Only one of these two views is visible at a time, chosen in `setLiveHouseRoom`; the normal
     * anchor view is active until that is called.
     */
    private var anchorInfoView: LivingRoomAnchorInfoView? = null
    private var liveHouseAnchorInfoView: LivingRoomLiveHouseAnchorInfoView? = null

    /** 守护圣殿视图。  */
    private var guardianAvatar: GuardianAvatar? = null

    private var viewersRecyclerView: FadingEdgeRecyclerView? = null
    private var viewerCountIcon: ImageView? = null
    private var viewerCountText: TextView? = null
    private var closeButton: ImageView? = null

    /** 回调  */
    var callback: Callback? = null
    private var viewerListAdapter: ViewerListAdapter? = null

    /**
     * Inflating must come first, or every `findViewById` below returns null. The adapter is also
     * created before `initListeners`, because that method registers a listener on it.
     */
    init {
        inflate(context, R.layout.live_show_top_info_layout, this)
        anchorInfoView = findViewById(R.id.live_anchor_info_view)
        liveHouseAnchorInfoView = findViewById(R.id.live_house_anchor_info_view)
        guardianAvatar = findViewById(R.id.guardian_avatar)
        viewersRecyclerView = findViewById(R.id.spv_viewers)
        viewerCountIcon = findViewById(R.id.iv_viewer_count)
        viewerCountText = findViewById(R.id.tv_viewer_count)
        closeButton = findViewById(R.id.img_show_close_top)

        viewersRecyclerView?.setLayoutManager(
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        )
        viewerListAdapter = ViewerListAdapter()
        viewersRecyclerView?.setAdapter(viewerListAdapter)
        // Fixed size means changes to the adapter's contents never trigger a re-measure of the
        // list's own bounds.
        viewersRecyclerView?.setHasFixedSize(true)

        // When the device type equals 3, the close button shows `ic_open_room_close` instead of
        // the drawable set in the layout.
        if (NiMoAppApi.deviceType == 3) {
            closeButton?.setImageResource(R.drawable.ic_open_room_close)
        }
        initListeners()
    }

    private fun initListeners() {
        anchorInfoView?.setOnClickListener(this)
        liveHouseAnchorInfoView?.setOnClickListener(this)
        guardianAvatar?.setOnClickListener(this)
        viewerCountIcon?.setOnClickListener(this)
        viewerCountText?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
        // Child events are renamed on the way out: follow maps to `onAnchorAvatarClick` and
        // join-fans maps to `onAnchorInfoClick`. Both are open no-ops unless the host overrides
        // them.
        anchorInfoView?.callback = object : LivingRoomAnchorInfoView.Callback() {
            override fun onFollowClick(anchorView: View?) {
                callback?.onAnchorAvatarClick(anchorView)
            }

            override fun onJoinFansClick(anchorView: View?) {
                callback?.onAnchorInfoClick(anchorView)
            }
        }
        // The live-house view only reports follow clicks, so it never triggers
        // `onAnchorInfoClick`.
        liveHouseAnchorInfoView?.callback = object :
            LivingRoomLiveHouseAnchorInfoView.Callback() {
            override fun onFollowClick(view: View?) {
                callback?.onAnchorAvatarClick(view)
            }
        }
        viewerListAdapter?.setOnCallbackListener(object : ViewerListAdapter.OnCallbackListener {
            override fun onItemClick(view: View, userInfo: RoomListUserInfo) {
                if (callback != null) {
                    callback!!.onViewerClick(view, userInfo)
                }
            }
        })
    }

    /**
     * Hosts must implement the five abstract handlers. The two open ones, `onAnchorAvatarClick`
     * and `onAnchorInfoClick`, do nothing by default.
     */
    abstract class Callback {
        /** 头像点击 */
        abstract fun onAnchorClick(anchorView: View?)

        /** 关注主播点击 */
        open fun onAnchorAvatarClick(anchorAvatarView: View?) {}

        /** 成为粉丝点击 */
        open fun onAnchorInfoClick(anchorInfoView: View?) {}

        /** 守护圣殿点击 */
        abstract fun onGuardianClick(view: View?)

        /** 关闭点击 */
        abstract fun onCloseClick(view: View?)

        /** 观看人数点击 */
        abstract fun onViewerCountClick(view: View?)

        /** 观众列表点击 */
        abstract fun onViewerClick(view: View?, userInfo: RoomListUserInfo?)
    }

    /** 清空观众列表  */
    fun clearViewerList() {
        viewerListAdapter?.clearViewers()
    }

    /** 更新主播头像  */
    fun updateAnchorAvatar(avatarUrl: String?, crown: String?) {
        if (isLiveHouseRoom) {
            liveHouseAnchorInfoView?.setAvatar(avatarUrl)
        } else {
            anchorInfoView?.setAvatarWithCrown(avatarUrl, crown)
        }
    }

    /** 设置观众列表  */
    fun setViewerList(viewerList: List<RoomListUserInfo>?) {
        viewerListAdapter?.setViewerList(viewerList)
    }

    /** 设置主播名  */
    fun setAnchorName(anchorName: String) {
        if (isLiveHouseRoom) {
            liveHouseAnchorInfoView?.setAnchorName(anchorName)
        } else {
            anchorInfoView?.setAnchorName(anchorName)
        }
    }

    /** 设置关注数量  */
    fun setFollowerNum(fansNum: String) {
        // Always writes to the normal anchor view, even in live-house mode, where that view is
        // hidden.
        anchorInfoView?.setTitleNum(fansNum)
    }

    /** 设置关注可见性
     * @param visibility 可见性
     */
    fun setFollowVisible(visibility: Boolean) {
        // In live-house mode the join-fans toggle is ignored, because the live-house view has no
        // such control here.
        if (isLiveHouseRoom) {
            return
        }
        if (anchorInfoView != null) {
            anchorInfoView!!.setJoinFansVisible(visibility)
        }
    }

    /** 设置为直播间  */
    private var isLiveHouseRoom = false
    /**
     * The flag is stored before the visibility changes, so later setters route to the view that is
     * now visible.
     */
    fun setLiveHouseRoom(isLiveHouseRoom: Boolean) {
        this.isLiveHouseRoom = isLiveHouseRoom
        if (isLiveHouseRoom) {
            // 直播屋
            anchorInfoView?.setVisibility(GONE)
            liveHouseAnchorInfoView?.setVisibility(VISIBLE)
        } else {
            // 普通直播间
            anchorInfoView?.setVisibility(VISIBLE)
            liveHouseAnchorInfoView?.setVisibility(GONE)
        }
    }

    /** 设置主播是否居在关注状态  */
    fun setFollowed(isFollowed: Boolean) {
        if (isLiveHouseRoom) {
            liveHouseAnchorInfoView?.setFollowState(isFollowed)
        } else {
            anchorInfoView?.setFollowState(isFollowed)
        }
    }

    /** 设置守护信息  */
    fun setGuardianInfo(avatarUrl: String?, imageUrl: String?, guardType: Int) {
        guardianAvatar?.showAvatar(
            avatarUrl,
            imageUrl,
            R.drawable.icon_guard_seat_no_people,
            guardType
        )
    }

    /** 刷新观众列表  */
    fun refreshViewerList() {
        // Rebinds every row without replacing the list. It is only useful after the adapter's data
        // was changed in place.
        viewerListAdapter?.notifyDataSetChanged()
    }

    /** 设置主播等级  */
    fun setUserLevel(userLevel: Int) {
        anchorInfoView?.setUserLevel(userLevel)
    }

    /** 设置在线观众人数  */
    fun setViewerCount(onlineHeat: Long) {
        // The raw heat value is shortened by `NumberConvertUtil` before it is shown. The count
        // icon itself is never changed here.
        viewerCountText?.setText(NumberConvertUtil.formatShortCountWithBillions(onlineHeat))
    }

    /**
     * Like the follower count, the title only goes to the normal anchor view.
     */
    fun setUserTitle(userTitleData: UserTitleData) {
        anchorInfoView?.bindUserTitle(userTitleData)
    }

    /**
     * Dispatch is by view id. Both anchor views map to `onAnchorClick`, and both the count icon
     * and the count text map to `onViewerCountClick`. Any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.live_anchor_info_view, R.id.live_house_anchor_info_view -> if (callback != null) {
                callback!!.onAnchorClick(v)
            }
            R.id.guardian_avatar -> if (callback != null) {
                callback!!.onGuardianClick(v)
            }
            R.id.iv_viewer_count, R.id.tv_viewer_count -> if (callback != null) {
                callback!!.onViewerCountClick(v)
            }
            R.id.img_show_close_top -> if (callback != null) {
                callback!!.onCloseClick(v)
            }
        }
    }
}
