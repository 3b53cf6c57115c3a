/*
 * ConstraintLayout that shows a live-house anchor's avatar and name with a follow button.
 * setFollowStyle resizes the whole container and swaps its background to match the follow state.
 * Taps on the follow button are forwarded to Callback.onFollowClick.
 */
package com.dallevex.nimo.live_impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.utils.ResourceUtils

class LivingRoomLiveHouseAnchorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    open class Callback {
        open fun onFollowClick(view: View) {
        }
    }

    var callback: Callback? = null
    private var avatarView: AvatarView? = null
    private var nameView: TextView? = null
    private var followView: ImageView? = null

    init {
        inflate(context, R.layout.live_house_anchor_info_layout, this)
        avatarView = findViewById(R.id.iv_livehouse_cover)
        nameView = findViewById(R.id.tv_livehouse_anchor_name)
        followView = findViewById(R.id.iv_livehouse_follow_anchor)
        bindFollowClick()
    }

    private fun bindFollowClick() {
        followView?.setOnClickListener(this)
    }

    /**
     * Needs layoutParams to already be set, for example once the view has been added to a parent.
     * Height is always dp40. Followed uses width dp140 with the follow button hidden; not followed
     * uses width dp180 with the button shown.
     */
    fun setFollowStyle(followed: Boolean) {
        val params = layoutParams
        params.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp40)
        if (followed) {
            params.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp140)
            setBackgroundResource(R.drawable.bg_livehouse_follow)
            followView?.visibility = View.GONE;
        } else {
            params.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp180)
            setBackgroundResource(R.drawable.bg_livehouse_unfollow)
            followView?.visibility = View.VISIBLE;
        }
        // Auto-mirroring flips the newly set background in right-to-left layouts.
        background.apply {
            isAutoMirrored = true
        }
        // Reassigning the mutated params makes the new size take effect through a layout request.
        layoutParams = params
    }

    override fun onClick(view: View?) {
        // Only the follow button is bound to this listener, so no other id is handled.
        when (view?.id) {
            R.id.iv_livehouse_follow_anchor -> {
                callback?.onFollowClick(view)
            }
        }
    }

    fun setAnchorName(name: String) {
        nameView?.text = name
    }


    fun setAvatar(url: String?) {
        avatarView?.setAvatar(url)
    }

}
