package com.dallevex.nimo.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing for the column lists of live cards (staggered or plain grid): every item gets
 * bottomSpace below it; the outer columns keep leftRightSpace to the list's edge and half of it
 * towards the neighbouring column.
 */
class NewStugAdapterItemDecoration(private val bottomSpace: Int, private val leftRightSpace: Int) :
        RecyclerView.ItemDecoration() {

    private fun applyOffsets(outRect: Rect, spanCount: Int, spanIndex: Int, isFullSpan: Boolean) {
        outRect.bottom = bottomSpace
        if (isFullSpan || spanCount <= 1) {
            outRect.left = leftRightSpace
            outRect.right = leftRightSpace
            return
        }
        outRect.left = if (spanIndex == 0) leftRightSpace else leftRightSpace / 2
        outRect.right = if (spanIndex == spanCount - 1) leftRightSpace else leftRightSpace / 2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (val layoutManager = parent.layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                applyOffsets(outRect, layoutManager.spanCount, lp.spanIndex, lp.isFullSpan)
            }
            is GridLayoutManager -> {
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                applyOffsets(outRect, layoutManager.spanCount, lp.spanIndex, lp.spanSize == layoutManager.spanCount)
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
