package com.dallevex.nimo.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal row of recommended cards: space between two cards, and edgeSpace
 * before the first card and after the last.
 */
class LinearHozRecommendItemDecoration(private val space: Int, private val edgeSpace: Int) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edgeSpace else 0
        outRect.right = if (position == count - 1) edgeSpace else space
    }
}
