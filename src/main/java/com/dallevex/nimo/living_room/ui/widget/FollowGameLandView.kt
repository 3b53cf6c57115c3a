/*
 * A landscape card showing an avatar, a follow-state text and a tappable area, inflated from a
 * layout at construction. In right-to-left locales the card swaps its background for a mirrored
 * drawable. Callers set the click handler, the follow state and the avatar URL through thin
 * setters that forward to the child views.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 已关注主播 横屏卡片
 */
class FollowGameLandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var rootView: View? = null
    private var backgroundView: View? = null
    private var avatarView: AvatarView? = null

    /**
     * The getter is public and the setter private, so callers can reach the text widget but not
     * replace it.
     */
    var followText: FollowText? = null
        private set
    private var clickArea: FrameLayout? = null
    private var clickListener: OnClickListener? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        rootView = inflate(context, R.layout.view_follow_game_land, this)
        backgroundView = findViewById(R.id.viewFollowGameLandBg)
        avatarView = findViewById(R.id.viewFollowGameLandAvatar)
        followText = findViewById(R.id.viewFollowGameLandText)
        clickArea = findViewById(R.id.clickArea)

        // The locale is checked only once, at construction, so a later change of direction does
        // not swap the background.
        if (CommonUtil.isRtlLocale()) {
            backgroundView?.background = ResourceUtils.getDrawable(R.drawable.shape_room_follow_bg_land_rtl)
        }
    }

    /**
     *  设置点击事件
     * @param listener
     */
    fun setListener(listener: OnClickListener?) {
        this.clickListener = listener

        // Passing null leaves any listener set earlier on the click area in place; only the stored
        // field is cleared.
        if(listener != null) {
            clickArea?.setOnClickListener(listener)
        }
    }


    /**
     * 设置关注状态
     */
    fun setStatus(isFollow: Boolean) {
        followText?.setStatus(isFollow)
    }

   fun setUrl(resource: String?) {
       // A null URL is ignored and the avatar already shown stays.
       if(resource != null)
        avatarView?.setAvatar(resource)
    }

    companion object

}
