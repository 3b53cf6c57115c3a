/*
 * A text view that keeps the size it had before its text was first changed. A full measure records
 * the width and height (the exact spec size, or the natural measured size), and setText marks the
 * text as changed. After that, every measure returns the recorded size without measuring the new
 * text, so later text changes do not resize the view.
 */
package com.dallevex.nimo.account.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FixedWidthTextView extends AppCompatTextView {

    /**
     * Set by setText; once true, and a size has been recorded, onMeasure stops measuring.
     */
    private boolean textChanged;
    /**
     * Compared with the next text so that setting identical text is ignored and does not mark a
     * change.
     */
    private String lastText;
    private int fixedWidth;
    private int fixedHeight;

    public FixedWidthTextView(Context context) {
        this(context, null);
    }

    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Resets the flag after the superclass constructor has run, since setText may already have
        // been called during construction; this ensures the first real measure records a size.
        this.textChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When both recorded values are still 0, no size has been captured yet, so the view
        // measures normally even after a text change.
        if ( textChanged && (fixedWidth != 0 || fixedHeight != 0) )
        {
            setMeasuredDimension(fixedWidth, fixedHeight);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY) {
                fixedWidth = widthSize;
            } else {
                fixedWidth = getMeasuredWidth();
            }

            if (heightMode == MeasureSpec.EXACTLY) {
                fixedHeight = heightSize;
            } else {
                fixedHeight = getMeasuredHeight();
            }
            setMeasuredDimension(fixedWidth, fixedHeight);
        }

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Equality is checked against the stored String, so a repeated value skips the superclass
        // call and does not mark a change.
        if ( text != null && text.equals(lastText) )
        {
            return;
        }
        super.setText(text, type);
        lastText = text == null ? null : text.toString();
        textChanged = true;
    }
}
