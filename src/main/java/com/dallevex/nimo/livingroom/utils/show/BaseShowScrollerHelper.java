/*
 * Base for swipe-driven panels: a subclass shifts a view's translationX while a finger drags, then
 * calls animateTranslation to settle it open at 0 or hidden at plus or minus moveX. setMoveValues
 * supplies moveX, the full travel, and minMoveDistance, the release threshold; reverse puts the
 * hidden offset on the negative side. Each helper keeps one animator at a time.
 */
package com.dallevex.nimo.livingroom.utils.show;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import huya.com.libcommon.log.LogManager;

/**
 * StarShow手势处理
 * */
public abstract class BaseShowScrollerHelper {
    private static final String TAG = "BaseShowScrollerHelper-dq-move";

    /**
     * Static, so a value set by any helper applies to every helper's next animateTranslation.
     */
    protected static int duration = 500;

    private static final Interpolator interpolator = t -> easeOutQuint(t);

    /**
     * Computes 1+(t-1)^5: t=0 gives 0, t=0.5 gives 0.96875, t=1 gives 1, so most of the movement
     * comes early.
     */
    private static float easeOutQuint(float t) {
        t -= 1;
        return (t * t * t * t * t + 1);
    }

    private ObjectAnimator animator;
    protected final static float zero = 0f;

    protected float moveX = zero;
    protected float minMoveDistance = zero;

    // 在右边时，需要反向滑动
    protected boolean reverse; // 是否需要反向滑动，当操作集是显示在右边的，需要反向滑动

    public BaseShowScrollerHelper(boolean reverse) {
        this.reverse = reverse;
    }

    public void setMoveValues(float moveX, float minMoveDistance) {
        this.moveX = moveX;
        this.minMoveDistance = minMoveDistance;
        LogManager.d(TAG, "move with=" + moveX + ",minMoveDis=" + minMoveDistance);
    }


    /**
     * 水平滚动视图
     * @param view
     * @param from
     * @param to
     * @param propertyName
     * @param endListener
     */
    protected void animateTranslation(View view,float from,float to, String propertyName , final TranslationEndListener endListener) {
        // Cancelling the previous run keeps one animator per helper; a running animator that is
        // cancelled still calls onAnimationEnd, so its endListener fires.
        if (animator !=null){
            animator.cancel();
            animator = null;
        }

        animator = ObjectAnimator.ofFloat(view, propertyName,from,to);
        animator.setInterpolator(interpolator);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }
            @Override
            public void onAnimationEnd(Animator animator) {
                if (endListener != null) {
                    endListener.onAnimationEnd();
                }
                BaseShowScrollerHelper.this.animator.removeListener(this);
            }
            @Override
            public void onAnimationCancel(Animator animator) {

            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 根据当前滑动的的距离，滑动画面
     * @param isLeft 是否向左移动
     */
    public abstract void horizontalScroll2(View view, MotionEvent e1, MotionEvent e2 , boolean isLeft);

    /**
     * 自动结束滑动
     * @param dx
     * @param isLeft 是否向左移动
     * @return true 显示界面， false 隐藏界面
     */
    public abstract boolean stopHorizontalScroll(View view,float dx, boolean isLeft);

    /**
     * Callback passed to animateTranslation, run when the translation animation ends.
     */
    public interface TranslationEndListener {
        void onAnimationEnd();
    }
}
