/*
 * Holds view references for a show live-room list item: the shared cover, avatar, title and tag
 * views plus a viewer count, a guardian avatar and a tag icon. Every field is a nullable var that
 * starts at null and must be assigned by the code that creates the holder before binding.
 */
package com.dallevex.nimo.common.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout
import com.dallevex.nimo.common.widget.tagview.NewEventTagLayout
import com.dallevex.nimo.common.widget.tagview.PkTagLayout
import com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar

open class LiveShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var groupContainer: ViewGroup? = null
    var coverImage: ImageView? = null
    var badgeImage: ImageView? = null
    var overlayView: View? = null
    var bottomContainer: ViewGroup? = null
    var avatarView: AvatarView? = null
    var nameText: TextView? = null
    var levelIcon: ImageView? = null
    var liveTitle: TextView? = null
    var eventTagLayout: NewEventTagLayout? = null
    var aiTagLayout: NewAITagLayout? = null
    var statusText: TextView? = null
    var hostNameText: TextView? = null
    var viewerCountText: TextView? = null
    /**
     * guardianAvatar and tagIcon exist only in this holder among the three list holders.
     */
    var guardianAvatar: GuardianAvatar? = null
    var pkTagLayout: PkTagLayout? = null
    var tagIcon: ImageView? = null
}
