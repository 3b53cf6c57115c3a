/*
 * Holds the header row's nested RecyclerView, which the entry adapter configures on each bind.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import huya.com.libcommon.R

/**
 * 社区频道页 - 社区入口 ViewHolder
 */
class CommunityEntryLayoutViewHolder(itemView: View) : AbsViewHolder(itemView) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

    fun getRecyclerView(): RecyclerView = recyclerView
}
