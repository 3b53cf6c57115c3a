/*
 * Replaces its text with the same glyphs drawn through a repeating linear gradient. getSize
 * measures the text and stores the width, and draw uses that width for the horizontal gradient. So
 * draw relies on getSize having run for the same text first.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan2 extends ReplacementSpan {
    private int startColor = Color.BLUE;
    private int endColor = Color.RED;
    private boolean horizontal = true;

    private int width;

    public LinearGradientFontSpan2() {
    }

    public LinearGradientFontSpan2(int startColor, int endColor, boolean horizontal) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.horizontal = horizontal;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Font metrics are left untouched, so the line height stays as the paint gives it.
        width = (int) paint.measureText(text, start, end);
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Shader shader;
        if (horizontal) {
            // Coordinates are canvas coordinates from x to x + width, matching where the
            // text is drawn.
            shader = new LinearGradient(x, 0, x + width, 0, startColor, endColor, Shader.TileMode.REPEAT);
        } else {
            // The vertical gradient starts at canvas y 0 and repeats every line height. Where a
            // line falls within that band therefore depends on its vertical position.
            shader = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.REPEAT);
        }
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

    /**
     * Setters affect only later draws, so text already on screen needs a redraw to change.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

}
