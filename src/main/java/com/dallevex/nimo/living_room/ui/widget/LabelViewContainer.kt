/*
 * Draws a rounded bubble behind its children, with a triangular pointer on the top or bottom edge.
 * onDraw builds the outline from the measured size and indicatorX and fills it with contentColor.
 * When the pointer is at the bottom, it also fills a triangle in bottomContentColor. It strokes
 * the same outline last, so the border sits above both fills. Setting indicatorXPercent turns a
 * fraction into indicatorX, and setting indicatorX triggers a redraw.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

/**
 * 带三角指示尖的气泡背景容器
 */
open class LabelViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private val strokeWidth: Float = ResourceUtils.getDimension2(context, R.dimen.dp1)
    /**
     * Half the stroke width; the outline is inset by this amount so the stroke stays inside the
     * view's bounds.
     */
    private val strokeInset = strokeWidth / 2
    var strokeColor = Color.parseColor("#F6F6FE")
    /**
     * Maps a fraction to a position between the two margins, using measuredWidth at the moment of
     * assignment, so it should be set after measuring. For example, width 200, margin 20 and value
     * 0.5 give 20 + 0.5 × 160 = 100; a value of 0 gives 0, which hides the pointer.
     */
    var indicatorXPercent: Float = 0f
        set(value) {
            field = value
            indicatorX = if (value == 0f) 0f
            else indicatorMargin + value * (measuredWidth - 2 * indicatorMargin)
        }
    /**
     * Pixel x of the pointer tip; any value at or below 0 draws the outline without a pointer.
     */
    var indicatorX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var contentColor = Color.parseColor("#F6F6FE")
    var bottomContentColor = Color.parseColor("#F6F6FE")
    //三角形边角大小
    var triangleSize: Int = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp3)
    /**
     * Changing this later does not change triangleHeight, which stays fixed at half the width set
     * at construction.
     */
    var triangleWidth: Float = ResourceUtils.getDimension2(context, R.dimen.dp10)

    // 三角形高度
    private val triangleHeight: Float = triangleWidth / 2

    /**
     * 两边距化
     */
    private var indicatorMargin = DisplayUtil.a(context, 7f)

    //尖在位置
    protected var triangleOnTop = true


    init {
        orientation = VERTICAL
        // LinearLayout skips onDraw unless this flag is cleared, so without it the bubble would
        // not be drawn.
        setWillNotDraw(false)
    }


    /**
     * 外部边框
     */
    private fun getStrokePaint(): Paint {
        val paint = Paint()
        paint.color = strokeColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.pathEffect = CornerPathEffect(ResourceUtils.getDimension2(context, R.dimen.dp8))
        return paint
    }

    /**
     * 内部框
     */
    private fun getContentPaint(): Paint {
        val paint = Paint()
        paint.color = contentColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.pathEffect = CornerPathEffect(ResourceUtils.getDimension2(context, R.dimen.dp8))
        return paint
    }

    /**
     * 底部三角形
     */
    private fun getTrianglePaint(): Paint {
        val paint = Paint()
        paint.color = bottomContentColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        return paint
    }


    /**
     * 外部边框路径
     */
    private fun getPath(): Path {
        // With the pointer on top, the box starts triangleHeight down so the tip can reach y 0;
        // with it at the bottom, the box ends triangleHeight above the bottom edge. The corner
        // effect rounds the tip as well as the box corners.
        val path = Path()
        if (triangleOnTop) {
            path.moveTo(strokeInset, triangleHeight)
            if (indicatorX > 0f) {
                path.lineTo(indicatorX - triangleWidth * 0.5f, triangleHeight)
                path.lineTo(indicatorX, 0f)
                path.lineTo(indicatorX + triangleWidth * 0.5f, triangleHeight)
            }
            path.lineTo(measuredWidth - strokeInset, triangleHeight)
            path.lineTo(measuredWidth - strokeInset, measuredHeight - strokeInset)
            path.lineTo(strokeInset, measuredHeight - strokeInset)
            path.close()

        } else {
            path.moveTo(strokeInset, strokeInset)
            path.lineTo(measuredWidth.toFloat() - strokeInset, strokeInset)
            path.lineTo(measuredWidth - strokeInset, measuredHeight - triangleHeight)
            if (indicatorX > 0f) {
                path.lineTo(indicatorX + triangleWidth * 0.5f, measuredHeight - triangleHeight)
                path.lineTo(indicatorX, measuredHeight.toFloat())
                path.lineTo(indicatorX - triangleWidth * 0.5f, measuredHeight - triangleHeight)
            }
            path.lineTo(strokeInset, measuredHeight - triangleHeight)
            path.close()


        }
        return path
    }

    /**
     * 底部三角路径
     */
    private fun getBottomTrianglePath(): Path {
        val path = Path()
        // The base is wider than the pointer by triangleSize on each side; for example, width 10
        // and size 3 give a base 16 wide.
        path.moveTo(indicatorX - triangleWidth * 0.5f - triangleSize, measuredHeight - triangleHeight)
        path.lineTo(indicatorX + triangleWidth * 0.5f + triangleSize, measuredHeight - triangleHeight)
        path.lineTo(indicatorX, measuredHeight.toFloat())
        path.close()
        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Paints and paths are rebuilt on every draw, so changed colors appear at the next redraw;
        // the outline path is built twice, once for the fill and once for the stroke.
        canvas.drawPath(getPath(), getContentPaint())
        if (!triangleOnTop) {
            canvas.drawPath(getBottomTrianglePath(), getTrianglePaint())
        }
        canvas.drawPath(getPath(), getStrokePaint())
    }
}
