/*
 * Footer shown below RefreshLayout's content. It inflates the footer layout, starts GONE, and
 * always measures to 50dp in pixels whatever height spec its parent passes.
 */
package com.dallevex.nimo.commons.views.widget.pullrefreshview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.component.commons.views.R;

public class RefreshFootView extends LinearLayout {

    public int footHeight;

    RefreshFootView(Context context) {
        super(context);
        addView(View.inflate(getContext(), R.layout.refresh_foot_layout, null));
        setVisibility(View.GONE);
        //初始高度
        footHeight = (int) (getResources().getDisplayMetrics().density * 50);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RefreshLayout measures this view with a zero spec, so this EXACTLY spec alone sets the
        // footer's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(footHeight, MeasureSpec.EXACTLY));
    }

}
