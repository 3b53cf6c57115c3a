/*
 * Sizes and places the gift click dialog for the personal page: it is centered, the area behind it
 * is dimmed to 0.8, and its width is either a share of the screen width or a fixed value.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.Context
import android.view.Gravity
import com.dallevex.nimo.common.widget.usercard.extend.GiftClickDialog
import com.dallevex.nimo.utils.DensityUtil

class PersonalGiftClickDialog(context: Context, isFromPersonal: Boolean, theme: Int) : GiftClickDialog(context, isFromPersonal, theme) {
    override fun applyWindowParams() {
        DensityUtil.getSmallScreenHeight(context)
        val widthPixels = DensityUtil.getScreenWidth(context)
        val window = window!!.attributes.apply {
            // a negative ratio is used as the width value itself
            width = if (widthRatio < 0) (widthRatio).toInt() else (widthPixels * widthRatio).toInt()
            gravity = Gravity.CENTER

            dimAmount = 0.8f
        }
        onWindowAttributesChanged(window)
    }
}
