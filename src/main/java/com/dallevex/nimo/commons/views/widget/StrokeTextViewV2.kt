/*
 * Draws text with an outline by keeping a second, plain TextView whose paint uses the stroke
 * style, and drawing it beneath this view's own text on the same canvas. Each constructor builds
 * that twin with the same context and attributes. init then reads the stroke colour and width from
 * XML and applies them to the twin's paint. Later changes to text, gravity, size, visibility,
 * layout params and minimum width are copied onto the twin. onMeasure and onLayout measure and
 * place it with this view's specs and bounds, so the outline lines up with the fill.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dallevex.nimo.component.commons.views.R

class StrokeTextViewV2 : AppCompatTextView {
    private var strokeTextView: TextView? = null
    private var strokeColor = Color.BLUE
    /**
     * Width in pixels. It stays 5 when no attributes are given, but loadAttributes sets it to 2
     * when attributes exist without stroke_width.
     */
    private var strokeWidth = 5f

    constructor(context: Context) : super(context) {
        strokeTextView = TextView(context)
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        strokeTextView = TextView(context, attrs)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        strokeTextView = TextView(context, attrs, defStyle)
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attributes must load first, because the twin's paint width and text colour below copy
        // the fields that loadAttributes sets.
        loadAttributes(context, attrs)
        strokeTextView?.let {
            it.paint.apply {
                strokeWidth = this@StrokeTextViewV2.strokeWidth
                style = Paint.Style.STROKE
            }
            it.setTextColor(strokeColor)
            it.gravity = it.gravity
        }
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val attr = context.obtainStyledAttributes(it, R.styleable.StrokeTextViewV2)
            strokeColor = attr.getColor(R.styleable.StrokeTextViewV2_stroke_color, Color.BLUE)
            strokeWidth = attr.getDimension(R.styleable.StrokeTextViewV2_stroke_width, 2f)
            attr.recycle()
        }
    }

    /**
     * The width argument is in dp. It is converted here to pixels and kept in strokeWidth, which
     * onMeasure also uses to widen the view.
     */
    fun setStrokeColor(strokeColor: Int, strokeWidthDp: Float) {
        strokeWidth = toPixels(context, strokeWidthDp).toFloat()
        strokeTextView?.let {
            it.setTextColor(strokeColor)
            it.paint.strokeWidth = strokeWidth
            it.postInvalidate()
        }
    }

    fun setStrokeColorString(colorString: String, strokeWidthDp: Float) {
        setStrokeColor(Color.parseColor(colorString), strokeWidthDp)
    }

    /**
     * Drawing the outline first lets the normal fill text paint over the inner half of the stroke.
     */
    override fun onDraw(canvas: Canvas) {
        strokeTextView?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeTextView?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (strokeTextView?.text == null || strokeTextView?.text != text) {
            strokeTextView?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        strokeTextView?.measure(widthMeasureSpec, heightMeasureSpec)
        // Only widths the parent does not fix grow, by one stroke width per side: a 100px measure
        // with a 5px stroke becomes 110px.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY &&
            strokeWidth > 0
        ) {
            setMeasuredDimension((measuredWidth + strokeWidth * 2).toInt(), measuredHeight)
        }
    }

    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        strokeTextView?.gravity = gravity
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeTextView?.layoutParams = params
    }

    override fun setMinimumWidth(minWidth: Int) {
        super.setMinimumWidth(minWidth)
        strokeTextView?.minWidth = minWidth
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        super.setText(text, type)
        strokeTextView?.text = text
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        strokeTextView?.textSize = size
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        strokeTextView?.visibility = visibility
    }

    companion object {
        /**
         * Rounds to the nearest pixel: 2dp at density 3 gives 2*3+0.5 = 6.5, truncated to 6.
         */
        private fun toPixels(context: Context, dipValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }
    }
}
