/*
 * Abstract base for barrage items that render themselves into a reusable offscreen bitmap, with
 * the same drawing steps as the concrete items. Every constructor calls the abstract initView
 * right after the RelativeLayout constructor.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimo.common.utils.TimeUtils;

public abstract class BaseBarrageViewItem extends RelativeLayout {
    /**
     * Base fields get their initial values before the constructors call initView, so
     * renderToBitmap can run from initView with cachedBitmap null.
     */
    protected long lastDrawTime = 0;

    protected boolean drawEnabled = true;

    protected Bitmap cachedBitmap = null;

    public BaseBarrageViewItem(Context context) {
        // initView runs before the subclass's own field initializers. A subclass field that has an
        // initial value in its declaration is therefore reset after initView assigns it.
        super(context);
        initView(context);
    }
    // onInflate
    public BaseBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    // attr
    public BaseBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取绘图bitmap
     * @return 绘图bitmap对象
     */
    protected Bitmap renderToBitmap() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastDrawTime;

        measure(0, 0);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Reuses the bitmap only when one exists at the laid-out size and the interval test
        // passes. getWidth and getHeight come from the layout call above.
        if (cachedBitmap == null || intervalTime < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }

        cachedBitmap.eraseColor(0x00000000);

        Canvas drawCanvas = new Canvas(cachedBitmap);
        draw(drawCanvas);
        lastDrawTime = System.currentTimeMillis();

        // Callers get the same instance back on reuse, so its pixels change on the next render.
        return cachedBitmap;
    }

    /**
     * 初始化视图
     * @param context Context
     */
    protected abstract void initView(Context context);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
