/*
 * Reads visible item positions from a RecyclerView's layout manager and reports them as int
 * arrays, shifted back by a caller-given start offset. The first and last position methods each
 * return one value for linear and grid layouts, or one value per span for staggered grids.
 * getVisibleRange combines them into a [min, max] pair. Every failure is reported as a one-element
 * array holding a negative error code, so callers must check the array size or sign before using
 * the values.
 */
package com.dallevex.nimo.home.ui.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object HomeLivingRecyclerViewHelper {

    /**
     * Returns the largest span position. Assumes a non-empty array; the arrays passed here always
     * have at least one element.
     */
    private fun findMax(lastCompleteArray: IntArray): Int {
        var max = lastCompleteArray[0]
        for (value in lastCompleteArray) {
            if (value > max)
                max = value
        }
        return max
    }

    /**
     * Smallest of the per-span first positions, seeded from index 0 like findMax.
     */
    private fun findMin(firstCompleteArray: IntArray): Int {
        var min = firstCompleteArray[0]
        for (value in firstCompleteArray) {
            if (value < min) {
                min = value
            }
        }
        return min
    }


    /**
     * first visibility item position  of recyclerView
     */
    fun getFirstCompletelyVisiblePositions(
        recyclerView: RecyclerView?,
        startPosition: Int
    ): IntArray {
        // ErrorCode
        if (recyclerView == null) {
            // -100 means there is no RecyclerView to query.
            return intArrayOf(-100)
        }
        // reset StartPosition
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grid layouts also pass this check and
        // take the linear branch below.
        val isLinear = layoutManager is LinearLayoutManager
        if (isLinear || layoutManager is StaggeredGridLayoutManager || layoutManager is GridLayoutManager) {
            if (isLinear) {
                // The position is made relative to startPosition, e.g. first fully visible 7 with
                // startPosition 2 gives 5. NO_POSITION (-1) is shifted the same way.
                return intArrayOf((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() - startPosition)
            } else if (layoutManager is StaggeredGridLayoutManager) {
                // Passing null lets the layout manager allocate an array sized to its span count,
                // one first-completely-visible position per span.
                val firstCompletelyVisibleItemPositionArray =
                    layoutManager.findFirstCompletelyVisibleItemPositions(null)

                // Subtracting zero would change nothing, so the loop is skipped when startPosition
                // is 0.
                if (startPosition != 0 && firstCompletelyVisibleItemPositionArray != null) {
                    for (i in firstCompletelyVisibleItemPositionArray.indices) {
                        firstCompletelyVisibleItemPositionArray[i] =
                            firstCompletelyVisibleItemPositionArray[i] - startPosition
                    }
                }
                return firstCompletelyVisibleItemPositionArray!!
            } else if (layoutManager is GridLayoutManager) {
                return intArrayOf(layoutManager.findFirstCompletelyVisibleItemPosition() - startPosition)
            } else {
                return intArrayOf(-102) // ErrorCode
            }
        } else {
            // -101 means the layout manager is missing or is not one of the three supported kinds.
            return intArrayOf(-101) // ErrorCode
        }
    }


    /**
     * Mirrors getFirstCompletelyVisiblePositions with the same error codes. Linear layouts report
     * the last partly visible item, while staggered grids report the last completely visible item
     * per span.
     */
    fun getLastVisiblePositions(recyclerView: RecyclerView?, startPosition: Int): IntArray {
        // ErrorCode
        if (recyclerView == null) {
            return intArrayOf(-100)
        }
        // reset StartPosition
        val layoutManager = recyclerView.layoutManager
        val isLinear = layoutManager is LinearLayoutManager
        if (isLinear || layoutManager is StaggeredGridLayoutManager || layoutManager is GridLayoutManager) {
            if (isLinear) {
                return intArrayOf((layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - startPosition)
            } else if (layoutManager is StaggeredGridLayoutManager) {
                val firstCompletelyVisibleItemPositionArray =
                    layoutManager.findLastCompletelyVisibleItemPositions(null)

                if (startPosition != 0 && firstCompletelyVisibleItemPositionArray != null) {
                    for (i in firstCompletelyVisibleItemPositionArray.indices) {
                        firstCompletelyVisibleItemPositionArray[i] =
                            firstCompletelyVisibleItemPositionArray[i] - startPosition
                    }
                }
                return firstCompletelyVisibleItemPositionArray!!
            } else if (layoutManager is GridLayoutManager) {
                return intArrayOf(layoutManager.findLastCompletelyVisibleItemPosition() - startPosition)
            } else {
                return intArrayOf(-102) // ErrorCode
            }
        } else {
            return intArrayOf(-101) // ErrorCode
        }
    }


    fun getViewHolderAt(recyclerView: RecyclerView?, position: Int): RecyclerView.ViewHolder? {
        // Looks up by adapter position, so the result is null when that position has no bound,
        // attached view holder or the view is null.
        return recyclerView?.findViewHolderForAdapterPosition(position)
    }


    /**
     * @return returnValue[0]: Min
     * returnValue[1]: Max
     */
    fun getVisibleRange(recyclerView: RecyclerView?, startPosition: Int): IntArray {
        // ErrorCode
        if (recyclerView == null) {
            // -100 means there is no RecyclerView to query, as in the other methods.
            return intArrayOf(-100)
        }
        // reset StartPosition
        val layoutManager = recyclerView.layoutManager
        val isLinear = layoutManager is LinearLayoutManager
        if (isLinear || layoutManager is StaggeredGridLayoutManager || layoutManager is GridLayoutManager) {
            // Both lookups get the same startPosition, so min and max share the same offset.
            val firstCompleteArray =
                getFirstCompletelyVisiblePositions(recyclerView, startPosition)
            val lastCompleteArray = getLastVisiblePositions(recyclerView, startPosition)

            // For staggered grids this takes the smallest first position across spans and the
            // largest last position, e.g. firsts [4, 5] and lasts [9, 10] give [4, 10].
            var min = findMin(firstCompleteArray)
            val max = findMax(lastCompleteArray)

            // Invalid data, ensure that the minimum is greater than or equal to zero
            if (min < 0) {
                // A negative min, such as -1 when no item is fully visible, is clamped to 0 so the
                // range starts at the top of the list.
                min = 0
            }

            if (min <= max && min >= 0 && max >= 0) {
                return intArrayOf(min, max) // Success
            } else {
                // -103 covers a max below 0 or below min, e.g. an empty list where the last
                // position is -1 and min was clamped to 0.
                return intArrayOf(-103) // ErrorCode
            }
        } else {
            return intArrayOf(-101) // ErrorCode
        }
    }

}
