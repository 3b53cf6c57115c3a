/*
 * Shrinks and fades pages as they move away from the centre slot. Scale falls from 1 at position 0
 * to minScale (default 0.9) at ±1, and alpha falls from 1 to 0.8. applyTransform runs after the
 * delegate, so it overwrites any scale or alpha the delegate set.
 */
package com.dallevex.nimo.home.ui.widget.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 切换动画ScaleIn
 * 左右图片缩小同时透明度降低
 */

class ScaleInTransformer @JvmOverloads constructor(private var minScale: Float = DEFAULT_SCALE,pageTransformer: ViewPager.PageTransformer = NonPageTransformer.IDENTITY) : BasePageTransformer() {
    companion object {
        private const val DEFAULT_SCALE: Float = 0.9f
    }

    private val minAlpha = 0.8f

    init {
        delegate = pageTransformer
    }

    public override fun applyTransform(view: View?, position: Float) {
        // Throws if called with a null view.
        val pageWidth = view!!.width

        view.pivotY = (view.height/2).toFloat()
        view.pivotX = (pageWidth/2).toFloat()
        when {
            position < -1 -> {
                // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.scaleX = minScale
                view.scaleY = minScale
                view.pivotX = pageWidth.toFloat()
                view.alpha = minAlpha
            }
            position <= 1 -> {
                val scaleFactor: Float
                if (position < 0) {
                    // [-1,0)
                    scaleFactor = minScale + (1 - minScale) * (1 + position)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth * (DEFAULT_PIVOT + (DEFAULT_PIVOT * -position))
                    view.alpha = minAlpha + (1 - minAlpha) * (1 + position)
                } else {
                    // [0,1]
                    scaleFactor = minScale + (1 - minScale) * (1 - position)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth * (DEFAULT_PIVOT * (1 - position))
                    view.alpha = minAlpha + (1 - minAlpha) * (1 - position)
                }
            }
            else -> {
                // (1,+Infinity)
                // This page is way off-screen to the right.
                view.alpha = minAlpha
                view.pivotX = 0f
                view.scaleX = minScale
                view.scaleY = minScale
            }
        }
    }
}
