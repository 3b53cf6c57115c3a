/*
 * A vertical LinearLayout that right-aligns its children, and every constructor sets it up through
 * configureLayout. It holds a capacity setting and an animation duration setting, plus item,
 * pending and queue lists that all start empty. Only items is read, by lastFront.
 */
package com.dallevex.live.ui.interact

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.duowan.live.one.util.SystemUI
import report.ItemReporter
import java.util.LinkedList

class InteractChannelContainer : LinearLayout {

    /**
     * 最大的容纳数量
     */
    var maxItemCount = 4

    /**
     * 动画持续时长
     */
    var animDuration: Long = 400

    private val items: MutableList<InteractItem> = ArrayList()
    private val pendingItems: MutableList<InteractItem> = ArrayList()
    private val queue: LinkedList<InteractItem> = LinkedList()

    val lastFront: InteractItem?
        get() {
            // Reports the last item only when more than one item exists; the getter returns null
            // in every case.
            if (items.size > 1) {
                ItemReporter.report(items[items.size - 1])
            }
            return null
        }

    constructor(context: Context?) : super(context) {
        configureLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        configureLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        configureLayout()
    }

    private fun configureLayout() {
        orientation = VERTICAL
        gravity = Gravity.RIGHT
        val params: ViewGroup.LayoutParams? = layoutParams
        // The end margin is set only when the existing params are LinearLayout params; null or
        // other params leave it unset.
        if (params is LinearLayout.LayoutParams) {
            params.marginEnd = SystemUI.dpToPx(10f)
            layoutParams = params
        }
    }
}
