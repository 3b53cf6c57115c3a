package com.dallevex.nimogameassist.view.gift;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The combo count of a public gift banner ("x12"); the banner sets its text and scales it on each
 * new combo.
 */
public class comboTextView extends AppCompatTextView {

    public comboTextView(Context context) {
        super(context);
    }

    public comboTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public comboTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
