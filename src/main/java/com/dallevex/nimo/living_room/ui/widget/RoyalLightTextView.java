/*
 * Draws a highlight that sweeps across text by giving the paint a horizontal gradient shader and
 * shifting it a fixed step in each onDraw while playing. Each step calls invalidate(), so drawing
 * repeats every frame until the sweep count runs out, and then the view hides itself and stops
 * redrawing. setPlaying starts or stops the effect and sets visibility to match.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

/**
 * Description : 皇家等级的字体流动动画 在onDraw中动态修改LinearGradient
 */
public class RoyalLightTextView extends AppCompatTextView {

    /**
     * The band is 60dp wide and advances 4dp per frame; both are converted once, when the class
     * loads, using the application context.
     */
    private static final int GRADIENT_WIDTH = DensityUtil.dpToPx(CommonApplication.getContext(),60.0F);
    private static final float SHIMMER_STEP = DensityUtil.dpToPx(CommonApplication.getContext(),4.0F);

    private LinearGradient gradient;

    private float shimmerOffset = 0;

    private int loopCount = 0;

    private boolean playing = false;
    private Matrix matrix;

    public RoyalLightTextView(Context context) {
        this(context,null);
    }

    public RoyalLightTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoyalLightTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        initShader();
    }

    private void initShader() {
        // The band spans x = -60dp..0 and goes transparent, white, transparent. CLAMP extends the
        // transparent ends, so the glyphs show only where the band covers them.
        gradient = new LinearGradient(-GRADIENT_WIDTH,0,0,0,
                new int[]{0x00ffffff, 0xffffffff, 0x00ffffff},
                null,
                Shader.TileMode.CLAMP);
        if(this.getPaint()!=null){
            this.getPaint().setShader(gradient);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The band restarts once it is a full band width past the right edge, i.e. fully off the text.
        if(shimmerOffset > (getWidth()+GRADIENT_WIDTH)){
            shimmerOffset = 0;
        }

        // Each return of the offset to 0 while playing counts one pass, including the very first
        // draw. The counts run 1, 2, then 3 > 2 stops, so the band sweeps twice and the view then
        // goes GONE.
        if (playing && (shimmerOffset == 0)) {
            loopCount++;
            if ((loopCount) > 2) {
                //流动动画播完之后不再调用invalidate 没有数据变动 也不会调用onDraw
                playing = false;
                loopCount = 0;
                setVisibility(View.GONE);
            }
            else {
                setVisibility(View.VISIBLE);
            }
        }
        if(gradient!=null){
            if(playing){
                matrix.setTranslate(shimmerOffset,0);
                gradient.setLocalMatrix(matrix);
                // 4dp per frame. For a 100dp-wide view, a sweep takes about (100 + 60) / 4 = 40
                // frames.
                shimmerOffset+=SHIMMER_STEP;
                invalidate();
            }else{
                // When not playing, the band is parked past the right edge, so the text is fully
                // transparent.
                matrix.setTranslate(getWidth()+GRADIENT_WIDTH,0);
                gradient.setLocalMatrix(matrix);
            }
        }

    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The counters reset only on a stopped-to-playing change. Calling this with true while already
     * playing lets the current sweep continue.
     */
    public void setPlaying(boolean playing) {
        if (playing && !this.playing) {
            shimmerOffset = 0;
            loopCount = 0;
        }
        this.playing = playing;
        invalidate();
        if (!this.playing) {
            setVisibility(View.GONE);
        }
        else {
            setVisibility(View.VISIBLE);
        }
    }
}
