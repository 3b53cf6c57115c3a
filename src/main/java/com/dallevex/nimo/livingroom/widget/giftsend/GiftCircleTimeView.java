/*
 * Draws a circular countdown: a background ring plus a progress arc that shrinks clockwise from
 * the top until it vanishes, after which a finish listener is notified. A Handler created with the
 * view drives it. Each message moves the arc start forward by angleStep and shrinks the sweep by
 * the same amount, keeping the arc's end fixed, and reposts itself every TICK_MS. start first lets
 * stopAndAnimate refill the ring with an animation and waits for it before ticking, while
 * startFromAngle resumes from a given angle at once. The state field gates both the ticking and
 * the refill animation.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftCircleTimeFinishListener;

import huya.com.libcommon.log.LogManager;

/**
 * @Description 礼物倒计时控件
 */
public class GiftCircleTimeView extends View {
    /**
     * Angles follow Canvas.drawArc: 0 degrees is three o'clock and angles grow clockwise, so -90
     * starts the arc at twelve o'clock.
     */
    public static final int START_ANGLE = -90;
    public static final int FULL_ANGLE = 360;

    // 倒计时一次 时间
    private static final int TICK_MS = 200;
    // 倒计时结束 动画时间
    private static final int ANIMATION_MS = 400;
    // 每个计时分段拆分的刷新次数
    private static final int STEP_COUNT = 5;
    private static final int STATE_RUNNING = 0;
    private static final int STATE_STOPPED = 1;

    // 默认按20S计时
    public static final int DEFAULT_SEGMENTS = 20;

    private static final int QUARTER_ANGLE = 90;

    // 画笔
    private Paint progressPaint, circlePaint;
    /**
     * Square bounds for the arc, inset by half the stroke on each side so the stroke stays inside
     * the view; filled in by onMeasure.
     */
    private RectF arcRect;
    // 1/2线宽
    private int halfStroke;
    // 组件固定边长
    private int fixedSize;
    // 画圆弧参数
    private float startAngle, sweepAngle;
    // 计时分段数
    private int segmentCount;
    // 时间到处理事件
    private IGiftCircleTimeFinishListener finishListener;
    // 执行动画状态
    private volatile int state;
    // 每个tick结束后坐标向后移动多少度
    private float angleStep;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ticks act only while running, so a message that arrives after state becomes
            // STATE_STOPPED does nothing, and the chain of reposts ends.
            if (state == STATE_RUNNING) {
                if (sweepAngle != 0) {
                    // With the default 20 segments, angleStep is 360 / 20 / 5 = 3.6 degrees, so
                    // 100 ticks of 200 ms empty the ring in 20 seconds.
                    startAngle += angleStep;
                    sweepAngle -= angleStep;
                    LogManager.d("GiftCircleTimeView", "GiftCircleTimeView view : " + this + "      mStartAngle : " + startAngle + "      mSweepAngle : " + sweepAngle);

                    // Float steps can overshoot below 0. Clamping makes sweepAngle exactly 0, so
                    // the != 0 test above can end the countdown.
                    if (sweepAngle < 0) {
                        sweepAngle = 0;
                    }

                    sendEmptyMessageDelayed(0, TICK_MS);
                    invalidate();
                } else {
                    if (finishListener != null) {
                        finishListener.onTimeFinish();
                    }
                }
            }
        }
    };

    public long getNowTime() {
        // Multiplies the consumed degrees by TICK_MS; for example, sweepAngle 324 gives (360 -
        // 324) * 200 = 7200.
        float pastTime = (FULL_ANGLE - sweepAngle) * TICK_MS;
        long now = (long) pastTime;
        LogManager.d("GiftCircleTimeView", "getNowTime pastTime : " + pastTime + "      long : " + now);
        return now;
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These defaults must be set before initAttrs, because computeSweepAngle, called there,
        // divides the current sweepAngle.
        startAngle = START_ANGLE;
        sweepAngle = FULL_ANGLE;
        segmentCount = 0;
        state = STATE_STOPPED;
        angleStep = 0;

        initAttrs(context, attrs);
    }

    public GiftCircleTimeView(Context context) {
        this(context, null);
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化 自定义参数
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable: 0 is the ring color (transparent), 1
        // round caps (true), 2 the segment count (20), 3 the progress color (gray) and 4 the
        // stroke width (0).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GiftCircleTimeView);
        int circleColor = ta.getColor(0, Color.TRANSPARENT);
        int circleProgressColor = ta.getColor(3, Color.GRAY);
        int strokeWidth = ta.getDimensionPixelSize(4, 0);
        boolean round = ta.getBoolean(1, true);
        segmentCount = ta.getInteger(2, DEFAULT_SEGMENTS);
        computeSweepAngle();
        ta.recycle();

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        if (round)
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(circleProgressColor);

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(circleColor);

        arcRect = new RectF();
        // Shifting right by one halves the stroke and rounds down; a 5 px stroke gives 2.
        halfStroke = strokeWidth >> 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w, h;
        // 未设置固定大小时按测量宽度计算
        if (fixedSize == 0) {
            w = MeasureSpec.getSize(widthMeasureSpec);
            h = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(w, h);
            // The width is used for both sides, so the ring stays square and sized by width even
            // when the measured height differs.
            arcRect.set(halfStroke, halfStroke, w - halfStroke, w - halfStroke);
        } else {
            setMeasuredDimension(fixedSize, fixedSize);
            arcRect.set(halfStroke, halfStroke, fixedSize - halfStroke, fixedSize - halfStroke);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background circle is centred at half the width and also ignores the height.
        int half = getWidth() >> 1;
        canvas.drawCircle(half, half, half - halfStroke, circlePaint);

        // 每个休眠周期进来时只需要重调drawArc方法 而不是重新给arcRect赋值
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint);
    }

    private void computeSweepAngle() {
        // Divides the current sweep, not always the full circle, so calling setTime mid-run
        // spreads only the remaining arc. Each segment is split into STEP_COUNT ticks.
        float sa = sweepAngle / segmentCount;
        angleStep = sa / STEP_COUNT;
        LogManager.d("GiftCircleTimeView", "computeSweepAngle      mInvalidateTimeAngle : " + angleStep + "      sa : " + sa);
    }

    /**
     * 设置外部监听器
     */
    public void setFinishListener(IGiftCircleTimeFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 设置计时次数 单位秒
     */
    public void setTime(int time) {
        // Zero is rejected because computeSweepAngle would otherwise divide by it.
        if (time == 0)
            throw new IllegalArgumentException("time can not set 0");

        segmentCount = time;
        computeSweepAngle();
    }

    /**
     * 设置固定的大小 线的粗细
     */
    public void setSizeAndStroke(int sizePx, int strokePx) {
        // Skips when the size is unchanged or already matches the laid-out width; in that case the
        // new stroke is not applied either.
        if (fixedSize == sizePx || sizePx == getWidth())
            return;

        if (circlePaint != null)
            circlePaint.setStrokeWidth(strokePx);
        if (progressPaint != null)
            progressPaint.setStrokeWidth(strokePx);
        halfStroke = strokePx >> 1;
        fixedSize = sizePx;
        // requestLayout makes onMeasure rebuild arcRect with the new inset.
        requestLayout();
    }

    public void start() {
        if (handler == null)
            return;

        // 清除消息
        handler.removeCallbacksAndMessages(null);
        // The refill-animation duration becomes the delay, so ticking starts from a full ring only
        // once the animation has ended.
        final int delay = stopAndAnimate();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Setting the running state also makes the refill animation's update listener stop
                // touching the angles.
                state = STATE_RUNNING;
                resetAngles();
                handler.sendEmptyMessage(0);
            }
        }, delay);
    }

    public void startFromAngle(final int angle) {
        if (handler == null)
            return;

        // 清除消息
        handler.removeCallbacksAndMessages(null);
        LogManager.d("GiftCircleTimeView", "jdoe startTime mStartAngle : " + angle);
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = STATE_RUNNING;
                // The angle counts degrees already consumed: 90 gives startAngle 0 and sweepAngle
                // 270. angleStep keeps its last value from setTime or the attributes.
                setAngles(angle);
                handler.sendEmptyMessage(0);
            }
        });

    }

    public int stopAndAnimate() {
        if (handler != null) {
            // 清除Handler
            handler.removeCallbacksAndMessages(null);
            // If the view is already stopped, there is nothing to refill, so there is no animation
            // and no delay.
            if (state == STATE_STOPPED)
                return 0;

            // 停止实时计时
            state = STATE_STOPPED;
        }

        return animateToEnd();
    }

    private int animateToEnd() {
        float delta = FULL_ANGLE - sweepAngle;
        // 不足1/4时不需要动画
        if (delta <= QUARTER_ANGLE) {
            resetAngles();
            invalidate();
            return 0;
        }

        // The duration scales with the missing arc; sweepAngle 90 leaves a delta of 270, giving
        // 400 * 270 / 360 = 300 ms.
        int duration = (int) (ANIMATION_MS * delta / FULL_ANGLE);
        ValueAnimator anim = ValueAnimator.ofFloat(sweepAngle, FULL_ANGLE);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (state == STATE_RUNNING)
                    return;

                float curAngle = (float) animation.getAnimatedValue();
                // Moving the start back by exactly the sweep increase keeps the arc's end fixed
                // while the arc grows back to a full circle.
                float td = curAngle - sweepAngle;

                startAngle -= td;
                sweepAngle = curAngle;
                invalidate();
            }
        });
        anim.start();
        return duration;
    }

    private void resetAngles() {
        startAngle = START_ANGLE;
        sweepAngle = FULL_ANGLE;
    }

    private void setAngles(int angle) {
        startAngle = angle - QUARTER_ANGLE;
        sweepAngle = FULL_ANGLE - angle;
    }

    /**
     * Returns the arc start, which is START_ANGLE plus the degrees consumed while ticking.
     */
    public float getNowPastAngle() {
        return startAngle;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 停止实时计时
        state = STATE_STOPPED;
        resetAngles();
        // Clearing messages drops both pending ticks and the delayed start runnable, so nothing
        // ticks or calls the listener after detach.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
