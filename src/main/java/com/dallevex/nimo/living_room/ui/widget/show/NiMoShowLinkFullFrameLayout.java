/*
 * A render view that can freeze its size. While the keyboard step is 0 or 2, each onMeasure
 * records the incoming measure specs. At any other step it measures again with the last recorded
 * specs and ignores the new ones.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.link.media.LinkRenderView;

public class NiMoShowLinkFullFrameLayout extends LinkRenderView {

    /**
     * Both fields hold raw MeasureSpec values, not pixel sizes.
     */
    private int measuredWidth;
    private int measuredHeight = 0;
    private int softKeyboardStep = 0;

    public NiMoShowLinkFullFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NiMoShowLinkFullFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (softKeyboardStep == 0 || softKeyboardStep == 2) {
            measuredWidth = widthMeasureSpec;
            measuredHeight = heightMeasureSpec;
        }
        super.onMeasure(measuredWidth, measuredHeight);
    }

    /**
     * Changing the step does not request a layout; it only affects the next onMeasure.
     */
    public void setShowSoftKeyboardStep(int showSoftKeyboardStep) {
        softKeyboardStep = showSoftKeyboardStep;
    }


}
