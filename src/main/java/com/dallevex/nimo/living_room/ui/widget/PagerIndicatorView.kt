/*
 * Draws a horizontal row of dot indicators, one ImageView per page, with the selected page
 * highlighted. setup records the page count and selection, then rebuilds every child through
 * initIndicators; setSelectedPosition only restyles the existing children. Both paths go through
 * styleIndicator, which reads useCircleIndicator. Because of that, setCircleStyle takes effect
 * only on the next setup or selection change.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.DensityUtil

class PagerIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pageCount = 0
    private var selectedPosition = 0
    private val dotSize = DensityUtil.dip2px(context, 4f)
    private val selectedDotWidth = DensityUtil.dip2px(context, 16f)
    private val indicatorViews = arrayListOf<ImageView>()

    private var useCircleIndicator = false

    /**
     * Removes the old dots before adding pageCount new ones. A count of zero or less leaves the
     * row empty.
     */
    private fun initIndicators() {
        if (indicatorViews.size > 0) {
            indicatorViews.clear()
        }
        if (childCount > 0) {
            removeAllViews()
        }
        if (pageCount > 0) {
            for (i in 0 until pageCount) {
                val imageView = ImageView(context)
                addView(imageView)
                styleIndicator(i == 0, selectedPosition == i, imageView)
            }
        }
    }

    /**
     * Example with three pages, position 1 and pill style: widths are 4dp, 16dp and 4dp, each 4dp
     * tall, with start margins 0, 4dp and 4dp. In circle style the selected dot stays 4dp wide and
     * only its drawable changes.
     */
    private fun styleIndicator(isFirst: Boolean, isSelect: Boolean, imageView: ImageView) {
        imageView.layoutParams = LayoutParams(if (isSelect && !useCircleIndicator) selectedDotWidth else dotSize, dotSize).apply {
            marginStart = if (isFirst) {
                0
            } else {
                dotSize
            }
        }
        imageView.background =  if (isSelect) {
            if (useCircleIndicator) {
                ResourcesCompat.getDrawable(resources, R.drawable.bg_page_indicator_select_white, null)
            } else {
                ResourcesCompat.getDrawable(resources, R.drawable.bg_page_indicator_selected, null)
            }
        } else {
            ResourcesCompat.getDrawable(resources, R.drawable.bg_page_indicator_unselected, null)
        }
    }

    fun setup(size: Int, selectPosition: Int) {
        pageCount = size
        selectedPosition = selectPosition
        initIndicators()
    }

    /**
     * A position outside 0 until pageCount leaves every dot unselected.
     */
    fun setSelectedPosition(selectPosition: Int) {
        this.selectedPosition = selectPosition
        if (pageCount > 0) {
            for (i in 0 until pageCount) {
                if (getChildAt(i) is ImageView) {
                    val imageView = getChildAt(i) as ImageView
                    styleIndicator(i == 0, selectPosition == i, imageView)
                }
            }
        }
    }

    fun setCircleStyle(useCircleIndicator: Boolean) {
        this.useCircleIndicator = useCircleIndicator
    }

}
