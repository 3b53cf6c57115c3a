/*
 * A LinearLayout that infers the soft-keyboard state from its own height changes: growing counts
 * as hidden and anything else as shown. It records the specs of each measure pass so that
 * onSizeChanged can measure again. It also passes window focus changes to the same listener.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LivingKeyBoardLinearLayout extends LinearLayout {

    private static final String TAG = "LivingKeyBoardLinearLayout";

    public static final byte KEYBOARD_SHOWN = -3;
    public static final byte KEYBOARD_HIDDEN = -2;
    /**
     * Specs from the last onMeasure call, reused by onSizeChanged.
     */
    private int lastHeightSpec;
    private int lastWidthSpec;
    private IOnKeyboardStateChangedListener keyboardListener;

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);

        void onWindowFocusChanged2(boolean hasFocus);
    }

    public LivingKeyBoardLinearLayout(Context context) {
        super(context);
    }

    public LivingKeyBoardLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingKeyBoardLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Only height is compared. A width-only change (h == oldh) reports KEYBOARD_SHOWN, and the
        // first layout, where oldh is 0, reports KEYBOARD_HIDDEN. Example: 1800 to 1100 px reports
        // shown, and 1100 to 1800 px reports hidden.
        if (h > oldh) {
            if (keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(KEYBOARD_HIDDEN);
            }
        } else {
            if (keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(KEYBOARD_SHOWN);
            }
        }
        // Measures again from the recorded specs, each adjusted by the difference between
        // getWidth() or getHeight() and the new size.
        measure(lastWidthSpec - w + getWidth(), lastHeightSpec - h + getHeight());

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (keyboardListener != null) {
            keyboardListener.onWindowFocusChanged2(hasFocus);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lastWidthSpec = widthMeasureSpec;
        lastHeightSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        keyboardListener = listener;
    }
}
