package com.dallevex.nimo.room_list.ui.adapter

import android.view.ViewGroup
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.calnorel.wup.nimo_buss.CommunityCategory
import huya.com.libcommon.R

/**
 * 社区频道页 - Tab Adapter
 */
class CommunityTagAdapter(list: List<CommunityCategory>) : BaseRecycleViewAdapter<CommunityCategory>() {

    /**
     * The constructor list is the initial data, held in dataList.
     */
    init {
        dataList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityTagViewHolder {
        val view = createView(parent, R.layout.item_community_tab)
        return CommunityTagViewHolder(view)
    }
}
