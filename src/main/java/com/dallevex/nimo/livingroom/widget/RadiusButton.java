/*
 * Text view drawn over a filled, corner-rounded shape in a chosen color. Either the top-left
 * corner is pushed right (DIRECTION_LEFT) or the bottom-right corner is pushed left
 * (DIRECTION_RIGHT) by ratio of the width, which slants one side. The values come from the
 * RadiusButton styleable or the setters, and onDraw builds the shape from them on each pass.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dallevex.nimo.R;

public class RadiusButton extends AppCompatTextView {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;

    private int direction;
    private float radius;
    private float ratio;
    private int color;

    public RadiusButton(Context context) {
        super(context);
    }

    public RadiusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index: 3 into radius as pixels, 1 into direction, 2 into ratio,
        // and 0 into color with color_ffc000 as fallback. The other defaults are 0, which gives
        // square corners and no slant.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusButton);
        radius = a.getDimensionPixelSize(3, 0);
        direction = a.getInt(1, 0);
        ratio = a.getFloat(2, 0);
        color = a.getColor(0, getContext().getResources().getColor(R.color.color_ffc000));
        a.recycle();
        // render this view in a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The setters only store values; a new shape appears on the next onDraw.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        //圆角
        PathEffect pathEffect = new CornerPathEffect(radius);
        paint.setPathEffect(pathEffect);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Point topLeft = new Point(0, 0);
        Point topRight = new Point(width, 0);
        Point bottomLeft = new Point(0, height);
        Point bottomRight = new Point(width, height);
        Point topCenter = new Point(width / 2, 0);
        // Example: width 200 and ratio 0.25. LEFT moves top-left to x 50, slanting the left edge
        // up from (0, height). RIGHT moves bottom-right to x 150.
        if (direction == DIRECTION_LEFT) {
            topLeft.set((int) (width * ratio), 0);
        } else if (direction == DIRECTION_RIGHT) {
            bottomRight.set((int) (width * (1 - ratio)), height);
        }
        Path path = new Path();
        path.setFillType(Path.FillType.WINDING);
        // The outline runs clockwise from the top centre through the four corners and closes back
        // to it.
        path.moveTo(topCenter.x, topCenter.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.lineTo(topLeft.x, topLeft.y);
        path.close();
        canvas.drawPath(path, paint);
        canvas.save();
        // The text is drawn after the shape, so it sits on top.
        super.onDraw(canvas);
    }
}
