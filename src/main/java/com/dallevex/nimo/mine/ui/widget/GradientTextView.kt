/*
 * A text view that paints its glyphs through a Shader given by the caller, redrawing at once; null
 * brings back the plain text colour.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setShader(shader: Shader?) {
        paint.shader = shader
        invalidate()
    }
}
