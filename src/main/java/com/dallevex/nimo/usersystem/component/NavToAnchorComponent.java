/*
 * Guide-view piece whose view is an empty TextView sized 264 by 41 dp, turned into pixels for the
 * inflater's context; nothing is inflated, the inflater only supplies that context. Placement
 * values are fixed: anchor 5, fit position 16 and no offsets.
 */
package com.dallevex.nimo.usersystem.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.widget.guideView.IUiComponent;

public class NavToAnchorComponent implements IUiComponent {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView view = new TextView(inflater.getContext());
        // Logs the same two pixel sizes that the next two lines apply, so debug output shows the
        // computed width and height.
        LogManager.d("NavToAnchorComponent","Width=%s,Height=%s", DensityUtil.dip2px(inflater.getContext(),264),DensityUtil.dip2px(inflater.getContext(),41));
        view.setWidth(DensityUtil.dip2px(inflater.getContext(),264));
        view.setHeight(DensityUtil.dip2px(inflater.getContext(),41));
        return view;
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
