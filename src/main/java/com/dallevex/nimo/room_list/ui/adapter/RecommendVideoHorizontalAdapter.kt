/*
 * Describes one section of a sectioned list: a title header, one content row holding recommended
 * videos, and no footer. The header's Boolean object toggles the title's visibility. The content
 * row hands its whole LiveVideoView list to the view holder along with the hasMore flag.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.libpayment.R
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendVideoHorizontalAdapter : SectionDelegateAdapter<List<LiveVideoView>>() {
    /** 是否有更多数据，传给视频列表视图 */
    private var hasMore: Boolean = false

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(com.dallevex.nimo.libpayment.R.layout.item_subscribe_title_view, viewGroup, false)
        return RecommendTitleViewHolder(view)
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(com.dallevex.nimo.libpayment.R.layout.item_recommend_video_horizontal, viewGroup, false)
        return RecommendVideoHorizontalViewHolder(view)
    }

    /**
     * No footer holder is supplied for this section.
     */
    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? = null

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
        // headerObject must be a non-null Boolean, or this cast throws.
        val shouldShow = headerObject as Boolean
        val tvHeader = viewHolder.itemView.findViewById<TextView?>(com.dallevex.nimo.libpayment.R.id.header)
        // The nullable lookup means a layout without the header id is skipped quietly rather than
        // crashing.
        tvHeader?.setText(R.string.trending_video1)
        if (shouldShow) {
            tvHeader?.visibility = View.VISIBLE
        } else {
            tvHeader?.visibility = View.GONE
        }
    }

    override fun onBindContentViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        contentPosition: Int,
        contentObject: List<LiveVideoView>,
    ) {
        // The cast holds because onCreateContentViewHolder returns only this holder type.
        val holder = viewHolder as RecommendVideoHorizontalViewHolder
        holder.bindVideos(contentObject, hasMore)
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
        // No-op
    }
}
