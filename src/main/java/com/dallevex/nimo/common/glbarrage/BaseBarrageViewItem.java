/*
 * Shared base for barrage rows that render into an offscreen bitmap. It subscribes the row to the
 * event bus only while it is attached. captureBitmap measures the row at its content size and
 * draws it into a reusable ARGB_8888 bitmap. Subclasses inflate their layout in initView, bind
 * their event data and post the snapshot themselves.
 */
package com.dallevex.nimo.common.glbarrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimo.common.utils.TimeUtils;

import huya.com.libcommon.eventbus.EventBusManager;

abstract public class BaseBarrageViewItem extends RelativeLayout {

    protected long lastCaptureTime = 0;
    /**
     * Starts true and is never changed here; subclasses read it to gate their event handlers.
     */
    protected boolean enabled = true;
    protected Bitmap cachedBitmap = null;

    public BaseBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public BaseBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    /**
     * Called from every constructor before subclass field initializers run, so a subclass field
     * assigned here must not have its own initializer or it would be reset afterwards.
     */
    abstract protected void initView(Context context);

    protected Bitmap captureBitmap() {
        long now = System.currentTimeMillis();
        long dif = now - lastCaptureTime;
        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Reuses cachedBitmap only when it exists, the previous capture is not within the
        // threshold, and the size still matches; a bitmap already posted can therefore be erased
        // and redrawn by the next capture.
        if (cachedBitmap == null || dif < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(cachedBitmap);
        draw(canvas);
        lastCaptureTime = System.currentTimeMillis();
        return cachedBitmap;
    }
}
