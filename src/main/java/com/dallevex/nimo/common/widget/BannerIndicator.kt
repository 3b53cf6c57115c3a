/*
 * Draws page-indicator dots: the current index is a wide white bar and every other index is a
 * translucent round point. setCounts changes the count and re-measures only when the value
 * differs. setCurrentIndex clamps the index and redraws. Nothing is drawn for fewer than two
 * pages. Writing count or current directly skips both the clamping and the relayout. Every size
 * derives from one 4 dp base, so the dot, the gap and the stroke are equal and the active bar is
 * four of them wide.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val inactiveColor = Color.parseColor("#4CFFFFFF")
    private val activeColor = Color.WHITE
    /**
     * 4 dp converted to pixels and truncated; for example, density 2.75 gives 11 px.
     */
    private val dotSize = (context.resources.displayMetrics.density * 4).toInt()
    private var dotWidth = dotSize
    private var dotSpacing = dotWidth
    private var activeWidth = dotSpacing * 4
    var count = 0
    var current = 0
    init {
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        // The stroke equals the dot size and the cap is round, so drawPoint paints a circle of
        // that diameter and each line end extends by half a dot.
        paint.strokeWidth = dotSpacing.toFloat()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count < 2) return
        // Example: 8 px dots, count 3 gives (8+8)*2 + 32 = 64 px, centred between the paddings.
        val totalWidth = (dotWidth + dotSpacing) * (count -1) + activeWidth
        // startX is the centre of the first dot. Adding dotWidth makes up for the half-dot cap on
        // each side. Example: content width 100 and total 64 with 8 px dots give startX 22 and a
        // visible left edge at 18, leaving 18 px on the right.
        var startX = paddingStart + (width - paddingStart - paddingEnd - totalWidth + dotWidth) / 2f
        val y = height / 2f
        for(i in 0 until count){
            val w = if (current == i){
                paint.color = activeColor
                // The line is shortened by dotWidth because the caps add half a dot at each end.
                // Example: 32 - 8 = 24 px of line plus 8 px of caps shows exactly 32 px.
                canvas?.drawLine(startX, y, startX + activeWidth -dotWidth, y, paint)
                activeWidth
            }else{
                paint.color = inactiveColor
                canvas?.drawPoint(startX, y, paint)
                dotWidth
            }
            // Moving the centre by the item width plus the gap keeps exactly one gap between the
            // visible edges after both dots and the bar.
            startX += w + dotSpacing
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // In any mode other than EXACTLY, the width is the drawn content plus padding, for example
        // 64 px plus padding for three 8 px dots.
        val w = if (widthMode == MeasureSpec.EXACTLY) widthSize else (count - 1) * (dotWidth + dotSpacing) + activeWidth + paddingStart + paddingEnd
        // The wrap height is one dot plus the vertical padding.
        val h = if (heightMode == MeasureSpec.EXACTLY) heightSize  else dotWidth + paddingTop + paddingBottom
        setMeasuredDimension(w, h)
    }

    /**
     * Negative counts are ignored. A real change requests layout, because the wrap width depends
     * on count.
     */
    fun setCounts(count: Int) {
        if (count < 0) {
            return
        }
        if (this.count != count) {
            this.count = count
            requestLayout()
        }
    }

    /**
     * The index is clamped to the valid range, for example count 5 maps -1 to 0 and 7 to 4.
     * postInvalidate also works off the UI thread. With no pages, current is reset without a
     * redraw.
     */
    fun setCurrentIndex(index: Int) {
        if (count == 0) {
            current = 0
            return
        }
        current = if (index < 0) 0 else if (index >= count) count -1 else  index
        postInvalidate()
    }
}
