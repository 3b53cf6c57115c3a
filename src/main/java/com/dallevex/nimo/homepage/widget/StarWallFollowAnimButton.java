/*
 * Draws a fixed-size follow button: a rounded pill with its label. On startFollowAnim the pill
 * shrinks into the circle at its right end, draws two line strokes inside that circle frame by
 * frame, turns a quarter about the vertical axis, then resets and notifies the listener. animState
 * selects what onDraw paints: 0 is the idle pill with text, 1 is shrinking, 2 is the strokes.
 * currentOffset is the distance between the two end circles. Stroke progress advances once per
 * onDraw, which reschedules itself every 6 ms. Visibility changes and detaching cancel the tracked
 * animators.
 */
package com.dallevex.nimo.homepage.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class StarWallFollowAnimButton extends View {

    /**
     * Paint objects
     **/
    private Paint circlePaint;   //圆圈Paint
    /**
     * Its size is halved only while drawing the label and restored afterwards.
     */
    private Paint textPaint;     //文字Paint
    /**
     * White paint for the two strokes drawn in state 2.
     */
    private Paint iconPaint;     //"+"Paint
    //属性动画
    private List<Animator> animators;
    private int buttonColor;
    private String buttonText;
    //按钮长度
    private int width;
    //按钮高度
    private int height;
    //半圆弧半径
    private float radius;

    //目前被选中的状态
    private int animState = 0;

    //动画执行标志量
    private boolean animRunning = false;
    private boolean showPlus;

    /** “+”号缩放动画 放缩系数相关常量亮 **/
    //笔画一的x轴比例因子
    private int plusProgressA = 0;
    //笔画一的y轴比例因子
    private int plusOffsetA = 0;
    //笔画二的x轴比例因子
    private int plusProgressB = 0;
    //笔画二的y轴比例因子
    private int plusOffsetB = 0;
    /**
     * Pixels added to each stroke coordinate per drawn frame in state 2.
     */
    int stepSize = 2;
    /**
     * Also sets where the second stroke begins: half this width back from the end of stroke one.
     */
    private int strokeWidth = 4;
    //步骤2启动标志量
    boolean secondStrokeStarted = false;
    public StarWallFollowAnimButton(Context context) {
        this(context, null);
    }

    public StarWallFollowAnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(attrs);
    }

    public StarWallFollowAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }
    public interface OnAnimFinishListener {
        void onAnimFinish();
    }

    private StarWallFollowAnimButton.OnAnimFinishListener animFinishListener;

    /**
     * Rotates the view from 0 to 90 degrees about Y over 300 ms, leaving it edge-on; cancelling
     * resets the state, and the end also calls the finish listener. This animator is not added to
     * animators, so cancelAnimators does not stop it.
     */
    private void startFlip() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "rotationY", 0, 90);
        oa.setInterpolator(new LinearInterpolator());
        oa.setDuration(300);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetState();
                if (animFinishListener != null) {
                    animFinishListener.onAnimFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetState();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }


    /**
     * Cancels every tracked animator and drops the list, which startFollowAnim recreates when
     * needed.
     */
    private void cancelAnimators() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
            animators = null;
        }
    }

    /**
     * 获取文本正常的高度
     * @param text
     * @param paint: Paint
     */
    private int getTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Scales the bounds height by 29/33, so a 33 px tall bound gives 29 px; the cast
        // truncates.
        int height = (int)(bounds.height()/33f * 29);
        return height;
    }

    /**
     * 获取文本正常的宽度
     * @param paint: Paint
     * @param text
     */
    private int getTextWidth(Paint paint, String text) {
        // Sums each character's width rounded up, so the total never falls below the real width;
        // null or empty text gives 0.
        int iRet = 0;
        if( text!=null && text.length()>0 ) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for( int j=0; j<len; j++ ) {
                iRet += (int)Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Sets up the paints and fixes the button's size once, from the label measured at the paint's
     * full text size.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.AnimFollowBtn);
        buttonColor = typedArray.getColor(0, getContext().getResources().getColor(R.color.common_color_ffc000));
        showPlus = typedArray.getBoolean(1,true);
        typedArray.recycle();
        if(showPlus){
            buttonText = "+ "+ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.follow);
        }else{
            buttonText = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.follow);
        }

        circlePaint = new Paint();
        circlePaint.setAntiAlias(false);
        circlePaint.setColor(buttonColor);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setStrokeWidth(strokeWidth);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor( ResourcesCompat.getColor(getResources(), android.R.color.white, getContext().getTheme()));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(spToPx(28));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ResourcesCompat.getColor(getResources(), android.R.color.white, getContext().getTheme()));

        //width is capped at three times the height
        width = getTextWidth(textPaint, buttonText) / 5 * 6;
        height = DensityUtil.dip2px(CommonApplication.getContext(), 25);
        // Width is 6/5 of the text width, dividing first, capped at three heights: text 200 px
        // wide with height 50 gives 240, a ratio of 4.8, so 150.
        if (((float) width / (float) height) > 3) {
            width = (int) (3 * (float) height);
        }
        radius = height / 2;
        // Offset between the end circles' centres for the full pill: with width 150 and radius 25
        // it is 100, putting the left circle's centre at x = 25.
        currentOffset = (int) (width - radius * 2);
        targetOffset = currentOffset;

    }
    private int spToPx(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds half up: 28 sp at a scale of 2 gives 56.5, truncated to 56.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Shrinks the pill into its circle (state 1), then draws the "+" strokes (state 2), which end
     * in the flip and the finish listener.
     */
    public void startFollowAnim() {
        // Repeated calls are ignored until resetState clears animRunning when the flip ends.
        if (animRunning) {
            return;
        }
        animRunning = true;
        animState = 1;
        // Moves the left circle onto the right one over 300 ms, redrawing each value in state 1.
        ValueAnimator shrink = ValueAnimator.ofInt(currentOffset, 0);
        shrink.setDuration(300);
        shrink.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentOffset = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Stroke progress is zeroed before state 2, so each run draws its strokes from the
                // start.
                plusProgressA = 0;
                plusOffsetA = 0;
                plusProgressB = 0;
                plusOffsetB = 0;
                secondStrokeStarted = false;
                animState = 2;
                invalidate();
            }
        });
        if (animators == null) {
            animators = new ArrayList<>();
        }
        animators.add(shrink);
        shrink.start();
    }

    /**
     * The followed state: the button leaves its place.
     */
    public void showFollowed() {
        // Hiding the view also triggers onVisibilityChanged, which cancels the tracked animators.
        setVisibility(View.GONE);
    }

    /**
     * Unlike cancelAnimators, keeps the list for reuse and snaps currentOffset back to the full
     * pill's value.
     */
    public void resetAnimators() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }
        if (currentOffset != targetOffset) {
            currentOffset = targetOffset;
        }
    }

    /**
     * Returns to the idle pill with text: clears the running flag, restores the full offset and
     * undoes the rotation.
     */
    public void resetState() {
        animState = 0;
        animRunning = false;
        currentOffset = (int) (width - radius * 2);
        targetOffset = currentOffset;
        setRotationY(0);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimators();
    }

    /**
     * Distance from the right circle's centre to the left one's; the shrink animates it to 0.
     */
    private int currentOffset;
    /**
     * Full-pill offset that resetAnimators restores.
     */
    private int targetOffset;
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        switch (animState) {
            case 0:
            case 1:
                // Both centres start at the right end; the rectangle and the second circle extend
                // left by currentOffset, so an offset of 0 leaves one circle.
                int circleCenterX = (int) (width - radius);
                int circleCenterY = (int) (height - radius);
                canvas.drawCircle(circleCenterX, circleCenterY, radius, circlePaint);
                //draw the square
                canvas.drawRect(circleCenterX - currentOffset, circleCenterY - radius,
                        circleCenterX, circleCenterY + radius, circlePaint);
                //draw the smaller circle
                canvas.drawCircle((int) (circleCenterX - currentOffset), circleCenterY, radius, circlePaint);
                if (animState == 0) {
                    // The label is drawn at half the paint's size, then the size is doubled back
                    // for the next draw; the baseline adds half the text height to centre it
                    // vertically.
                    textPaint.setTextSize(textPaint.getTextSize()/2);
                    canvas.drawText(buttonText,width/2,height/2+ getTextHeight(buttonText,textPaint)/2f, textPaint);
                    textPaint.setTextSize(textPaint.getTextSize()*2);
                }
                break;
            case 2:
                /**draw the larger circle since it stays the same**/
                int left = (int) (width - radius);
                int top = (int) (height - radius);
                canvas.drawCircle(left, top, radius, circlePaint);

                // Stroke one grows down and right by stepSize per frame until it reaches a third
                // of the radius: with radius 30 it takes 5 frames to reach 10.
                if (plusProgressA < radius / 3) {
                    plusProgressA += stepSize;
                    plusOffsetA += stepSize;
                }

                int startX = (int) (left - radius / 2.0f);
                int startY = top;
                int stopX = startX + plusProgressA;
                int stopY = startY + plusOffsetA;
                canvas.drawLine(startX, startY, stopX, stopY, iconPaint);
                if (plusProgressA >= radius / 3) {

                    if (!secondStrokeStarted) {
                        // Stroke two starts where stroke one ends and grows right and up.
                        plusProgressB = plusProgressA;
                        plusOffsetB = plusOffsetA;
                        secondStrokeStarted = true;
                    }

                    plusProgressB += stepSize;
                    plusOffsetB -= stepSize;

                    stopX = startX + plusProgressB;
                    stopY = startY + plusOffsetB;
                    startX += (plusProgressA - strokeWidth / 2);
                    startY = startY + plusOffsetA;

                    canvas.drawLine(startX, startY, stopX, stopY, iconPaint);
                }

                // Redraws every 6 ms until stroke two passes the radius. With radius 30 and step
                // 2, that takes 11 frames counted from the one where stroke one completes, ending
                // at 32. The pivot then moves to the circle's centre, and the flip starts 300 ms
                // later.
                if(plusProgressB <= radius) {
                    postInvalidateDelayed(6);
                } else {

                    setPivotX(left);
                    setPivotY(top);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFlip();
                        }
                    },300);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are overridden; the size is always the one fixed in initAttrs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //默认尺寸
        setMeasuredDimension(width, height);
    }


    /**
     * Runs when this view or an ancestor changes visibility, so hiding a parent also stops the
     * tracked animators.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        resetAnimators();
    }

    public void setOnAnimFinishListener(StarWallFollowAnimButton.OnAnimFinishListener listener) {
        animFinishListener = listener;
    }
}
