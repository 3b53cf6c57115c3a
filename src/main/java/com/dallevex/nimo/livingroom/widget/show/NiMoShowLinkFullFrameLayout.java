/*
 * Video layout that keeps its last measure specs while the soft keyboard is between steps, so the
 * video does not resize as the window changes; at steps 0 and 2 it stores and uses the specs it is
 * given.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

public class NiMoShowLinkFullFrameLayout extends HYMVideoLayout {
    private static final String TAG = "NiMoShowLinkFullFrameLayout";

    /**
     * Hold raw MeasureSpec values (size and mode packed together), not pixel sizes; both start at
     * 0, which super.onMeasure receives if a step other than 0 or 2 is set before the first
     * measure.
     */
    private int measureWidth, measureHeight = 0;
    private int softKeyboardStep = 0;
    public NiMoShowLinkFullFrameLayout(Context context) {
        this(context, null);
    }

    public NiMoShowLinkFullFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowLinkFullFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setShowSoftKeyboardStep(int step) {
        softKeyboardStep = step;
    }

    private void initView(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 软键盘弹出过程中沿用之前的测量规格
        if (softKeyboardStep == 0 || softKeyboardStep == 2) {
            measureWidth = widthMeasureSpec;
            measureHeight = heightMeasureSpec;
        }
        super.onMeasure(measureWidth, measureHeight);
    }
}
