/*
 * Wraps a ScheduleVideoHorizontalListView that serves as the item view and hands it the row's
 * schedule video bean unchanged, including null.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.repository.search.bean.SearchScheduleVideoBean
import com.dallevex.nimo.search.widget.ScheduleVideoHorizontalListView

class ScheduleVideoHorizontalListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast means construction throws ClassCastException unless the item view is a
     * ScheduleVideoHorizontalListView.
     */
    private var listView: ScheduleVideoHorizontalListView = itemView as ScheduleVideoHorizontalListView

    fun bindData(data: SearchScheduleVideoBean?) {
        listView.setData(data)
    }
}
