/*
 * Shows one followed anchor as an avatar with a name, adding a live animation and a ring
 * background when the room's stream status is 1. Each bind sets both the animation's visibility
 * and the avatar background, so a recycled holder keeps nothing from its previous item.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.calnorel.wup.nimo_buss.LiveRoomView

class AnchorWatchViewHolder(itemView : View)  : RecyclerView.ViewHolder(itemView) {
    private var avatarView : AvatarView = itemView.findViewById(R.id.anchor_avatar)
    private var nameText: TextView = itemView.findViewById(R.id.tv_name)
    private var liveAnimation : NiMoAnimationView = itemView.findViewById(R.id.anchor_live_anim)

    fun bind(data : LiveRoomView) {
        // Any status other than 1, including unknown values, takes the not-live branch.
        if (data.liveStreamStatus == 1) {
            liveAnimation.visibility = View.VISIBLE
            avatarView.background = itemView.resources.getDrawable(R.drawable.bg_anchor_watch_status_living)
        } else {
            liveAnimation.visibility = View.GONE
            avatarView.background = null
        }

        avatarView.setAvatarAndCrown(data.anchorAvatarUrl, "")
        nameText.text = data.anchorName
    }
}
