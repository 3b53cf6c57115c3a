/*
 * Inflates the live-room top bar and keeps its child views, including two alternative anchor-info
 * views of which only one is shown at a time. setLiveHouseRoom stores a mode flag, and the anchor
 * setters read that flag to pick which of the two views gets the data. Clicks from the child
 * views, from the anchor views' own callbacks and from the viewer list adapter are all passed to
 * one external Callback. setLiveHouseRoom should therefore run before the anchor setters, because
 * data sent while the flag is still false goes only to anchorInfoView.
 */
package com.dallevex.nimo.live_impl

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
import com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar
import com.calnorel.wup.userinfocard.UserTitleData
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo

class LivingRoomShowTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    private var anchorInfoView: LivingRoomAnchorInfoView? = null
    private var liveHouseAnchorInfoView: LivingRoomLiveHouseAnchorInfoView? = null
    private var guardianAvatar: GuardianAvatar? = null
    private var viewerRecyclerView: FadingEdgeRecyclerView? = null
    private var viewerCountIcon: ImageView? = null
    private var viewerCountText: TextView? = null
    private var closeButton: ImageView? = null
    private var viewerListAdapter: ViewerListAdapter? = null
    /**
     * Defaults to false, so until setLiveHouseRoom(true) runs, every mode-dependent setter writes
     * to anchorInfoView.
     */
    private var liveHouseMode = false

    /**
     * Stays null until the host assigns it; every forward uses a safe call, so events that arrive
     * earlier are dropped.
     */
    var callback: Callback? = null

    init {
        inflate(context, R.layout.live_show_top_info_layout, this)
        anchorInfoView = findViewById(R.id.live_anchor_info_view)
        liveHouseAnchorInfoView = findViewById(R.id.live_house_anchor_info_view)
        guardianAvatar = findViewById(R.id.guardian_avatar)
        viewerRecyclerView = findViewById(R.id.spv_viewers)
        viewerCountIcon = findViewById(R.id.iv_viewer_count)
        viewerCountText = findViewById(R.id.tv_viewer_count)
        closeButton = findViewById(R.id.img_show_close_top)
        // Viewer avatars scroll horizontally in a RecyclerView that is told its size does not
        // change with the adapter's content.
        viewerRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewerListAdapter = ViewerListAdapter()
        viewerRecyclerView?.adapter = viewerListAdapter
        viewerRecyclerView?.setHasFixedSize(true)

        // Only when getAppType returns 3 is the close icon replaced; otherwise the layout's
        // drawable stays.
        if (NiMoAppApi.getAppType() == 3) {
            closeButton?.setImageResource(R.drawable.ic_open_room_close)
        }

        // Runs after every findViewById, because the listeners are attached through the fields
        // filled in above.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        anchorInfoView?.setOnClickListener(this)
        liveHouseAnchorInfoView?.setOnClickListener(this)
        guardianAvatar?.setOnClickListener(this)
        viewerCountIcon?.setOnClickListener(this)
        viewerCountText?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)

        // The follow click from either anchor view reaches onAnchorInfoClick, and the join-fans
        // click is forwarded as onAnchorAvatarClick.
        anchorInfoView?.callback = object : LivingRoomAnchorInfoView.Callback() {
            override fun onFollowAnchorClick(view: View) {
                callback?.onAnchorInfoClick(view)
            }

            override fun onJoinFansClick(view: View) {
                callback?.onAnchorAvatarClick(view)
            }
        }
        liveHouseAnchorInfoView?.callback = object : LivingRoomLiveHouseAnchorInfoView.Callback() {
            override fun onFollowClick(view: View) {
                callback?.onAnchorInfoClick(view)
            }
        }
        // Viewer row taps are forwarded with the tapped row's RoomListUserInfo.
        viewerListAdapter?.setOnCallbackListener(object : ViewerListAdapter.OnCallbackListener {
            override fun onViewerClick(view: View, info: RoomListUserInfo) {
                callback?.onViewerItemClick(view, info)
            }
        })
    }

    fun setAnchorName(name: String) {
        if (liveHouseMode) {
            liveHouseAnchorInfoView?.setAnchorName(name)
        } else {
            anchorInfoView?.setAnchorName(name)
        }
    }

    fun setAnchorAvatar(avatar: String?, showLevel: String?) {
        if (liveHouseMode) {
            liveHouseAnchorInfoView?.setAvatar(avatar)
        } else {
            anchorInfoView?.setAvatar(avatar, showLevel)
        }
    }

    /**
     * Sets the flag the other setters read and makes exactly one of the two anchor views visible.
     */
    fun setLiveHouseRoom(liveHouse: Boolean) {
        liveHouseMode = liveHouse
        if (liveHouse) {
            anchorInfoView?.visibility = View.GONE
            liveHouseAnchorInfoView?.visibility = View.VISIBLE
        } else {
            anchorInfoView?.visibility = View.VISIBLE
            liveHouseAnchorInfoView?.visibility = View.GONE
        }
    }

    /**
     * In live-house mode the call is ignored, because only anchorInfoView has a join-fans control.
     */
    fun setFollowVisible(visible: Boolean) {
        if (liveHouseMode) {
            return
        }
        anchorInfoView?.setJoinFansVisible(visible)
    }

    /**
     * The same flag becomes the follow style in live-house mode or the isFollowed property
     * otherwise.
     */
    fun setLiveState(isLive: Boolean) {
        if (liveHouseMode) {
            liveHouseAnchorInfoView?.setFollowStyle(isLive)
        } else {
            anchorInfoView?.isFollowed = isLive
        }
    }

    /**
     * The third seat is passed as an Int next to a fixed empty-seat drawable, while the first two
     * are strings.
     */
    fun setGuardianSeats(seat1: String?, seat2: String?, seat3: Int) {
        guardianAvatar?.updateAvatar(seat1, seat2, R.drawable.icon_guard_seat_no_people, seat3)
    }

    fun clearViewerList() {
        viewerListAdapter?.clearViewerList()
    }

    /**
     * Only replaces the adapter's list; notifyViewersChanged is the separate call that runs
     * notifyDataSetChanged.
     */
    fun setViewers(viewers: List<RoomListUserInfo>?) {
        viewerListAdapter?.viewerList = viewers
    }

    fun notifyViewersChanged() {
        viewerListAdapter?.notifyDataSetChanged()
    }

    fun setViewerCount(count: Long) {
        viewerCountText?.text = NumberConvertUtil.formatNumber(count)
    }

    /**
     * This method and the two below always write to anchorInfoView, whatever the mode, so in
     * live-house mode the values go to a hidden view.
     */
    fun setFansCount(count: String) {
        anchorInfoView?.setUserTitleNum(count)
    }

    fun setUserTitle(data: UserTitleData) {
        anchorInfoView?.setUserTitleData(data)
    }

    fun setUserLevel(level: Int) {
        anchorInfoView?.setUserLevel(level)
    }

    /**
     * Both anchor views share onAnchorClick, and the count icon and count text share
     * onViewerCountClick; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        val viewId = v.id
        if (viewId == R.id.live_anchor_info_view || viewId == R.id.live_house_anchor_info_view) {
            callback?.onAnchorClick(v)
        } else if (viewId == R.id.guardian_avatar) {
            callback?.onGuardianClick(v)
        } else if (viewId == R.id.iv_viewer_count || viewId == R.id.tv_viewer_count) {
            callback?.onViewerCountClick(v)
        } else if (viewId == R.id.img_show_close_top) {
            callback?.onCloseClick(v)
        }
    }

    /**
     * Subclasses must implement the abstract handlers; onAnchorInfoClick and onAnchorAvatarClick
     * are no-ops by default.
     */
    abstract class Callback {
        abstract fun onAnchorClick(v: View)

        open fun onAnchorInfoClick(v: View) {}

        open fun onAnchorAvatarClick(v: View) {}

        abstract fun onGuardianClick(v: View)

        abstract fun onViewerCountClick(v: View)

        abstract fun onViewerItemClick(v: View?, viewerInfo: RoomListUserInfo)

        abstract fun onCloseClick(v: View)
    }
}
