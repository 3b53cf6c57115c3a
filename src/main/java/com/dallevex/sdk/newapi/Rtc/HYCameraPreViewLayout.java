/*
 * A FrameLayout subclass that adds no behaviour; its three constructors pass straight to
 * FrameLayout, so it can be built in code or inflated from XML.
 */
package com.dallevex.sdk.newapi.Rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * VideRender Layout
 */
public class HYCameraPreViewLayout extends FrameLayout {
    public HYCameraPreViewLayout(Context context) {
        super(context);
    }

    public HYCameraPreViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HYCameraPreViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
