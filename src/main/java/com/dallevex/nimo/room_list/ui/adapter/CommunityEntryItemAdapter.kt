/*
 * Builds the tiles of the horizontal entry list from entrance configs, creating one
 * CommunityEntryItemViewHolder per row.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.ViewGroup
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.calnorel.wup.nimo_buss.CommunityEntranceConfig
import huya.com.libcommon.R

/**
 * 社区频道页 - 入口Item Adapter
 */
class CommunityEntryItemAdapter(list: List<CommunityEntranceConfig>) : BaseRecycleViewAdapter<CommunityEntranceConfig>() {

    init {
        // The constructor list becomes the data the rows are bound from.
        dataList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityEntryItemViewHolder {
        val view = createView(parent, R.layout.item_community_entry)
        return CommunityEntryItemViewHolder(view)
    }
}
