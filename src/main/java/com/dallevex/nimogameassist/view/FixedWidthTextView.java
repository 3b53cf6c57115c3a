/*
 * Text view that drops setText calls whose text matches the last text it accepted, keeping that
 * text as a String for the comparison.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class FixedWidthTextView extends AppCompatTextView {

    private int widthHint;
    private int heightHint;

    private String lastText;

    private boolean textChanged = false;

    public FixedWidthTextView(Context context) {
        this(context, null);
    }

    public FixedWidthTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FixedWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The incoming CharSequence's equals is compared against the stored String. A String with
        // the same characters returns early, null text always passes, and other CharSequence types
        // pass unless their equals reports a match.
        if (text != null && text.equals(lastText)) {
            return;
        }

        super.setText(text, type);

        // lastText is stored only after super.setText returns, so a call that throws keeps the
        // previous text as the comparison value.
        lastText = text == null ? null : text.toString();

        textChanged = true;

    }
}
