/*
 * EditText that shows a clear icon in its right compound-drawable slot only while it has focus and
 * holds text. onTextChanged and onFocusChanged both recompute that visibility, and a touch
 * released over the icon's horizontal span empties the field. Each text change also reports
 * whether the field is now empty to an optional ClearTextCallBack.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dallevex.nimogameassist.R;

/**
 * 带清空按钮的EditText
 *
 */
public class ClearPointEditText extends EditText {

    // 清空按钮
    private Drawable clearIcon;

    // 隐藏状态
    private static final int STATE_HIDDEN = 0;
    // 显示状态
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_PRESSED = 2;
    // 获取焦点状态
    private static final int STATE_FOCUSED = 3;

    /**
     * 文本是否为空状态监听
     */
    public interface ClearTextCallBack {
        /**
         * 空状态改变回调
         *
         * @param isEmpty 是否为空
         */
        void onEmptyStateChanged(boolean isEmpty);
    }

    public ClearPointEditText(Context context) {
        super(context);
        initClearIcon();
    }

    public ClearPointEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearPointEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        clearIcon = getResources().getDrawable(R.drawable.br_ic_clear_text);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Focus and non-empty text are both required, so an unfocused field with text shows no
        // icon.
        setClearIconVisible(hasFocus() && text.length() > 0);

        if (callBack != null) {
            // Fires on every text change, not only when emptiness flips, so listeners may receive
            // the same value many times in a row.
            callBack.onEmptyStateChanged(text.length() == 0);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Index 2 is the right drawable; it is non-null only while the clear icon is showing.
            Drawable drawable = getCompoundDrawables()[2];

            // Only the x coordinate is tested: with width 500, right padding 20 and a 40 px icon,
            // a release at x from 440 to 480 clears the text, whatever y is.
            if (drawable != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width())) {

                setText("");
            }
        }
        // The event still reaches EditText, so cursor and focus handling happen as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 更新右侧按钮可见状态
     */
    private void setClearIconVisible(boolean visible) {
        // Replaces only the right slot and keeps the left, top and bottom drawables already set.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

    private ClearTextCallBack callBack;

    /**
     * 设置文本空状态监听
     */
    public void setClearTextCallBack(ClearTextCallBack callBack) {
        this.callBack = callBack;
    }
}
