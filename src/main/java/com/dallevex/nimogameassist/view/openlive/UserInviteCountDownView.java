/*
 * Draws a ring countdown: a white full circle under an arc of progressColor whose sweep shrinks as
 * progress falls from maxProgress to 0. startCountDown posts tickTask on the view; each run takes
 * 1 from progress, reports onTick and reposts itself every timeTotal / maxProgress ms until
 * progress leaves the range, when onFinish is called and progress is clamped. Ring size and color
 * come from the br_CircleTextProgressbar attributes, not from the measured size.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;

/**
 * 圆环倒计时进度条
 */
public class UserInviteCountDownView extends RelativeLayout {

    private Paint paint;

    private int progressColor = Color.BLUE;

    /**
     * Pixels; half of it insets the arc so the stroke stays inside viewWidth by viewHeight.
     */
    private int strokeWidth = 8;

    /**
     * Drawing size in pixels from br_circle_height and br_circle_width; onDraw uses these, not the
     * layout size.
     */
    private float viewHeight = 100;

    private float viewWidth = 100;

    private int ringCount = 2;

    private ColorStateList progressColors = ColorStateList.valueOf(Color.TRANSPARENT);

    /**
     * Starts full, so a countdown runs from maxProgress down to 0.
     */
    private float progress = 100;

    private float maxProgress = 100;

    private int currentColor;

    private IUserInviteCountListener countListener;

    /**
     * Total countdown in ms; with maxProgress 100 the default 15000 gives one tick every 150 ms.
     */
    private long timeTotal = 15000;

    private Rect drawingRect = new Rect();

    private RectF arcRect = new RectF();

    public UserInviteCountDownView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public UserInviteCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public UserInviteCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * paint is created before the null check so views built from code can still draw; without
     * attributes the field defaults stay.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a;
        paint = new Paint();
        paint.setAntiAlias(true);
        if (attrs == null) {
            return;
        }
        a = context.obtainStyledAttributes(attrs, R.styleable.br_CircleTextProgressbar);
        if (a.hasValue(R.styleable.br_CircleTextProgressbar_br_circle_color)) {
            progressColors = a.getColorStateList(R.styleable.br_CircleTextProgressbar_br_circle_color);
            // Color for the current drawable state, falling back to the previous progressColor
            // (blue by default).
            progressColor = progressColors.getColorForState(getDrawableState(), progressColor);
        } else {
            progressColors = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (a.hasValue(R.styleable.br_CircleTextProgressbar_br_circle_height)) {
            viewHeight = a.getDimension(R.styleable.br_CircleTextProgressbar_br_circle_height, 100);
        }
        if (a.hasValue(R.styleable.br_CircleTextProgressbar_br_circle_width)) {
            viewWidth = a.getDimension(R.styleable.br_CircleTextProgressbar_br_circle_width, 100);
        }
        currentColor = progressColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        a.recycle();
    }

    public void setProgress(float progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    public UserInviteCountDownView setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        // Re-clamps progress against the new maximum but does not redraw.
        this.progress = clampProgress(progress);
        return this;
    }

    /**
     * Example with maxProgress 100: 120 becomes 100, -3 becomes 0, 40 stays 40.
     */
    private float clampProgress(float progress) {
        if (progress > maxProgress) {
            progress = maxProgress;
        } else if (progress < 0) {
            progress = 0f;
        }
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawingRect(drawingRect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        // With default size 100 and stroke 8, the center is (50, 50) and the radius 46, so the
        // stroke's outer edge reaches the drawing bounds.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth - strokeWidth) / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);
        // Integer division: strokeWidth 8 gives an inset of 4 on each side.
        arcRect.set(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2,
                viewHeight - strokeWidth / 2);
        // The sweep is divided by maxProgress. With the default of 100, progress 50 gives -180, half
        // a ring drawn counter-clockwise from 3 o'clock.
        canvas.drawArc(arcRect, 0, -360 * progress / maxProgress, false, paint);
    }

    public interface IUserInviteCountListener {

        void onTick(float progress);

        void onFinish();

        void onStart();
    }

    public UserInviteCountDownView setCountListener(IUserInviteCountListener listener) {
        this.countListener = listener;
        return this;
    }

    public void setTimeTotal(long timeTotal) {
        this.timeTotal = timeTotal;
    }

    public void startCountDown() {
        // A RelativeLayout skips onDraw by default; this enables it so the ring appears.
        setWillNotDraw(false);
        post(tickTask);
        if (countListener != null) {
            countListener.onStart();
        }
    }

    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending copy, so repeated startCountDown calls leave a single tick
            // chain.
            removeCallbacks(this);
            progress = progress - 1;
            // Example from 100: runs 1 to 100 report 99 down to 0, run 101 gets -1, calls onFinish
            // and clamps to 0, and no further tick is posted.
            if (progress < 0 || progress > maxProgress) {
                if (countListener != null) {
                    countListener.onFinish();
                }
                UserInviteCountDownView.this.progress = clampProgress(progress);
            } else {
                if (countListener != null) {
                    countListener.onTick(progress);
                }
                invalidate();
                // The delay is recomputed each tick from the current timeTotal and maxProgress and
                // cast to long, e.g. 15000 / 100 = 150 ms.
                postDelayed(this, (long) (timeTotal / UserInviteCountDownView.this.maxProgress));
            }
        }
    };

    public void stopCountDown() {
        // Leaves progress where it stopped, so a later startCountDown resumes from that value.
        removeCallbacks(tickTask);
    }
}
