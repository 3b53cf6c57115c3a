/*
 * Custom RelativeLayout that shows the anchor's avatar, level, name and title badge, plus optional
 * follow and join-fans buttons. The init block inflates the layout, caches the child views and
 * sends button taps through onClick to the replaceable Callback. setFollowed and
 * setJoinFansVisible share the followed and fansBadgeShown flags. Together they show the join-fans
 * button only when the anchor is followed and the badge was requested, and both recompute the end
 * margins of the name and title views. setUserTitleData applies title data only when its uid
 * matches the anchor id from ILiveApi.
 */
package com.dallevex.nimo.live_impl

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.UserTitleData
import huya.com.image.manager.ImageLoadManager

class LivingRoomAnchorInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Open class with empty default bodies, so a caller overrides only the clicks it cares about;
     * a null callback drops taps silently.
     */
    open class Callback {
        open fun onJoinFansClick(view: View) {
        }

        open fun onFollowAnchorClick(view: View) {
        }
    }

    var callback: Callback? = null
    /**
     * Last value given to setFollowed; setJoinFansVisible changes the join-fans visibility only
     * while this is true.
     */
    private var followed: Boolean = false
    /**
     * Last value given to setJoinFansVisible; setFollowed reads it, so a badge requested before
     * following appears once setFollowed(true) is called.
     */
    private var fansBadgeShown: Boolean = false
    private var avatarView: AvatarView? = null
    private var userLevelView: NiMoUserLevelView? = null
    private var nameView: TextView? = null
    private var userTitleLayout: UserTitleLayout? = null
    private var panelBgView: ImageView? = null
    private var joinFansView: ImageView? = null
    private var followAnchorView: ImageView? = null

    init {
        inflate(context, R.layout.live_anchor_info_layout, this)
        avatarView = findViewById(R.id.open_room_header_iv)
        userLevelView = findViewById(R.id.anchor_level_view)
        nameView = findViewById(R.id.open_room_nick)
        userTitleLayout = findViewById(R.id.user_title_layout)
        panelBgView = findViewById(R.id.open_room_panel_bg)
        joinFansView = findViewById(R.id.iv_joinfans)
        followAnchorView = findViewById(R.id.iv_follow_anchor)
        // Children and padding are not clipped, so content such as the avatar may draw past this
        // view's bounds.
        gravity = Gravity.CENTER_VERTICAL
        clipChildren = false
        clipToPadding = false
        bindClickListeners()
    }

    // Narrower end margin when neither the join-fans nor the follow button is shown
    private fun updateTitleMargins() {
        // Both buttons GONE gives dp6; if either is visible, dp36 is used. The name and title
        // layout always get the same end margin.
        val margin = if (joinFansView?.visibility == View.GONE && followAnchorView?.visibility == View.GONE) R.dimen.dp6 else R.dimen.dp36
        (nameView?.layoutParams as MarginLayoutParams).apply {
            marginEnd = ResourceUtils.getDimensionPixelSize(margin)
        }
        (userTitleLayout?.layoutParams as MarginLayoutParams).apply {
            marginEnd = ResourceUtils.getDimensionPixelSize(margin)
        }
    }

    private fun bindClickListeners() {
        followAnchorView?.setOnClickListener(this)
        joinFansView?.setOnClickListener(this)
    }

    /**
     * Writes start/end margins only when the params support margins, then reassigns layoutParams
     * so the change triggers a new layout pass.
     */
    private fun setViewMargins(view: View?, left: Int, right: Int) {
        view?.let {
            if (it.layoutParams is MarginLayoutParams) {
                (it.layoutParams as RelativeLayout.LayoutParams).apply {
                    marginStart = left
                    marginEnd = right
                }.also { layoutParams ->
                    it.layoutParams = layoutParams
                }
            }
        }
    }

    fun setAvatar(url: String?, cropUrl: String?) {
        // A non-empty cropUrl marks a crowned avatar, which shows the crown and gets an n_dp3
        // start margin. An empty or null cropUrl hides the crown and uses dp2.
        val isNobleAvatar = !TextUtils.isEmpty(cropUrl)
        avatarView?.setHideCrown(!isNobleAvatar)
        avatarView?.setAvatarWithCrown(url, cropUrl)
        if (isNobleAvatar) {
            setViewMargins(avatarView, ResourceUtils.getDimensionPixelSize(R.dimen.n_dp3), 0)
        } else {
            setViewMargins(avatarView, ResourceUtils.getDimensionPixelSize(R.dimen.dp2), 0)
        }
    }

    fun setAnchorName(name: String) {
        nameView?.text = name
    }

    fun setUserTitleNum(num: String) {
        userTitleLayout?.setNum(num)
    }

    fun setUserLevel(level: Int) {
        userLevelView?.setLevel(level)
    }

    fun setJoinFansVisible(visible: Boolean) {
        // When not followed, visibility is left unchanged; the request is still stored in
        // fansBadgeShown below for setFollowed to apply later.
        if (this.followed) {
            joinFansView!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
        updateTitleMargins()
        // The show event is reported whenever visible is true, even if the button stays hidden
        // because the anchor is not followed.
        if (visible) {
            DataReportManager.getInstance().reportEvent("starshow_follow_fan_show", null)
        }
        this.fansBadgeShown = visible
    }

    fun setFollowed(followed: Boolean) {
        followAnchorView?.visibility = if (followed) View.GONE else View.VISIBLE
        // Example: followed=true with fansBadgeShown=true hides the follow button and shows
        // join-fans. followed=false shows follow and hides join-fans.
        joinFansView?.visibility = if (followed && this.fansBadgeShown) View.VISIBLE else View.GONE
        updateTitleMargins()
        this.followed = followed
    }

    fun setUserTitleData(titleData: UserTitleData) {
        val liveApi = FeatureManager.getFeature(ILiveApi::class.java)
        val anchorUid = (liveApi as ILiveApi).getAnchorId()
        // Title data for any user other than the current anchor is ignored entirely.
        if (titleData.lUid == anchorUid) {
            userTitleLayout?.updateTitleData(titleData)
            userTitleLayout?.startAnim()
            val url = titleData.sBusinessCardIcon
            // With a business-card icon, the icon is loaded into the panel background view and the
            // follow button switches to its empty style. Without one, the panel image is cleared
            // and this view falls back to the default background drawable.
            if (!TextUtils.isEmpty(url)) {
                panelBgView?.setBackgroundResource(0)
                ImageLoadManager.getInstance().with(context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(url).into(panelBgView)
                followAnchorView?.setImageResource(R.drawable.ic_follow_btn_empty)
            } else {
                panelBgView?.setImageResource(0)
                setBackgroundResource(R.drawable.bg_show_top_anchor_info)
            }
        }
    }

    override fun onClick(view: View?) {
        // Dispatch by view id, since this view is the listener for both buttons.
        when (view?.id) {
            R.id.iv_joinfans -> {
                callback?.onJoinFansClick(view)
            }
            R.id.iv_follow_anchor -> {
                callback?.onFollowAnchorClick(view)
            }
        }
    }

}
