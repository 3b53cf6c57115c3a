/*
 * Draws a colour swatch for barrage colour choices: a blurred glow around an outer circle and a
 * solid inner circle in the given colour, with a lock or selection bitmap centred on top depending
 * on status. Size and diameters come only from the seven-argument constructor; the XML
 * constructors leave them at zero, which gives circles of radius 0. updateStatus redraws only when
 * the status really changes, while the plain setters just store their values.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.BitmapPoolUtil;

public class BarrageColorView extends View {

    /**
     * Opaque red by default (ARGB 0xFFFF0000) until a constructor or setmColor supplies another
     * colour.
     */
    private int color = 0xFFFF0000;

    private int barrageType = 1;

    /**
     * Status codes checked in onDraw: LOCK adds the lock bitmap, SELECTED adds the selection
     * bitmap, and NORMAL draws nothing over the circles.
     */
    public final static int STATUS_LOCK = 0x1;
    public final static int STATUS_NORMAL = 0x2;
    public final static int STATUS_SELECTED = 0x3;

    private Paint circlePaint;
    private Paint bitmapPaint;

    private int status = STATUS_NORMAL;

    private Context context;
    /**
     * Side of the square the circles are centred in, in pixels; the centre is size/2 with integer
     * division, so 61 gives 30.
     */
    private int size;
    private int outerDiameter;
    private int innerDiameter;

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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BarrageColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initPaints();
    }

    public BarrageColorView(Context context, int color, int barrageType, int status, int size, int outerDiameter, int innerDiameter) {
        // Delegating to this(context) runs initPaints once before the fields are overwritten.
        this(context);
        this.color = color;
        this.barrageType = barrageType;
        this.status = status;
        this.size = size;
        this.outerDiameter = outerDiameter;
        this.innerDiameter = innerDiameter;
    }

    private void initPaints(){
        bitmapPaint = new Paint();
        circlePaint = new Paint();

        circlePaint.setStyle(Paint.Style.FILL);
        // BlurMaskFilter needs software rendering on hardware-accelerated windows, so the view
        // draws on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        circlePaint.setColor(color);
        // Blur.OUTER draws only the blur outside the outer circle, not its interior; clearing the
        // filter afterwards makes the inner circle a solid fill. For example, size 60, outer 50
        // and inner 40 give a glow beyond radius 25 and a solid disc of radius 20 around (30,30).
        circlePaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.OUTER));
        canvas.drawCircle(size/2,size/2,outerDiameter/2,circlePaint);
        circlePaint.setMaskFilter(null);
        canvas.drawCircle(size/2, size/2, innerDiameter/2, circlePaint);

        if (status == STATUS_LOCK) {
            // Bitmaps come from the shared pool and may be absent, in which case only the circles
            // are drawn.
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(R.drawable.live_chat_ic_color_lock);
            if (bitmap != null) {
                // The offsets centre the bitmap, with the lock nudged 1px up and the selection
                // icon 1px right; for example, size 60 and a 20x20 bitmap give (20,19) for the
                // lock and (21,20) for the selection icon.
                canvas.drawBitmap(bitmap, size/2 - bitmap.getWidth()/2, size/2 - (bitmap.getHeight()/2 + 1), bitmapPaint);
            }
        } else if (status == STATUS_SELECTED) {
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(R.drawable.live_chat_ic_color_choose_2);
            if(bitmap!=null) {
                canvas.drawBitmap(bitmap, size/2 - (bitmap.getWidth()/2-1), size/2 - bitmap.getHeight()/2, bitmapPaint);
            }
        }

        canvas.save();

    }

    /**
     * Invalidates only when the value changes, which avoids redundant redraws.
     */
    public void updateStatus(int currentStatus) {
        if (status != currentStatus) {
            status = currentStatus;
            invalidate();
        }
    }

    /**
     * Unlike updateStatus, this setter and setmStatus do not invalidate, so callers must trigger a
     * redraw for the change to appear.
     */
    public void setmColor(int color) {
        this.color = color;
    }

    public int getmBarrageType() {
        return barrageType;
    }

    public void setmBarrageType(int type) {
        this.barrageType = type;
    }

    public void setmStatus(int status) {
        this.status = status;
    }

    public int getmStatus() {
        return status;
    }

}
