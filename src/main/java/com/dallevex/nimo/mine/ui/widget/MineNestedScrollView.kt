/*
 * Extends NestedScrollView and reports each change of scroll offset to an optional listener after
 * the superclass has handled it. It passes the new and old horizontal and vertical offsets through
 * unchanged.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MineNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    interface OnScrollChanged {
        fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * When this is null, scroll changes notify nobody.
     */
    var mOnScrollChanged: OnScrollChanged? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mOnScrollChanged?.onScrolled(l, t, oldl, oldt)
    }
}
