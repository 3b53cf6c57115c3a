/*
 * Draws a progress outline whose shape is picked by progressShape: 0 circle, 1 rounded rect, 2
 * oval, 3 centered rounded square and 4 pill. A partial overlay of the same outline shows the
 * current progress, and a centered text label is drawn with it. Attributes are read once in init.
 * onMeasure then derives the center, the diameter (the smaller side) and the inset rect that
 * onDraw uses to rebuild the path on every frame. setProgress normalizes the value and rebuilds
 * the label before requesting a redraw. The overlay is a PathMeasure segment whose length is
 * progressRatio times the outline length.
 */
package com.dallevex.nimo.pk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.dallevex.nimo.component.buss_views.R

class PKProgressView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    companion object {
        private const val RECTANGLE_RADIUS = 8f
    }

    private var progressShape: Int = 0
    // A color int of -1 is opaque white, which is also the default for secondPbColor.
    private var textColor: Int = -1
    private var firstPbColor: Int =  Color.parseColor("#33FFFFFF")
    private var secondPbColor: Int = -1
    private var strokeSize: Float = 5f
    // With the default of 0 the label has no size unless the textDimension attribute is set.
    private var textSize: Float = 0f
    private var textProgress: String = ""
    private var progress: Float = 0f
    // Normalized fraction in 0..1 used both for the label and for the overlay's length.
    private var progressRatio: Float = 0f
    private var diameter: Float = 0.toFloat()
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()
    private var textWidth: Float = 0.toFloat()
    private var textBaseline: Float = 0.toFloat()
    private lateinit var firstPbPaint: Paint
    private lateinit var secondPbPaint: Paint
    private lateinit var textPaint: TextPaint
    private lateinit var path: Path
    private var fontMetrics: Paint.FontMetrics? = null
    private val segmentPath = android.graphics.Path()
    private val pathMeasure = PathMeasure()
    // Divisor applied to the diameter to get the rounded-rect corner radius
    private val cornerRadius:Float = RECTANGLE_RADIUS

    private val rect = RectF()

    private val viewContext: Context = context

    init {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.PKProgressView, defStyle, 0);
        textProgress = a.getString(R.styleable.PKProgressView_textProgress) ?: "";
        textColor = a.getColor(R.styleable.PKProgressView_textColor, textColor);
        firstPbColor = a.getColor(R.styleable.PKProgressView_firstPbColor, firstPbColor);
        secondPbColor = a.getColor(R.styleable.PKProgressView_secondPbColor, secondPbColor);
        strokeSize = a.getDimension(R.styleable.PKProgressView_strokeSize, strokeSize);
        textSize = a.getDimension(R.styleable.PKProgressView_textDimension, textSize);
        progress = a.getFloat(R.styleable.PKProgressView_progress, progress);
        progressShape = a.getInteger(R.styleable.PKProgressView_progressShape, progressShape);
        a.recycle();

        path = Path()
        firstPbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        firstPbPaint.apply {
            color = firstPbColor
            strokeWidth = strokeSize
            style = Paint.Style.STROKE
        }
        secondPbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        secondPbPaint.apply {
            color = secondPbColor
            strokeWidth = strokeSize
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        textPaint =  TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }
        updateTextPaint()
        // Metrics are read after updateTextPaint, so they match the configured textSize.
        fontMetrics = textPaint.fontMetrics

        // With zero progress updateProgress is skipped, so the label keeps the textProgress
        // attribute text (possibly empty).
        if (progress != 0f)
            updateProgress()
    }

    private fun updateTextPaint() {
        textPaint.textSize = textSize
        textPaint.color = textColor
    }

    private fun updateProgress() {
        if (progress < 0) {
            progress = 0f
        }
        // Values above 1 are treated as percentages, e.g. 45 becomes 0.45 and shows "45 %". A
        // value of exactly 1 stays a full fraction.
        if (progress > 1) {
            progress /= 100f
        }

        progressRatio = progress

        // Percentages above 100 are capped, e.g. 150 becomes 1.5 here and then 1, which shows "100
        // %".
        if (progressRatio > 1f) {
            progressRatio = 1f
        }

        textProgress = "${(progressRatio * 100).toInt()} %"
        textWidth = textPaint.measureText(textProgress)

        fontMetrics?.run {
            // Centers the text box vertically: with centerY 50, ascent -30 and descent 8, the
            // baseline is 50 + 19 - 8 = 61. When this runs from init, centerY is still 0, and
            // onMeasure recomputes the baseline.
            textBaseline = centerY + (descent - ascent) / 2 - descent
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The path is rebuilt each frame from the rect and diameter set in onMeasure; an unhandled
        // shape value leaves it empty, so only the label is drawn.
        path.reset()
        when (progressShape) {
            0 -> {
                path.addCircle(
                        centerX,
                        centerY,
                        diameter / 2 - strokeSize,
                        Path.Direction.CW
                )
            }
            1 -> {
                // For example, a diameter of 80 gives corner radii of 80 / 8 = 10.
                path.addRoundRect(rect,
                        diameter / cornerRadius,
                        diameter / cornerRadius,
                        Path.Direction.CW
                )
            }
            2 -> {
                path.addOval(rect,Path.Direction.CW)
            }
            3 -> {
                path.addRoundRect(rect,
                        diameter / cornerRadius,
                        diameter / cornerRadius,
                        Path.Direction.CW
                )
            }
            4 -> {
                // Starts at the top center so the overlay grows clockwise from there. It runs
                // along the top edge and round the right half-circle, then back along the bottom
                // and round the left half-circle.
                path.moveTo(rect.centerX(), rect.top)
                path.lineTo(rect.right - rect.height() / 2, rect.top)
                path.arcTo(rect.right - rect.height(), rect.top, rect.right, rect.bottom, -90f, 180f, false)
                path.lineTo(rect.left + rect.height() / 2, rect.bottom)
                path.arcTo(rect.left, rect.top, rect.left + rect.height(), rect.bottom, 90f, 180f, false)
                path.lineTo(rect.centerX(), rect.top)
            }
            else -> null
        }

        if (!TextUtils.isEmpty(textProgress)) {
            // The x position centers the label horizontally and then shifts it right by
            // strokeSize.
            canvas.drawText(
                    textProgress,
                    centerX - textWidth / 2 + strokeSize,
                    textBaseline,
                    textPaint
            )
        }

        // Draw first ProgressBar
        canvas.drawPath(path, firstPbPaint)

            // Draw second ProgressBar

            pathMeasure.setPath(path, false)

            // Don't forget to CLEAR CONTENTS of Path every time
            segmentPath.reset()

            // Takes the first progressRatio of the outline, e.g. a 200-long path at 0.25 yields
            // its first 50 units; startWithMoveTo keeps the segment from connecting to earlier
            // contours.
            pathMeasure.getSegment(
                    0f,
                    progressRatio * pathMeasure.length,
                    segmentPath,
                    true
            )

            // secondPbPaint uses round caps, so both ends of the partial stroke are rounded.
            canvas.drawPath(segmentPath, secondPbPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        centerX  = measuredWidth / 2f
        centerY = measuredHeight / 2f
        textWidth = textPaint.measureText(textProgress)
        fontMetrics?.run {
            textBaseline = centerY + (descent - ascent) / 2 - descent
        }
        // The diameter is the smaller side: a 200x80 view gives centerX 100, centerY 40 and a
        // diameter of 80.
        diameter = if (centerX > centerY) {
            centerY * 2f
        } else {
            centerX * 2f
        }
        when (progressShape) {
            // The circle uses centerX, centerY and diameter directly, so no rect is needed.
            0 -> {
            }
            1 -> {
                // Covers the whole view inset by strokeSize on each side so the stroke stays
                // inside the bounds.
                rect.set(strokeSize,strokeSize, centerX * 2f - strokeSize, centerY * 2f - strokeSize)
            }
            2 -> {
                rect.set(strokeSize,strokeSize, centerX * 2f - strokeSize, centerY * 2f - strokeSize)
            }
            3 -> {
                // A square of side diameter - 2 * strokeSize centered in the view, so this shape
                // keeps equal sides even in a wide view.
                rect.set(centerX - diameter / 2 + strokeSize,
                        centerY - diameter / 2 + strokeSize,
                        centerX + diameter / 2 - strokeSize,
                        centerY + diameter / 2 - strokeSize)
            }
            4 -> {
                rect.set(strokeSize, strokeSize, centerX * 2 - strokeSize, centerY * 2 - strokeSize)
            }
        }
    }

    // Accepts either a 0..1 fraction or a 0..100 percentage; updateProgress normalizes it and
    // calls invalidate.
    fun setProgress(progress: Float) {
        this.progress = progress
        updateProgress()
    }

    fun setSecondPbColor(secondPbColor : Int){
        // Updates the paint directly; the new color appears at the next onDraw.
        this.secondPbColor = secondPbColor;
        secondPbPaint.color = this.secondPbColor;
    }

}
