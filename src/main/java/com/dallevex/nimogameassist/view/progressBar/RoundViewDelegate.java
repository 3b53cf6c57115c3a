/*
 * Produces a rounded-rectangle mask from two canvas layers. The lower layer gets a white rounded
 * rectangle. The upper layer is composited with SRC_IN, so anything drawn into it survives only
 * where the rectangle is. The caller supplies the size through setSize and must restore both
 * layers after drawing its content.
 */
package com.dallevex.nimogameassist.view.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * @Description RoundView代理实现
 */
public class RoundViewDelegate  {

    private final RectF bounds = new RectF();

    /**
     * The default corner radius is 300dp.
     */
    private float radius = ViewUtil.dpToPx(300);

    private final Paint maskPaint = new Paint();
    private final Paint fillPaint = new Paint();

    private View view;
    private Context context;

    public RoundViewDelegate(View view, Context context) {
        this.view = view;
        this.context = context;
        this.initPaints();
    }

    private void initPaints() {
        maskPaint.setAntiAlias(true);
        // SRC_IN keeps the upper layer's pixels only where the layer below is opaque, that is,
        // inside the white rounded rectangle.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Invalidates the view so the new radius is used on the next draw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        if (this.view != null) {
            this.view.invalidate();
        }
    }

    public void setSize(int w, int h) {
        bounds.set(0, 0, w, h);
    }

    public void drawRoundMask(Canvas canvas) {
        // Order matters: the mask shape must already be in the lower layer before the SRC_IN layer
        // is opened above it.
        canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
    }
}
