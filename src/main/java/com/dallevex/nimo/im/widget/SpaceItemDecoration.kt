package com.dallevex.nimo.im.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.im.R

/**
 * Leaves a space below the last row of the message list, so that it ends clear of what lies over
 * the bottom of the page.
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count > 0 && parent.getChildAdapterPosition(view) == count - 1) {
            outRect.bottom = view.resources.getDimension(R.dimen.dp20).toInt()
        }
    }
}
