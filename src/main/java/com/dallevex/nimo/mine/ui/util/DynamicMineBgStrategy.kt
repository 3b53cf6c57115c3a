/*
 * Background from a server-given image URL, with the color view set to the level-0 color and the
 * same 1125:408 ratio as the default.
 */
package com.dallevex.nimo.mine.ui.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

/**
 * Function: 动态 背景
 *
 */
class DynamicMineBgStrategy(context: Context, var dynamicBgUrl: String?): MineBgStrategy(Priority.DYNAMIC.priority, context) {

    override fun applyBackground(ivImg: ImageView, bgViewColor: View): Boolean {
        // A null or empty URL returns false, so MineBgUpdater falls through to the default
        // strategy.
        if (TextUtils.isEmpty(dynamicBgUrl)) return false
        bgViewColor.setBackgroundColor(ResourceUtils.getColorOrDefault(context, SvipUtil.getLevelColor(0)))
        val lp = ivImg.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = "1125:408"
        ivImg.layoutParams = lp
        // The default header drawable serves as both placeholder and error image, so a failed load
        // still shows the default look.
        ImageLoadManager.getInstance().with(AppProvider.getContext()).placeHolder(R.drawable.home_bg_main_new).error(R.drawable.home_bg_main_new).url(dynamicBgUrl).into(ivImg)

        return true
    }
}
