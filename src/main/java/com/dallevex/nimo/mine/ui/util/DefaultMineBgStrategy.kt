/*
 * Fallback background: it shows the color view tinted with the level-0 color and the stock header
 * image.
 */
package com.dallevex.nimo.mine.ui.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

/**
 * Function: 默认 背景
 *
 */
class DefaultMineBgStrategy(context: Context): MineBgStrategy(Priority.DEFAULT.priority, context) {
    override fun applyBackground(ivImg: ImageView, bgViewColor: View): Boolean {
        bgViewColor.setVisible()
        bgViewColor.setBackgroundColor(
            ResourceUtils.getColorOrDefault(context, SvipUtil.getLevelColor(0)))

        val lp = ivImg.layoutParams as ConstraintLayout.LayoutParams
        // Sets the image to a 1125:408 width-to-height ratio, which the dynamic strategy also
        // uses.
        lp.dimensionRatio = "1125:408"
        ivImg.layoutParams = lp
        ivImg.setImageResource(R.drawable.home_bg_main_new)

        // Always true, so as the lowest-priority strategy it ends every chain the others pass on.
        return true
    }
}
