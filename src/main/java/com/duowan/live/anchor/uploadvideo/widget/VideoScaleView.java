/*
 * Draws a time ruler, with a label for each major unit and four dots between labels, and lets a
 * two-finger pinch rescale it. setTimeArrIndex picks an interval from TIME_INTERVALS, derives how
 * many units fit in baseLength and the content width, and refuses intervals whose content would
 * fit within the screen. During a pinch each move shifts scaleOffset by one pixel step;
 * updateScale redraws with that offset, and every tickStep moves the index changes by one. Both
 * paths recompute progress from time and post a message that hands it to the
 * OnScaleValueChangeListener.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.live.anchor.uploadvideo.util.ViewUtils;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.live.utils.TimeUtils;

public class VideoScaleView extends View {

    private int minScale;
    private OnScaleValueChangeListener valueChangeListener;
    /**
     * Current index into TIME_INTERVALS; spreading moves it down, pinching moves it up, one step
     * at a time.
     */
    private int timeArrIndex;
    /**
     * Last index accepted by setTimeArrIndex, restored when a new one is refused.
     */
    private int savedIndex;
    private int maxIndex;
    private Paint paint;

    private float baseLength;//基本线段长度
    private float baseUnit;//单位时间
    /**
     * Interval taken from TIME_INTERVALS for the current index, used in every label's value.
     */
    private int unitTime;
    private float offset;
    private float originX;
    private int progress;
    private int time;

    private int screenWidth; // 屏幕宽度约束拉伸范围
    private float contentWidth; // 中间内容宽度(中间 刻度+子刻度)
    private float lastWidth;
    private int touchState = 0; // 0 no touch; 1 one finger; 2 two more fingers;

    /**
     * Number of one-pixel pinch steps that switch the index by one.
     */
    private final int tickStep = 30;
    private final int subStep = 4;
    private final int minStep = 2;
    private int viewHeight;
    private int halfHeight;
    private int tickHeight;
    private int tickSpacing;
    private int unitWidth; // 刻度+子刻度宽度

    private float currentSpan;
    private float previousSpan;
    /**
     * Extra pixels per dot gap during a pinch; stays within -29..29 because reaching plus or minus
     * tickStep switches the index and resets it to 0.
     */
    private int scaleOffset;

    /**
     * Ascending, so a lower index means a smaller interval per unit and more units across the
     * content.
     */
    private static int[] TIME_INTERVALS = new int[]{1, 2, 4, 8,
            12, 24, 36, 60, 120, 240, 360};

    private Context context;
    private boolean atLimit; //伸缩边界
    private boolean measured;


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view; message 1 hands the current progress to the listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (valueChangeListener != null) {
                        valueChangeListener.onValueChange(progress, true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public VideoScaleView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public VideoScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public VideoScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    private void cancelScale() {


    }

    /**
     * Distance between the first two pointers; if getX throws for a missing second pointer, 0 is
     * returned.
     */
    private float spanDistance(MotionEvent event) {
        float span = 0f;
        try {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            span = (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return span;

    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        maxIndex = TIME_INTERVALS.length - 1;
    }

    /**
     * Each unit widens by 5 px per offset step, e.g. unitWidth 442 at scaleOffset 4 gives 462 px;
     * progress is then scaled by the new content width.
     */
    private void updateScale() {
        contentWidth = (minScale + baseUnit) * (unitWidth + scaleOffset * 5);
        lastWidth = contentWidth;
        progress = (int) (time * contentWidth / (baseLength * 5));
        postInvalidate();
        handler.sendEmptyMessage(1);
    }

    public int getRealWidth() {
        return (int) contentWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Odd offsets are nudged one step toward zero so drawing only uses even values, matching
        // the even-only updates in onTouchEvent.
        if (scaleOffset % 2 != 0) {
            if (scaleOffset > 0) scaleOffset--;
            else if (scaleOffset < 0) scaleOffset++;
        }
        // At offset 0 the dot gap is 86 + 2 = 88 px, putting the four dots 88, 176, 264 and 352 px
        // into a 442 px unit.
        int subUnit = tickSpacing + minStep + scaleOffset;
        int sepUnit = unitWidth + scaleOffset * 5;
        for (int i = minScale; i <= baseUnit; i++) {
            Rect rect = new Rect();
            // The label value is unitTime * i * 5000, formatted by TimeUtils.
            String timeTxt = TimeUtils.formatDuration(unitTime * i * 5000);
            paint.setColor(getResources().getColor(R.color.ve_white_transparency_40_percent));
            paint.setTextSize(24);
            paint.getTextBounds(timeTxt, 0, timeTxt.length(), rect);
            canvas.drawText(timeTxt, originX + (i - minScale) * sepUnit - 40, 33, paint);

            // The last label has no dots after it.
            if (i != baseUnit) {
                for (int s = 1; s < 5; s++) {
                    float startX = originX + (i - minScale) * sepUnit + s * subUnit;
                    canvas.drawCircle((int) startX, 25, 6, paint);
                }
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are fixed on the first measure only; later passes keep them, and unitWidth becomes
        // 86 * 5 + 12 = 442.
        if (!measured) {
            screenWidth = ViewUtils.getScreenWidth(context);
            viewHeight = getMeasuredHeight();
            halfHeight = viewHeight / 2;
            tickHeight = halfHeight / 4;
            tickSpacing = 86;
            unitWidth = tickSpacing * 5 + 12;
            originX = 0;
            measured = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index so that ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchState = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Keeps the parent from taking over the gesture once a second finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchState = 2;
                previousSpan = spanDistance(event);
                break;
            case MotionEvent.ACTION_UP:
                touchState = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchState == 2) {
                    touchState = 0;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelScale();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == 2) {
                    currentSpan = spanDistance(event);
                    // At the ends the move is consumed without changing scale or previousSpan:
                    // spreading at index 0, or pinching at maxIndex or after a limit was hit.
                    if ((timeArrIndex <= 0 && currentSpan > previousSpan) || ((timeArrIndex >= maxIndex || atLimit) && currentSpan < previousSpan)) {
                        return true;
                    }
                    // Each move shifts the offset by exactly one whatever the span difference;
                    // equal spans take the shrinking branch.
                    if (currentSpan > previousSpan) {//放大
                        scaleOffset++;
                        // After 30 spreading moves the ruler steps to the next smaller interval
                        // and the offset starts again from 0.
                        if (scaleOffset != 0 && scaleOffset % tickStep == 0) {
                            timeArrIndex--;
                            if (timeArrIndex < 0) {
                                timeArrIndex = 0;
                            }
                            setTimeArrIndex(timeArrIndex);
                            scaleOffset = 0;
                            previousSpan = currentSpan;
                            return true;
                        }
                        // Odd offsets return before updating and leave previousSpan as it was, so
                        // the next move compares against the older span.
                        if (scaleOffset % 2 != 0) return true;
                        updateScale();

                    } else { //缩小
                        scaleOffset--;
                        // After 30 pinching moves the ruler steps to the next larger interval.
                        if (scaleOffset != 0 && scaleOffset % tickStep == 0) {
                            timeArrIndex++;
                            if (timeArrIndex > maxIndex) {
                                timeArrIndex = maxIndex;
                            }
                            setTimeArrIndex(timeArrIndex);
                            scaleOffset = 0;
                            previousSpan = currentSpan;
                            return true;
                        }
                        if (scaleOffset % 2 != 0) return true;
                        updateScale();
                    }
                    previousSpan = currentSpan;
                }
                break;

        }
        return true;
    }


    public void setOnValueChangeListener(OnScaleValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * Takes effect at the next setTimeArrIndex or pinch update, which turn it into progress.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeArrIndex(int index) {
        int rangeTime = TIME_INTERVALS[index];
        float baseUnit = baseLength / rangeTime;
        float viewWidth = unitWidth * baseUnit;
        // Refuses an interval whose content would fit within the screen: the index reverts to
        // savedIndex and atLimit stops further pinching in.
        if (viewWidth <= screenWidth) {//强度范围下边界
            timeArrIndex = savedIndex;
            atLimit = true;
            return;
        }

        // The content width here has no pinch offset in it.
        contentWidth = (minScale + baseUnit) * unitWidth;
        offset = 0f;
        unitTime = rangeTime;
        this.baseUnit = baseUnit;
        lastWidth = contentWidth;
        savedIndex = index;
        atLimit = false;
        // Looks one interval ahead: if the next larger one would already fit the screen, atLimit
        // is set so pinching stops at this one.
        if ((timeArrIndex + 1 < maxIndex && baseLength / TIME_INTERVALS[index + 1] * unitWidth <= screenWidth)) {//强度范围上边界
            atLimit = true;
        }
        progress = (int) (time * contentWidth / (baseLength * 5));
        postInvalidate();
        handler.sendEmptyMessage(1);
    }
}
