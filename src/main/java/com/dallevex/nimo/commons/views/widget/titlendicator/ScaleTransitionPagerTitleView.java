package com.dallevex.nimo.commons.views.widget.titlendicator;

import android.content.Context;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A color transition tab that also grows as the pager scrolls onto it: the selected tab is drawn
 * 1 + minScale times its size.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.25f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScale(1 + minScale * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScale(1 + minScale * (1 - leavePercent));
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
