/*
 * Wraps a row whose root view is a ScheduleListHorizontalView, and passes the bound
 * SearchScheduleBean and the follow listener straight to that view.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.repository.search.bean.SearchScheduleBean
import com.dallevex.nimo.search.widget.ScheduleListHorizontalView

class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws ClassCastException if the row is inflated with any other root view type.
     */
    private val scheduleView = itemView as ScheduleListHorizontalView

    fun bindData(data: SearchScheduleBean) {
        scheduleView.setData(data)
    }

    fun setFollowListener(listener: ScheduleListHorizontalView.OnUserFollowListener) {
        scheduleView.onUserFollowListener = listener
    }
}
