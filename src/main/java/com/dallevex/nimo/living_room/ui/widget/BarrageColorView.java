/*
 * Draws a round color swatch: a blurred halo, a solid circle on top, and for some status values an
 * icon centered over them. All geometry comes from size, blurRadius and innerRadius, which only
 * the seven-argument constructor sets; the other constructors leave them at 0. updateStatus
 * redraws on change, while the plain setters only store values for the next draw.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;

public class BarrageColorView extends View {

    private int color = 0xFFFF0000;
    private Paint fillPaint;
    private Paint bitmapPaint;
    private Context context;
    private BlurMaskFilter blurFilter;
    private int size;
    private int blurRadius;
    private int innerRadius;

    private int barrageType = 1;
    /**
     * Status 1 draws the lock icon and 3 the chosen icon; the default 2, or any other value, draws
     * only the circles.
     */
    private int status = 2;

    public BarrageColorView(Context context) {
        super(context);

        this.context = context;
        initPaints();
    }

    public BarrageColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public BarrageColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    public BarrageColorView(Context mContext, int color, int barrageType, int status, int size, int blurRadius, int innerRadius) {
        this(mContext);

        this.color = color;
        this.barrageType = barrageType;
        this.status = status;
        this.size = size;
        this.blurRadius = blurRadius;
        this.innerRadius = innerRadius;
    }

    private void initPaints() {
        bitmapPaint = new Paint();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        // A software layer lets the BlurMaskFilter used in onDraw take effect, as
        // hardware-accelerated drawing does not support it on older API levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Invalidates only when the value changes, so repeated calls with the same status cause no
     * redraw.
     */
    public void updateStatus(int status) {
        if (this.status != status) {
            this.status = status;
            invalidate();
        }
    }

    public int getmBarrageType() {
        return barrageType;
    }

    public void setmBarrageType(int mBarrageType) {
        this.barrageType = mBarrageType;
    }

    public int getmStatus() {
        return status;
    }

    public void setmStatus(int mStatus) {
        this.status = mStatus;
    }

    /**
     * Like the other setters this does not invalidate; the new color shows at the next draw.
     */
    public void setmColor(int color) {
        this.color = color;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setColor(color);

        /**绘制一个模糊圆圈, 作为阴影*/
        if (blurFilter == null) {
            // Created once and reused on later draws; OUTER keeps only the 8px blur outside the
            // circle's edge, so it forms a halo around the solid circle.
            blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.OUTER);
        }

        fillPaint.setMaskFilter(blurFilter);
        // The radii are half of blurRadius and innerRadius, which act as diameters, and integer
        // division floors them: size 41 and blurRadius 35 give centre (20, 20) and radius 17.
        canvas.drawCircle(size / 2, size / 2, blurRadius / 2, fillPaint);

        /**绘制实心圆*/
        fillPaint.setMaskFilter(null);
        canvas.drawCircle(size / 2, size / 2, innerRadius / 2, fillPaint);


        switch (status) {
            case 1: {//上锁
                Bitmap lockBmp = BitmapPoolUtil.getInstance().get(R.drawable.live_chat_ic_color_lock);
                // A missing or recycled pooled bitmap is skipped; otherwise the lock sits 1px
                // above centre, so size 40 and a 20x20 bitmap give a top-left of (10, 9).
                if (lockBmp != null && !lockBmp.isRecycled())
                    canvas.drawBitmap(lockBmp,
                            size / 2 - (lockBmp.getWidth() / 2), size / 2 - (lockBmp.getHeight() / 2 + 1),
                            bitmapPaint);
                break;
            }
            case 3: {//选中
                Bitmap lockBmp = BitmapPoolUtil.getInstance().get(R.drawable.live_chat_ic_color_choose_2);
                // The chosen icon is shifted 1px right instead, so the same numbers give (11, 10).
                if (lockBmp != null && !lockBmp.isRecycled())
                    canvas.drawBitmap(lockBmp,
                            size / 2 - (lockBmp.getWidth() / 2 - 1), size / 2 - (lockBmp.getHeight() / 2),
                            bitmapPaint);
                break;
            }
        }


        canvas.save();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size comes only from the measure spec and the suggested minimum, not from
        // the size field, so the layout must give the view room for the circles.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }
}
