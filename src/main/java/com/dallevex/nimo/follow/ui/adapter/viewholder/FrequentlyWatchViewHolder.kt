/*
 * Binds a row of frequently watched rooms by handing the list to the item view itself.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.follow.ui.widget.FrequentlyWatchHorizontalView
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.libcommon.R

class FrequentlyWatchViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    fun bind(data: List<LiveRoomView>) {
        // The holder must be created with a FrequentlyWatchHorizontalView as its item view, or
        // this cast throws ClassCastException.
        val freqView = itemView as FrequentlyWatchHorizontalView
        freqView.setBackgroundColor(itemView.context.resources.getColor(R.color.common_bg_level1))
        freqView.setData(data)
    }
}
