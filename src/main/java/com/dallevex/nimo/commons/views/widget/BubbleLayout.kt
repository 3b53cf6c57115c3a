/*
 * Draws a rounded bubble, with an optional arrow on the top or bottom edge, behind the layout's
 * children. The init block reads the styled attributes and sets up the paints. onSizeChanged
 * builds vertical gradient shaders and marks the paths stale. onDraw rebuilds the paths lazily
 * through updatePath before filling and stroking them. setArrowPos changes the arrow's x and marks
 * the paths stale again, so the new shape only appears on the next draw.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.component.commons.views.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 气泡布局
 */
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Held as an Int taken from the attribute and compared with ArrowDirection ordinals. Any value
     * that matches neither TOP nor BOTTOM draws a plain rounded rectangle.
     */
    private val arrowDirection: Int
    private val cornerRadius: Float
    private val arrowSize: Float
    /**
     * Margin kept empty on every side between the view edge and the bubble outline.
     */
    private val shadowSize: Float
    private val strokeSize: Float
    private val fillPath: Path
    private val strokePath: Path
    private val fillPaint: Paint
    private val strokePaint: Paint

    /**
     * Arrow tip x as given, in left-to-right terms.
     */
    private var arrowX = 0f
    private var startFillColor: Int
    private var endFillColor: Int
    private var startStrokeColor: Int
    private var endStrokeColor: Int
    /**
     * Arrow tip x actually used, after RTL mirroring in updatePath.
     */
    private var arrowPos = 0f
    /**
     * Set by onSizeChanged and setArrowPos, and cleared only when updatePath completes with a
     * nonzero size.
     */
    private var needsPathUpdate = false

    enum class ArrowDirection {
        NONE, TOP, BOTTOM
    }

    init {
        // Unset attributes fall back to 8dp corners, a 4dp arrow, a 1dp stroke, no shadow, arrowX
        // 0 and the bubble colour resources. An arrowX of 0 means no arrow is drawn until
        // setArrowPos supplies a positive x.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)
        arrowDirection = array.getInteger(R.styleable.BubbleLayout_arrowDirection, ArrowDirection.NONE.ordinal)
        cornerRadius = array.getDimension(R.styleable.BubbleLayout_corner, ResourceUtils.getDimensionPixelSize2(R.dimen.dp8).toFloat())
        arrowSize = array.getDimension(R.styleable.BubbleLayout_arrowSize, ResourceUtils.getDimensionPixelSize2(R.dimen.dp4).toFloat())
        shadowSize = array.getDimension(R.styleable.BubbleLayout_shadowSize, 0f)
        strokeSize = array.getDimension(R.styleable.BubbleLayout_strokeSize, ResourceUtils.getDimensionPixelSize2(R.dimen.dp1).toFloat())
        arrowX = array.getDimension(R.styleable.BubbleLayout_arrowX, 0f)
        startFillColor = array.getColor(R.styleable.BubbleLayout_startFillColor, ResourceUtils.getColorOrDefault(context, R.color.bubble_gradient_start))
        endFillColor = array.getColor(R.styleable.BubbleLayout_endFillColor, ResourceUtils.getColorOrDefault(context, R.color.bubble_gradient_end))
        startStrokeColor = array.getColor(R.styleable.BubbleLayout_startStrokeColor, ResourceUtils.getColorOrDefault(context, R.color.bubble_stroke_start))
        endStrokeColor = array.getColor(R.styleable.BubbleLayout_endStrokeColor, ResourceUtils.getColorOrDefault(context, R.color.bubble_stroke_end))
        array.recycle()

        fillPath = Path()
        strokePath = Path()
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        // Software layer: the whole view is drawn without hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, fillPaint)
        // ViewGroups skip onDraw by default, and this line lets the bubble paths be drawn.
        setWillNotDraw(false)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = strokeSize
        }
    }

    /**
     * On a zero width or height the old paths stay unchanged and needsPathUpdate stays true, so
     * the next draw retries.
     */
    private fun updatePath(w: Int, h: Int) {
        if (w == 0 || h == 0) return

        // Mirror the arrow position for right-to-left layouts
        arrowPos = if (CommonUtil.isRtlLocale(context)) w - arrowX else arrowX

        // A stroke is centred on its path, so the stroke outline is inset by half the stroke width
        // to keep it inside the fill. A 2px stroke gives off = 1.
        val off = strokeSize / 2
        fillPath.reset()
        strokePath.reset()
        // TOP arrow: the body's top edge drops to arrowSize + shadowSize and the tip rises to
        // shadowSize. Example: shadow 0, arrowSize 4, arrowPos 50 gives a base from x 46 to 54 at
        // y 4 and a tip at (50, 0). Without a positive size and position this falls through to the
        // plain shape.
        if (arrowDirection == ArrowDirection.TOP.ordinal && arrowSize > 0f && arrowPos > 0f) {
            fillPath.moveTo(cornerRadius + shadowSize, arrowSize + shadowSize)
            fillPath.lineTo(arrowPos - arrowSize, arrowSize + shadowSize)
            fillPath.lineTo(arrowPos, shadowSize)
            fillPath.lineTo(arrowPos + arrowSize, arrowSize + shadowSize)
            fillPath.lineTo(w - shadowSize - cornerRadius, arrowSize + shadowSize)
            strokePath.moveTo(cornerRadius + shadowSize + off, arrowSize + shadowSize + off)
            strokePath.lineTo(arrowPos - arrowSize, arrowSize + shadowSize + off)
            strokePath.lineTo(arrowPos, shadowSize + off)
            strokePath.lineTo(arrowPos + arrowSize, arrowSize + shadowSize + off)
            strokePath.lineTo(w - shadowSize - cornerRadius - off, arrowSize + shadowSize + off)
            // Each corner is a quadratic curve whose control point is the unrounded corner.
            // cornerRadius is how far the curve starts and ends from that corner.
            fillPath.quadTo(w - shadowSize, arrowSize + shadowSize, w - shadowSize, cornerRadius + shadowSize + arrowSize)
            strokePath.quadTo(w - shadowSize - off, arrowSize + shadowSize + off, w - shadowSize - off, cornerRadius + shadowSize + arrowSize + off)
            fillPath.lineTo(w - shadowSize, h - shadowSize - cornerRadius)
            strokePath.lineTo(w - shadowSize - off, h - shadowSize - cornerRadius - off)
            fillPath.quadTo(w - shadowSize, h - shadowSize, w - shadowSize - cornerRadius, h - shadowSize)
            strokePath.quadTo(w - shadowSize - off, h - shadowSize - off, w - shadowSize - cornerRadius - off, h - shadowSize - off)
            fillPath.lineTo(cornerRadius + shadowSize, h - shadowSize)
            strokePath.lineTo(cornerRadius + shadowSize + off, h - shadowSize - off)
            fillPath.quadTo(shadowSize, h - shadowSize, shadowSize, h - shadowSize - cornerRadius)
            strokePath.quadTo(shadowSize + off, h - shadowSize - off, shadowSize + off, h - shadowSize - cornerRadius - off)
            // On the left side the corners are measured from the arrow-lowered top edge, as on the
            // right.
            fillPath.lineTo(shadowSize, cornerRadius + shadowSize + arrowSize)
            strokePath.lineTo(shadowSize + off, cornerRadius + shadowSize + arrowSize + off)
            fillPath.quadTo(shadowSize, arrowSize + shadowSize, cornerRadius + shadowSize, arrowSize + shadowSize)
            strokePath.quadTo(shadowSize + off, arrowSize + shadowSize + off, cornerRadius + shadowSize + off, arrowSize + shadowSize + off)
            fillPath.close()
            strokePath.close()
        } else if (arrowDirection == ArrowDirection.BOTTOM.ordinal && arrowSize > 0f && arrowPos > 0f) {
            fillPath.moveTo(cornerRadius + shadowSize, shadowSize)
            fillPath.lineTo(w - shadowSize - cornerRadius, shadowSize)
            strokePath.moveTo(cornerRadius + shadowSize + off, shadowSize + off)
            strokePath.lineTo(w - shadowSize - cornerRadius - off, shadowSize + off)
            fillPath.quadTo(w - shadowSize, shadowSize, w - shadowSize, cornerRadius + shadowSize)
            strokePath.quadTo(w - shadowSize - off, shadowSize + off, w - shadowSize - off, shadowSize + cornerRadius + off)
            fillPath.lineTo(w - shadowSize, h - shadowSize - cornerRadius - arrowSize)
            strokePath.lineTo(w - shadowSize - off, h - shadowSize - cornerRadius - arrowSize - off)
            fillPath.quadTo(w - shadowSize, h - shadowSize - arrowSize, w - shadowSize - cornerRadius, h - shadowSize - arrowSize)
            strokePath.quadTo(w - shadowSize - off, h - shadowSize - arrowSize - off, w - shadowSize - cornerRadius - off, h - shadowSize - arrowSize - off)
            fillPath.lineTo(arrowPos + arrowSize, h - shadowSize - arrowSize)
            fillPath.lineTo(arrowPos, h - shadowSize)
            fillPath.lineTo(arrowPos - arrowSize, h - shadowSize - arrowSize)
            fillPath.lineTo(cornerRadius + shadowSize, h - shadowSize - arrowSize)
            // The arrow points of the stroke are shifted only vertically, not horizontally.
            strokePath.lineTo(arrowPos + arrowSize, h - shadowSize - arrowSize - off)
            strokePath.lineTo(arrowPos, h - shadowSize - off)
            strokePath.lineTo(arrowPos - arrowSize, h - shadowSize - arrowSize - off)
            strokePath.lineTo(cornerRadius + shadowSize + off, h - shadowSize - arrowSize - off)
            fillPath.quadTo(shadowSize, h - shadowSize - arrowSize, shadowSize, h - shadowSize - cornerRadius - arrowSize)
            strokePath.quadTo(shadowSize + off, h - shadowSize - arrowSize - off, shadowSize + off, h - shadowSize - cornerRadius - arrowSize - off)
            fillPath.lineTo(shadowSize, cornerRadius + shadowSize)
            strokePath.lineTo(shadowSize + off, cornerRadius + shadowSize + off)
            fillPath.quadTo(shadowSize, shadowSize, cornerRadius + shadowSize, shadowSize)
            strokePath.quadTo(shadowSize + off, shadowSize + off, cornerRadius + shadowSize + off, shadowSize + off)
            fillPath.close()
            strokePath.close()
        } else {
            fillPath.moveTo(cornerRadius + shadowSize, shadowSize)
            fillPath.lineTo(w - shadowSize - cornerRadius, shadowSize)
            strokePath.moveTo(cornerRadius + shadowSize + off, shadowSize + off)
            strokePath.lineTo(w - shadowSize - cornerRadius - off, shadowSize + off)
            fillPath.quadTo(w - shadowSize, shadowSize, w - shadowSize, shadowSize + cornerRadius)
            strokePath.quadTo(w - shadowSize - off, shadowSize + off, w - shadowSize - off, shadowSize + cornerRadius + off)
            fillPath.lineTo(w - shadowSize, h - shadowSize - cornerRadius)
            strokePath.lineTo(w - shadowSize - off, h - shadowSize - cornerRadius - off)
            fillPath.quadTo(w - shadowSize, h - shadowSize, w - shadowSize - cornerRadius, h - shadowSize)
            strokePath.quadTo(w - shadowSize - off, h - shadowSize - off, w - shadowSize - cornerRadius - off, h - shadowSize - off)
            fillPath.lineTo(cornerRadius + shadowSize, h - shadowSize)
            strokePath.lineTo(cornerRadius + shadowSize + off, h - shadowSize - off)
            fillPath.quadTo(shadowSize, h - shadowSize, shadowSize, h - shadowSize - cornerRadius)
            strokePath.quadTo(shadowSize + off, h - shadowSize - off, shadowSize + off, h - shadowSize - cornerRadius - off)
            fillPath.lineTo(shadowSize, cornerRadius + shadowSize)
            strokePath.lineTo(shadowSize + off, cornerRadius + shadowSize + off)
            fillPath.quadTo(shadowSize, shadowSize, cornerRadius + shadowSize, shadowSize)
            strokePath.quadTo(shadowSize + off, shadowSize + off, cornerRadius + shadowSize + off, shadowSize + off)
            fillPath.close()
            strokePath.close()
        }
        needsPathUpdate = false
    }

    /**
     * super.onDraw runs first and children are drawn after onDraw, so the bubble lies under them.
     * The stroke is painted over the fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (needsPathUpdate) updatePath(width, height)
        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Both gradients run top to bottom over the current height and clamp beyond it. They are
        // rebuilt only here, so changing the colour fields alone would not reach the paints.
        fillPaint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startFillColor, endFillColor, Shader.TileMode.CLAMP)
        strokePaint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startStrokeColor, endStrokeColor, Shader.TileMode.CLAMP)
        // Paths are rebuilt on the next draw, not here, because width and height must be valid
        // when updatePath reads them.
        needsPathUpdate = true
    }

    // allow updating arrow position from outside of the widget at runtime (e.g. layout code)
    fun setArrowPos(xInView: Float) {
        // Takes the left-to-right x, and updatePath mirrors it for RTL. postInvalidate lets this
        // be called from a non-UI thread, and the path is rebuilt during the next onDraw.
        arrowX = xInView
        needsPathUpdate = true
        postInvalidate()
    }


}
