/*
 * Horizontal, transparent row that hosts the bottom-bar items and gives each child added through
 * addView(View) an equal share of the width.
 */
package com.dallevex.nimogameassist.live.livesetting.bottom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LiveSettingBottomLayout extends LinearLayout {

    public LiveSettingBottomLayout(Context context) {
        super(context);
        init();
    }

    public LiveSettingBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveSettingBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.TRANSPARENT);
    }

    // Children share the width equally.
    @Override
    public void addView(View child) {
        // Zero width with weight 1 lets the weight alone decide the width, so three items each get
        // a third. Only this one-argument overload sets these params, and it is the one the
        // manager calls.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        super.addView(child, lp);
    }
}
