/*
 * Carries the drawer and the pixel size of the surface it should draw on, with region and layer
 * mask; valid when a drawer is set.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.RectF;

public class CanvasDrawerCoverData extends CoverData {

    public int width, height;
    public ICanvasDrawer drawer;

    public CanvasDrawerCoverData(ICanvasDrawer drawer, RectF rect, int layerMask, int width, int height) {
        super(rect, layerMask);
        this.drawer = drawer;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean isValid() {
        return drawer != null;
    }
}
