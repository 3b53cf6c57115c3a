/*
 * Binds a ScheduleListView to a row whose root view must be a ScheduleCardListView, because the
 * constructor casts itemView and throws otherwise.
 */
package com.dallevex.nimo.room_list.ui.adapter.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.room_list.ui.widget.ScheduleCardListView
import com.calnorel.wup.nimo_buss.ScheduleListView

class ScheduleCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val cardListView = itemView as ScheduleCardListView

    fun bindData(data: ScheduleListView) {
        cardListView.setData(data)
    }
}
