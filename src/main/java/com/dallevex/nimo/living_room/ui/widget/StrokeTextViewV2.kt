/*
 * Draws outlined text by pairing this view with a second TextView that it owns and draws itself.
 * That view carries the same text, size, gravity and layout, but paints its glyphs in stroke style
 * with the outline color. It is drawn first in onDraw, so the normal fill lands on top. Each
 * overridden setter and each measure and layout pass copies its value onto the outline view to
 * keep both glyph runs aligned.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dallevex.nimo.R

/**
 * description：带描边的textView
 */
class StrokeTextViewV2 : AppCompatTextView {
    companion object {
        /**
         * Rounds half up: 1.5 dp at density 3 gives 4.5 + 0.5 = 5 px.
         */
        private fun dpToPxValue(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }
    }

    /**
     * Created in each constructor body. TextView's constructor already calls setters overridden
     * below before this exists, hence the null-safe calls.
     */
    private var strokeView: TextView? = null
    private var strokeColor = Color.BLUE
    private var strokeWidth = 5.0f

    private fun initStroke(context: Context, attrs: AttributeSet?) {
        readStyleAttributes(context, attrs)

        strokeView?.apply {
            this.paint.strokeWidth = this@StrokeTextViewV2.strokeWidth
            this.paint.style = Paint.Style.STROKE
            this.setTextColor(this@StrokeTextViewV2.strokeColor)
            this.gravity = gravity
        }
    }

    /**
     * strokeWidthV2 is read as a dimension in pixels and defaults to 2 px when absent. Without an
     * attribute set, the fields keep blue and 5 px.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextViewV2)
            strokeColor = a.getColor(
                R.styleable.StrokeTextViewV2_strokeColorV2,
                Color.BLUE
            )
            strokeWidth = a.getDimension(
                R.styleable.StrokeTextViewV2_strokeWidthV2,
                2.0f
            )
            a.recycle()
        }
    }


    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse.
     */
    fun setStroke(color: String?, strokeWidth: Float) {
        setStroke(Color.parseColor(color), strokeWidth)
    }

    /**
     * Unlike the XML attribute, the width here is in dp and converted to pixels; the color is
     * applied only to the outline view.
     */
    private fun setStroke(color: Int, strokeWidth: Float) {
        this@StrokeTextViewV2.strokeWidth = dpToPxValue(context, strokeWidth).toFloat()


        strokeView?.apply {
            this.setTextColor(color)
            this.paint.strokeWidth = this@StrokeTextViewV2.strokeWidth
            this.postInvalidate()
        }
    }

    /**
     * The text is copied before measuring, and the outline view is measured with the same specs so
     * that its lines wrap the same way.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (strokeView?.text == null || strokeView?.text != this.text) {
            strokeView?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        strokeView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeView?.layout(left, top, right, bottom)
    }

    /**
     * Drawing the outline after the fill would paint it over the edges of the filled glyphs.
     */
    override fun onDraw(canvas: Canvas) {
        strokeView?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        strokeView?.gravity = gravity
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeView?.layoutParams = params
    }

    override fun setMinimumWidth(minWidth: Int) {
        super.setMinimumWidth(minWidth)
        strokeView?.minWidth = minWidth
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        super.setText(text, type)
        strokeView?.setText(text)
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        strokeView?.textSize = size
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        strokeView?.visibility = visibility
    }

    constructor(context: Context) : super(context) {
        strokeView = TextView(context)
        initStroke(context,null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        strokeView = TextView(context, attrs)
        initStroke(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        strokeView = TextView(context, attrs, defStyle)
        initStroke(context, attrs)
    }


}
