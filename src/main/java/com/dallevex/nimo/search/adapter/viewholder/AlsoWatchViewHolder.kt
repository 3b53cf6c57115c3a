/*
 * Passes the row's view type and data to the horizontal streamer list, which is the item view
 * itself; viewType is set first, so it is already in place when setData runs.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.search.widget.AnchorLiveListHorizontalView

class AlsoWatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast requires that the adapter inflate an AnchorLiveListHorizontalView as this holder's
     * item view, otherwise construction throws ClassCastException.
     */
    private var anchorListView: AnchorLiveListHorizontalView = itemView as AnchorLiveListHorizontalView

    fun bind(viewType: Int, data: List<*>) {
        anchorListView.viewType = viewType;
        anchorListView.setData(data)
    }
}
