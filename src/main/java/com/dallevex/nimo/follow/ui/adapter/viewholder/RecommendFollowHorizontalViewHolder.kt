/*
 * Wraps a horizontal row of recommended anchors found at common_view inside the item layout; bind
 * just passes the list on to that view, which does the rendering.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.follow.ui.widget.RecommendFollowHorizontalView
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean

class RecommendFollowHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val recommendView : RecommendFollowHorizontalView = itemView.findViewById(R.id.common_view)

    fun bind(data: List<AnchorInfoBean>) {
        recommendView.setData(data)
    }

    companion object
}
