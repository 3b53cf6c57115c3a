/*
 * A circular progress indicator. It draws a filled disc, a full ring, a clockwise arc that starts
 * at 12 o'clock and grows with progress, and a centered percent label with a smaller "%". Radius,
 * progressRect and the text baseline are set only in onSizeChanged, so they all stay zero until
 * the view has a size. setProgress clamps the value, rebuilds the label and uses postInvalidate,
 * so it may be called from a thread other than the UI thread.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.DensityUtil;

public class CircleProgressView extends View {

    private Paint arcPaint;
    private RectF progressRect;
    private Paint textPaint;
    private int textColor;
    private float textSize;
    private String progressText;
    private int backgroundColor;
    private int radius;
    private int ringColor;
    private int progressColor;
    private float progress;
    private int progressWidth;

    private final String percentSign = "%";

    /**
     * 文字绘制基准线
     */
    private int textBaseline;


    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressText = "0";
        progress = 0;
        initAttributes(context, attrs);
    }


    /**
     * 画背景
     */
    private void drawBackground(Canvas canvas, Paint paint) {
        // The reset clears the STROKE style left by the previous ring pass, so the disc is drawn
        // filled.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        canvas.drawCircle(progressRect.centerX(), progressRect.centerY(), radius, paint);
    }

    /**
     * 画进度条
     */
    private void drawProgressRing(Canvas canvas, Paint paint) {
        paint.reset();
        paint.setColor(ringColor);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // onDraw passes arcPaint as paint, so the settings made on paint above are the ones this
        // call draws with.
        canvas.drawCircle(progressRect.centerX(), progressRect.centerY(), radius, arcPaint);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A start of -90° is the top of the circle. A progress of 0.25 sweeps 90°, a quarter turn
        // clockwise. Round caps reach half a stroke width past each end of the arc.
        canvas.drawArc(progressRect, -90f, 360f*progress, false, arcPaint);
    }


    /**
     * 初始化参数
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        progressRect = new RectF();
        arcPaint = new Paint();
        textPaint = new TextPaint();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        // When no attribute is set, the stroke is 4dp and the text is 16dp.
        progressWidth = ta.getDimensionPixelSize(R.styleable.CircleProgressView_progress_width,
                DensityUtil.dip2px(getContext(), 4f));
        textSize = ta.getDimensionPixelSize(R.styleable.CircleProgressView_text_size,
                DensityUtil.dip2px(getContext(), 16f));
        backgroundColor = ta.getColor(R.styleable.CircleProgressView_background_color,
                getContext().getResources().getColor(R.color.color_66000000));

        ringColor = ta.getColor(R.styleable.CircleProgressView_ring_color,
                getContext().getResources().getColor(R.color.color_ffffff));

        progressColor = ta.getColor(R.styleable.CircleProgressView_progress_color,
                getContext().getResources().getColor(R.color.color_ffc000));

        textColor = ta.getColor(R.styleable.CircleProgressView_text_color,
                getContext().getResources().getColor(R.color.color_ffffff));

        ta.recycle();
    }


    protected void drawText(Canvas canvas, Paint paint){

        textPaint.setTextSize(textSize);
        // The number and the "%" are measured at their own sizes, the full size and two-thirds of
        // it, so the pair can be centered as one unit. With centerX 100, number width 30 and sign
        // width 12, the number starts at 79 and the sign at 109.
        float progresssWidth = textPaint.measureText(progressText);

        textPaint.setTextSize(textSize * 2 / 3f);
        float percentSignWidth = textPaint.measureText(percentSign);

        textPaint.setTextSize(textSize);
        canvas.drawText(progressText, progressRect.centerX() - (progresssWidth + percentSignWidth)/2, textBaseline, textPaint);

        textPaint.setTextSize(textSize * 2 / 3f);
        canvas.drawText(percentSign, (progressRect.centerX() - (progresssWidth + percentSignWidth) / 2) + progresssWidth, textBaseline, textPaint);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas, arcPaint);
        drawProgressRing(canvas, arcPaint);
        drawText(canvas,textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w < h) {
            // The radius comes from the shorter side, minus the padding on that axis and one
            // stroke width, so the ring's stroke stays inside the view. With w=120, h=200, no
            // padding and an 8px stroke, the radius is 56, giving progressRect 4..116 by 44..156.
            // When w equals h, the height branch is used.
            radius = (w - this.getPaddingLeft() - this.getPaddingRight() - progressWidth) / 2;
        } else {
            radius = (h - this.getPaddingTop() - this.getPaddingBottom() - progressWidth) / 2;
        }
        progressRect.set(w / 2 - radius, h / 2 - radius, w / 2 + radius, h / 2 + radius);
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // fontMetrics.top is negative and bottom is positive. Subtracting their average from
        // centerY puts the middle of the text box on the circle's center.
        textBaseline = (int) (progressRect.centerY() - fontMetrics.top / 2f - fontMetrics.bottom / 2f);
    }


    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        // Clamps progress to the range 0..1, so values such as -0.2 or 1.5 become 0 and 1.
        this.progress = Math.max(0, progress);
        this.progress = Math.min(1, this.progress);
        // The cast truncates toward zero, so 0.999 shows as "99" and only exactly 1 shows "100".
        progressText = String.valueOf((int)(this.progress * 100));
        postInvalidate();
    }
}
