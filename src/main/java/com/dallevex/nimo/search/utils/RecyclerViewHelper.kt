/*
 * Finds which items of a SnapPlayRecyclerView are fully shown on screen. It reports each one with
 * its position relative to the adapter's wrapped start and its distance from the list's bottom
 * edge. forEachVisibleItem reads the first and last visible positions from the layout manager,
 * which may be a staggered grid, a grid or a linear one. For each bound view holder in that range
 * it calls isItemVisible before the callback. All geometry uses getLocationOnScreen, so item and
 * list are compared in the same coordinate frame.
 */
package com.dallevex.nimo.search.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

object RecyclerViewHelper {


    private fun findFirstVisiblePosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val lastPositions = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(lastPositions)
            // Uses the first span's value, not the smallest across spans; spans [3, 2] give 3.
            return lastPositions[0]
        } else if (layoutManager is GridLayoutManager) {
            return layoutManager.findFirstVisibleItemPosition()
        } else {
            // Any other manager must be a LinearLayoutManager or subclass; another type fails the
            // cast.
            val llManager: LinearLayoutManager? = layoutManager as LinearLayoutManager?
            return llManager!!.findFirstVisibleItemPosition()
        }
    }

    private fun findLastVisiblePosition(recyclerView: RecyclerView): Int {
        return when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val lastPositions = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(lastPositions)
                // The last visible position is the largest across spans; [7, 9, 8] gives 9.
                findMaxValue(lastPositions)
            }
            else -> {
                val llManager = layoutManager as LinearLayoutManager?
                llManager!!.findLastVisibleItemPosition()
            }
        }
    }

    private fun findMaxValue(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    @JvmStatic
    fun forEachVisibleItem(recyclerView: SnapPlayRecyclerView, onFindItemVisibilityComplete: OnFindItemVisibilityComplete) {
        // With no layout manager nothing is reported, since both finders would hit the !! on null.
        if (recyclerView.layoutManager == null) {
            return
        }
        val adapter = recyclerView.adapter
        // The adapter must be a SnapPlayAdapter, or this cast throws.
        val snapPlayAdapter = adapter as SnapPlayAdapter
        val firstVisiblePosition = findFirstVisiblePosition(recyclerView)
        val lastVisiblePosition = findLastVisiblePosition(recyclerView)
        for (i in firstVisiblePosition..lastVisiblePosition) {
            // Positions in the range that have no bound view holder are skipped.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null && isItemVisible(viewHolder.itemView, recyclerView)) {
                // With wrappedStartPosition 3, adapter position 5 is reported as 2.
                val virtualFirstItem = i - snapPlayAdapter.wrappedStartPosition
                onFindItemVisibilityComplete.onItemVisible(viewHolder, virtualFirstItem, getBottomOffset(viewHolder.itemView, recyclerView))
            }
        }
    }

    /**
     * Returns the list's bottom minus the item's bottom. A list at y=100 with height 800 ends at
     * 900; an item at y=500 with height 300 ends at 800, giving 100. The result is negative when
     * the item runs past the list.
     */
    fun getBottomOffset(itemView: View, recyclerView: RecyclerView): Int {
        val itemBottomYCoordinates = IntArray(2)
        itemView.getLocationOnScreen(itemBottomYCoordinates)
        val bottom1 = itemBottomYCoordinates[1] + itemView.height
        val itemBottomYCoordinates2 = IntArray(2)
        recyclerView.getLocationOnScreen(itemBottomYCoordinates2)
        val bottom2 = itemBottomYCoordinates2[1] + recyclerView.height
        return bottom2 - bottom1
    }

    fun isItemVisible(itemView: View, recyclerView: RecyclerView): Boolean {
        var isVisible = true
        val itemBottomYCoordinates = IntArray(2)
        itemView.getLocationOnScreen(itemBottomYCoordinates) //获取itemView在整个屏幕上的坐标x,y
        val bottom = itemBottomYCoordinates[1] + itemView.height
        val constBottomYCoordinates = IntArray(2)
        recyclerView.getLocationOnScreen(constBottomYCoordinates)
        val constBottom = constBottomYCoordinates[1] + recyclerView.height
        val rect = Rect()
        // The visible rect is clipped to what is actually on screen, so a shown height below
        // measuredHeight means the item is partly hidden.
        itemView.getGlobalVisibleRect(rect)
        val topShown = rect.top
        val bottomShown = rect.bottom
        val shown = bottomShown - topShown
        if (shown < itemView.measuredHeight) {
            isVisible = false
        }
        //如果这项底部在列表范围内或者这项上部在列表范围内
        if (bottom > constBottomYCoordinates[1] && bottom < constBottom || itemBottomYCoordinates[1] > constBottomYCoordinates[1] && itemBottomYCoordinates[1] < constBottom) return isVisible
        return false
    }

    /**
     * Called once per visible item with the wrapped-relative position and the bottom offset.
     */
    interface OnFindItemVisibilityComplete {
        fun onItemVisible(viewHolder: RecyclerView.ViewHolder?, position: Int, bottomOffset: Int)
    }
}
