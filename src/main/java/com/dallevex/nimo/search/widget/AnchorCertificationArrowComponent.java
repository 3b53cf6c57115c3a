/*
 * Supplies a guide-view piece that shows the anchor_tips_arrow drawable, placed with fixed values:
 * anchor 4, fit position 32, x offset 0, y offset 6.
 */
package com.dallevex.nimo.search.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;

//认证主播引导箭头
public class AnchorCertificationArrowComponent implements IUiComponent {

    @Override
    public View getView(LayoutInflater inflater) {
        // Each call builds a new ImageView from the inflater's context; nothing is inflated from a
        // layout.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.anchor_tips_arrow);
        return imageView;
    }

    @Override
    public int getAnchor() {
        return 4;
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
        return 6;
    }
}
