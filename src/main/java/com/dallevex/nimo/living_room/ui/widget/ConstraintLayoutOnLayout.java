/*
 * Posts a LivingRoomFloatChangeEvent through EventBusManager each time a layout pass gives this
 * ConstraintLayout a width different from the last one seen. Height changes, and repeat layouts at
 * the same width, post nothing.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingRoomFloatChangeEvent;
import com.dallevex.nimo.utils.LogUtil;

public class ConstraintLayoutOnLayout extends ConstraintLayout {

    /**
     * Starts at 0, so the first layout with a nonzero width posts. For example, going from 0 to
     * 1080 posts, and a second layout at 1080 does not.
     */
    private int lastLayoutWidth = 0;

    public ConstraintLayoutOnLayout(Context context) {
        super(context);
    }

    public ConstraintLayoutOnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayoutOnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int layoutWidth = Math.abs(right - left);
        if (layoutWidth != lastLayoutWidth) {
            LogUtil.info("ConstraintLayoutOnLayout", "ConstraintLayoutOnLayout : onLayout onLayoutWidth: " + lastLayoutWidth + ", newWidth: " + layoutWidth);
            lastLayoutWidth = layoutWidth;
            EventBusManager.postIfHasSubscriber(new LivingRoomFloatChangeEvent("on layout"));
        }
    }
}
