/*
 * Draws text through a moving linear gradient so that a shine sweeps across it twice, after which
 * the view hides itself. setPlaying starts or stops the effect. Each onDraw while playing shifts
 * the gradient by one step and calls invalidate, so drawing drives the next frame. Sweeps run left
 * to right, or right to left when the locale was right-to-left at construction. The sweep count,
 * position and visibility are shared state between onDraw and setPlaying.
 */
package com.dallevex.nimo.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.NiMoTextView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class RoyalLightTextView extends NiMoTextView {
    /**
     * Pixel sizes are computed once per class load in the static block from the application
     * context: the gradient width, the overshoot past the edge, and the travel per frame.
     */
    private static final int shimmerWidth;
    private static final float edgeOffset;
    private static final float shimmerStep;
    private float shimmerX = 0.0F;
    /**
     * Counts sweep starts. When it passes 2, the third start ends the effect, so two full sweeps
     * are shown.
     */
    private int loopCount = 0;
    private boolean playing;
    private LinearGradient gradient;
    private Matrix matrix;
    private boolean rtl;


    public RoyalLightTextView(Context context) {
        this(context, null);
    }

    private void initShader() {
        this.playing = false;
        this.matrix = new Matrix();
        // The gradient spans x from -shimmerWidth to 0, and the local matrix later slides it
        // across the view. Setting it as the paint shader makes the glyphs take their color from
        // it.
        this.gradient = new LinearGradient(-shimmerWidth, 0.0F, 0.0F, 0.0F, new int[]{16777215, -1, 16777215}, (float[])null, Shader.TileMode.CLAMP);
        if(getPaint() != null) {
            getPaint().setShader(this.gradient);
        }

        // Read only once, so a locale change after construction does not flip the sweep direction.
        this.rtl=CommonUtil.isRtlLocale();
    }

    public boolean isPlaying() {
        return this.playing;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(rtl){
            // Right to left: the position restarts at the right edge once it has run to zero or
            // below, and landing exactly on the width counts a new sweep.
            if(this.shimmerX <= 0f){
                this.shimmerX = getWidth();
            }
            if(this.shimmerX == getWidth()) {
                ++this.loopCount;
                if(this.loopCount > 2) {
                    this.playing = false;
                    this.loopCount = 0;
                    this.setVisibility(GONE);
                } else {
                    this.setVisibility(VISIBLE);
                }
            }

            if(this.gradient != null) {
                if(this.playing) {
                    this.matrix.setTranslate(this.shimmerX, 0.0F);
                    this.gradient.setLocalMatrix(this.matrix);
                    this.shimmerX -= shimmerStep;
                    this.invalidate();
                } else {
                    this.matrix.setTranslate(-shimmerWidth, 0.0F);
                    this.gradient.setLocalMatrix(this.matrix);
                }
            }
        }else {
            // Example: with a 200px view, a 70px edgeOffset and an 8px step, shimmerX goes 0, 8,
            // ... 272. At 272 it exceeds 270, resets to 0, and the next sweep is counted.
            if(this.shimmerX > (float)this.getWidth() + edgeOffset) {
                this.shimmerX = 0.0F;
            }

            if(this.shimmerX == 0d) {
                ++this.loopCount;
                if(this.loopCount > 2) {
                    this.playing = false;
                    this.loopCount = 0;
                    this.setVisibility(GONE);
                } else {
                    this.setVisibility(VISIBLE);
                }
            }

            if(this.gradient != null) {
                if(this.playing) {
                    this.matrix.setTranslate(this.shimmerX, 0.0F);
                    this.gradient.setLocalMatrix(this.matrix);
                    this.shimmerX += shimmerStep;
                    this.invalidate();
                } else {
                    // When idle, the gradient is moved edgeOffset beyond the right edge.
                    this.matrix.setTranslate(edgeOffset + (float)this.getWidth(), 0.0F);
                    this.gradient.setLocalMatrix(this.matrix);
                }
            }

        }
    }






    public void setPlaying(boolean playing) {
        // Only a switch from stopped to playing restarts the position and count. Calling with true
        // while already playing keeps the current sweep going.
        if(playing && !this.playing) {
            this.shimmerX = 0.0F;
            this.loopCount = 0;
        }
        this.playing = playing;
        this.invalidate();
        if(!playing) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }

    }

    static {
        shimmerWidth = DensityUtil.dpToPx(NiMoAppApi.getApplication(), 60.0F);
        edgeOffset = DensityUtil.dpToPx(NiMoAppApi.getApplication(), 35.0F);
        shimmerStep = DensityUtil.dpToPx(NiMoAppApi.getApplication(), 4.0F);
    }

    public RoyalLightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoyalLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initShader();
    }

}
