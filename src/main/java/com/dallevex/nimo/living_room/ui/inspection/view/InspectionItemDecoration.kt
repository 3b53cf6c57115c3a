/*
 * Adds top spacing to items of a GridLayoutManager, chosen by the integer stored in each item
 * view's tag. Other layout managers get the default offsets. Each pixel size is read from
 * resources once, on first use, and reused afterward.
 */
package com.dallevex.nimo.living_room.ui.inspection.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

class InspectionItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Lazy, so the dimension is read on the first layout pass, not at construction.
     */
    private val dp8Offset by  lazy {
        loadDp8();
    }


    private  fun loadDp8() = ResourceUtils.getDimensionPixelSize2(R.dimen.dp8)


    private val dp10Offset by  lazy {
        loadDp10();
    }


    private  fun loadDp10() = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)

    private val dp12Offset by  lazy {
        loadDp12();
    }


    private  fun loadDp12() = ResourceUtils.getDimensionPixelSize2(R.dimen.dp12)

    private val dp16Offset by  lazy {
        loadDp16();
    }


    private  fun loadDp16() = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager is GridLayoutManager) {
            // Items without a tag keep a zero top offset. A tag of another type, such as a String,
            // fails every Int case and gets 10dp.
            if (view.tag != null) {
                when (view.tag) {
                    -3, -2 -> outRect.top = dp16Offset
                    5 -> outRect.top = dp12Offset
                    -1 -> outRect.top = dp8Offset
                    else -> outRect.top = dp10Offset
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
