/*
 * Header shown above RefreshLayout's content. It inflates the header layout and always measures to
 * 60dp in pixels whatever height spec its parent passes.
 */
package com.dallevex.nimo.commons.views.widget.pullrefreshview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.component.commons.views.R;

public class RefreshHeadView extends LinearLayout {

    public int headHeight;

    RefreshHeadView(Context context) {
        super(context);
        addView(View.inflate(getContext(), R.layout.refresh_head_layout, null));
        // At density 2 this is 120 px, and RefreshLayout uses it both as the hidden rest offset
        // and as the pull needed to trigger a refresh.
        headHeight = (int) (getResources().getDisplayMetrics().density * 60);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headHeight, MeasureSpec.EXACTLY));
    }

}
