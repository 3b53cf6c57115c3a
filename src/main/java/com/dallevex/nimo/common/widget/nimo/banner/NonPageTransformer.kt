package com.dallevex.nimo.common.widget.nimo.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Stateless, so the single shared instance can serve every pager.
 */
class NonPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // This hack is need for right recalculate swiped item view
        page.scaleX = 0.999f
    }

    companion object {
        /**
         * Lets Java code read the instance as a static field.
         */
        @JvmField
        val instance: ViewPager.PageTransformer = NonPageTransformer()
    }
}
