/*
 * Holds the views of a live-section title row: live icon, title, more icon, viewer count and time.
 * It has no bind; other code fills these fields, which @JvmField exposes to Java as plain fields.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.commons.views.base.AbsViewHolder

class OnliveTitleViewHolder(itemView: View) : AbsViewHolder(itemView) {

    @JvmField val liveIcon : ImageView = itemView.findViewById(R.id.ic_live)
    @JvmField val titleText : TextView = itemView.findViewById(R.id.tv_title)
    @JvmField val moreIcon : ImageView = itemView.findViewById(R.id.ic_more)
    @JvmField val viewerCountText : TextView = itemView.findViewById(R.id.tv_viewers)
    @JvmField val timeText : TextView = itemView.findViewById(R.id.time)

    companion object
}
