/*
 * Swipe handling for a recommendation panel in scrollerView, with the same drag rules as
 * NiMoAnimationScrollerHelper, plus show and hide calls that animate it fully in or out. Release
 * animations scale their length to the swipe distance, and each settle reports to the optional
 * endListener given by setEndListener. Drags, show and hide reset the static duration shared by
 * all helpers, and a release may shorten it.
 */
package com.dallevex.nimo.livingroom.utils.show;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import huya.com.libcommon.log.LogManager;

/**
 * 推荐面板的手势处理
 * */
public class ShowRecommendScrollerHelper extends BaseShowScrollerHelper {

    private static final String TAG = "ShowRecommendScrollerHelper";

    private FrameLayout scrollerView;
    private TranslationEndListener endListener;

    public void setEndListener(TranslationEndListener endListener) {
        this.endListener = endListener;
    }

    public ShowRecommendScrollerHelper(boolean reverse, FrameLayout scrollerView) {
        super(reverse);
        this.scrollerView = scrollerView;
    }

    public void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isLeft) {
        horizontalScroll2(scrollerView, e1, e2, isLeft);
    }

    public boolean onStopHorizontalScroll(float dx, boolean isLeft) {
        return stopHorizontalScroll(scrollerView, dx, isLeft);
    }

    /**
     * Same offset rules as the other helper's drag; duration is reset to 500 here so a release
     * shortened by an earlier swipe does not carry over.
     */
    @Override
    public void horizontalScroll2(View view, MotionEvent e1, MotionEvent e2, boolean isLeft) {
        if (view == null){
            return;
        }

        float translationX = zero;
        view.setVisibility(View.VISIBLE);

        duration = 500;

        float newRawX = e1.getRawX();
        float oldRawX = e2.getRawX();
        float dx = newRawX - oldRawX;

        float viewTranslationX = view.getTranslationX();

        if (reverse){
            if (isLeft){
                if (newRawX >= oldRawX && viewTranslationX > -moveX){
                    translationX = -dx;
                } else {
                    translationX = viewTranslationX;
                }
                if (translationX < -moveX){
                    translationX = -moveX;
                }
            }else {
                if (newRawX <= oldRawX && viewTranslationX < zero){
                    translationX = -moveX - dx;
                } else {
                    translationX = viewTranslationX;
                }
                if (translationX > zero){
                    translationX = zero;
                }
            }
        }else{
            if (!isLeft){
                if (newRawX <= oldRawX && viewTranslationX < moveX){
                    translationX = -dx;
                } else {
                    translationX = viewTranslationX;
                }
                if (translationX > moveX){
                    translationX = moveX;
                }
            }else {
                if (newRawX >= oldRawX && viewTranslationX > zero){
                    translationX = moveX - dx;
                } else {
                    translationX = viewTranslationX;
                }
                if (translationX < zero){
                    translationX = zero;
                }
            }
        }

        if (translationX != viewTranslationX){
            view.setTranslationX(translationX);
        }

        LogManager.d(TAG, viewTranslationX +",isLeft="+isLeft+",dx="+dx+",translationX="+translationX+",viewTranslationX="+viewTranslationX);
    }

    /**
     * Unlike the other helper, returns whether an animation started rather than the show decision;
     * a zero dx returns false without moving.
     */
    @Override
    public boolean stopHorizontalScroll(View view,float dx, boolean isLeft) {
        if (view == null || dx == 0){
            return false;
        }

        // Swipes shorter than moveX shorten the settle proportionally: moveX 300 and dx -120 give
        // 200 ms. The int cast makes any |dx| under 1 give 0 ms; longer swipes keep the current
        // duration.
        float realDx = (int)Math.abs(dx);
        if (realDx < moveX){
            duration = (int) (realDx*1.0f / moveX * 500);
        }

        float translationX = view.getTranslationX();
        float toX = isLeft ? zero : moveX;
        float moveTarget = isLeft ? -minMoveDistance : minMoveDistance;
        boolean showResult = dx <= moveTarget;

        if (reverse){
            toX = isLeft ? -moveX : zero;
            showResult = dx >= moveTarget;
        }

        if (translationX != toX){ //滑动开控制盘或全部隐藏
            // Shown settles at 0, hidden at that side's full offset, for example -moveX when
            // reversed.
            float target = showResult ? zero : (reverse ? -moveX : moveX);
            String p = View.TRANSLATION_X.getName();

            animateTranslation(view, translationX, target, p, endListener);
            return true;
        }

        return false;
    }

    /**
     * Starts from the fully hidden offset whatever the current one is, and always slides to 0 in
     * 400 ms; returns false only when there is no view.
     */
    public boolean show(){
        if (scrollerView == null){
            return false;
        }

        duration = 400;

        float viewTranslationX = reverse ? -moveX : moveX;
        scrollerView.setVisibility(View.VISIBLE);
        animateTranslation(scrollerView, viewTranslationX, zero, View.TRANSLATION_X.getName(), endListener);
        return true;
    }

    /**
     * Animates from 0 rather than from the current offset, and only when the panel is not already
     * at the hidden offset; the return value says whether it did.
     */
    public boolean hide(){
        if (scrollerView == null){
            return false;
        }

        float target = reverse ? -moveX : moveX;
        boolean canHide = scrollerView.getTranslationX() != target;

        if (canHide){
            duration = 400;

            animateTranslation(scrollerView, zero, target, View.TRANSLATION_X.getName(), endListener);
        }

        LogManager.d(TAG, "dq-rec5 canHide=%b", canHide);
        return canHide;
    }
}
