/*
 * Base for page transformers. Each call runs the delegate first, the identity NonPageTransformer
 * by default, and then the subclass's applyTransform, so the subclass's property writes win.
 */
package com.dallevex.nimo.home.ui.widget.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 切换动画父类
 */

abstract class BasePageTransformer : ViewPager.PageTransformer {
    companion object {
        const val DEFAULT_PIVOT: Float = 0.5f
    }

    @JvmField
    protected var delegate: ViewPager.PageTransformer = NonPageTransformer.IDENTITY

    override fun transformPage(view: View, position: Float) {
        delegate.transformPage(view, position)
        applyTransform(view, position)
    }

    protected abstract fun applyTransform(view: View?, position: Float)

}
