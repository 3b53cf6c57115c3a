/*
 * TextView that, when hasNotification is set, draws a filled circle (red by default) after its
 * text or at its top right edge. The radius, margin, colour, alignment and initial state come from
 * layout attributes read once at construction, and the setters redraw. Each draw first records the
 * start and end padding for the current locale, then draws the text, then computes the circle's
 * position from the text's measured bounds, the padding, the locale direction and the vertical
 * gravity, and draws it on top.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class NotificationTextView extends AppCompatTextView {

    /** 红点的半径 **/
    private float circleRadius;
    /** 红点距左边文本的距离 **/
    private float circleMargin;
    /** 红点颜色 **/
    private int   circleColor;
    /** 是否靠在右边边框 **/
    private boolean alignBorder;

    private Paint circlePaint;

    private boolean hasNotification;

    private boolean       centerVertical;
    /**
     * Refreshed at the start of each onDraw before drawNotificationCircle reads it.
     */
    private int           paddingEnd   = Integer.MIN_VALUE;
    private int           paddingStart;
    private Rect          textBounds   = new Rect();

    public NotificationTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NotificationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NotificationTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void drawNotificationCircle(Canvas canvas) {
        circlePaint.setColor(circleColor);
        circlePaint.setTextSize(getTextSize());
        // Measures the whole text as a single run at the view's text size, so the width is that of
        // the full string.
        circlePaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        int textHeight = textBounds.height();
        int textWidth = textBounds.width();
        int measureWidth = getWidth();
        int measureHeight = getHeight();
        float cy;
        float cx;
        if (alignBorder) {
            // The circle's right edge touches the view's right edge.
            cx = measureWidth - circleRadius;
        } else {
            // rtl布局中，根据文本实际所占宽度计算红点x坐标
            if (CommonUtil.isRtlLocale()) {
                // rtl布局时，剩余空间不足则将红点画到右端
                if (2 * circleRadius + circleMargin > measureWidth - paddingStart - paddingEnd - textWidth) {
                    // Too little room beside the text, so the circle goes to the right edge.
                    cx = measureWidth - circleRadius;
                } else {
                    // Places the circle left of the text's measured width counted from the right
                    // edge, e.g. width 200, text 100, radius 4 and margin 8 give 88.
                    cx = measureWidth - textWidth - circleRadius - circleMargin;
                }
            } else {
                // Counted from x = 0 without the left padding, e.g. text 100, radius 4 and margin
                // 8 give 112.
                cx = textWidth + circleRadius + circleMargin;
            }
        }

        if (!alignBorder) {
            if (centerVertical) {
                // Integer division, e.g. a height of 41 gives 20.
                cy = measureHeight / 2;
            } else {
                if (textHeight>measureHeight-getPaddingTop()-getPaddingBottom()){
                    cy=getPaddingTop()+circleRadius;
                }else {
                    if ((getGravity() & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
                        // The top of vertically centred text, e.g. height 40 and text height 20
                        // give 10, so the circle is centred on the text's top line.
                        cy = (measureHeight - textHeight) / 2;
                    } else {
                        cy = getPaddingTop() + circleRadius;
                    }
                }
            }
        } else {
            cy = getPaddingTop() + circleRadius;
        }

        // Adding the scroll offsets keeps the circle where it was computed within the visible area
        // when the text is scrolled.
        canvas.drawCircle(cx+getScrollX(), cy+getScrollY(), circleRadius, circlePaint);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotificationTextView);
        circleRadius = typedArray.getDimension(R.styleable.NotificationTextView_circleRadius, DensityUtil.dip2px(context, 2));
        circleMargin = typedArray.getDimension(R.styleable.NotificationTextView_circleMarginLeft, DensityUtil.dip2px(context, 4));
        circleColor = typedArray.getColor(R.styleable.NotificationTextView_circleColor, Color.RED);
        alignBorder = typedArray.getBoolean(R.styleable.NotificationTextView_circleAlignBorder, false);
        hasNotification = typedArray.getBoolean(R.styleable.NotificationTextView_hasNotification, false);
        centerVertical = typedArray.getBoolean(R.styleable.NotificationTextView_circleCenterVertical, false);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (CommonUtil.isRtlLocale()) {
            paddingEnd = getPaddingEnd();
            paddingStart = getPaddingStart();
        } else {
            paddingEnd = getPaddingRight();
            paddingStart = getPaddingLeft();
        }
        // The circle is drawn after the text so it appears over it.
        super.onDraw(canvas);
        if (hasNotification) {
            drawNotificationCircle(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
        invalidate();
    }

    public void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
        invalidate();
    }
}
