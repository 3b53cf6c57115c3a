/*
 * Holds view references for a game live-room list item: the shared cover, avatar, title and tag
 * views plus a rank icon, with no viewer count. Every field is a nullable var that starts at null
 * and is filled by the code that creates the holder, since the constructor looks nothing up.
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

open class LiveGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
    var pkTagLayout: PkTagLayout? = null
    /**
     * rankIcon is found only in this holder among the three list holders.
     */
    var rankIcon: ImageView? = null
    var bgView: View? = null
}
