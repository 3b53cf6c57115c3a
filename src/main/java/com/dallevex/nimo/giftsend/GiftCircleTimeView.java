/*
 * Draws a circular countdown ring that shrinks clockwise from the top and reports when it is
 * empty. A Handler ticks every 200 ms while state is 0. Each tick moves startAngle forward and
 * shrinks sweepAngle by invalidateTimeAngle, and once the sweep reaches 0 it calls the finish
 * listener. resetAndAnimate and restartCountdown stop the ticking by setting state to 1 and
 * clearing queued messages, then animate the ring back to full; restartCountdown starts ticking
 * again once that animation ends. startAngle and sweepAngle are shared by the ticks, the refill
 * animation and onDraw, while onMeasure lays the arc out in a square taken from the width or from
 * viewSize.
 */
package com.dallevex.nimo.giftsend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftCircleTimeFinishListener;
import com.dallevex.nimo.utils.LogUtil;

public class GiftCircleTimeView extends View {

    private Paint arcPaint;
    private Paint backgroundPaint;

    private RectF arcBounds = null;

    /**
     * Half the stroke width in pixels, used to inset the circle and arc so the stroke is not
     * clipped at the view edge.
     */
    private int halfStrokeWidth = 0;
    /**
     * Square size forced in onMeasure once set by setSizeAndStrokeWidth; 0 means the size comes
     * from the measure specs.
     */
    private int viewSize = 0;

    private float startAngle = -90;// 起始角度，初始化-90，处于360度圆起始位置

    /**
     * Degrees still left on the ring; while counting down startAngle + sweepAngle stays at 270, so
     * the end edge stays at the top.
     */
    private float sweepAngle = 360;

    private int time = 0;// 总时长，单位 秒

    private volatile int state = 1;// 状态，取值自 1 -> 静止   0 -> 正在计时

    private IGiftCircleTimeFinishListener finishListener;

    /**
     * Degrees removed on each 200 ms tick, set by computeSweepAngle.
     */
    private float invalidateTimeAngle = 0f;

    /**
     * Handler() binds to the looper of the thread that creates the view, so ticks, listener calls
     * and invalidate all run there.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(state == 0) {
                // Each tick shrinks the ring and reschedules itself; the tick that finds
                // sweepAngle at exactly 0 calls the listener and posts nothing further, which ends
                // the loop.
                if(sweepAngle != 0f) {
                    startAngle += invalidateTimeAngle;
                    sweepAngle -= invalidateTimeAngle;

                    LogUtil.debugWithTag("GiftCircleTimeView","GiftCircleTimeView view : " + this +
                            "      mStartAngle : " + startAngle + "      mSweepAngle : " + sweepAngle);

                    // Clamping to 0 lets the next tick reach the finish branch even when the step
                    // does not divide the sweep evenly.
                    if(sweepAngle < 0) {// 转回不能超过0度

                        sweepAngle = 0;
                    }
                    sendEmptyMessageDelayed(0,200);
                    invalidate();
                } else {
                    if (!(finishListener == null)) {
                        finishListener.onTimeFinish();
                    }
                }
            }
        }
    };


    public GiftCircleTimeView(Context context) {
        this(context,null);
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * Spreads the remaining sweep over time seconds at five 200 ms ticks per second; e.g.
     * sweepAngle 360 and time 20 give 18 degrees per second and 3.6 per tick, so 100 ticks take 20
     * s. It divides the current sweepAngle, so on a partly used ring the step is smaller.
     */
    private void computeSweepAngle() {
        float sa = sweepAngle / time;
        invalidateTimeAngle = sa / 5;
        LogUtil.debugWithTag("GiftCircleTimeView","computeSweepAngle      mInvalidateTimeAngle : " + invalidateTimeAngle + "      sa : " + sa);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GiftCircleTimeView);
        int backColor = attributes.getColor(R.styleable.GiftCircleTimeView_backgroundColor,Color.TRANSPARENT);
        int color = attributes.getColor(R.styleable.GiftCircleTimeView_timeColor,Color.GRAY);
        int strokeWidth = attributes.getDimensionPixelSize(R.styleable.GiftCircleTimeView_timeStrokeWidth, 0);
        boolean strokeCap = attributes.getBoolean(R.styleable.GiftCircleTimeView_strokeCap, true);

        // Total seconds, 20 when the attribute is absent; the step is computed right after, while
        // sweepAngle is still 360.
        time = attributes.getInteger(R.styleable.GiftCircleTimeView_time, 20);

        computeSweepAngle();

        attributes.recycle();

        arcPaint = new Paint();
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        if (strokeCap) {
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        arcPaint.setColor(color);

        backgroundPaint = new Paint();
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backColor);

        arcBounds = new RectF();

        // e.g. a 9 px stroke gives 4.
        halfStrokeWidth = strokeWidth >> 1;


    }

    private void resetAngles() {
        startAngle = -90;
        sweepAngle = 360;
    }

    /**
     * Marks angle degrees as already elapsed, e.g. 90 gives startAngle 0 and sweepAngle 270.
     */
    private void resetAnglesTo(int angle) {
        startAngle = angle - 90;
        sweepAngle = 360 - angle;
    }

    /**
     * Refills the ring and returns how long that takes in ms. Up to 90 elapsed degrees it snaps to
     * full and returns 0; beyond that the time scales up to 400 ms for a whole circle, e.g. 270
     * elapsed degrees give 300 ms.
     */
    private int animateToFull() {
        float sweepAngle = this.sweepAngle;
        float fullAngle = 360 - sweepAngle;
        if (fullAngle <= 90) {

            resetAngles();
            invalidate();
            return 0;
        }
        float ratio = fullAngle * 400 / 360;
        int duration = (int) ratio;
        ValueAnimator va = ValueAnimator.ofFloat(sweepAngle, 360);
        va.setDuration(duration);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are dropped once a countdown has started again, so the refill does not
                // fight the ticks.
                if (state == 0)
                    return;
                float newEnd = (float) animation.getAnimatedValue();
                float diff = newEnd - GiftCircleTimeView.this.sweepAngle;
                // startAngle moves back by the same amount sweepAngle grows, keeping the arc's end
                // edge fixed while it fills.
                startAngle -= diff;
                GiftCircleTimeView.this.sweepAngle = newEnd;
                invalidate();
            }
        });
        va.start();
        return duration;
    }

    /**
     * 设置已过去的角度，圆环从该角度继续计时
     */
    public void setPastAngle(int pastAngle) {
        startAngle = -90 + pastAngle;
        sweepAngle = 360 - pastAngle;
        invalidate();
    }

    /**
     * 获取当前已过去的角度
     * @return 当前已过去的角度
     */
    public float getNowPastAngle() {
        // The start edge moves forward from -90 by the elapsed angle, e.g. 0 on a full ring and 180
        // at half way.
        return startAngle + 90;
    }

    /**
     * 获取当前已过去的时间，单位毫秒
     * @return 当前已过去的时间，单位毫秒
     */
    public long getNowTime() {

        // Elapsed degrees times 200, e.g. 90 elapsed degrees give 18000.
        float pastTime = ((360 - sweepAngle)) * 200;
        long result = (long) pastTime;

        LogUtil.debugWithTag("GiftCircleTimeView","getNowTime pastTime : " + pastTime + "      long : " + result);
        return result;
    }

    /**
     * 停止计时并重置计时View
     * @return 重置View的过渡动画时间
     */
    public int resetAndAnimate() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Clearing messages stops the tick loop; when the view is already idle there is
            // nothing to refill, so 0 is returned and no animation runs.
            if (state == 1) {
                return 0;
            }
            state = 1;
        }
        int duration = animateToFull();
        return duration;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown and drops queued ticks and pending restarts so the handler does not
        // keep invalidating a detached view.
        state = 1;
        resetAngles();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is centred on half the width on both axes and shrunk by half the stroke so
        // the stroke stays inside a square view.
        int radius = (int) getWidth() >> 1;
        canvas.drawCircle(radius,radius,radius-halfStrokeWidth,backgroundPaint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);// 画弧，第一个参数是RectF：该类是第二个参数是角度的开始，第三个参数是多少度，第四个参数是真的时候画扇形，是假的时候画弧线
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without a requested size the arc bounds use the width for both sides, so the arc stays
        // square even when the height differs.
        if (viewSize == 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);

            // Set bounds for the inner arcPaint
            arcBounds.set(halfStrokeWidth, halfStrokeWidth,
                    width - halfStrokeWidth, width - halfStrokeWidth);
        } else {
            setMeasuredDimension(viewSize, viewSize);
            arcBounds.set(halfStrokeWidth, halfStrokeWidth,
                    viewSize - halfStrokeWidth, viewSize - halfStrokeWidth);
        }

    }

    /**
     * 根据调用者设置的尺寸和边宽重置绘制View
     * @param viewInnerSize View 布局尺寸
     * @param viewStrokeWidth View 边线宽度
     */
    public void setSizeAndStrokeWidth(int viewInnerSize, int viewStrokeWidth) {
        // Skipped when the size is unchanged or already matches the current width; in that case
        // the new stroke width is not applied either.
        if (viewSize == viewInnerSize || viewInnerSize == getWidth()) {
            return;
        }

        if (backgroundPaint != null) {
            backgroundPaint.setStrokeWidth(viewStrokeWidth);
        }

        if (arcPaint != null) {
            arcPaint.setStrokeWidth(viewStrokeWidth);
        }

        halfStrokeWidth = viewStrokeWidth >> 1;
        viewSize = viewInnerSize;
        // requestLayout runs onMeasure again, which forces viewSize and rebuilds arcBounds for the
        // new stroke.
        requestLayout();
    }

    /**
     * 重新开始连击倒数计时
     */
    public void restartCountdown() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // resetAndAnimate also clears messages, so the start runnable must be posted after it
            // or it would be removed; it waits out the refill animation, then restarts from a full
            // ring.
            int duration = resetAndAnimate();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Setting state 0 here also makes any remaining refill frames return early.
                    state = 0;
                    resetAngles();
                    handler.sendEmptyMessage(0);
                }
            }, duration);
        }
    }

    /**
     * 设置连击结束监听回调
     * @param finishCallback 连击结束监听回调
     */
    public void setFinishListener(IGiftCircleTimeFinishListener finishCallback) {
        this.finishListener = finishCallback;
    }

    /**
     * 设置总时长
     * @param time 总时长，单位秒
     */
    public void setTime(int time) {
        // 0 is rejected because computeSweepAngle divides by time.
        if (time == 0) {
            throw new IllegalArgumentException("time can not set 0");
        }
        this.time = time;
        // The step comes from the current sweepAngle, so calling this on a partly used ring
        // spreads only the remaining degrees over time seconds.
        computeSweepAngle();
    }

    /**
     * 从某一角度显示连击View
     * @param angle 当前已过去的角度
     */
    public void startFromAngle(final int angle) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            LogUtil.debugWithTag("GiftCircleTimeView","huehn startTime mStartAngle : " + angle);
            // Posted so the angles change and ticking starts on the handler's thread; the step is
            // not recomputed, so the remaining angle counts down at the step from the last
            // computeSweepAngle call.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = 0;
                    resetAnglesTo(angle);
                    handler.sendEmptyMessage(0);
                }
            });
        }
    }

}
