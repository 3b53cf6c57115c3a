package com.dallevex.nimo.commons.views.widget.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A Banner's row of dots, one a page, the current one marked; drawn by com.youth.banner's
 * CircleIndicator.
 */
public class CircleIndicator extends com.youth.banner.indicator.CircleIndicator {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
