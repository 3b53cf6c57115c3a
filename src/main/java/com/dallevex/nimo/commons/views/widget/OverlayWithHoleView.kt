/*
 * Dims the whole view with a translucent black fill and leaves one rounded-rectangle hole fully
 * clear. setHole stores the hole and its corner radius and schedules a redraw. onDraw paints the
 * fill and then erases the hole with a CLEAR transfer mode. Nothing is painted until a hole has
 * been set.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dallevex.nimo.component.commons.views.R

class OverlayWithHoleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private var holeRect: RectF? = null
    private var cornerRadius: Float = 0.toFloat()
    private val lazyPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.black_transparency_70_percent)
            style = Paint.Style.FILL
        }
    }

    init {
        // ViewGroups skip onDraw by default, and the overlay needs it.
        setWillNotDraw(false)
    }

    /**
     * The hole is kept as a RectF for drawRoundRect. postInvalidate lets this be called off the UI
     * thread.
     */
    fun setHole(rect: Rect, radius: Float) {
        holeRect = RectF(rect)
        cornerRadius = radius
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        holeRect?.let {
            // The paint is shared with the erase step, so its xfermode is reset before the fill.
            lazyPaint.xfermode = null
            canvas.drawPaint(lazyPaint)
            // CLEAR sets the pixels covered by the rounded rect to transparent, which cuts the
            // hole.
            lazyPaint.xfermode = clearXfermode
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, lazyPaint)
        }
    }

}
