/*
 * Wraps a horizontal row of recommended videos found at common_view; bind forwards the list and
 * the hasMore flag unchanged to that view, which does the rendering.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.follow.ui.widget.RecommendVideoHorizontalView
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendVideoHorizontalViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    private val videoView : RecommendVideoHorizontalView = itemView.findViewById(R.id.common_view)

    fun bind(data : List<LiveVideoView>, hasMore : Boolean) {
        videoView.setData(data, hasMore)
    }

    companion object
}
