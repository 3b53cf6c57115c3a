/*
 * Ripple view that keeps a list of expanding, fading circles centered in the view. Each circle
 * records its creation time. onDraw turns a circle's age into a fraction of duration, maps it
 * through the interpolator to a radius and a falling alpha, and drops circles whose age reaches
 * duration. The createCircle runnable adds a circle and reposts itself every speed milliseconds
 * while running is set. scheduleRedraw keeps frames coming while circles remain.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.dallevex.component.base.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {
    protected long duration = 2000;
    protected Interpolator interpolator;
    protected float initialRadius, centerX, centerY;
    protected long lastCircleTime;
    private volatile boolean running;
    private float maxRadius;
    private int speed = 500, color = Color.WHITE;
    private Paint paint;
    private List<Circle> circles = new ArrayList<>();
    /**
     * The runnable reposts itself only while running is true, so clearing the flag ends the chain
     * after the current run.
     */
    protected Runnable createCircle = new Runnable() {

        @Override
        public void run() {
            if (running) {
                addCircle();
                postDelayed(createCircle, speed);
            }
        }

    };

    public WaveView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attribute defaults match the field initializers: 2000 ms duration, 500 ms spacing,
        // radius 0 and white.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HyzsWaveView);
        duration = array.getInt(R.styleable.HyzsWaveView_WaveView_Duration, 2000);
        speed = array.getInt(R.styleable.HyzsWaveView_WaveView_Speed, 500);
        initialRadius = array.getDimensionPixelSize(R.styleable.HyzsWaveView_WaveView_initRadius, 0);
        color = array.getColor(R.styleable.HyzsWaveView_WaveView_Color, Color.WHITE);
        array.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);

        interpolator = new LinearOutSlowInInterpolator();
    }

    private void addCircle() {
        long time = System.currentTimeMillis();
        if (time - lastCircleTime < speed) {
            // 间隔过短，不添加
            return;
        }
        Circle circle = new Circle();
        // The max radius is recomputed for each new circle, so all live circles share the latest
        // value; centerX is 0 until the first onDraw.
        setMaxRadius(getCenterX() * getRadiusScale());
        circles.add(circle);
        invalidate();
        // Updated only when a circle is actually added, so a call 300 ms after the last circle
        // with speed 500 adds nothing.
        lastCircleTime = time;
    }

    protected float getRadiusScale() {
        return 1;
    }

    protected void drawCircle(Paint paint, Canvas canvas, Circle circle) {
        long startTime = circle.getStartTime();
        // Age as a fraction of duration: 0 at creation and 1 when onDraw drops the circle; e.g.
        // 500 ms into 2000 ms gives 0.25.
        float interpolatedTime = ((float) (System.currentTimeMillis() - startTime)) * 1.0F / (float) duration;
        // Here the radius grows to centerX, half the width, rather than to maxRadius.
        float radius = circle.getRadius(interpolator, initialRadius, centerX, interpolatedTime);
        int alpha = circle.getAlpha(interpolator, interpolatedTime);
        paint.setAlpha(alpha);
        // Alpha is set on the paint passed in, which onDraw passes as this.paint, so both are the
        // same object.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, this.paint);
    }

    protected void scheduleRedraw() {
        if (circles.size() > 0) {
            // Redraws after half the spacing while circles exist; once none remain, redraws stop
            // until addCircle invalidates again.
            postInvalidateDelayed(speed / 2);
        }
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public List<Circle> getCircleList() {
        return circles;
    }

    public int getColor() {
        return color;
    }

    public Runnable getCreateCircle() {
        return createCircle;
    }

    public long getDuration() {
        return duration;
    }

    public float getInitialRadius() {
        return initialRadius;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public float getMaxRadius() {
        return maxRadius;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = circles.iterator();
        // The center is captured from the size on the first draw and kept afterwards unless a
        // coordinate is still zero.
        if (centerX == 0 || centerY == 0) {
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
        }
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            if (System.currentTimeMillis() - circle.startTime < duration) {
                drawCircle(this.paint, canvas, circle);
            } else {
                // Iterator removal drops expired circles safely while looping.
                iterator.remove();
            }
        }
        scheduleRedraw();
    }

    public void setColor(int color) {
        // Only the paint changes; the color field keeps the XML value that getColor returns.
        this.paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setPaintStyle(Paint.Style style) {
        this.paint.setStyle(style);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public static class Circle {
        protected long startTime = System.currentTimeMillis();
        private float maxAlpha = 225f;

        Circle() {
        }

        int getAlpha(Interpolator input, float normalizedTime) {
            // alpha = maxAlpha * (1 - interpolation): 225 at age 0, falling to 0 at age 1.
            return (int) (maxAlpha - input.getInterpolation(normalizedTime) * maxAlpha);
        }

        public long getStartTime() {
            return startTime;
        }

        float getRadius(Interpolator input, float initRadius, float radius, float normalizedTime) {
            // Blends from initRadius to radius using the interpolated time.
            return initRadius + input.getInterpolation(normalizedTime) * (radius - initRadius);
        }

        public void setMaxAlpha(float maxAlpha) {
            this.maxAlpha = maxAlpha;
        }
    }

}
