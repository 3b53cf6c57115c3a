/*
 * Scales and fades banner pages by their offset from the centre. The centred page is full size and
 * opaque. Pages one or more widths away shrink to 0.9 and fade to 0.8 alpha, pivoting on their
 * outer edge.
 */
package com.dallevex.nimo.common.widget.nimo.banner

import android.view.View

/**
 * 场景：3D展示
 *
 */
class ScaleInTransformer : BasePageTransformer() {

    private var minScale = 0.9f

    private val minAlpha = 0.8f

    public override fun transformContent(view: View, position: Float) {
        val pageWidth = view.width
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) {
            // 屏幕左侧
            //[-Infinity,-1)
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = pageWidth.toFloat()

            view.alpha = minAlpha

        } else if (position <= 1) {
            // [-1, 1]
            if (position < 0) {
                // 从右向左,主页面缩
                // [-1,0)
                val scaleFactor = (1 + position) * (1 - minScale) + minScale
                // Scale and alpha move linearly between their limits. At position -0.5 the scale
                // is 0.5*0.1+0.9 = 0.95 and the alpha is 0.5*0.2+0.8 = 0.9.
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // pivotX slides from the right edge at -1 to the centre at 0.
                view.pivotX = pageWidth * (0.5f * (1 - position))

                val alphaFactor = (1 + position) * (1 - minAlpha) + minAlpha
                view.alpha = alphaFactor
            } else {
                // 从左向右,即将变成主的页面缩
                // [0,1]

                val scaleFactor = (1 - position) * (1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Here pivotX slides from the centre at 0 to the left edge at 1. This matches the
                // fixed pivots used outside the range.
                view.pivotX = pageWidth * (0.5f * (1 - position))

                val alphaFactor = (1 - position) * (1 - minAlpha) + minAlpha
                view.alpha = alphaFactor

            }
        } else {
            // 屏幕右侧
            // (1，+Infinity]
            view.alpha = minAlpha
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }


}
