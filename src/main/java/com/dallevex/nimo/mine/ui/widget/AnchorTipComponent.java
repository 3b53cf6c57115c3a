/*
 * Describes a guide-tip overlay for the guide-view framework through IUiComponent: fixed anchor
 * and fit-position codes, a zero x offset, a -10 y offset and the inflated tip layout.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;

public class AnchorTipComponent implements IUiComponent {

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }

    @Override
    public View getView(LayoutInflater mInflater) {
        // Inflating with a null root means the layout's root layout_ attributes are not applied;
        // the cast requires the layout's root element to be a LinearLayout.
        return (LinearLayout) mInflater.inflate(com.dallevex.nimo.R.layout.anchor_tip_guide, null);
    }
}
