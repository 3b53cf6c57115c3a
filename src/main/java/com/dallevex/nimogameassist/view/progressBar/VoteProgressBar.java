/*
 * Draws a pill-shaped horizontal bar whose filled length is currentValue/maxValue of viewWidth.
 * Colours, stroke width, maximum, current value and the nominal size come from XML attributes or
 * from chained setters. onDraw clips to a pill outline, fills the progress, strokes the outline in
 * strokeColor, then strokes an inset black border. The outline and border follow the view's
 * measured size, while the fill uses viewWidth and viewHeight.
 */
package com.dallevex.nimogameassist.view.progressBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;

/**
 * @Description 拉票进度条View
 */
public class VoteProgressBar extends View {

    /**
     * 进度条画笔
     */
    private Paint paint;

    private Context context;

    /**
     * Defaults used when no attribute set is given. When attributes are present, currentValue and
     * strokeWidth fall back to 1 instead of these values.
     */
    private float maxValue = 100.0f;
    private float currentValue = 1f;
    private float strokeWidth = 5.0f;
    private int strokeColor = 0xffff0000;
    private int progressColor = 0xffff0000;
    private float viewWidth = 200;
    private float viewHeight = 25;


    public VoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public VoteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public VoteProgressBar(Context context) {
        super(context);
        initAttrs(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // The TypedArray is recycled in the finally block, so this happens even if a lookup
            // throws.
            TypedArray ta = null;
            try {
                ta = context.obtainStyledAttributes(attrs, R.styleable.br_voteCustomProgress);
                maxValue = ta.getFloat(R.styleable.br_voteCustomProgress_br_progressMax, maxValue);
                currentValue = ta.getFloat(R.styleable.br_voteCustomProgress_br_progressCurrent, 1f);
                progressColor = ta.getColor(R.styleable.br_voteCustomProgress_br_progressColor, progressColor);
                strokeWidth = ta.getDimension(R.styleable.br_voteCustomProgress_br_strokeWidth, 1);
                strokeColor = ta.getColor(R.styleable.br_voteCustomProgress_br_strokeColor, strokeColor);
                viewHeight = ta.getDimension(R.styleable.br_voteCustomProgress_br_viewHeigh, viewHeight);
                viewWidth = ta.getDimension(R.styleable.br_voteCustomProgress_br_viewWidth, viewWidth);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ta != null) {
                    ta.recycle();
                }
            }
        } else {
            LogUtils.b("huehn initView attrs null");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas, (int) (viewHeight / 2), viewWidth, viewHeight);
    }

    private void drawProgress(Canvas canvas, float heightDefault, float viewWidth, float viewHeight) {
        // Values above the maximum are capped at a ratio of 1; there is no lower cap.
        float progressRatio = currentValue / maxValue;
        if (progressRatio >= 1.0f) {
            progressRatio = 1.0f;
        }
        // A new Paint is created each frame, and each helper resets it before applying its own
        // style.
        paint = new Paint();
        // The clip is set without a save/restore, so it stays in force for the fill and both
        // strokes drawn after it in this frame.
        drawRoundedOutline(canvas, paint, strokeColor, true);
        drawProgressFill(canvas, paint, progressColor, progressRatio);
        drawRoundedOutline(canvas, paint, strokeColor, false);
        drawBackgroundStroke(canvas, paint, context.getResources().getColor(R.color.black));
    }


    private void drawRoundedOutline(Canvas canvas, Paint paint, int color, boolean isClip) {
        paint.reset();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        Path path = new Path();
        // Builds a pill with h as the view height and w as the view width. The top edge runs from
        // x=h/2 to w-h/2. A 180-degree arc on the right square goes clockwise from the top (-90)
        // to the bottom. The bottom edge runs back, and a left arc goes from 90 around to the top.
        // The bottom sits strokeWidth above the view's bottom. getHeight()/2 is integer division,
        // so odd heights round down.
        path.moveTo(this.getHeight() / 2, 0);
        path.lineTo(this.getWidth() - this.getHeight() / 2, 0);
        path.arcTo(new RectF(this.getWidth() - this.getHeight(), 0, this.getWidth(), this.getHeight() - strokeWidth), -90, 180);
        path.lineTo(this.getHeight() / 2, this.getHeight() - strokeWidth);
        path.arcTo(new RectF(0, 0, this.getHeight(), this.getHeight() - strokeWidth), 90, 180);
        path.close();
        if (isClip) {
            canvas.clipPath(path);
        } else {
            canvas.drawPath(path, paint);
        }
    }

    private void drawProgressFill(Canvas canvas, Paint paint, int color, float progressRatio) {
        paint.reset();
        Path path = new Path();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The left end is square but falls under the clip. The right end is a half-round ending at
        // viewWidth*ratio. For example, viewWidth 200, viewHeight 25 and ratio 0.5 give a straight
        // top edge to 87.5 and an arc inside x 75..100.
        path.moveTo(0, strokeWidth);
        path.lineTo(viewWidth * progressRatio - viewHeight / 2, strokeWidth);
        path.arcTo(new RectF(viewWidth * progressRatio - (viewHeight), strokeWidth, viewWidth * progressRatio, viewHeight - strokeWidth * 2), -90, 180);
        path.lineTo(0, viewHeight - strokeWidth * 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBackgroundStroke(Canvas canvas, Paint paint, int backgroundColor) {
        paint.reset();
        Path path = new Path();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // The same pill, inset by strokeWidth at the top, left and right, with the bottom at
        // height minus twice strokeWidth. It is drawn in the background colour just inside the
        // coloured outline.
        path.moveTo(this.getHeight() / 2, strokeWidth);
        path.lineTo(this.getWidth() - this.getHeight() / 2, strokeWidth);
        path.arcTo(new RectF(this.getWidth() - this.getHeight(), strokeWidth, this.getWidth() - strokeWidth, this.getHeight() - strokeWidth * 2), -90, 180);
        path.lineTo(this.getHeight() / 2, this.getHeight() - strokeWidth * 2);
        path.arcTo(new RectF(strokeWidth, strokeWidth, this.getHeight(), this.getHeight() - strokeWidth * 2), 90, 180);
        path.close();
        canvas.drawPath(path, paint);
    }


    public float getMaxDefault() {
        return maxValue;
    }

    public VoteProgressBar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public float getCurrent() {
        return currentValue;
    }

    public VoteProgressBar setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public VoteProgressBar setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public VoteProgressBar setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public VoteProgressBar setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public VoteProgressBar setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
        return this;
    }

    public float getViewHeigh() {
        return viewHeight;
    }

    public VoteProgressBar setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
        return this;
    }

    /**
     * The setters only store values, so call this after changing them to trigger a redraw.
     */
    public void refresh() {
        invalidate();
    }


}
