/*
 * Adds spacing around items in a staggered-grid RecyclerView. Full-span items get horizontalSpace
 * on both sides. In split rows each item gets the full space on its outer side and half on the
 * inner side, so two columns share one horizontalSpace gap. Items at positions other than 0 that
 * are not tagged "home_banner" get verticalSpace below them, and the top offset is always zero.
 * Other layout managers get the default offsets.
 */
package com.dallevex.nimo.home.ui.newhome

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HomeSpecialAdapterItemDecoration(private val horizontalSpace:Int,private val verticalSpace:Int):RecyclerView.ItemDecoration() {
    /**
     * pos  0 表示banner
     * @see View
     * @see Rect
     */
    private fun applyOffsets(view: View,outRect: Rect, spanCount: Int, spanIndex: Int, pos: Int, isFullSpan: Boolean) {
        outRect.top = 0

        val c = view.tag == "home_banner"

        if (pos != 0 && !c) {
            outRect.bottom = verticalSpace
        }

        if (isFullSpan) {
            outRect.right = horizontalSpace
            outRect.left = horizontalSpace
        } else {
            // Even span indexes act as the left column: with horizontalSpace 24, left items get 24
            // left and 12 right, odd ones 12 left and 24 right, leaving 24 between them.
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
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            applyOffsets(view,outRect, spanCount, params.spanIndex, params.viewLayoutPosition, params.isFullSpan)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    companion object

}
