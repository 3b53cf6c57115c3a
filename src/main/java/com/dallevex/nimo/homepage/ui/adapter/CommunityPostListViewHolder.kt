/*
 * Wraps a post list container and looks up its nested RecyclerView once at construction, keeping
 * that reference private.
 */
package com.dallevex.nimo.homepage.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import huya.com.libcommon.R

/**
 * 帖子list 容器viewHolder
 */
class CommunityPostListViewHolder(itemView: View) : AbsViewHolder(itemView) {

    private val postList: RecyclerView = itemView.findViewById(R.id.post_list)

}
