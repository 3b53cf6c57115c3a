/*
 * Feeds a list of ActivitySubscribeListVo items into a recycler list, one item_follow_event row
 * per entry, each bound by EventViewHolder; the list passed in becomes the adapter's data as is.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class EventAdapter(beans: List<ActivitySubscribeListVo>) : BaseRecycleViewAdapter<ActivitySubscribeListVo>(){

    init {
        dataList = beans
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ActivitySubscribeListVo> {
        val view = createView(parent, R.layout.item_follow_event)
        return EventViewHolder(view)
    }
}
