/*
 * Text view that paints a filled, corner-rounded quadrilateral behind its text. One side is
 * slanted according to a direction and a fraction read from XML attributes. initAttributes reads
 * the radius, direction, fraction and fill color, then builds the CornerPathEffect. onDraw traces
 * the shape from the measured size on every draw and then lets AppCompatTextView draw the text on
 * top.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import huya.com.libcommon.R;

public class RadiusButton extends AppCompatTextView {
    private CornerPathEffect pathEffect;
    private Path path;
    private float radius;
    private int direction;
    private float fraction;
    private Paint paint;
    private int color;

    public RadiusButton(Context context) {
        // This constructor skips initAttributes, so the fill color stays 0 and there is no corner
        // effect until the setters are used.
        super(context);
    }

    public RadiusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.RadiusButton);
        // Attributes are read by index, so these indices must follow the order of the RadiusButton
        // styleable. Missing attributes fall back to 0, or to the library color for the fill.
        radius = ta.getDimensionPixelSize(3, 0);
        direction = ta.getInt(1, 0);
        fraction = ta.getFloat(2, 0);
        color = ta.getColor(0, getContext().getResources().getColor(R.color.color_ffc000));
        ta.recycle();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        pathEffect = new CornerPathEffect(radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setStrokeWidth(4);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        if (pathEffect != null) {
            paint.setPathEffect(pathEffect);
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Worked example with width 200 and fraction 0.25. Direction 1 gives topRight 50, so the
        // top edge runs from 50 to 200. Direction 2 gives bottomLeft 150, pulling in the
        // bottom-right corner. Any other direction leaves a full rectangle.
        int bottomLeft = width;
        int topRight = 0;
        if (direction == 1) {
            topRight = (int) (width * fraction);
        } else if (direction == 2) {
            bottomLeft = (int) (width * (1 - fraction));
        }

        if (path == null) {
            path = new Path();
        }
        path.reset();
        path.setFillType(Path.FillType.WINDING);
        // The outline runs from mid-top to top-right, then to the bottom-right point at
        // bottomLeft, then to bottom-left, then to the top-left point at topRight, and closes back
        // to the start.
        path.moveTo(width / 2f, 0);
        path.lineTo(width, 0);
        path.lineTo(bottomLeft, height);
        path.lineTo(0, height);
        path.lineTo(topRight, 0);
        path.close();
        canvas.drawPath(path, paint);
        canvas.save();
        // The shape is drawn before super.onDraw, so the text appears above it.
        super.onDraw(canvas);
    }

    /**
     * There is no invalidate here. The new color shows on the next draw.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 设置圆角
     *
     * @param radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // A new effect is built because its radius is fixed at creation. onDraw applies it to the
        // paint on the next draw.
        pathEffect = new CornerPathEffect(radius);
    }
}
