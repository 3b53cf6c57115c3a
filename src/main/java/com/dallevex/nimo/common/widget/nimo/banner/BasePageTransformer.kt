/*
 * Runs the delegate on each page first and then the subclass's transformContent, so the subclass's
 * values win wherever both set the same view property.
 */
package com.dallevex.nimo.common.widget.nimo.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class BasePageTransformer : ViewPager.PageTransformer {
    protected var delegate: ViewPager.PageTransformer = NonPageTransformer.instance

    override fun transformPage(view: View, position: Float) {
        delegate.transformPage(view, position)
        transformContent(view, position)
    }

    protected abstract fun transformContent(view: View, position: Float)
}
