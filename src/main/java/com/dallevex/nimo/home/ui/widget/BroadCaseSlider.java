/*
 * Slides a view sideways by edgeOffsetDp while fading it to half opacity, then slides it back and
 * restores full opacity once delayMillis pass without another slideToEdge call. slideToEdge(true)
 * stamps the time and starts the outward animation. When that animation ends, scheduleEdgeCheck
 * keeps re-posting on the view until the quiet period has elapsed, then calls animateSlide(false).
 * setSlideView must be called before any slide.
 */
package com.dallevex.nimo.home.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public  class BroadCaseSlider {


    private View slideView;
    /**
     * True while the view is out at the edge; it blocks repeated outward slides and decides
     * whether an ending animation schedules the return.
     */
    boolean isEdge = false;
    /**
     * Wall-clock time of the latest slideToEdge call, in milliseconds. Any call, even with false,
     * pushes the return back.
     */
    long lastSlideTime;
    int delayMillis = 1500;

    private int  edgeOffsetDp = 40;
    private View fallbackView = null;
    public BroadCaseSlider() {

    }

    private void scheduleEdgeCheck(int delay) {
        slideView.postDelayed(new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                // Example: last slide at 10000 and check at 11000. The difference of 1000 is under
                // 1500, so the check is re-posted for the remaining 500 ms.
                if (currentTime - lastSlideTime >= delayMillis) {
                    animateSlide(false);
                    if (fallbackView != null && !UserMgr.getInstance().hasUserInfo()) {
                        fallbackView.setVisibility(View.VISIBLE);
                    }
                } else {
                    scheduleEdgeCheck((int) (delayMillis - (currentTime - lastSlideTime)));
                }
            }
        }, delay);
    }

    public void animateSlide(Boolean b) {
        // A missing or hidden view gets no animation; a return request instead snaps it straight
        // back to offset 0 and full opacity.
        if (slideView == null || slideView.getVisibility() != View.VISIBLE ) {
            if (slideView != null && !b) {
                isEdge = false;
                slideView.setTranslationX(0);
                slideView.setAlpha(1f);
            }
            return;
        }
        isEdge = b;
        slideView.clearAnimation();
        float a = 1f ;
        float b1 = 0.5f;
        int x =  DensityUtil.dip2px(slideView.getContext(),edgeOffsetDp);
        int x1 = 0;
        if (!b) {
            a = 0.5f;
            b1 = 1.0f;
            x1 = DensityUtil.dip2px(slideView.getContext(),edgeOffsetDp);
            // The offset is negated in right-to-left locales so the view moves toward the opposite
            // edge; the outward end value is mirrored the same way.
            x1 = CommonUtil.isRtlLocale() ? -x1 : x1;
            x = 0;
        }
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(slideView, "translationX",
                x1, CommonUtil.isRtlLocale() ? -x : x);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(slideView, "alpha", a, b1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateXAnimator, alphaAnimator);
        // Only the translation gets an explicit 300 ms; the alpha animator keeps its default
        // duration.
        translateXAnimator.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the outward slide ends with isEdge true, so the return animation does not
                // schedule another check.
                if (isEdge) {
                    scheduleEdgeCheck(delayMillis);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });
        animatorSet.start();
    }

    public void setEdgeOffsetDp(int edgeOffsetDp) {
        this.edgeOffsetDp = edgeOffsetDp;
    }


    public void setSlideView(View slideView) {
        this.slideView = slideView;
    }

    public void slideToEdge(boolean b) {
        lastSlideTime = System.currentTimeMillis();
        LogUtil.info("BroadCaseSlider","BroadCaseSlider : slide2Edge b : " + b + ", !isEdge: "+ !isEdge);
        if (b) {
            // When the view is already at the edge, only the timestamp above is refreshed, which
            // extends its stay there.
            if (isEdge) {
                return;
            }
            animateSlide(b);
        }
    }
}
