package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.follow.ui.widget.RecommendVideoHorizontalView

class RecommendVideoHorizontalViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    private val videoView : RecommendVideoHorizontalView = itemView.findViewById(R.id.common_view)

    /**
     * data and hasMore are handed to the video view together on every bind.
     */
    fun bind(data : MutableList<Any>, hasMore : Boolean) {
        videoView.setData(data, hasMore)
    }

    companion object
}
