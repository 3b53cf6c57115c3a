package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldItalicTextView extends AppCompatTextView {

    private float density;

    public BoldItalicTextView(Context context) {
        this(context, null);
    }

    public BoldItalicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * Adds the text size in dp as extra width for the slanted glyphs. For example, 42 px text at
     * density 3 adds 14 px; the measured height is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // 加宽以容纳斜体文字的倾斜部分
        setMeasuredDimension((int) (measuredWidth + getTextSize() / density), measuredHeight);

    }
}
