/*
 * Draws a rounded bar along the bottom edge of the host view, centred between left and right
 * positions that it reads by reflection from the host class's own int fields "indicatorLeft" and
 * "indicatorRight". The bar's width is fixed by horizontalInset and its height by indicatorHeight,
 * so its width does not follow the tab's width. Alpha and colour filter calls are ignored.
 */
package com.dallevex.nimogameassist.multi_linkmic.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dallevex.nimogameassist.R;

import java.lang.reflect.Field;

/**
 * 自定义tablayout的indicator样式
 */
public class CustomTabIndicatorDrawable extends Drawable {

    private View view;
    private Paint paint;
    private int cornerRadius;
    private int horizontalInset;    //indicator的宽度
    private int indicatorHeight;

    public CustomTabIndicatorDrawable(View view) {
        this.view = view;
        paint = new Paint();
        // Unlike the five-argument constructor, this one does not turn on anti-aliasing and takes
        // its sizes from dimension resources.
        paint.setColor(Color.parseColor("#FF5364"));
        cornerRadius = view.getResources().getDimensionPixelSize(R.dimen.br_dp2);
        indicatorHeight = view.getResources().getDimensionPixelSize(R.dimen.br_dp3);
        horizontalInset = view.getResources().getDimensionPixelSize(R.dimen.br_dp34);
    }

    public CustomTabIndicatorDrawable(View view, int indicatorColor, int cornerRadius, int horizontalInset, int indicatorHeight) {
        this.view = view;
        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setAntiAlias(true);
        this.cornerRadius = cornerRadius;
        this.horizontalInset = horizontalInset;
        this.indicatorHeight = indicatorHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        int indicatorLeft = readIntField("indicatorLeft");
        int indicatorRight = readIntField("indicatorRight");
        // 使indicator在tab区域内水平居中
        int margin = (indicatorRight - indicatorLeft - horizontalInset) / 2;
        // When the tab is not wider than the inset, or both reads failed and returned 0, margin is
        // zero or negative and nothing is drawn.
        if (margin > 0) {
            canvas.drawRoundRect(new RectF(indicatorLeft + margin, view.getHeight() - indicatorHeight, indicatorRight - margin, view.getHeight()), cornerRadius, cornerRadius, paint);
        }
    }

    /**
     * getDeclaredField searches only the host's runtime class; any failure, such as a missing
     * field or a non-Integer value, prints the stack trace and yields 0.
     */
    private int readIntField(String name) {
        try {
            Field field = view.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (Integer) field.get(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // UNKNOWN reports no opacity guarantee for the drawn bar.
        return PixelFormat.UNKNOWN;
    }
}
