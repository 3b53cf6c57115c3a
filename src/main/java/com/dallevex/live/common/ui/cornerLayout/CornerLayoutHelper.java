/*
 * Clips a host view's drawing to rounded corners or a circle and can add a border. init creates
 * the paints, the two paths and an eight-entry radius array, then applies XML attributes. setSize
 * stores the size and a padding-inset rectangle. Each shape or radius setter rebuilds both paths
 * through updatePath, and draw paints the border and then the mask. init must come first because
 * every setter uses the objects it creates, and the paths stay empty until setSize gives the
 * rectangle an area.
 */
package com.dallevex.live.common.ui.cornerLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.live.common.ui.R;

public class CornerLayoutHelper implements ICornerApi {
    private Paint fillPaint;
    private Paint strokePaint;

    /**
     * Padding-inset drawing area; it stays empty until setSize runs.
     */
    private RectF bounds;
    /**
     * Outline of the visible shape, used for the border and as the operand of the mask.
     */
    private Path clipPath;
    /**
     * Shape painted with fillPaint's transfer mode; its form depends on the Android version.
     */
    private Path maskPath;

    public int viewWidth; // view宽度
    public int viewHeight;  // view高度

    /**
     * 圆角半径数组：0-1 左上，2-3 右上，4-5 右下，6-7 左下
     */
    private float[] cornerRadii;

    private float strokeWidth;
    private int strokeColor;
    private boolean asCircle;

    /**
     * A single radius attribute wins over the four per-corner attributes, which are read only when
     * it is absent. Null attrs, as for a view built in code, leave all radii, the stroke and
     * asCircle at zero or false.
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HyzsCornerLinearLayout);
        if (a != null) {
            if (a.hasValue(R.styleable.HyzsCornerLinearLayout_radius)) {
                float radius = a.getDimensionPixelSize(R.styleable.HyzsCornerLinearLayout_radius, 0);
                setRadius(radius);
            } else {
                if (a.hasValue(R.styleable.HyzsCornerLinearLayout_topLeftRadius)) {
                    float topLeftRadius = a.getDimensionPixelSize(R.styleable.HyzsCornerLinearLayout_topLeftRadius, 0);
                    setTopLeftRadius(topLeftRadius);
                }
                if (a.hasValue(R.styleable.HyzsCornerLinearLayout_topRightRadius)) {
                    float topRightRadius = a.getDimensionPixelSize(R.styleable.HyzsCornerLinearLayout_topRightRadius, 0);
                    setTopRightRadius(topRightRadius);
                }
                if (a.hasValue(R.styleable.HyzsCornerLinearLayout_bottomRightRadius)) {
                    float bottomRightRadius = a.getDimensionPixelSize(R.styleable.HyzsCornerLinearLayout_bottomRightRadius, 0);
                    setBottomRightRadius(bottomRightRadius);
                }
                if (a.hasValue(R.styleable.HyzsCornerLinearLayout_bottomLeftRadius)) {
                    float bottomLeftRadius = a.getDimensionPixelSize(R.styleable.HyzsCornerLinearLayout_bottomLeftRadius, 0);
                    setBottomLeftRadius(bottomLeftRadius);
                }
            }
            if (a.hasValue(R.styleable.HyzsCornerLinearLayout_strokeWidth)) {
                setStrokeWidth(a.getDimensionPixelSize(R.styleable.HyzsCornerLinearLayout_strokeWidth, 0));
            }
            if (a.hasValue(R.styleable.HyzsCornerLinearLayout_strokeColor)) {
                setStrokeColor(a.getColor(R.styleable.HyzsCornerLinearLayout_strokeColor, 0));

            }
            if (a.hasValue(R.styleable.HyzsCornerLinearLayout_asCircle)) {
                // Assigned directly without a path rebuild; bounds are still empty here, so the
                // rebuild waits for setSize.
                asCircle = a.getBoolean(R.styleable.HyzsCornerLinearLayout_asCircle, false);

            }
            a.recycle();
        }
    }

    /**
     * Returns early on empty bounds, for example before setSize or when padding fills the view,
     * and keeps whatever paths were built earlier.
     */
    private void updatePath() {
        if (bounds.isEmpty()) {
            return;
        }
        clipPath.reset();
        maskPath.reset();

        float radius = 0f;
        if (asCircle) {
            // Half the shorter side keeps the circle inside the bounds; for 200 by 120 the radius
            // is 60, centred on the rectangle.
            radius = bounds.width() < bounds.height() ? bounds.width() * 0.5f : bounds.height() * 0.5f;
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // Android 9 及以上：用矩形减去圆角路径，擦除圆角外的区域
            maskPath.addRect(bounds, Path.Direction.CW);
            maskPath.op(clipPath, Path.Op.DIFFERENCE);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            // Android 8.1 及以下：绘制圆角路径本身，只保留圆角内的区域
            if (asCircle) {
                maskPath.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
            } else {
                maskPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
            }
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
    }

    /**
     * The border is drawn only when both its width and its colour are non-zero. It runs before the
     * mask so that, on Android 9 and above, the mask also clears the half of the stroke that lies
     * outside the outline.
     */
    public void draw(Canvas canvas) {
        if (strokeWidth > 0 && strokeColor != 0) {
            canvas.drawPath(clipPath, strokePaint);
        }
        canvas.drawPath(maskPath, fillPaint);
    }

    /**
     * Paths and the radius array are created before parseAttributes, because the setters it calls
     * write to them.
     */
    public void init(Context context, AttributeSet attrs) {
        this.fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        this.clipPath = new Path();
        this.maskPath = new Path();
        cornerRadii = new float[8];
        bounds = new RectF();
        parseAttributes(context, attrs);
    }

    /**
     * With w = 100 and a padding of 10 on each side, bounds span 10 to 90; padding equal to the
     * size gives empty bounds.
     */
    public void setSize(int w, int h, View view) {
        this.viewWidth = w;
        this.viewHeight = h;
        bounds.left = view.getPaddingLeft();
        bounds.top = view.getPaddingTop();
        bounds.right = w - view.getPaddingRight();
        bounds.bottom = h - view.getPaddingBottom();
        updatePath();
    }

    /**
     * Circle mode ignores cornerRadii but keeps them, so turning it off restores the rounded
     * rectangle.
     */
    public void setAsCircle(boolean asCircle) {
        this.asCircle = asCircle;
        updatePath();
    }

    /**
     * Each corner uses two entries, an x and a y radius, set equal so the corner is a circular
     * arc.
     */
    public void setBottomLeftRadius(float bottomLeftRadius) {
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = bottomLeftRadius;
        updatePath();
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = bottomRightRadius;
        updatePath();
    }

    /**
     * Overwrites all eight entries, replacing any per-corner values.
     */
    public void setRadius(float radius) {
        for (int i = 0; i < cornerRadii.length; i++) {
            cornerRadii[i] = radius;
        }
        updatePath();
    }

    /**
     * Colour 0 turns the border off in draw. No rebuild is needed because the stroke follows the
     * existing clipPath.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
    }

    public void setStrokeWidth(float strokeWidth) {
        // The stroke straddles the outline, so a requested 2 px becomes a 4 px stroke, of which 2
        // px lie inside the shape.
        this.strokeWidth = strokeWidth * 2;
        strokePaint.setStrokeWidth(this.strokeWidth);
    }

    public void setTopLeftRadius(float topLeftRadius) {
        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = topLeftRadius;
        updatePath();
    }

    public void setTopRightRadius(float topRightRadius) {
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = topRightRadius;
        updatePath();
    }
}
