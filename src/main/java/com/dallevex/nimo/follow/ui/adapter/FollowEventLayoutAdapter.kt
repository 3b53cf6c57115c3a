/*
 * Supplies one section whose content is a whole list of ActivitySubscribeListVo, inflated as
 * item_follow_event_layout and handed to EventLayoutViewHolder.bind. Both header and footer create
 * methods return null and their bind methods do nothing, so the section has no header or footer.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.ui.adapter.viewholder.EventLayoutViewHolder
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class FollowEventLayoutAdapter : SectionDelegateAdapter<List<ActivitySubscribeListVo>>() {

    private var topMargin = 0

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_follow_event_layout, viewGroup, false)
        return EventLayoutViewHolder(view)
    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPosition: Int, contentObject: List<ActivitySubscribeListVo>) {
        val eventLayoutViewHolder = viewHolder as EventLayoutViewHolder
        // The cast needs headerLayout to sit directly in a RecyclerView driven by a
        // GridLayoutManager; other layout params make it throw.
        val params = eventLayoutViewHolder.headerLayout.layoutParams as GridLayoutManager.LayoutParams
        params.topMargin = topMargin
        eventLayoutViewHolder.bind(contentObject)
    }

    /**
     * Only rows bound after this call get the new margin; rows already on screen keep the old one
     * until they are bound again.
     */
    fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {

    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {}


}
