/*
 * A compact live-house header that shows the anchor's cover avatar and name and forwards taps on
 * its follow button to a Callback. setFollowState resizes the whole view and swaps its background
 * and the button's visibility, so it needs the view to already have layout params.
 */
package com.dallevex.nimo.live_view.roomtop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.ResourceUtils

class LivingRoomLiveHouseAnchorInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var callback: Callback? = null

    private var coverAvatarView: AvatarView? = null
    private var anchorNameView: TextView? = null
    private var followAnchorView: ImageView? = null

    init {
        inflate(context, R.layout.live_house_anchor_info_layout, this)
        coverAvatarView = findViewById(R.id.iv_livehouse_cover)
        anchorNameView = findViewById(R.id.tv_livehouse_anchor_name)
        followAnchorView = findViewById(R.id.iv_livehouse_follow_anchor)
        setupFollowClick()
    }

    private fun setupFollowClick() {
        followAnchorView?.setOnClickListener(this)
    }

    /**
     * Height is fixed at dp40. Width is dp140 when following and dp180 when not, which leaves room
     * for the visible follow button. getLayoutParams() must not be null here.
     */
    fun setFollowState(isFollow: Boolean) {
        val layoutParams = getLayoutParams()
        layoutParams.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp40)
        if (isFollow) {
            layoutParams.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp140)
            setBackgroundResource(R.drawable.bg_livehouse_follow)
            followAnchorView?.visibility = View.GONE
        } else {
            layoutParams.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp180)
            setBackgroundResource(R.drawable.bg_livehouse_unfollow)
            followAnchorView?.visibility = View.VISIBLE
        }
        // Lets the new background flip in right-to-left layouts. It is set after
        // setBackgroundResource because that call replaces the background drawable.
        background.isAutoMirrored = true
        // Reassigning the params requests a layout, so the new size takes effect.
        setLayoutParams(layoutParams)
    }

    /**
     * Only the follow button is handled; a null callback drops the tap.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_livehouse_follow_anchor -> {
                callback?.onFollowClick(view)
            }
        }
    }

    fun setAnchorName(name: String) {
        anchorNameView?.text = name
    }

    fun setAvatar(url: String?) {
        coverAvatarView?.setAvatar(url)
    }

    abstract class Callback {
        abstract fun onFollowClick(view: View?)
    }
}
