/*
 * A foreground-color span that paints its text through a linear gradient shader from startColor to
 * endColor, built fresh on each updateDrawState.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.span;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class LinearGradientFontSpan extends ForegroundColorSpan {

    private int startColor = Color.BLUE;
    private int endColor = Color.RED;
    private boolean vertical = true;
    private int length;
    private int spacing;

    public LinearGradientFontSpan(int color) {
        super(color);
    }

    public LinearGradientFontSpan(int startColor, int endColor, int length, boolean vertical) {
        super(startColor);
        this.startColor = startColor;
        this.endColor = endColor;
        this.vertical = vertical;
        this.length = length;
    }



    @Override
    public void updateDrawState(TextPaint tp) {
        LinearGradient shader;
        if (vertical) {
            int len = length;
            // With vertical true, the gradient runs diagonally from (0, textSize) to (textSize ×
            // len, 0), with length capped at 30. For example, length 10 at 40 px text reaches 400
            // px.
            len = len > 30 ? 30 : len;
            shader = new LinearGradient(0, tp.getTextSize(), tp.getTextSize() * len, 0, startColor, endColor, Shader.TileMode.CLAMP);

        } else {
            // Otherwise the gradient runs straight down over one line height, descent minus
            // ascent.
            shader = new LinearGradient(0, 0, 0, tp.descent() - tp.ascent(), startColor, endColor, Shader.TileMode.CLAMP);
        }
        // Clearing the shadow layer means any shadow set on the text does not show under the
        // gradient.
        tp.clearShadowLayer();
        tp.setShader(shader);


    }


}
