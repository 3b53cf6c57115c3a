/*
 * Draws a progress bar for the heart gift box: a translucent rounded rectangle with a gradient
 * stroke along its border, whose length is the progress fraction of the perimeter. The border path
 * is rebuilt in onDraw from the current size. It runs clockwise from just after the top-left
 * corner and is inset by strokeWidth. onSizeChanged builds a sweep-gradient shader centred on the
 * view and installs it on the stroke paint. setProgress only stores the fraction and requests a
 * redraw.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

/**
 * 心动宝箱进度条
 */
class HeartGiftProgressView : View {
    /**
     * Fraction of the perimeter to stroke; only values in (0, 1] draw anything, so 0 or
     * out-of-range values show just the background.
     */
    private var progress = 0f
    private lateinit var mFirstPbPaint: Paint
    private lateinit var clearPaint: Paint
    private lateinit var bgPaint: Paint
    private var progressPath = Path()
    private val segmentPath = Path()
    /**
     * Reused on every draw to measure progressPath and cut the visible segment from it.
     */
    private val pathMeasure = PathMeasure()
    /**
     * Both defaults are replaced in initPaints with the 1dp and 6dp dimension resources before any
     * drawing.
     */
    private var strokeWidth = 5f
    private var cornerRadius = 6f

    /**
     * Two colour stops, read once at construction, used as the sweep gradient's start and end
     * colours.
     */
    private val gradientColors = intArrayOf(
        ResourceUtils.getColor2(R.color.heart_progress_bar_gradient_start),
        ResourceUtils.getColor2(R.color.heart_progress_bar__gradient_end)
    )

    constructor(context: Context) : super(context) {
        initPaints(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaints(attrs, defStyle)
    }

    private fun initPaints(@Suppress("UNUSED_PARAMETER") attrs: AttributeSet?, @Suppress("UNUSED_PARAMETER") defStyle: Int) {
        strokeWidth = ResourceUtils.getDimension2(context, R.dimen.dp1)
        cornerRadius = ResourceUtils.getDimension2(context, R.dimen.dp6)

        mFirstPbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The paint is twice the path inset wide, so a stroke centred strokeWidth inside the
            // edge covers exactly 0 to 2*strokeWidth from the bounds.
            strokeWidth = 2 * this@HeartGiftProgressView.strokeWidth
            style = Paint.Style.STROKE
        }

        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#66000000")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewWidth = width
        val viewHeight = height

        // Without a size there is no perimeter to measure, so nothing is drawn.
        if (viewWidth == 0 || viewHeight == 0) return

        segmentPath.reset()
        progressPath.reset()
        // The path starts on the top edge just right of the top-left corner, so progress grows
        // clockwise from there.
        progressPath.moveTo(cornerRadius, strokeWidth)
        progressPath.lineTo(viewWidth - cornerRadius, strokeWidth)
        // The corner oval runs from viewWidth-2r+s to viewWidth-s; with forceMoveTo false, arcTo
        // joins the arc to the previous line, keeping one continuous contour for PathMeasure.
        progressPath.arcTo(
            viewWidth - 2 * cornerRadius + strokeWidth,
            strokeWidth,
            viewWidth - strokeWidth,
            cornerRadius * 2 - strokeWidth,
            -90f,
            90f,
            false
        )
        progressPath.lineTo(viewWidth - strokeWidth, viewHeight - cornerRadius)
        progressPath.arcTo(
            viewWidth - 2 * cornerRadius + strokeWidth,
            viewHeight - 2 * cornerRadius + strokeWidth,
            viewWidth - strokeWidth,
            viewHeight - strokeWidth,
            0f,
            90f,
            false
        )
        progressPath.lineTo(cornerRadius, viewHeight - strokeWidth)
        progressPath.arcTo(
            strokeWidth,
            viewHeight - 2 * cornerRadius + strokeWidth,
            2 * cornerRadius - strokeWidth,
            viewHeight - strokeWidth,
            90f,
            90f,
            false
        )
        progressPath.lineTo(strokeWidth, cornerRadius)
        progressPath.arcTo(
            strokeWidth,
            strokeWidth,
            2 * cornerRadius - strokeWidth,
            2 * cornerRadius - strokeWidth,
            180f,
            90f,
            false
        )

        // The background is drawn first over the full bounds with the same corner radius, so the
        // progress stroke lands on top of it.
        canvas.drawRoundRect(
            0f, 0f,
            viewWidth.toFloat(), viewHeight.toFloat(),
            cornerRadius, cornerRadius,
            bgPaint
        )

        // 绘制进度
        if (progress > 0 && progress <= 1) {
            pathMeasure.setPath(progressPath, false)
            // Cuts the path from its start to progress times its length; for a 400px perimeter and
            // progress 0.25, the first 100px along the top edge and corner are drawn.
            pathMeasure.getSegment(0f, progress * pathMeasure.length, segmentPath, true)
            canvas.drawPath(segmentPath, mFirstPbPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val matrix = Matrix()
        val centerX = w / 2f
        val centerY = h / 2f
        // Rotating the shader 234 degrees about the centre moves the start of the gradient sweep
        // away from the 3 o'clock position.
        matrix.setRotate(234f, centerX, centerY)

        val shader = SweepGradient(
            centerX,
            centerY,
            gradientColors[0],
            gradientColors[1]
        )
        shader.setLocalMatrix(matrix)
        // The shader depends on the centre, so it is rebuilt whenever the size changes;
        // mFirstPbPaint already exists because initPaints runs in every constructor.
        mFirstPbPaint.shader = shader
    }

    /**
     * 设置进度
     * @param progress 0.0 ~ 1.0
     */
    fun setProgress(progress: Float) {
        // Not clamped; values above 1 or at most 0 make onDraw skip the stroke.
        this.progress = progress
        invalidate()
    }
}
