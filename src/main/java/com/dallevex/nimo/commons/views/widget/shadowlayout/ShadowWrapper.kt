/*
 * Turns shadow settings into padding and a background bitmap for one view. The nested Builder owns
 * a single ShadowWrapper and fills its fields through chained setters. It then offers two steps:
 * build() adds shadow padding to the view right away, and apply() waits for the next global layout
 * to paint a bitmap the size of the view. That bitmap holds one rounded rectangle, filled with the
 * background color and carrying a shadow layer. The rectangle is inset from each shown edge so the
 * shadow fits inside the bitmap.
 */
package com.dallevex.nimo.commons.views.widget.shadowlayout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewTreeObserver

class ShadowWrapper(shadowView: View) {
        var cornerRadius = 0f
        var topLeftRadius = 0f
        var topRightRadius = 0f
        var bottomLeftRadius = 0f
        var bottomRightRadius = 0f
        var dx = 0f
        var dy = 0f
        var effectBlur = 0f
        var backgroundColor = 0
        var hideLeftShadow = false
        var hideRightShadow = false
        var hideTopShadow = false
        var hideBottomShadow = false
        /**
         * The paint is reused for every bitmap. Its color and shadow layer are set again on each
         * draw, so earlier values never carry over.
         */
        private var paint: Paint
        private var view: View
        var shadowColor=0

    class Builder(shadowView: View) {
        private val shadowWrapper: ShadowWrapper

        /**
         * This returns the same Builder, not the wrapper. Call it once, because each call adds the
         * padding again.
         */
        fun build(): Builder {
            shadowWrapper.updatePadding()
            return this
        }

        /**
         * Each call registers a separate one-shot listener, so several calls before one layout
         * pass draw the bitmap several times.
         */
        fun apply() {
            shadowWrapper.setBackgroundCompat()
        }

        fun backgroundColor(color: Int): Builder {
            shadowWrapper.backgroundColor = color
            return this
        }

        fun setShadow(effectBlur: Float, dx: Float, dy: Float): Builder {
            shadowWrapper.effectBlur = effectBlur
            shadowWrapper.dx = dx
            shadowWrapper.dy = dy
            return this
        }

        fun hideBottomShadow(isHide: Boolean): Builder {
            shadowWrapper.hideBottomShadow = isHide
            return this
        }

        fun hideLeftShadow(isHide: Boolean): Builder {
            shadowWrapper.hideLeftShadow = isHide
            return this
        }

        fun hideRightShadow(isHide: Boolean): Builder {
            shadowWrapper.hideRightShadow = isHide
            return this
        }

        fun hideTopShadow(isHide: Boolean): Builder {
            shadowWrapper.hideTopShadow = isHide
            return this
        }

        fun cornerRadius(cornerRadius: Float): Builder {
            shadowWrapper.cornerRadius = cornerRadius
            return this
        }

        fun radii(
            topLeftRadius: Float,
            topRightRadius: Float,
            bottomLeftRadius: Float,
            bottomRightRadius: Float
        ): Builder {
            shadowWrapper.topLeftRadius = topLeftRadius
            shadowWrapper.topRightRadius = topRightRadius
            shadowWrapper.bottomLeftRadius = bottomLeftRadius
            shadowWrapper.bottomRightRadius = bottomRightRadius
            return this
        }

        fun shadowColor(color: Int):Builder{
            shadowWrapper.shadowColor=color
            return this
        }

        init {
            shadowWrapper = ShadowWrapper(shadowView)
        }
    }

    private fun createShadowBitmap(
        shadowWidth: Int, shadowHeight: Int, cornerRadius: Float,
        shadowRadius: Float, dx: Float, dy: Float, shadowColor: Int
    ): Bitmap {
        // createBitmap rejects a zero width or height, so this must run only after the view has a
        // positive size.
        val output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val shadowRect = computeShadowRect(shadowWidth, shadowHeight, shadowRadius, dx, dy)
        paint.color = backgroundColor
        paint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
        // Any non-zero corner radius switches drawing to the per-corner path, and cornerRadius is
        // then ignored.
        if (topLeftRadius != 0f || topRightRadius != 0f || bottomLeftRadius != 0f || bottomRightRadius != 0f) {
            val tlr = topLeftRadius
            val brr = bottomRightRadius
            val blr = bottomLeftRadius
            val trr = topRightRadius
            // Path.addRoundRect takes x/y pairs clockwise from the top-left: top-left, top-right,
            // bottom-right, bottom-left.
            val radii = floatArrayOf(tlr, tlr, trr, trr, brr, brr, blr, blr)
            val path = android.graphics.Path()
            path.addRoundRect(shadowRect, radii, android.graphics.Path.Direction.CW)
            canvas.drawPath(path, paint)
        } else {
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint)
        }
        return output
    }

    private fun computeShadowRect(
        shadowWith: Int,
        shadowHeight: Int,
        shadowRadius: Float,
        dx: Float,
        dy: Float
    ): RectF {
        // Shown sides are inset by the blur and then by the offset magnitude, while hidden sides
        // stay on the bitmap edge. For a 200 by 100 bitmap with blur 8, dx 0 and dy 4, all sides
        // shown, this gives left 8, top 12, right 192 and bottom 88.
        val left = if (hideLeftShadow) 0f else shadowRadius
        val right = if (hideRightShadow) shadowWith.toFloat() else shadowWith - shadowRadius
        val top = if (hideTopShadow) 0f else shadowRadius
        val bottom =
            if (hideBottomShadow) shadowHeight.toFloat() else shadowHeight - shadowRadius
        val shadowRect = RectF(left, top, right, bottom)
        if (!hideBottomShadow) {
            shadowRect.bottom -= Math.abs(dy)
        }
        if (!hideTopShadow) {
            shadowRect.top += Math.abs(dy)
        }
        if (!hideLeftShadow) {
            shadowRect.left += Math.abs(dx)
        }
        if (!hideRightShadow) {
            shadowRect.right -= Math.abs(dx)
        }
        return shadowRect
    }

    private fun updatePadding() {
        // These per-side sizes match ShadowFrameLayout's measure growth. They are added to the
        // existing padding rather than replacing it.
        val padding = (effectBlur + Math.abs(dx)).toInt()
        val paddingY = (effectBlur + Math.abs(dy)).toInt()
        view.setPadding(
            if (hideLeftShadow) view.paddingLeft else view.paddingLeft + padding,
            if (hideTopShadow) view.paddingTop else view.paddingTop + paddingY,
            if (hideRightShadow) view.paddingRight else view.paddingRight + padding,
            if (hideBottomShadow) view.paddingBottom else view.paddingBottom + paddingY
        )
    }

    /**
     * Draws the shadow bitmap as the view's background once the view has been laid out.
     */
    private fun setBackgroundCompat() {
        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing a listener from an observer that is no longer alive throws, hence the
                // check. The listener is removed first so it runs only once.
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this)
                }
                // The width and height are read at layout time, not at the moment apply() was
                // called.
                val bitmap = createShadowBitmap(
                    view.width,
                    view.height,
                    cornerRadius,
                    effectBlur,
                    dx,
                    dy,
                    shadowColor
                )
                val drawable = BitmapDrawable(view.resources, bitmap)
                // This replaces any earlier background with the new bitmap.
                view.background = drawable
            }
        })
    }

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        view = shadowView
    }
}
