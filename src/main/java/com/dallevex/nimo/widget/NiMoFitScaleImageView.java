/*
 * Image view whose height is always its width times a ratio, read from the scaleRatio attribute or
 * changed at runtime.
 */
package com.dallevex.nimo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.nimo.component.buss_views.R;

public class NiMoFitScaleImageView extends AppCompatImageView {

    private float scaleRatio;

    public NiMoFitScaleImageView(Context context) {
        this(context,null);
    }

    public NiMoFitScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NiMoFitScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NiMoFitScaleImageView);
        // 0.56 applies when the attribute is absent.
        scaleRatio = ta.getFloat(R.styleable.NiMoFitScaleImageView_scaleRatio,0.56F);

        ta.recycle();


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. Example: a width of 1000 with ratio 0.56 measures 1000x560.
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);

        int mHeight = (int) (mWidth * scaleRatio);


        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * A relayout is requested only when the ratio actually changes.
     */
    public void setDefaultScaleRatio(float newScaleRatio){
        if (scaleRatio != newScaleRatio) {
            scaleRatio = newScaleRatio;
            requestLayout();
        }
    }
}
