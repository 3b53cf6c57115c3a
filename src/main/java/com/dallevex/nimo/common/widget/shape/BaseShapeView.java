/*
 * Clips this FrameLayout's children to a shape. After a layout that changes bounds, the
 * ShapePathManager builds a path for the area inside the padding. It renders that path into a mask
 * bitmap, which is reused from or stored in BitmapPoolUtil under a key of manager identity and
 * size. dispatchDraw draws the children first, then the mask, keeping only the pixels under the
 * shape. Clicks on the view go to an optional ShapeClickListener.
 */
package com.dallevex.nimo.common.widget.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.utils.BitmapPoolUtil;

public class BaseShapeView extends FrameLayout implements View.OnClickListener {

    /**
     * Mask drawn over the children; it stays null until a layout runs with a manager set and a
     * positive measured size.
     */
    protected Bitmap shapeBitmap;

    protected PorterDuffXfermode xferMode;

    protected int shapeWidth, shapeHeight, shapeLeft, shapeTop;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapePathManager shapePathManager;

    /**
     * When true, the mask is shifted to the padding origin to match the padded area it was sized
     * for; otherwise it is drawn at the view's top-left corner.
     */
    protected boolean clipToPadding;

    protected ShapeClickListener shapeClickListener;

    public BaseShapeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BaseShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseShapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Example: a 200x100 view with 10 px padding on every side gives a 180x80 shape and the key
     * shape-<identity>-180-80, so a pooled bitmap is reused only for the same manager instance at
     * the same size.
     */
    private void updateShapeBitmap() {
        if (shapePathManager != null) {
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            // Skips the rebuild while measured size is zero, since a bitmap cannot be created with
            // zero width or height.
            if (width > 0 && height > 0 && shapePathManager != null) {
                int shapeW = width - getPaddingLeft() - getPaddingRight();
                int shapeH = height - getPaddingTop() - getPaddingBottom();
                shapePathManager.updatePath(shapeW, shapeH);

                String bitmapKey = "shape-" + System.identityHashCode(shapePathManager) + "-" + shapeW + "-" + shapeH;//形状路径和大小有关
                Bitmap bitmap = BitmapPoolUtil.getInstance().getReusable(bitmapKey, shapeW, shapeH);
                // A recycled pooled bitmap cannot be drawn, so a fresh render replaces it under
                // the same key.
                if (bitmap != null && !bitmap.isRecycled()) {
                    shapeBitmap = bitmap;
                } else {
                    shapeBitmap = shapePathManager.renderToBitmap(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
                    BitmapPoolUtil.getInstance().put(bitmapKey, shapeBitmap);
                }
            }
        }
        postInvalidate();
    }

    private void initView() {
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);

        setDrawingCacheEnabled(true);

        //硬件加速，使用 PorterDuffXfermode 会失效
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // DST_IN keeps what is already on the canvas only where the mask is opaque, so the mask
        // acts as the clip shape.
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        setWillNotDraw(false);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        setOnClickListener(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children must be drawn before the mask, because DST_IN masks only what is already on the
        // canvas.
        super.dispatchDraw(canvas);
        canvas.save();
        if (clipToPadding) {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        if (shapeBitmap != null && !shapeBitmap.isRecycled()) {
            paint.setXfermode(xferMode);
            canvas.drawBitmap(shapeBitmap, 0, 0, paint);
            paint.setXfermode(null);
        }
        canvas.restore();
    }

    public ShapePathManager getShapePathManager() {
        return shapePathManager;
    }


    @Override
    public void onClick(View v) {
        if (shapeClickListener != null) {
            shapeClickListener.onClick(v);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The mask is rebuilt only when bounds change, so a manager set later takes effect at the
        // next layout that changes bounds.
        if (changed) {
            updateShapeBitmap();
        }

    }

    public void setShapeClickListener(ShapeClickListener listener) {
        shapeClickListener = listener;
    }

    public void setShapePathManager(ShapePathManager shapePathManager) {
        this.shapePathManager = shapePathManager;
    }

    public interface ShapeClickListener {
        void onClick(View v);
    }

}
