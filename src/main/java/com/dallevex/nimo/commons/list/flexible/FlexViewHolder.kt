/*
 * Base holder for the flexible adapters: construction binds the subclass's ButterKnife-annotated
 * fields to the views in itemView, and subclasses fill those views in bind with the entry's data
 * and position.
 */
package com.dallevex.nimo.commons.list.flexible

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

abstract class FlexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)
    }

    abstract fun bind(bean: Any?, position: Int)

    interface ItemClickListenerFromViewHolder

    private var itemClickListener: ItemClickListenerFromViewHolder? = null

    fun setItemClickListener(itemClickListenerFromViewHolder: ItemClickListenerFromViewHolder?) {
        this.itemClickListener = itemClickListenerFromViewHolder

    }
}
