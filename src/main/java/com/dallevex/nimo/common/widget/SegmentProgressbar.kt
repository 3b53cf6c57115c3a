/*
 * Draws a horizontal bar split into `max` equal segments with `segmentGap` between them and at
 * both ends. The first `progress` whole segments are filled in the progress colour, plus part of
 * the next one for any fraction. Gap and colours are read once from styled attributes at
 * construction. `setProgress` checks its input and requests a redraw. `onDraw` works out all
 * geometry from the current width and height on every pass.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dallevex.nimo.R
import com.dallevex.nimo.utils.DensityUtil

class SegmentProgressbar : View {

    /**
     * May be fractional: the whole part counts fully filled segments and the fraction is how much
     * of the next one is filled.
     */
    private var progress = 0F
    private var max = 0
    private val paint = Paint()
    private var segmentGap = 0f

    private var progressColor = Color.parseColor("#FFFFFFFF")
    private var segmentColor = Color.parseColor("#4CFFFFFF")

    constructor(context: Context?) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        // Throws if the view was built with a null context.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.SegmentProgressbar)
        // 样式属性下标：0 分段间距，1 进度颜色，2 分段颜色
        segmentGap = typedArray.getDimension(0,
            DensityUtil.dpToPx(context, 4F).toFloat())
        progressColor =
            typedArray.getColor(1,
                Color.parseColor("#FFFFFFFF"))
        segmentColor =
            typedArray.getColor(2,
                Color.parseColor("#4CFFFFFF"))
        typedArray.recycle()
    }

    fun setProgress(progress: Float, max: Int) {
        // Out-of-range input is dropped and the previous values stay drawn, e.g. progress 5.5 with
        // max 5 is ignored.
        if (max <= 0 || progress < 0 || progress > max) {
            return
        }
        this.progress = progress
        this.max = max
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max <= 0) {
            return
        }
        // With no room left after the first gap, nothing is drawn.
        if (width <= segmentGap) {
            return
        }

        // Every segment and every gap, including the two outer ones, share the width: width 100,
        // gap 4, max 4 gives (100 - 4) / 4 - 4 = 20, so segments start at 4, 28, 52 and 76, and
        // the last ends at 96.
        val segmentWidth = (width.toFloat() - segmentGap) / (max) - segmentGap
        var currentX = segmentGap
        val currentY = height.toFloat() / 2

        //画分段条
        currentX = segmentGap
        // The stroke is as thick as the view, and round caps extend each line by half that
        // thickness past its ends.
        paint.strokeWidth = height.toFloat()
        paint.color = segmentColor
        for (i in 0 until max) {
            val startX = currentX
            canvas?.drawLine(startX,
                currentY,
                startX + segmentWidth,
                currentY,
                paint)
            currentX += segmentGap + segmentWidth
        }

        //画进度条
        currentX = segmentGap
        paint.color = progressColor
        for (i in 0 until progress.toInt()) {
            val startX = currentX

            canvas?.drawLine(startX,
                currentY,
                startX + segmentWidth,
                currentY,
                paint)
            currentX += segmentGap + segmentWidth
        }
        // Progress 2.5 fills two segments and then half the width of the third, starting where the
        // loop stopped.
        if (progress - progress.toInt() > 0) {
            val start = currentX
            canvas?.drawLine(start,
                currentY,
                start + segmentWidth * (progress - progress.toInt()),
                currentY,
                paint)
        }
    }
}
