/*
 * Lists ActivitySubscribeListVo items as item_follow_layout_event rows bound by
 * FollowEventViewHolder; the mutable list given to the constructor becomes the data, and every
 * position reports view type 0, so all rows share one holder kind.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class FollowEvent2ndAdapter(list: MutableList<ActivitySubscribeListVo>) : BaseRecycleViewAdapter<ActivitySubscribeListVo>() {

    init {
        dataList = list
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ActivitySubscribeListVo> {
        val view = createView(parent, R.layout.item_follow_layout_event)
        return FollowEventViewHolder(view)
    }

}
