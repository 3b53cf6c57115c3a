/*
 * Supplies a guide-view component that anchors with fixed codes and zero offsets. Its view is a
 * blank TextView sized 264 by 41 dp.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NavToAnchorComponent implements IUiComponent {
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

    @Override
    public View getView(LayoutInflater inflater) {
        TextView textView = new TextView(inflater.getContext());
        LogUtil.debugFormat("NavToAnchorComponent", "Width=%s,Height=%s",
                DensityUtil.dpToPx(inflater.getContext(), 264f),
                DensityUtil.dpToPx(inflater.getContext(), 41f));
        textView.setWidth(DensityUtil.dpToPx(inflater.getContext(), 264f));
        textView.setHeight(DensityUtil.dpToPx(inflater.getContext(), 41f));
        return textView;
    }
}
