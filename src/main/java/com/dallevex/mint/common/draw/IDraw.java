/*
 * Base class of every draw element a DrawData list runs. It keeps the canvas size, a viewport in
 * top-left-origin canvas pixels, a texture rectangle, an enabled flag read by DrawData.drawAll,
 * and the id and draw type that DrawUtil uses to find and report elements. Subclasses render in
 * draw, free GL objects in release, and rebuild derived buffers in onGeometryChanged.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.draw.link.DrawType;
import com.dallevex.mint.common.gles.FullFrameRect;

public abstract class IDraw {
    protected boolean enabled = true;
    protected long drawId;

    protected RectF texRect;
    protected Rect viewport;

    protected int canvasWidth;
    protected int canvasHeight;
    protected DrawType drawType = DrawType.NONE;

    public IDraw(int w, int h, Rect viewport, RectF texRect) {
        this.canvasWidth = w;
        this.canvasHeight = h;
        this.viewport = viewport;
        this.texRect = texRect;
    }

    /**
     * Copies geometry but not drawId, so the new element keeps id 0.
     */
    public IDraw(IDraw draw) {
        this(draw.canvasWidth, draw.canvasHeight, draw.viewport, draw.texRect);
    }

    /**
     * Shares the viewport and texRect objects rather than copying them, then calls
     * onGeometryChanged so subclasses rebuild buffers from the new geometry.
     */
    public void copyFrom(IDraw draw) {
        if (draw == null) {
            return;
        }

        this.drawId = draw.drawId;
        this.canvasWidth = draw.canvasWidth;
        this.canvasHeight = draw.canvasHeight;
        this.viewport = draw.viewport;
        this.texRect = draw.texRect;

        onGeometryChanged();
    }

    public IDraw(long drawId, int w, int h, Rect viewport, RectF texRect) {
        this.drawId = drawId;
        this.canvasWidth = w;
        this.canvasHeight = h;
        this.viewport = viewport;
        this.texRect = texRect;
    }

    public RectF getTexRect() {
        return texRect;
    }

    public long getDrawId() {
        return drawId;
    }

    public Rect getViewport() {
        return viewport;
    }

    protected void onGeometryChanged() {

    }

    abstract public void draw(FullFrameRect drawRectOES, FullFrameRect drawRectNormal, float[] vpMatrix);

    abstract public void release();

}
