/*
 * Clips an Html5WebView to a rounded rectangle so that its top two corners are rounded by
 * DEFAULT_CORNER_RADIUS. Each constructor switches the view to a software layer and sets the
 * corner radii. onMeasure records the measured size, and onDraw builds a rounded path over the
 * visible area, offset by the current scroll, then clips the canvas to it before the web content
 * draws.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimogameassist.beauty.utils.LogUtils;

public class CornerHtml5WebView extends Html5WebView {
    /**
     * Radius in pixels that initCorners applies to the top corners; field initializers run before
     * constructor bodies, so this is already 25 when initCorners reads it.
     */
    private int cornerRadius = DEFAULT_CORNER_RADIUS;
    /**
     * 默认圆角半径
     */
    public static final int DEFAULT_CORNER_RADIUS = 25;
    //每个圆角的半径，依次为左上角xy半径，右上角，右下角，左下角
    private float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    private Path clipPath;//剪切区域的路径
    /**
     * Written in onMeasure and read in onDraw; both are 0 until the first measure pass.
     */
    private int width, height;
    private int scrollX;
    private int scrollY;


    public CornerHtml5WebView(Context context) {
        super(context);

        initCorners();
    }

    public CornerHtml5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initCorners();
    }

    public CornerHtml5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initCorners();
    }

    private void initCorners() {
        // 使用软件层绘制，配合 onDraw 中的 clipPath 做圆角剪切
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // With the default radius the array becomes {25, 25, 25, 25, 0, 0, 0, 0}, rounding only
        // the top-left and top-right corners.
        int defaultCornersRadius = cornerRadius;
        //左上、右上圆角
        setCorners(defaultCornersRadius, defaultCornersRadius, 0, 0);
    }


    /**
     * 设置四个圆角的半径，如果四个数字一样，就变成四周圆角
     *
     * @param topLeftRadius     左上角半径
     * @param topRightRadius    右上角半径
     * @param bottomRightRadius 右下角半径
     * @param bottomLeftRadius  左下角半径
     */
    private void setCorners(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;

        radii[2] = topRightRadius;
        radii[3] = topRightRadius;

        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;

        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        scrollX = this.getScrollX();
        scrollY = this.getScrollY();
        LogUtils.debugDefaultTag("devtag onDraw x : " + scrollX + "  y : " + scrollY);
        Path path = new Path();
        // The rectangle is shifted by the scroll offset because the canvas is drawn in scrolled
        // content coordinates; with scrollY 300 and height 800 it spans y 300 to 1100, the part on
        // screen.
        RectF rectF = new RectF(scrollX, scrollY, width + scrollX, height + scrollY);
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // Clipping before super.onDraw keeps all web content drawn in this pass inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is cached for onDraw, which runs after measurement.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

    }
}
