/*
 * A placeholder RecyclerView holder that keeps its item view and binds no data.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 占位布局 ViewHolder
 *
 */
class ItemEmptyViewHolder : RecyclerView.ViewHolder {
    private var emptyView: View? = null

    constructor(itemView: View) : super(itemView) {
        emptyView = itemView
    }
}
