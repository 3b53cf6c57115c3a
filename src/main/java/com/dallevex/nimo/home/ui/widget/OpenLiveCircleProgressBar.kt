/*
 * A circular progress view for the go-live button that draws no text.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import com.dallevex.nimo.commons.views.widget.CircleProgressView

class OpenLiveCircleProgressBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null

) : CircleProgressView(context, attrs) {
    /**
     * The empty body replaces the base class's text drawing, since super is never called.
     */
    override fun drawText(canvas: Canvas, paint: Paint) {
        // Draws no text over the progress.
    }
}
