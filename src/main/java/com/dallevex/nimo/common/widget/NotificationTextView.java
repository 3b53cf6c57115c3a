/*
 * Draws a small filled dot beside the text of a TextView while the notification flag is on.
 * Radius, margin, color, end alignment, vertical centering and the flag are read once from styled
 * attributes in the constructors. The two setters change the color or the flag and request a
 * redraw. On each onDraw the view records the start and end padding, lets the TextView draw its
 * text, and then places the dot using the measured text bounds, the view size and the padding.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class NotificationTextView extends AppCompatTextView {

    // 圆点半径(px)
    private float dotRadius;
    // 圆点与文字的间距（px）
    private float dotMargin;
    // 圆形颜色
    private int circleColor;
    // 绘制的圆点是否在控件的最右侧(true:是,false:否)
    private boolean alignEnd;
    // 是否有通知
    private boolean hasNotification;
    // 控制红点是否居中于View
    private boolean centerVertical;
    // 用来绘制圆形的画笔
    private Paint dotPaint;
    // View的右边距和左边距
    private int paddingEnd = Integer.MIN_VALUE;
    private int paddingStart;

    /**
     * Reused on every draw to hold the measured text bounds, so no Rect is allocated in onDraw.
     */
    private final Rect textBounds = new Rect();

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

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by raw indices 0 to 5, so each index has to match that position in
        // the NotificationTextView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotificationTextView);
        //设置默认圆点半径
        dotRadius = typedArray.getDimension(4, DensityUtil.dip2px(context, 2.0f));
        // 设置默认圆点与文字的间距
        dotMargin = typedArray.getDimension(3, DensityUtil.dip2px(context, 4.0f));
        // 设置圆点颜色
        circleColor = typedArray.getColor(2, Color.RED);
        // 设置右对齐属性
        alignEnd = typedArray.getBoolean(0, false);
        // 红点是否显示
        hasNotification = typedArray.getBoolean(5, false);
        // 红点是否在View中垂直居中
        centerVertical = typedArray.getBoolean(1, false);
        // The array can be recycled before initPaint runs, because the paint only needs
        // circleColor, which has already been copied out.
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(circleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In an RTL locale the relative start and end padding are used; otherwise the absolute
        // left and right padding are used.
        if (CommonUtil.isRtlLocale()) {
            paddingEnd = getPaddingEnd();
            paddingStart = getPaddingStart();
        } else {
            paddingEnd = getPaddingRight();
            paddingStart = getPaddingLeft();
        }
        // The dot is drawn after super.onDraw so that it sits on top of the text.
        super.onDraw(canvas);
        if (hasNotification) {
            drawNotificationDot(canvas);
        }
    }

    private void drawNotificationDot(Canvas canvas) {
        // The color is set again on every draw, so setCircleColor takes effect without rebuilding
        // the paint.
        dotPaint.setColor(circleColor);
        // The paint takes the view's text size so textBounds matches the drawn glyphs; the bounds
        // treat the whole text as one run, not as wrapped lines.
        dotPaint.setTextSize(getTextSize());

        // 计算文本的边界
        dotPaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        int textHeight = textBounds.height();
        int textWidth = textBounds.width();

        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        // 圆心x坐标
        float dotCenterX;
        // 圆心y坐标
        float dotCenterY ;
        // 设置圆心X轴
        if (alignEnd) {
            // 总是对其右边
            dotCenterX = measuredWidth - dotRadius;
        } else if (CommonUtil.isRtlLocale()){
            // When the free content width cannot hold the dot and its margin, the dot falls back
            // to the right edge. For example, width 200, paddings 10 and 10, text 150, radius 4
            // and margin 8 give 16 > 30, which is false, so x = 200 - 150 - 4 - 8 = 38.
            if ((dotRadius * 2 + dotMargin) > (measuredWidth - paddingStart - paddingEnd) - textWidth){
                dotCenterX = measuredWidth - dotRadius;
            }else {
                dotCenterX = measuredWidth - textWidth - dotRadius - dotMargin;
            }
        }else {
            // dot的圆心x坐标为: 文本宽度 + 文本右边距 + 半径
            dotCenterX = textWidth + dotMargin + dotRadius;
        }

        // 设置圆心Y轴
        //不对齐右边时
        if (!alignEnd) {

            if (!centerVertical) {
                // If the text is taller than the padded content height, the dot is placed just
                // below the top padding.
                if (textHeight > (measuredHeight - getPaddingTop() - getPaddingBottom())){
                    dotCenterY = getPaddingTop() + dotRadius ;
                }else {
                    if ((getGravity() & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL){
                        //居中
                        dotCenterY = (measuredHeight - textHeight) / 2f;
                    }else {
                        dotCenterY = getPaddingTop() + dotRadius ;
                    }

                }
            } else {
                dotCenterY = measuredHeight / 2f;
            }
        } else {
            dotCenterY = getPaddingTop() + dotRadius;
        }

        // The scroll offsets are added because View.draw translates the canvas by the scroll, so
        // the dot stays in the same place in the visible area.
        canvas.drawCircle(dotCenterX + getScrollX(), dotCenterY + getScrollY(), dotRadius, dotPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setCircleColor(@ColorInt int color) {
        this.circleColor = color;

        // Only a redraw is needed, because drawNotificationDot copies the color into the paint.
        invalidate();
    }

    public void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
        invalidate();
    }

}
