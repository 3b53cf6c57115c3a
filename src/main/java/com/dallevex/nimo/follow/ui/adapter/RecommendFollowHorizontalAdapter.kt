/*
 * Shows a recommendation section made of a title header and one horizontal row that receives the
 * whole list of AnchorInfoBean entries. The header comes from follow_title_recommend through
 * RecommendTitleViewHolder, and the row is inflated and filled by
 * RecommendFollowHorizontalViewHolder in a single bind. No footer holder is produced.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendFollowHorizontalViewHolder
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendTitleViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean

class RecommendFollowHorizontalAdapter : SectionDelegateAdapter<List<AnchorInfoBean>>() {
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The same title layout and holder type are used by the video recommendation adapter.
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
        return RecommendFollowHorizontalViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.follow_layout_recommend_item_hor, parent, false)
        )
    }

    override fun onBindHeaderViewHolder(
        holder: RecyclerView.ViewHolder,
        headerObject: Any?
    ) {
        // The Int is boxed by setTag(Object); other header binds in this package set the same
        // value 1.
        holder.itemView.setTag(1)
    }

    override fun onBindFooterViewHolder(
        holder: RecyclerView.ViewHolder,
        footerObject: Any?
    ) {
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: List<AnchorInfoBean>
    ) {
        // The cast requires the holder from onCreateContentViewHolder; position is ignored because
        // the whole list is bound at once.
        holder as RecommendFollowHorizontalViewHolder
        holder.bind(contentObject)
    }
}
