/*
 * Sizes the medal dialog window from the screen width and widthRatio, centers it, and dims the
 * background to 0.8.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.dallevex.nimo.common.widget.usercard.extend.MedalClickDialog
import com.dallevex.nimo.utils.DensityUtil

class PersonalMedalClickDialog(context: Context, isFromPersonal: Boolean, theme: Int) : MedalClickDialog(context, isFromPersonal,theme) {

    override fun applyWindowParams() {
        DensityUtil.getScreenHeight(context)
        val screenWidth = DensityUtil.getScreenWidth(context)
        val attributes: WindowManager.LayoutParams = window!!.attributes // 获取window窗口的属性
        // A negative widthRatio is used as the width itself, such as MATCH_PARENT (-1); otherwise
        // a ratio of 0.8 on a 1080 px screen gives 864 px.
        attributes.width = (if (widthRatio < 0) widthRatio else screenWidth * widthRatio).toInt()
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.8f //背景透明度
        onWindowAttributesChanged(attributes)
    }



}
