/*
 * Frame layout that clips what it draws to a shape. It draws a mask bitmap over its children with
 * DST_IN blending, so only pixels under the mask's opaque area stay visible. A ShapePathManager
 * must be set before layout. When the layout changes, updateMask asks the manager for a path sized
 * to the padded content area, then reuses or creates the mask through BitmapPoolUtil. dispatchDraw
 * draws the children first and the mask last. Clicks are forwarded to an optional
 * ShapeClickListener.
 */
package com.dallevex.nimogameassist.view.shape;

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

import com.dallevex.nimogameassist.utils.BitmapPoolUtil;

/**
 * 功  能：圆形图片控件<br>
 * 描  述：自适应圆形，基于xferMode_DST_lN,PorterDuff
 */
public class BaseShapeView extends FrameLayout implements View.OnClickListener {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected PorterDuffXfermode xfermode;
    protected int width;
    protected int height;
    protected int offsetX;
    protected int offsetY;
    protected Bitmap maskBitmap;

    protected ShapeClickListener clickListener;
    protected boolean applyPadding;

    /**
     * 遮罩路径管理器
     */
    private ShapePathManager pathManager;

    public BaseShapeView(Context context) {
        super(context);
        init();
    }

    public BaseShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        setDrawingCacheEnabled(true);
        // 使用软件层绘制遮罩
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // DST_IN keeps pixels already drawn only where the mask is opaque and scales them by the
        // mask's alpha.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        setWillNotDraw(false);// 针对viewgroup 默认不绘制
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);

        // The view listens to its own clicks in order to forward them. An outside
        // setOnClickListener call replaces this forwarding.
        setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The mask is rebuilt only when the bounds change. A path manager set after layout has no
        // effect until the next size or position change.
        if (changed) {
            updateMask();

        }

    }

    private void updateMask() {
        if (pathManager != null) {
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();

            // A zero size, as before the first measure, skips the mask work, but an invalidate is
            // still posted below.
            if (width > 0 && height > 0 && pathManager != null) {
                int widthPadding = width - getPaddingLeft() - getPaddingRight();
                int heightPadding = height - getPaddingTop() - getPaddingBottom();
                pathManager.updatePath(widthPadding, heightPadding);
                // A 220x120 view with 10 px padding on every side gives a key ending in -200-100.
                // Views with the same path manager and content size share one cached mask.
                String keyValue = "shape-" + System.identityHashCode(pathManager) + "-" + widthPadding + "-" + heightPadding;
                Bitmap shapeCacheMask = BitmapPoolUtil.getInstance().getBitmapOfSize(keyValue, widthPadding, heightPadding);
                // A pooled bitmap is reused only if it exists and is not recycled. Otherwise a
                // fresh mask is drawn and stored under the key.
                if (shapeCacheMask != null && !shapeCacheMask.isRecycled()) {
                    maskBitmap = shapeCacheMask;
                } else {
                    maskBitmap = pathManager.createBitmap(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
                    BitmapPoolUtil.getInstance().putBitmap(keyValue, maskBitmap);
                }

            }

        }
        // Posted even when no mask was built.
        postInvalidate();

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the mask drawn after them can cut them.
        super.dispatchDraw(canvas);

        canvas.save();

        // The mask is sized to the content area. Shifting by the top-left padding lines it up with
        // the content; without this, it sits at the view's top-left corner.
        if (applyPadding) {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }

        // With no usable mask, the children stay unclipped. The restore still balances the save
        // above.
        if (maskBitmap == null || maskBitmap.isRecycled()) {
            canvas.restore();
            return;
        }

        // The xfermode is cleared right after the mask is drawn, so it is not left on the paint.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);// 使用遮罩绘制
        paint.setXfermode(null);
        canvas.restore();

    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onShapeClick(view);
        }
    }

    /**
     * Takes effect at the next layout in which the bounds change.
     */
    public void setShapePathManager(ShapePathManager pathManager) {
        this.pathManager = pathManager;
    }

    public ShapePathManager getShapePathManager() {
        return pathManager;
    }

    public void setShapeClickListener(ShapeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ShapeClickListener {
        void onShapeClick(View view);
    }
}
