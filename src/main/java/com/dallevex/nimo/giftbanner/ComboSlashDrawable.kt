/*
 * Draws a wipe from a source drawable to a destination drawable, driven by the drawable level from
 * 0 to 10000. Left of a slanted edge at x = cX the destination shows; right of it the source
 * shows, with a light strip centred on the edge. At level 10000 the destination shows whole. Both
 * children follow this drawable's bounds, and each level change invalidates, so animating setLevel
 * animates the wipe.
 */
package com.dallevex.nimo.giftbanner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.utils.ResourceUtils

class ComboSlashDrawable(destDrawable: Drawable?) : Drawable() {

    private var sourceDrawable: Drawable? = null
    private var destDrawable: Drawable? = null

    private var clipPath: Path = Path()
    private var lightDrawable: Drawable = ResourceUtils.getDrawable(R.drawable.bg_gift_banner_light)
    private var slashWidth: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dp52)

    init {
        setDestDrawable(destDrawable)
    }

    fun setDestDrawable(destDrawable: Drawable?) {
        sourceDrawable = null
        this.destDrawable = destDrawable
        this.destDrawable?.bounds = bounds
        // Jumping to full level shows a newly set destination at once, with no wipe.
        level = 10000
    }

    /**
     * Leaves level untouched; the caller moves level from 0 to 10000 to run the wipe.
     */
    fun setDrawables(sourceDrawable: Drawable?, destDrawable: Drawable?) {
        this.sourceDrawable = sourceDrawable
        this.destDrawable = destDrawable
        this.sourceDrawable?.bounds = bounds
        this.destDrawable?.bounds = bounds
    }

    override fun draw(canvas: Canvas) {
        val dW = bounds.width()
        val dH = bounds.height()
        // Edge position: at level 5000 with width 200, cX = 200 - 5000*200/10000 = 100; level 0
        // gives 0 and 10000 gives the full width.
        val cX = dW - (10000 - level) * dW / 10000
        // Full level with no destination falls back to showing the source.
        if (level == 10000 && destDrawable == null) {
            sourceDrawable?.draw(canvas)
        } else if (level < 10000) {
            sourceDrawable?.draw(canvas)
            // At level 0 only the source is drawn, with no light strip.
            if (level > 0) {
                lightDrawable.setBounds(cX - slashWidth / 2, 0, cX + slashWidth / 2, bounds.bottom)
                lightDrawable.draw(canvas)
            }
        }

        destDrawable?.apply {
            if (this@ComboSlashDrawable.level > 0) {
                if (this@ComboSlashDrawable.level == 10000) {
                    draw(canvas)
                } else {
                    canvas.save()
                    clipPath.reset()
                    // Clip polygon runs along the top to cX, slants down to cX - slashWidth/2 at
                    // the bottom, then back to the left edge, giving the slash shape.
                    clipPath.moveTo(0f, 0f)
                    clipPath.lineTo(cX.toFloat(), 0f)
                    clipPath.lineTo((cX - slashWidth / 2).toFloat(), dH.toFloat())
                    clipPath.lineTo(0f, dH.toFloat())
                    clipPath.close()
                    canvas.clipPath(clipPath)
                    draw(canvas)
                    canvas.restore()
                }
            }
        }

    }

    override fun getIntrinsicHeight(): Int {
        return Math.max(sourceDrawable?.intrinsicHeight ?: 0, destDrawable?.intrinsicHeight ?: 0)
    }

    override fun getIntrinsicWidth(): Int {
        return Math.max(sourceDrawable?.intrinsicWidth ?: 0, destDrawable?.intrinsicWidth ?: 0)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        val drawable = sourceDrawable ?: destDrawable
        // -3 is the PixelFormat.TRANSLUCENT value, returned when neither child exists.
        return drawable?.opacity ?: (-3 /* PixelFormat.TRANSLUCENT */)
    }

    override fun onBoundsChange(bounds: Rect) {
        sourceDrawable?.bounds = bounds
        destDrawable?.bounds = bounds
        // These light bounds are replaced in draw on every frame that shows the strip.
        lightDrawable.setBounds(0, 0, slashWidth, bounds.bottom)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

}
