/*
 * Computes the spacing around chat items in a RecyclerView grid. getItemOffsets starts with the
 * full spacing on top and halves it for items tagged 24 or 34. First-row and last-row rules then
 * override top and bottom, horizontal gaps are spread evenly across columns, and vertical offsets
 * are zeroed for hidden views or TableLayout rows. Later steps overwrite earlier ones, so their
 * order decides which rule wins.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator

import android.graphics.Rect
import android.view.View
import android.widget.TableLayout

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.libcommon.CommonApplication

class GameChatItemDecoration(space: Int, column: Int, isGameRoom: Boolean) :
        RecyclerView.ItemDecoration() {


    private val spacing: Int = space
    private val columnCount: Int = column
    private var isGameRoom = true
    private val edgeSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 10f)

    init {
        this.isGameRoom = isGameRoom
    }

    private fun isFirstRow(pos: Int): Boolean {
        return pos < columnCount
    }

    /**
     * An item counts as last row when it lies within columnCount of the end; with total 6 and
     * columnCount 3 this is true for positions 3, 4 and 5.
     */
    private fun isLastRow(pos: Int, total: Int): Boolean {
        return total - pos <= columnCount

    }

    companion object {
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        outRect.top = spacing

        if (view.tag is Int) {
            val type = view.tag as? Int
            if (type == 24 || type == 34) {
                // items tagged 24 or 34 get half the top spacing
                outRect.top = spacing / 2
            }

        }

        val itemPosition = parent.getChildLayoutPosition(view)
        val total: Int = parent.adapter?.itemCount ?: 0

        if (isFirstRow(itemPosition)) {
            outRect.top = if(isGameRoom) edgeSpacing else 0
        }

        if (isLastRow(itemPosition, total)) {
            outRect.bottom = if(isGameRoom) 5 else 0
        }

        if (columnCount != Int.MAX_VALUE) {
            // Each item gets spacing*(columnCount-1)/columnCount of horizontal offset, split by
            // column. With spacing 30 and columnCount 3, spacingForItem is 20, left is 0/10/20 and
            // right is 20/10/0. Each gap between columns is then 30, and the outer edges get 0.
            val spacingForItem = ((columnCount - 1) * spacing * 1f / columnCount)
            outRect.left = (itemPosition % columnCount * (spacing - spacingForItem)).toInt()
            outRect.right = (spacingForItem - itemPosition % columnCount * (spacing - spacingForItem)).toInt()
        }

        val visibilty = view.visibility
        // Runs last so that collapsed or invisible items take no vertical space, even when an
        // earlier rule set a top or bottom offset.
        if ( view is TableLayout || visibilty == View.GONE || visibilty == View.INVISIBLE) {
            outRect.top = 0
            outRect.bottom = 0
            LogUtil.debugWithTag("dq-chat", "chat item height 0")
        }
    }
}
