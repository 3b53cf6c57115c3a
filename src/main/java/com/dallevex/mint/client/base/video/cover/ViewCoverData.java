package com.dallevex.mint.client.base.video.cover;

import android.graphics.RectF;
import android.view.View;

public class ViewCoverData extends CoverData {

    public int width, height;
    public View view;

    public ViewCoverData(RectF rect, int layerMask, View view, int width, int height) {
        super(rect, layerMask);
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean isValid() {
        return view != null;
    }
}
