/*
 * Sets item spacing for RecyclerViews with horizontal gutters and bottom gaps. getItemOffsets
 * picks a helper by layout manager type: grid items go to applyGridOffsets with their span index,
 * and staggered items go to applyStaggeredOffsets, which also gets the layout position and
 * full-span flag. Any other manager falls back to the default decoration, which leaves zero
 * offsets. Left and right sides depend only on whether the span index is even or odd.
 */
package com.dallevex.nimo.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class DiscoverAdapterItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) :
        RecyclerView.ItemDecoration() {

    /**
     * Position 0 gets no bottom gap, and full-span items get horizontalSpace on both sides. With
     * horizontalSpace 16, span 0 gets left 16 and right 8, and span 1 gets left 8 and right 16, so
     * two neighbours leave a 16 gap between them. Integer division rounds odd values down, so 15
     * gives a half of 7.
     */
    private fun applyStaggeredOffsets(outRect:Rect, spanCount:Int, spanIndex:Int, pos:Int, isFullSpan:Boolean) {
        outRect.top = 0
        if(pos!=0){
            outRect.bottom = verticalSpace
        }

        if(isFullSpan){
            outRect.right = horizontalSpace
            outRect.left = horizontalSpace
        } else{
            if (spanIndex % 2 == 0) {
                outRect.right = horizontalSpace / 2
                outRect.left = horizontalSpace
            } else {
                outRect.left = horizontalSpace/2
                outRect.right = horizontalSpace
            }
        }
    }

    /**
     * Uses the same side rules as the staggered helper, but every item gets a bottom gap.
     * getItemOffsets never passes isFullSpan, so grid items always take the even/odd branch.
     */
    private fun applyGridOffsets(outRect:Rect, spanCount:Int, spanIndex:Int, isFullSpan:Boolean = false) {
        outRect.top = 0
        outRect.bottom = verticalSpace
        if(isFullSpan){
            outRect.right = horizontalSpace
            outRect.left = horizontalSpace
        } else{
            if (spanIndex % 2 == 0) {
                outRect.right = horizontalSpace / 2
                outRect.left = horizontalSpace
            } else {
                outRect.left = horizontalSpace/2
                outRect.right = horizontalSpace
            }
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                // Children of a GridLayoutManager carry its LayoutParams, which supply the span
                // index.
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
               applyGridOffsets(outRect, spanCount, lp.spanIndex)
            }
            is StaggeredGridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // viewLayoutPosition is used only to spare the first item its bottom gap.
                applyStaggeredOffsets(outRect, spanCount, lp.spanIndex, lp.viewLayoutPosition, lp.isFullSpan)
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }


}
