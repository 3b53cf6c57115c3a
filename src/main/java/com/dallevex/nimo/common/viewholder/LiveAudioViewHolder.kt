/*
 * Holds view references for an audio live-room list item. It adds three shape views and mic, mute
 * and speaker icons to the fields it shares with the game and show holders. Every field is a
 * nullable var that starts at null. The constructor looks nothing up, so the code that creates the
 * holder must assign the fields before binding, and binders must allow for null.
 */
package com.dallevex.nimo.common.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout
import com.dallevex.nimo.common.widget.tagview.NewEventTagLayout
import com.dallevex.nimo.common.widget.tagview.PkTagLayout

open class LiveAudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
    var countText: TextView? = null
    var timeText: TextView? = null
    var pkTagLayout: PkTagLayout? = null
    var tagContainer: ViewGroup? = null

    /**
     * frameContainer appears only in this holder, so code written against the game or show holder
     * has no such field to fill.
     */
    var frameContainer: FrameLayout? = null
    var bgView: View? = null

    // 音频语音直播额外的view
    var shapeView1: NiMoShapeView? = null
    var shapeView2: NiMoShapeView? = null
    var shapeView3: NiMoShapeView? = null

    var micIcon: ImageView? = null // 麦位icon
    var muteIcon: ImageView? = null // 禁音icon
    var speakerIcon: ImageView? = null // 音量icon
}
