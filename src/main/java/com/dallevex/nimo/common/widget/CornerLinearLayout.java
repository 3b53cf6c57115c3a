/*
 * LinearLayout that clips its own drawing to a rectangle whose top two corners are rounded and
 * whose bottom corners are square. onMeasure caches the measured size, and onDraw rebuilds a
 * rounded-rect path from those cached values on each draw before letting the parent draw.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;

public class CornerLinearLayout extends LinearLayout {

    private Context context;

    private Path clipPath;
    private RectF clipRect;

    private int scratchX, scratchY;
    private int viewWidth, viewHeight;

    private int cornerRadius = 25;
    /**
     * Eight values as x/y radius pairs in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private float[] cornerRadii = { 0, 0, 0, 0, 0, 0, 0, 0 };

    public CornerLinearLayout(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerLinearLayout);
            // Reads the first attribute of the CornerLinearLayout styleable as a pixel size,
            // falling back to 25 px when it is absent.
            cornerRadius = ta.getDimensionPixelSize(0, 25);
            ta.recycle();
        }

        setCornerRadii(cornerRadius, cornerRadius, 0, 0);

        clipPath = new Path();
        clipRect = new RectF();
    }

    private void setCornerRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = topRightRadius;
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = bottomLeftRadius;
    }

    /**
     * Rounds only the top corners with the given radius; invalidate makes onDraw rebuild the clip
     * with the new radii.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setCornerRadii(cornerRadius, cornerRadius, 0, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        scratchX = 0;
        scratchY = 0;

        // The clip spans (0,0) to the size cached by onMeasure; before the first measure pass both
        // values are 0.
        clipRect.set(scratchX, scratchY, viewWidth, viewHeight);
        clipPath.reset();
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
        // Clipping comes before super.onDraw so the layout's own drawing is cut to the rounded
        // shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

}
