/*
 * A live-room header panel that shows the anchor's avatar with an optional crown, the name, level
 * and title number, and follow and join-fan-club buttons whose taps go to a Callback. Follow state
 * and fan-entry visibility are kept in two flags, so the two setters can be called in either
 * order. setJoinFansVisible stores the requested state but changes the button only while
 * following, and setFollowState applies the stored state. Each of these setters then calls
 * updateNameMargins, which leaves end space for the buttons unless both are GONE. bindUserTitle
 * fills the title and may swap the panel background, but only for the current room's anchor.
 */
package com.dallevex.nimo.live_view.roomtop

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.UserTitleData
import huya.com.image.manager.ImageLoadManager

class LivingRoomAnchorInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Receives button taps; while null, taps are dropped.
     */
    var callback: Callback? = null
    private var avatarView: AvatarView? = null
    private var userLevelView: NiMoUserLevelView? = null
    private var anchorNameView: TextView? = null
    private var userTitleLayout: UserTitleLayout? = null
    private var panelBackground: ImageView? = null
    private var joinFansView: ImageView? = null
    private var followAnchorView: ImageView? = null
    /**
     * Last value passed to setFollowState; decides whether setJoinFansVisible may change the join
     * button.
     */
    private var isFollowing = false
    /**
     * Last value passed to setJoinFansVisible, kept even while not following so that a later
     * setFollowState(true) can show the join button.
     */
    private var fansEntryVisible = false

    init {
        inflate(context, R.layout.live_anchor_info_layout, this)
        avatarView = findViewById(R.id.open_room_header_iv)
        userLevelView = findViewById(R.id.anchor_level_view)
        anchorNameView = findViewById(R.id.open_room_nick)
        userTitleLayout = findViewById(R.id.user_title_layout)
        panelBackground = findViewById(R.id.open_room_panel_bg)
        joinFansView = findViewById(R.id.iv_joinfans)
        followAnchorView = findViewById(R.id.iv_follow_anchor)
        gravity = Gravity.CENTER_VERTICAL
        // Children are not clipped to this panel's bounds or padding.
        clipChildren = false
        clipToPadding = false
        setClickListeners()
    }

    /**
     * Sets the end margin of both the name and the title to dp6 when both buttons are GONE and to
     * dp36 otherwise, so text does not run under a button; INVISIBLE still counts as present. Both
     * views must have margin layout params.
     */
    private fun updateNameMargins() {
        // 当 joinFansView 和 followAnchorView 都隐藏时，减小右边距
        if (joinFansView?.visibility == View.GONE && followAnchorView?.visibility == View.GONE) {
            (anchorNameView?.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp6)
            (userTitleLayout?.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp6)
        } else {
            (anchorNameView?.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp36)
            (userTitleLayout?.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp36)
        }
    }

    private fun setClickListeners() {
        followAnchorView?.setOnClickListener(this)
        joinFansView?.setOnClickListener(this)
    }

    /**
     * Applies start and end margins, already in pixels despite the parameter names; a null view or
     * one without margin layout params is left unchanged.
     */
    private fun setMargins(view: View?, dpMarginStart: Int, dpMarginEnd: Int) {
        if (view == null) {
            return
        }
        if (view.getLayoutParams() is ViewGroup.MarginLayoutParams) {
            val p = view.getLayoutParams() as LayoutParams
            p.marginEnd = dpMarginEnd
            p.marginStart = dpMarginStart
            view.setLayoutParams(p)
        }
    }

    /**
     * A null or empty crown hides the crown and gives the avatar a start margin of dp2 instead of
     * n_dp3; the end margin is 0 in both cases.
     */
    fun setAvatarWithCrown(url: String?, crown: String?) {
        val hideCrownIcon = TextUtils.isEmpty(crown)
        avatarView?.setHideCrown(hideCrownIcon)
        avatarView?.setAvatarAndCrown(url, crown)
        if (!hideCrownIcon) {
            setMargins(avatarView, ResourceUtils.getDimensionPixelSize2(R.dimen.n_dp3), 0)
        } else {
            setMargins(avatarView, ResourceUtils.getDimensionPixelSize2(R.dimen.dp2), 0)
        }
    }

    fun setAnchorName(name: String) {
        anchorNameView?.text = name
    }

    fun setUserLevel(level: Int) {
        userLevelView?.setUserLevel(level)
    }

    fun setTitleNum(num: String) {
        userTitleLayout?.setNumber(num)
    }


    /**
     * 设置加入粉丝团的按钮的可见性
     *
     * @param visible true for visible otherwise false
     */
    fun setJoinFansVisible(visible: Boolean) {
        // 仅在已关注主播时才切换加入粉丝团按钮
        if (isFollowing) {
            joinFansView!!.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        updateNameMargins()
        // The show event is reported on every call with visible true, even when not following and
        // the button stays hidden.
        if (visible) {
            DataReportManager.getInstance().reportEvent("starshow_follow_fan_show",null)
        }
        // Stored whether or not the button changed, so setFollowState can apply it later.
        fansEntryVisible = visible
    }

    /**
     * Following hides the follow button and shows the join button only if fansEntryVisible is set.
     * For example, setJoinFansVisible(true) while not following leaves the join button hidden; a
     * later setFollowState(true) makes it VISIBLE and sets both margins to dp36.
     */
    fun setFollowState(isFollow: Boolean) {
        followAnchorView?.visibility = if (isFollow) View.GONE else View.VISIBLE
        // 关注之后显示加入粉丝团
        joinFansView?.visibility =
            if (isFollow && fansEntryVisible) View.VISIBLE else View.GONE
        updateNameMargins()
        isFollowing = isFollow
    }

    fun bindUserTitle(userTitleData: UserTitleData) {
        // Only data whose lUid matches the current anchor id from ILiveApi is applied; titles for
        // other users are ignored.
        if (userTitleData.lUid == FeatureManager.getFeature(ILiveApi::class.java).getAnchorId()) {
            userTitleLayout?.updateTitleData(userTitleData)
            userTitleLayout?.startTicker()
            val sBusinessCardIcon = userTitleData.sBusinessCardIcon
            // With a business card icon, the icon is loaded through the URL-replacing loader and
            // the follow button switches to its empty-style drawable. Without one, the panel image
            // is cleared and this view's own background drawable is used instead.
            if (!TextUtils.isEmpty(sBusinessCardIcon)) {
                panelBackground?.setBackgroundResource(0)
                ImageLoadManager.getInstance().with(context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(sBusinessCardIcon).into(panelBackground)
                followAnchorView?.setImageResource(R.drawable.ic_follow_btn_empty)
            } else {
                panelBackground?.setImageResource(0)
                setBackgroundResource(R.drawable.bg_show_top_anchor_info)
            }
        }
    }

    /**
     * Dispatches by view id; taps on any other id are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_joinfans -> {
                callback?.onJoinFansClick(view)
            }
            R.id.iv_follow_anchor -> {
                callback?.onFollowClick(view)
            }
        }
    }

    abstract class Callback {
        abstract fun onFollowClick(view: View?)
        abstract fun onJoinFansClick(view: View?)
    }
}
