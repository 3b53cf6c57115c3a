package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A ring showing a task's progress (0 to 1) clockwise from the top. The arc takes the given colour;
 * a colour of 0 keeps the previous one (white at first). A progress drawable, when set, is drawn
 * behind the ring.
 */
class TaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private var progress = 0f
    private var progressDrawable: Drawable? = null

    fun setProgressDrawable(drawable: Drawable?) {
        progressDrawable = drawable
        invalidate()
    }

    fun setProgress(progress: Float, color: Int) {
        this.progress = progress.coerceIn(0f, 1f)
        if (color != 0) {
            paint.color = color
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressDrawable?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        val stroke = min(width, height) / 10f
        paint.strokeWidth = stroke
        val half = stroke / 2
        canvas.drawArc(half, half, width - half, height - half, -90f, 360f * progress, false, paint)
    }
}
