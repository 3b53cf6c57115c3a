/*
 * Fills a horizontally scrolling row of subscribed events and wires its taps. Each bind builds a
 * fresh EventAdapter and layout manager from the given list, then attaches listeners that capture
 * that same list. The see-more area opens the full event list and reports a show, while an item
 * tap opens that event's page and reports a click.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.follow.ui.FollowPageHelper
import com.dallevex.nimo.follow.ui.adapter.EventAdapter
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class EventLayoutViewHolder(itemView: View) : AbsViewHolder(itemView) {
    private var recyclerView: RecyclerView = itemView.findViewById(R.id.event_recycler_view)
    private var seeMoreLayout: RelativeLayout = itemView.findViewById(R.id.layout_see_more)
    val headerLayout: RelativeLayout = itemView.findViewById(R.id.layout_header)

    /**
     * Set only in bind, so reading it before the first bind throws.
     */
    private lateinit var mAdapter: EventAdapter

    fun bind(eventList: List<ActivitySubscribeListVo>) {
        // init event list adapter
        mAdapter = EventAdapter(eventList)

        // init recycler view
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = mAdapter

        seeMoreLayout.setOnClickListener {
            FollowPageHelper.openActivityList(it.context, eventList)
            FollowReporter.reportFollowActivityShow()
        }

        mAdapter.setOnItemClickListener { view, pos ->
            val itemVo = eventList[pos]
            FollowPageHelper.openActivityUrl(view.context, itemVo)
            FollowReporter.reportActivityClick(itemVo)
        }
    }
}
