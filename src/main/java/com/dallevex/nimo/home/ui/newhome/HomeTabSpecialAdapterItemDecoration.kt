/*
 * Computes item offsets for a staggered-grid RecyclerView, with horizontal spacing by span and a
 * bottom gap that each item can turn off through a view in its own layout. getItemOffsets reads
 * the span index, layout position and full-span flag from the child's layout params and passes
 * them to applyOffsets. The top offset is always zero. Other layout managers get the default
 * offsets.
 */
package com.dallevex.nimo.home.ui.newhome

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dallevex.nimo.commons.utils.isGone
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.libpayment.R

class HomeTabSpecialAdapterItemDecoration(private val horizontalSpace:Int,private val verticalSpace:Int):RecyclerView.ItemDecoration() {
    /**
     * pos  0 表示banner
     * @see View
     * @see Rect
     */
    private fun applyOffsets(
        view: View,
        outRect: Rect,
        spanCount: Int,
        spanIndex: Int,
        pos: Int,
        isFullSpan: Boolean
    ) {
        outRect.top = 0

        // Position 0 gets no bottom gap. Otherwise, if the item holds a view with id bottomMargin,
        // a gone state gives 0 dp converted to px and any other state verticalSpace. Items without
        // that view get verticalSpace through the elvis branch.
        if (pos != 0) {
            view.findViewById<View>(R.id.bottomMargin)?.run {
                if (isGone()) outRect.bottom = 0f.dpToPx()
                else outRect.bottom = verticalSpace
            }?:run {
                outRect.bottom = verticalSpace
            }
        }

        if (isFullSpan) {
            outRect.right = horizontalSpace
            outRect.left = horizontalSpace
        } else {
            // Even span index means full space on the left and half on the right, and odd means
            // the reverse: horizontalSpace 20 gives 20|10 and 10|20, a 20 px gap between columns.
            if (spanIndex % 2 == 0) {
                outRect.right = horizontalSpace / 2
                outRect.left = horizontalSpace
            } else {
                outRect.left = horizontalSpace / 2
                outRect.right = horizontalSpace
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // The cast relies on StaggeredGridLayoutManager having created the child's layout
            // params, which the check above guarantees.
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            applyOffsets(view,outRect, spanCount, params.spanIndex, params.viewLayoutPosition, params.isFullSpan)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

}
