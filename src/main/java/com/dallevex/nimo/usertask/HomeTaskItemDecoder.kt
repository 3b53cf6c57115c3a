package com.dallevex.nimo.usertask

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.utils.DensityUtil

/**
 * 新人签到弹窗里每日格子的间距：每个格子四周留出同样的空隙
 */
class HomeTaskItemDecoder : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = DensityUtil.dip2px(parent.context, 3f)
        outRect.set(gap, gap, gap, gap)
    }
}
