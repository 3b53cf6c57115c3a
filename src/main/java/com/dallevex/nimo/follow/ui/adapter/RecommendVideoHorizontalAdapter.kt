/*
 * Shows a video recommendation section: a title header whose text is replaced at bind time, and
 * one horizontal row that receives the whole list of LiveVideoView entries. The compact flag set
 * through setCompact is read on each content bind and passed to RecommendVideoHorizontalViewHolder
 * along with the list. No footer holder is produced.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendTitleViewHolder
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendVideoHorizontalViewHolder
import com.dallevex.nimo.libpayment.R
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendVideoHorizontalAdapter : SectionDelegateAdapter<List<LiveVideoView>>() {
    /**
     * Starts as false, so rows use the non-compact mode until setCompact(true) is called.
     */
    private var compact = false

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecommendTitleViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.follow_title_recommend, parent, false)
        )
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecommendVideoHorizontalViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.follow_layout_recommend_video_item_hor, parent, false)
        )
    }

    /**
     * Only later binds see the new value; this method triggers no rebind, so rows that are already
     * shown keep their old mode.
     */
    fun setCompact(smallImage: Boolean) {
        this.compact = smallImage
    }

    override fun onBindHeaderViewHolder(
        holder: RecyclerView.ViewHolder,
        headerObject: Any?
    ) {
        holder.itemView.setTag(1)
        // The header layout is shared with another adapter; if it has no tv_title, findViewById
        // returns null and the ?. call skips setText.
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
        tvTitle?.setText(R.string.follow_video_recomanded)
    }

    override fun onBindFooterViewHolder(
        holder: RecyclerView.ViewHolder,
        footerObject: Any?
    ) {
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: List<LiveVideoView>
    ) {
        // The whole list and the current compact value are passed in one call; position is not
        // used.
        holder as RecommendVideoHorizontalViewHolder
        holder.bind(contentObject, compact)
    }
}
