/*
 * Reports size and focus changes of a linear layout to a single listener. A size change is sent as
 * a state code, and window focus changes are passed on unchanged. onMeasure stores the last
 * measure specs. onSizeChanged uses them to measure the layout again, with specs shifted by the
 * difference between the new size and the current width and height.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class LivingKeyBoardLinearLayout extends LinearLayout {
    /**
     * Both specs stay 0 until the first onMeasure. An onSizeChanged before that would measure from
     * 0.
     */
    private int lastWidthMeasureSpec = 0;
    private int lastHeightMeasureSpec = 0;

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);

        void onKeyboardWindowFocusChanged(boolean hasWindowFocus);
    }

    private IOnKeyboardStateChangedListener keyboardStateListener;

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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These are stored so that onSizeChanged can measure again from the specs the parent last
        // supplied.
        lastWidthMeasureSpec = widthMeasureSpec;
        lastHeightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // height grew: -2, otherwise: -3
        if (h > oldh) {
            if (keyboardStateListener != null)
                keyboardStateListener.onKeyboardStateChanged(-2);
        } else {
            // Equal heights also reach this branch, so a change in width alone reports -3.
            if (keyboardStateListener != null)
                keyboardStateListener.onKeyboardStateChanged(-3);
        }
        // The stored spec is shifted by getWidth() - w. When getWidth() already equals w, as in
        // 720 - 720 + 720, the stored spec is reused unchanged.
        int widthMeasureSpec = lastWidthMeasureSpec - w + getWidth();
        int heightMeasureSpec = lastHeightMeasureSpec - h + getHeight();
        measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Unlike the home-key layout, this class lets the superclass handle focus first and
        // notifies the listener afterwards.
        super.onWindowFocusChanged(hasWindowFocus);
        if (keyboardStateListener != null)
            keyboardStateListener.onKeyboardWindowFocusChanged(hasWindowFocus);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.keyboardStateListener = listener;
    }
}
