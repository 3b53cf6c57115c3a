/*
 * Shows one user in a follow list and passes taps on it to an IPersonalAdapterClickListener.
 * initView inflates the layout into this ConstraintLayout once and sets three click handlers; bind
 * later supplies the listener, row position and FollowInfo that those handlers read. Because each
 * handler reads the fields when the tap happens, rebinding a reused view changes what later taps
 * report. Avatar and row taps report mode 3; the follow button reports 2 or 1, depending on the
 * followed flag that bind sets.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wupbean.nimo_buss.FollowInfo

class PersonalFollowItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var avatarView: AvatarView? = null
    private var followLayout: ViewGroup? = null
    private var nameView: TextView? =null
    private var bioView: TextView? =null
    private var followButton: ImageView? =null
    private var position: Int = 0
    private var followed: Boolean = false
    private var clickListener: IPersonalAdapterClickListener? = null
    private var followInfo : FollowInfo? =null
    private var ownerUdbUserId: Long? = 0L

    init {
        initView()
    }

    private fun initView(){
        rootView = View.inflate(context, R.layout.personal_follow_item_layout, this)
        followLayout = rootView?.findViewById(R.id.follow_layout)
        avatarView = rootView?.findViewById(R.id.iv_avatar)
        nameView = rootView?.findViewById(R.id.tv_user)
        bioView = rootView?.findViewById(R.id.tv_bio)
        followButton = rootView?.findViewById(R.id.iv_follow_btn)

        avatarView?.setOnClickListener { view ->
            clickListener?.let {
                // With no data bound, both ids fall back to zero and the listener is still called.
                val targetId = followInfo?.udbUserId ?: 0
                val roomId  = followInfo?.userId ?: 0L
                it.onClick(view,position, 3,"",targetId ,roomId)
            }
        }

        // A tap on the row body reports the same values as an avatar tap, so a handler cannot tell
        // the two apart.
        followLayout?.setOnClickListener { view ->
            clickListener?.let {
                val targetId = followInfo?.udbUserId ?: 0
                val roomId  = followInfo?.userId ?: 0L
                it.onClick(view,position, 3,"",targetId ,roomId)
            }
        }

        followButton?.setOnClickListener { view ->
            clickListener?.let {
                // 2 cancels an existing follow, 1 follows
                val mode = if (followed) 2 else 1
                val targetId = followInfo?.udbUserId ?: 0
                val roomId  = followInfo?.userId ?: 0L
                it.onClick(view,position, mode,"",targetId ,roomId)
            }
        }
    }

    private fun isFollowStatus(status: Int): Boolean {
        // Only statuses 1 and 2 count as followed; 0, negatives and values such as 3 give false.
        return status > 0 && (status == 1 || status == 2)
    }

    fun bind(ownerUdbUserId: Long?,
             data: FollowInfo?,
             nowPosition: Int,
             iPersonaClickListener: IPersonalAdapterClickListener?){
        clickListener = iPersonaClickListener
        this.ownerUdbUserId = ownerUdbUserId
        position = nowPosition
        followInfo = data
        // With null data, only the fields above change; the texts, the icon and followed keep
        // their earlier values.
        data?.let {
            // Any exception while filling the views is swallowed and the remaining steps are
            // skipped. followed is set first, so the button's mode follows the new status even if
            // a later view update fails.
            kotlin.runCatching {
                followed = isFollowStatus(it.status)
                nameView?.text = it.name ?:""
                // A null image is passed as an empty string so no earlier avatar remains.
                avatarView?.setAvatar(it.image ?: "")
                bioView?.text = it.bio ?: ""
                // The icon is picked from the same flag that chooses the button's mode, so a
                // followed user shows the followed icon and a tap sends 2.
                followButton?.setImageDrawable(if (followed) ResourceUtils.getDrawable2(R.drawable.ic_anchor_had_follow) else ResourceUtils.getDrawable2(R.drawable.ic_anchor_follow))
            }

        }
    }

    companion object
}
