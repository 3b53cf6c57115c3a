/*
 * A title row with no views or data to bind; only its layout shows.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecommendTitleViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    companion object
}
