package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * Holder of VideoAdapter's fixed rows (the title and the spacers): their layouts show no item data.
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: LiveVideoView?) {
    }
}
