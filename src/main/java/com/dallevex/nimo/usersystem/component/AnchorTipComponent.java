/*
 * Guide-view piece that inflates the anchor_tip_guide layout without a parent and reports fixed
 * placement values to IUiComponent: anchor 2, fit position 32, X offset 0, Y offset -10.
 */
package com.dallevex.nimo.usersystem.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;

import huya.com.libcommon.widget.guideView.IUiComponent;

public class AnchorTipComponent implements IUiComponent {

    @Override
    public View getView(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.anchor_tip_guide, null);

        return view;
    }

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
}
