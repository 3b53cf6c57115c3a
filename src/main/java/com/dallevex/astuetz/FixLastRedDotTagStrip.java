package com.dallevex.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.FP;
import com.dallevex.widget.R;

/**
 * 处理最后一个Tag带有未读标识
 */
public class FixLastRedDotTagStrip extends PagerSlidingTabStrip {
    protected Context context;
    private Paint paint;
    private Rect textBounds;
    private RectF dotRect;
    private int dotWidth;
    private int dotHeight;
    private int redTextSize;
    private int textColor = 0xFFFFFFFF;
    private int radius = 5;
    private int dotColor = 0xFFFF0000;
    private boolean visible = false;
    private String redText = "99";

    public FixLastRedDotTagStrip(Context context) {
        this(context, null);
    }

    public FixLastRedDotTagStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initTextSize must run before initPaint, which copies redTextSize into the paint. Both call
     * overridable getters during construction, before subclass fields are assigned.
     */
    public FixLastRedDotTagStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTextSize();
        initPaint();
    }


    /**
     * intent text size
     */
    protected int getRedDotTextSize() {
        // A positive return value becomes the text size; zero or below falls back to
        // R.dimen.hyzs_dp10.
        return -1;
    }

    /**
     * left padding inter dot
     */
    protected int getRedDotPaddingLeft() {
        return (int) context.getResources().getDimension(R.dimen.hyzs_dp2);
    }

    /**
     * right padding inter dot
     */
    protected int getRedDotPaddingRight() {
        return (int) context.getResources().getDimension(R.dimen.hyzs_dp2);
    }

    /**
     * top padding inter dot
     */
    protected int getRedDotPaddingTop() {
        // Raw pixels, unlike the left and right paddings, which come from dimension resources.
        return 2;
    }

    /**
     * bottom padding inter dot
     */
    protected int getRedDotPaddingBottom() {
        return 2;
    }

    /**
     * dot radius
     */
    protected int getRadius() {
        return radius;
    }

    /**
     * dot to anchor  x
     */
    protected int getRightDiff() {
        return (int) context.getResources().getDimension(R.dimen.hyzs_dp1);
    }

    /**
     * dot to anchor  y
     */
    protected int getTopDiff() {
        return (int) context.getResources().getDimension(R.dimen.hyzs_dp4);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setTextSize(redTextSize);
        paint.setStyle(Paint.Style.FILL);
        textBounds = new Rect();
        dotRect = new RectF();
    }

    private void initTextSize() {
        if (getRedDotTextSize() > 0) {
            redTextSize = getRedDotTextSize();
        } else {
            redTextSize = (int) context.getResources().getDimension(R.dimen.hyzs_dp10);
        }
    }

    /**
     * Dot-only when the text is empty after setRedText has made the badge visible.
     */
    private boolean isDotOnly() {
        boolean isDotOnly = false;
        if (FP.empty(redText) && visible) {
            isDotOnly = true;
        }
        return isDotOnly;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paint.getTextBounds(redText, 0, redText.length(), textBounds);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        if (isDotOnly()) {
            dotWidth = getResources().getDimensionPixelOffset(R.dimen.hyzs_dp4);
            dotHeight = getResources().getDimensionPixelOffset(R.dimen.hyzs_dp4);
        } else {
            dotHeight = fontMetricsInt.bottom - fontMetricsInt.top + getRedDotPaddingTop() + getRedDotPaddingBottom();
            dotWidth = textBounds.width() + getRedDotPaddingLeft() + getRedDotPaddingRight();
        }
        // Width is never less than height, and radius is half the height, so short text gives a
        // circle and longer text a pill.
        if (dotWidth < dotHeight) {
            dotWidth = dotHeight;
        }
        radius = dotHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setRedText has been called at least once.
        if (!visible) {
            return;
        }

        int childCount = j0.getChildCount();
        if (childCount > 0) {
            final View anchor = j0.getChildAt(childCount - 1);
            L.debug("FixLastRedDotTagStrip", "onDraw" + anchor.getRight());
            drawRedDot(canvas, anchor.getRight() - getRightDiff(), anchor.getTop() + getTopDiff());
        }
    }


    private void drawRedDot(Canvas canvas, int x, int y) {
        if (!isDotOnly()) {
            dotRect.set(x, y, x + dotWidth + getRedDotPaddingRight(), y + dotHeight);
            paint.setColor(dotColor);
            canvas.drawRoundRect(dotRect, radius, radius, paint);
            paint.setColor(textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Offset from centre to baseline: ascent -9 and descent 3 give abs(-6)/2 = 3, so the
            // baseline sits 3 px below centerY.
            final int basicX = (int) (Math.abs(paint.ascent() + paint.descent()) / 2);
            int baseLine = (int) dotRect.centerY() + basicX;
            canvas.drawText(redText, dotRect.centerX(), baseLine, paint);
        } else {
            paint.setColor(dotColor);
            int dot2Radius = getResources().getDimensionPixelOffset(R.dimen.hyzs_dp4);
            // The circle is centred on y itself and uses its own dimension radius, not the
            // measured one.
            canvas.drawCircle(x + dotWidth / 2, y, dot2Radius, paint);
        }
    }



    public void setRedText(@NonNull String text) {
        // Equal non-empty text is ignored, while an empty string always relays out. requestLayout
        // reruns onMeasure to resize the badge, and invalidate then redraws it.
        if (!TextUtils.isEmpty(text) && text.equals(redText)) {
            return;
        }
        visible = true;
        redText = text;
        requestLayout();
        invalidate();
    }
}
