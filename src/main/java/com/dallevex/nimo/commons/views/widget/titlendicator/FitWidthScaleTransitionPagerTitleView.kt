/*
 * A page title that grows as its tab is entered and shrinks as it is left, on top of the base
 * class's color transition. It switches to a bold typeface once the scale reaches 1.1.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator

import android.content.Context
import android.graphics.Typeface
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 *  点击和选中时字体的Size的伸缩
 */
class FitWidthScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    /**
     * 字体大小最小的程度
     */
    var minScale = 0.5f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // minScale is added on top of 1. With 0.5, enterPercent 0 gives 1.0 and enterPercent 1
        // gives 1.5.
        val scale = 1 + minScale * enterPercent
        updateScale(scale)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val scale = 1 + minScale * (1 - leavePercent)
        updateScale(scale)
    }

    override fun applySelectedStyle() {
        super.applySelectedStyle()
        getPaint().isFakeBoldText = false
    }

    private fun updateScale(scale:Float){
        if (scaleX != scale) {
            // Boldness comes only from the typeface, so applySelectedStyle turns fake bold off.
            // With minScale 0.5, bold starts once the title is 20% entered.
            typeface = if (scale >= 1.1f){
                Typeface.DEFAULT_BOLD
            } else{
                Typeface.DEFAULT
            }
            scaleX = scale
            scaleY = scale
        }

    }
}
