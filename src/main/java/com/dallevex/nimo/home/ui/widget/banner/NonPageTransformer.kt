/*
 * Default delegate that ignores position and sets each page's scaleX to 0.999. IDENTITY is one
 * shared instance.
 */
package com.dallevex.nimo.home.ui.widget.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 切换动画空动画
 */

class NonPageTransformer : ViewPager.PageTransformer {
    companion object {
        @JvmField
        val IDENTITY: ViewPager.PageTransformer = NonPageTransformer()
    }

    override fun transformPage(page: View, position: Float) {
        page.scaleX = 0.999f
    }
}
