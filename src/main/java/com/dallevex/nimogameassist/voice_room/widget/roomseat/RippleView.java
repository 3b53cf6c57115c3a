/*
 * Draws a pulsing ring animation around the centre of the view: a stroked inner circle fades in,
 * concentric rings then spread outward and fade with distance, and after a stop the rings drain
 * away before the inner circle fades out. The integer stage and state fields form a small state
 * machine. start, stop and reset change them from outside. onDraw drives the frames by re-posting
 * an invalidate every FRAME_DELAY ms, and the inner border and ripple advance the stage when their
 * timed values finish. start also schedules stop after animDuration, so the animation ends by
 * itself unless start is called again.
 */
package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;

import com.dallevex.nimogameassist.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内部有个小圆，整个View 的绘制表现为，小圆先渐现，之后圆环从里到外扩散；停止后圆环扩散完毕，小圆再逐渐消失。注意
 * 此处圆环指的是扩散的一样的轨环，而不是圆环厚度。
 *
 */
public class RippleView extends View {

    /**
     * Stages normally run START, RIPPLE, STOP, FADE, IDLE; a stop during START skips RIPPLE and
     * STOP and goes straight to FADE once the fade-in ends.
     */
    static final int STAGE_IDLE = 0;    // 空闲状态

    static final int STAGE_START = 1;   // 启动状态，内环渐现

    static final int STAGE_RIPPLE = 2;  // 圆环扩散

    static final int STAGE_STOP = 3;    // 停止状态，停止扩散

    static final int STAGE_FADE = 4;    // 渐隐

    /**
     * The state only records whether stop has been requested, separately from the stage, so the
     * view can still be drawing while the state is STATE_STOPPED.
     */
    static final int STATE_RUNNING = 0; // 状态：正在运行

    static final int STATE_STOPPED = 1; // 状态：停止扩散，等待完全消失


    static int MAX_ALPHA = 255;

    static int MIN_ALPHA = 0;

    /**
     * These pixel defaults are returned unchanged by getDimensionPixelSize when the attribute is
     * absent, so they are not scaled by screen density.
     */
    static int DEFAULT_BORDER_STROKE_WIDTH = 2; // 宽 2px

    static int DEFAULT_BORDER_ANIM_DURATION = 100;  //  动画时长，border 从无到现，或从现到无的时长，单位ms

    static int DEFAULT_RIPPLE_COLOR = 0xFF0000FF;   // 蓝色线

    static int DEFAULT_RIPPLE_STROKE_WIDTH = 2; // 圆环宽度

    static int DEFAULT_RIPPLE_GAP = 10; // 每个圆环之间的间隔

    static int DEFAULT_EMIT_GAP = 300;  // 扩散时，每个圆环发出的时间间隔，单位ms

    /**
     * This is the delay after start before stop runs by itself; calling start while already
     * running restarts this countdown.
     */
    static int DEFAULT_ANIM_DURATION = 1800;  // 默认圆环扩散的时长， 300 * 6

    static int FRAME_DELAY = 32;    // 约 30帧，每帧间隔

    int stage = STAGE_IDLE;

    int state = STATE_STOPPED;

    /**
     * One linear alpha animator serves both the fade-in and the fade-out of the inner border; it
     * is null during the ripple stages, when the border is drawn fully opaque.
     */
    ValueEvaluator valueEvaluator;

    /**
     * Built with the no-argument constructor, it posts to the looper of the thread that creates
     * the view, so the frame and stop callbacks run there.
     */
    Handler handler = new Handler();

    // XML中的设置项
    int borderStrokeWidth;  // 内环边线厚度

    int borderAnimDuration; // 内环边框渐现，渐隐的时长

    int innerCircleRadius;  // 内环圆的大小

    int rippleColor;    // 圆环颜色，内环与扩散环颜色相同

    int rippleStrokeWidth;  // 圆环厚度

    int rippleGap;  // 每个圆环之间的间隔

    int emitGap;    // 当扩散时，每个圆环发出的时间间隔

    int animDuration;   // 默认圆环扩散的时长

    int centerX;

    int centerY;

    /**
     * This is half of the larger side, set in onLayout; rings spread up to this radius, so on a
     * non-square view they reach only the edges of the longer side.
     */
    int maxRadius;

    Paint innerPaint;

    Paint ripplePaint;

    InnerBorder innerBorder;

    Ripple ripple;

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RippleView,
                defStyleAttr,
                0);
        borderStrokeWidth = ta.getDimensionPixelSize(R.styleable.RippleView_borderStrokeWidth,
                DEFAULT_BORDER_STROKE_WIDTH);
        borderAnimDuration = ta.getInteger(R.styleable.RippleView_borderAnimDuration,
                DEFAULT_BORDER_ANIM_DURATION);
        innerCircleRadius = ta.getDimensionPixelSize(R.styleable.RippleView_innerCircleRadius, 0);
        rippleColor = ta.getColor(R.styleable.RippleView_rippleAnimColor,
                DEFAULT_RIPPLE_COLOR);
        rippleStrokeWidth = ta.getDimensionPixelSize(R.styleable.RippleView_rippleStrokeWidth,
                DEFAULT_RIPPLE_STROKE_WIDTH);
        rippleGap = ta.getDimensionPixelSize(R.styleable.RippleView_rippleGap,
                DEFAULT_RIPPLE_GAP);
        emitGap = ta.getInteger(R.styleable.RippleView_emitGap,
                DEFAULT_EMIT_GAP);
        animDuration = ta.getInteger(R.styleable.RippleView_animDuration, DEFAULT_ANIM_DURATION);
        ta.recycle();
    }

    private void initPaints() {
        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(borderStrokeWidth);
        innerPaint.setColor(rippleColor);

        ripplePaint = new Paint();
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setAntiAlias(true);
        ripplePaint.setStrokeWidth(rippleStrokeWidth);
        ripplePaint.setColor(rippleColor);

        frameRunnable = this::invalidateView;

        stopRunnable = this::runStop;
    }

    private void invalidateView() {
        invalidate();
    }

    private void runStop() {
        stop();
    }

    /**
     * While running, start only pushes the automatic stop back by animDuration and keeps the
     * current stage; from any stopped state, even mid fade-out, it drops the ripple and restarts
     * from the fade-in.
     */
    public void start() {
        if (state == STATE_RUNNING) {
            handler.removeCallbacks(stopRunnable);
            handler.postDelayed(stopRunnable, animDuration);
            return;
        }
        setVisibility(VISIBLE);
        handler.postDelayed(stopRunnable, animDuration);
        this.state = STATE_RUNNING;
        this.stage = STAGE_START;
        ripple = null;
        // The border stroke is centred on its radius, so adding half the stroke width puts its
        // inner edge on innerCircleRadius.
        innerBorder = new InnerBorder(innerCircleRadius + borderStrokeWidth / 2);
        valueEvaluator = new ValueEvaluator(MIN_ALPHA, MAX_ALPHA, borderAnimDuration);
        invalidate();
    }

    /**
     * 取消 stop 的调用，并立即清除所有动画
     */
    public void reset() {
        // Idle and stopped means nothing is showing, so there is nothing to clear.
        if (state == STATE_STOPPED && stage == STAGE_IDLE) {
            return;
        }
        handler.removeCallbacks(stopRunnable);
        state = STATE_STOPPED;
        stage = STAGE_IDLE;
        innerBorder = null;
        ripple = null;
        valueEvaluator = null;
        setVisibility(INVISIBLE);
    }

    /**
     * 用于完成当前还未完成的动画
     */
    public void stop() {
        // During START only the state changes, and the stage moves to FADE when the fade-in
        // finishes; during RIPPLE the ripple starts draining and the stage becomes STOP; in later
        // stages nothing more happens.
        if (state == STATE_STOPPED) {
            return;
        }
        handler.removeCallbacks(stopRunnable);
        state = STATE_STOPPED;
        switch (stage) {
            case STAGE_START:
                break;
            case STAGE_RIPPLE:
                if (ripple!=null) {
                    ripple.stop();
                }
                stage = STAGE_STOP;
                break;

        }
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        innerPaint.setColor(this.rippleColor);
        ripplePaint.setColor(this.rippleColor);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // The centre and reach are recomputed on every layout, so a resize moves the circles at
        // the next frame.
        maxRadius = Math.max(centerX, centerY);
    }

    Runnable frameRunnable;

    Runnable stopRunnable;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawInnerBorder(canvas);
        drawRipple(canvas);
        // The frame loop ends only when the fade-out has brought the stage back to IDLE with the
        // state stopped; otherwise each frame schedules an invalidate, which calls onDraw again.
        if (stage == STAGE_IDLE && state == STATE_STOPPED) {
            handler.removeCallbacks(frameRunnable);
            setVisibility(INVISIBLE);
        } else {
            handler.postDelayed(frameRunnable, FRAME_DELAY);
        }

    }

    private void drawInnerBorder(Canvas canvas) {
        if (innerBorder != null) {
            innerBorder.draw(canvas);
        }
    }

    private void drawRipple(Canvas canvas) {
        if (ripple != null) {
            ripple.draw(canvas);
        }
    }

    /**
     * Only the inner border calls this, when its evaluator finishes at the end of a fade-in or
     * fade-out; other stages are not changed here.
     */
    private void updateStage() {
        switch (stage) {
            case STAGE_START:
                if (state == STATE_RUNNING) {
                    stage = STAGE_RIPPLE;
                    valueEvaluator = null; // 清除动画计算器
                    // The ripple begins at the outer edge of the border stroke and travels up to
                    // maxRadius as measured at this moment.
                    ripple = new Ripple(innerCircleRadius + borderStrokeWidth, maxRadius);
                    ripple.start();
                } else {
                    startFadeOut();
                }
                break;
            case STAGE_FADE:
                stage = STAGE_IDLE;
                innerBorder = null;
                break;
        }
    }

    /**
     * Dropping the ripple removes any remaining rings, and the new evaluator fades the border from
     * 255 to 0 over borderAnimDuration.
     */
    private void startFadeOut() {
        stage = STAGE_FADE;
        ripple = null;
        valueEvaluator = new ValueEvaluator(MAX_ALPHA, MIN_ALPHA, borderAnimDuration);
    }

    /**
     * These source-only IntDef annotations let lint check stage and state ints; they have no
     * effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STAGE_FADE, STAGE_IDLE, STAGE_START, STAGE_RIPPLE, STAGE_STOP})
    public @interface AnimStage {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_RUNNING, STATE_STOPPED})
    public @interface ViewAction {
    }

    private class InnerBorder {
        int radius;

        InnerBorder(int radius) {
            this.radius = radius;
        }

        /**
         * The evaluator is cleared before updateStage so that a fade-out installed by that call is
         * not wiped out right after.
         */
        void draw(Canvas canvas) {
            int alpha = MAX_ALPHA;
            if (valueEvaluator != null) {
                long millis = System.currentTimeMillis();
                alpha = valueEvaluator.evaluate(millis);
                if (valueEvaluator.isFinished(millis)) {
                    valueEvaluator = null;
                    updateStage();
                }
            }
            innerPaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, innerPaint);
        }
    }

    private class Ripple {
        float startRadius;  // 初始半径 = 内环半径 + 边框宽度

        float maxDistance;

        long startTime;

        long stopTime;

        int rippleState;

        Ripple(float startRadius, float endRadius) {
            this.startRadius = startRadius;
            this.maxDistance = endRadius - startRadius;
        }

        public void start() {
            rippleState = STATE_RUNNING;
            startTime = System.currentTimeMillis();
        }

        public void stop() {
            rippleState = STATE_STOPPED;
            stopTime = System.currentTimeMillis();
        }

        boolean isStarted() {
            return this.startTime > 0;
        }

        /**
         * Rings are emitted every emitGap ms and move outward rippleGap px per emitGap, so
         * positions come from elapsed time alone. For example, with emitGap 300, rippleGap 10 and
         * 750 ms elapsed, duration is 150, ringCount is ceil(2.5) = 3 and preRadius is 5, giving
         * rings 5, 15 and 25 px beyond startRadius.
         */
        void draw(Canvas canvas) {
            if (!isStarted()) {
                return;
            }
            long now = System.currentTimeMillis();
            int duration = (int) ((now - startTime) % emitGap);
            int ringCount = (int) Math.ceil((now - startTime) / (float) emitGap);
            float preRadius = duration / (float) emitGap * rippleGap; // 最小的同心圆半径
            // While running, rings are drawn from the newest outward, and the loop stops at the
            // first one past maxDistance.
            if (rippleState == STATE_RUNNING) {
                for (int i = 0; i < ringCount; i++) {
                    float ringRadius = computeRadius(i, preRadius);
                    if (ringRadius <= maxDistance) {
                        // Adding half the ring stroke keeps the ring's inner edge at startRadius
                        // plus the distance it has travelled.
                        drawCircleAt(canvas, ringRadius / maxDistance, ringRadius + startRadius + rippleStrokeWidth / 2);
                    } else {
                        break;
                    }
                }
            } else {
                // After stop, a cleared radius grows from the centre at the ring speed, so no new
                // rings appear and the inner ones vanish. The cap on start keeps the outermost
                // drawn ring inside maxDistance; for example, maxDistance 40 and rippleGap 10 give
                // indices 3 down to 0.
                int start = (int) Math.min(maxDistance / rippleGap, ringCount);
                // The product and division are done in long arithmetic, so the cleared radius
                // grows in whole pixels; once it reaches maxDistance the fade-out starts.
                float radius = (now - stopTime) * rippleGap / emitGap;
                if (radius >= maxDistance) {
                    startFadeOut();
                    return;
                }
                // The pre-decrement makes the first index start - 1; when start reaches 0, index
                // -1 gives a negative radius, which ends the loop.
                while (start >= 0) {
                    float currentRadius = computeRadius(--start, preRadius);
                    if (currentRadius >= radius) {
                        drawCircleAt(canvas, currentRadius / maxDistance, currentRadius + startRadius + rippleStrokeWidth / 2);
                    } else {
                        break;
                    }
                }
            }
        }

        float computeRadius(int ringIndex, float preRadius) {
            return preRadius + ringIndex * rippleGap;
        }

        void drawCircleAt(Canvas canvas, float percent, float radius) {
            // Alpha falls linearly with distance: a ring halfway to maxDistance gets 127, and one
            // at maxDistance gets 0.
            int alpha = (int) ((1 - percent) * MAX_ALPHA);
            ripplePaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, ripplePaint);
        }
    }

    private static class ValueEvaluator {
        long startTime;

        long duration;

        int startValue;

        int endValue;

        ValueEvaluator(int startValue, int endValue, long duration) {
            this.startValue = startValue;
            this.endValue = endValue;
            this.duration = duration;
            this.startTime = System.currentTimeMillis();
        }

        boolean isFinished(long now) {
            // This counts as finished only once strictly more than duration ms have passed, the
            // same point at which evaluate begins returning endValue.
            return now - duration > startTime;
        }

        int evaluate(long now) {
            if ((now - startTime) > duration) {
                return endValue;
            }
            // Fading 0 to 255 over 100 ms gives 127 at 50 ms; fading 255 to 0 gives 128 there,
            // because the negative product truncates toward zero.
            return (int) ((endValue - startValue) * 1.0f * (now - startTime) / duration) + startValue;
        }
    }
}
