/*
 * Draws a progress bar by masking a filled rectangle with the view's background bitmap. Inside a
 * saved layer it draws the bitmap, then a rectangle totalWidth × scale wide using SRC_IN, so the
 * fill appears only where the bitmap has pixels. setLand picks one of three backgrounds for the
 * stored position, with a day or night variant from NightShiftManager, and also sets the fill
 * color. setScale updates the filled fraction and schedules a redraw. The background must be a
 * BitmapDrawable, and onDraw relies on rect created in onMeasure.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.LogUtil;

public class RewardProgressView extends View {

    private Paint paint;
    private Bitmap backgroundBitmap;
    private RectF rect;
    private PorterDuffXfermode xfermode;
    /**
     * This is the filled fraction of the width. For example, 0.5 on a 300 px view fills 150 px.
     * The value is not clamped here.
     */
    private double scale;
    private int totalWidth;
    private int totalHeight;
    /**
     * setLand reads this, so setPosition must come first. Positions 1 and 4 share a drawable, as
     * do 2 and 5, and 3 and 6. Any other value leaves the background unchanged.
     */
    private int position;
    private boolean land;

    public RewardProgressView(@NonNull Context context) {
        super(context);
        initPaint(context, null);
    }

    public RewardProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public RewardProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(0xFFFFEFDF);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        scale = 0D;
        // This only stores 0. No background is chosen until setLand runs.
        setPosition(0);
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // rect exists only after a measure with both sizes above 0. Its top and bottom stay at the
        // first measured height, and only right is updated here.
        rect.right = (float) (totalWidth * scale);
        // The layer isolates the SRC_IN blend, so the rectangle is masked by the bitmap alone and
        // not by what is already on the canvas.
        int layer = canvas.saveLayer(0, 0, totalWidth, totalHeight, paint, Canvas.ALL_SAVE_FLAG);
        if (backgroundBitmap == null || backgroundBitmap.isRecycled()) {
            // The bitmap is fetched again if the cached one was recycled. The cast fails unless
            // the background is a BitmapDrawable.
            backgroundBitmap = ((BitmapDrawable) getBackground()).getBitmap();
        }

        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        // With SRC_IN, the rectangle's color is kept only in proportion to the bitmap alpha drawn
        // just before, so the fill takes the bitmap's shape.
        paint.setXfermode(xfermode);
        canvas.drawRect(rect, paint);
        // The xfermode is reset so that later drawing with this paint, including the next frame's
        // saveLayer, uses normal blending.
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalWidth = getMeasuredWidth();
        totalHeight = getMeasuredHeight();
        // This is refreshed on every measure, so a background changed through setLand is picked up
        // before the next draw.
        backgroundBitmap = ((BitmapDrawable) getBackground()).getBitmap();
        if (rect == null && totalWidth > 0 && totalHeight > 0) {
            rect = new RectF(0f, 0f, totalWidth, totalHeight);
            LogUtil.debugFormat("RewardProgressView", "totalW=%s,totalH=%s ", totalWidth, totalHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setLand(boolean land) {
        this.land = land;
        // Night mode is checked on each call and drives both the drawable and the fill color. A
        // later switch of mode needs another setLand call.
        boolean isNightShift = NightShiftManager.getInstance().isNightMode();
        switch (position) {
            case 1:
            case 4:
                if (isNightShift)
                    setBackgroundResource(R.drawable.reward_progress_background_night_1);
                else
                    setBackgroundResource(R.drawable.reward_progress_background_day_1);
                break;
            case 2:
            case 5:
                if (isNightShift)
                    setBackgroundResource(R.drawable.reward_progress_background_night_2);
                else
                    setBackgroundResource(R.drawable.reward_progress_background_day_2);
                break;
            case 3:
            case 6:
                if (isNightShift)
                    setBackgroundResource(R.drawable.reward_progress_background_night_3);
                else
                    setBackgroundResource(R.drawable.reward_progress_background_day_3);
                break;
            default:
                break;
        }
        if (isNightShift) {
            paint.setColor(0xFF826847);
        } else {
            paint.setColor(0xFFFFEFDF);
        }

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScale(double scale) {
        this.scale = scale;
        // postInvalidate schedules the redraw through the view's message queue and may be called
        // from a non-UI thread.
        postInvalidate();
    }

}
