/*
 * Holds the header row built by the recommended-video section adapter.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecommendTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object
}
