/*
 * A TextView that measures normally until its text has been set, and from then on reuses the size
 * stored by a real measure pass instead of remeasuring when the text changes. setText skips values
 * equal to the current text.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FixedWidthTextView extends AppCompatTextView {
    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    public FixedWidthTextView(Context context) {
        this(context, null);
    }

    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    private int measuredWidth;
    private int measuredHeight;
    private String currentText;
    /**
     * Set by setText and never cleared, so after the first text change every later measure reuses
     * the stored size.
     */
    private boolean textChanged = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a real measure pass has stored a size, the view is measured normally.
        if (textChanged && (measuredWidth != 0 || measuredHeight != 0)) {
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // An EXACTLY spec is stored as given. Otherwise the size super computed is kept:
            // wrap_content text measuring 120px stores 120.
            if (widthMode == MeasureSpec.EXACTLY) {
                measuredWidth = widthSize;
            } else {
                measuredWidth = getMeasuredWidth();
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                measuredHeight = heightSize;
            } else {
                measuredHeight = getMeasuredHeight();
            }
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only a value equal to the stored String is skipped. Null always reaches super and clears
        // currentText.
        if (text != null && text.equals(currentText)) return;
        super.setText(text, type);
        currentText = text == null ? null : text.toString();
        textChanged = true;
    }
}
