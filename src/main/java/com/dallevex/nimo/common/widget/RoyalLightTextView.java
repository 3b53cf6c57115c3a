/*
 * Paints the text through a narrow white gradient band that sweeps from left to right across the
 * view. setPlaying starts the sweep. While playing, each onDraw shifts the shader matrix by
 * shiftStep and calls invalidate, so frames follow one another with no timer until the cycle count
 * ends playback. After that the band sits just past the right edge.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.DensityUtil;

public class RoyalLightTextView extends AppCompatTextView {
    /**
     * The three sizes are computed once, when the class loads, from CommonApplication's context.
     * That context must therefore exist before this class is first used.
     */
    private static final int gradientLength = DensityUtil.dip2px(CommonApplication.getContext(), 60);
    private static final float lightWidth = DensityUtil.dip2px(CommonApplication.getContext(), 35);
    private static final float shiftStep = DensityUtil.dip2px(CommonApplication.getContext(), 4);

    private LinearGradient shader;
    private float translateX = 0;
    private int cycleCount = 0;
    private boolean playing = false;
    private Matrix shaderMatrix = new Matrix();

    public RoyalLightTextView(Context context) {
        this(context, null);
    }

    public RoyalLightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoyalLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShader();
    }

    private void initShader() {
        // The band spans x from -gradientLength to 0 and runs transparent, opaque, transparent
        // white. CLAMP extends the transparent end colours, so text drawn outside the band is
        // invisible.
        shader = new LinearGradient(-gradientLength, 0, 0, 0,
                new int[]{0x00FFFFFF,0xFFFFFFFF,0x00FFFFFF},
                null,
                Shader.TileMode.CLAMP);
        if (getPaint() != null) {
            getPaint().setShader(shader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: in a 200dp-wide view translateX climbs 0, 4, … 236dp. Since 236 exceeds 235
        // (width + lightWidth), it drops back to 0, and that fresh pass is counted below.
        if (translateX > getWidth() + lightWidth) {
            // 重新开始动画
            translateX = 0;
        }

        // cycleCount goes up on each playing draw that starts at translateX 0. When it passes 2,
        // playback stops and the count resets.
        if (playing && translateX == 0) {
            cycleCount++;
            if (cycleCount > 2) {
                // 播放两次后停止
                playing = false;
                cycleCount = 0;
            }
        }

        if (shader != null) {
            if (playing) {
                shaderMatrix.setTranslate(translateX, 0);
                shader.setLocalMatrix(shaderMatrix);
                translateX += shiftStep;
                invalidate();
            } else {
                // Placing the band at [width, width + gradientLength] keeps all of it past the
                // right edge.
                shaderMatrix.setTranslate(getWidth() + gradientLength, 0);
                shader.setLocalMatrix(shaderMatrix);
            }
        }
    }


    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        // Only a change from false to true restarts from the left with a fresh count. Passing true
        // while already playing keeps the current position.
        if (playing && !this.playing) {
            translateX = 0;
            cycleCount = 0;
        }
        this.playing = playing;
        invalidate();
    }
}
