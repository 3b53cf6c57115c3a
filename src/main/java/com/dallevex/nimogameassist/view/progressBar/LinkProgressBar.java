/*
 * Shows how two values split as a ProgressBar position, animating each change over 100ms.
 * setProgressValues turns the pair into a percentage kept between 10 and 90, or 50 when both are
 * zero, and passes it to animateProgress. Targets that arrive during an animation wait in a
 * first-in-first-out queue. Each animation's end starts the next one from wherever the bar then
 * is.
 */
package com.dallevex.nimogameassist.view.progressBar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.LinkedList;

/**
 * @Description 双人连线进度条View
 */
public class LinkProgressBar extends ProgressBar {


    public static final int PROGRESS_LIMIT = 90;
    public static final int MIN_PROGRESS = 10;

    public static final int MAX_PROGRESS = 100;
    private long firstValue = 0;
    private long secondValue = 0;
    private long totalValue = 0;
    private ValueAnimator animator;

    // 动画进行中时排队等待的进度
    private LinkedList<Integer> pendingProgress = new LinkedList<>();
    /**
     * True from the start of an animation until its onAnimationEnd. While it is true, new targets
     * are queued instead of started.
     */
    private boolean isAnimating = false;

    public LinkProgressBar(Context context) {
        super(context);
        init();
    }

    public LinkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    /**
     * @param progressBar
     * @param newProgress
     * @description 进度处理
     */
    private void animateProgress(final ProgressBar progressBar, final int newProgress) {
        // Queued values are not merged, so ten quick updates play as ten back-to-back 100ms steps.
        if (isAnimating) {
            pendingProgress.offer(newProgress);
            return;
        }
        isAnimating = true;
        // Starts from the bar's current progress, which after a finished animation equals the
        // previous target.
        animator = ValueAnimator.ofInt(getProgress(), newProgress).setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }


            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (pendingProgress.size() > 0) {
                    try {
                        // Takes the oldest queued target. The new animation's end will pull the
                        // next one, so the queue drains one step at a time.
                        Integer poll = pendingProgress.poll();
                        if (poll == null) {
                            return;
                        }
                        animateProgress(LinkProgressBar.this, poll);
                    } catch (Exception e) {
                        e.printStackTrace();
                        pendingProgress.clear();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    public void reset() {
        setProgressValues(0, 0);
    }

    public void setProgressValues(long firstValue, long secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.totalValue = this.firstValue + secondValue;

        // When both values are zero there is nothing to compare, so the bar is centred at 50.
        if (this.firstValue == 0 && this.secondValue == 0) {
            animateProgress(LinkProgressBar.this, 50);
        } else if (this.totalValue > 0 && this.firstValue >= 0 && this.secondValue >= 0) {
            // Computes the first value's share as a float, then truncates it: 2 and 1 give 2/3*100
            // = 66.66, stored as 66.
            int progress = (int) (this.firstValue * 1.f / this.totalValue * 100);
            if (progress > 100) {
                progress = 100;
            } else if (progress <= 0) {
                progress = 0;
            }

            // Keeps both sides visible: 3 and 97 give 3, raised to 10; 98 and 2 give 98, lowered
            // to 90.
            if (progress < MIN_PROGRESS) {
                progress = MIN_PROGRESS;

            } else if (progress > PROGRESS_LIMIT) {
                progress = PROGRESS_LIMIT;
            }
            animateProgress(LinkProgressBar.this, progress);
        }
    }
}
