/*
 * Lists RecommendVideoList tabs, creating a LivingVideoTagViewHolder for each row from
 * live_video_list_tag_living_item_layout; binding and click dispatch come from the holder and
 * BaseRecycleViewAdapter.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.ViewGroup
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.nimo_buss.RecommendVideoList

class LivingVideoTagAdapter : BaseRecycleViewAdapter<RecommendVideoList>(){

    /**
     * Holds only the most recently created holder, replaced on each onCreateViewHolder call; rows
     * created earlier are not tracked.
     */
    private var currentViewHolder: LivingVideoTagViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RecommendVideoList> {
        val createView = createView(parent, R.layout.live_video_list_tag_living_item_layout)
        val livingVideoTagViewHolder = LivingVideoTagViewHolder(createView)
        currentViewHolder = livingVideoTagViewHolder
        return livingVideoTagViewHolder
    }
}
