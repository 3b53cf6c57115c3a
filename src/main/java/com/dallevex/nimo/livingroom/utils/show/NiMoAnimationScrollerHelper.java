/*
 * Swipe handling for a panel held in scrollerView: horizontalScroll2 moves it with the finger
 * inside the range 0..moveX, or -moveX..0 when reversed, and stopHorizontalScroll then animates it
 * to shown or hidden. A release that moves the panel also posts whether it is now hidden to the
 * "showInfoFragment_clean" message bus channel and records a tracking event.
 */
package com.dallevex.nimo.livingroom.utils.show;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

/**
 * 操作集的手势处理
 * */
public class NiMoAnimationScrollerHelper extends BaseShowScrollerHelper {

    private static final String TAG = "NiMoAnimationScrollerHelper";

    private FrameLayout scrollerView;

    public NiMoAnimationScrollerHelper(boolean reverse , FrameLayout scrollerView) {
        super(reverse);
        this.scrollerView = scrollerView;
    }

    public void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isLeft) {
        horizontalScroll2(scrollerView, e1, e2, isLeft);
    }

    public boolean onStopHorizontalScroll2( float dx, boolean isLeft) {
        return stopHorizontalScroll(scrollerView, dx, isLeft);
    }

    /**
     * Moves the view by dx = e1.rawX - e2.rawX only when e2 lies on the isLeft side of e1 and the
     * view still has room toward that side's limit; otherwise the current offset is kept. The
     * result is then clamped to the range. Example, not reversed, not isLeft, moveX 300: e1 at 100
     * and e2 at 250 give dx -150 and offset 150.
     */
    @Override
    public void horizontalScroll2(View view, MotionEvent e1, MotionEvent e2, boolean isLeft) {
        if (view == null){
            LogManager.i(TAG, "horizontalScroll() scrollerView is null");
            return;
        }

        float translationX = zero;
        view.setVisibility(View.VISIBLE);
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
                // A left swipe back from the hidden side is measured from moveX: e1 at 300 and e2
                // at 200 give dx 100 and offset 200.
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
            LogManager.d(TAG, viewTranslationX +",isLeft="+isLeft+",translationX="+translationX+",dx="+dx);
        }
    }


    /**
     * Decides show or hide from dx against minMoveDistance, with the sign set by isLeft and the
     * comparison flipped when reversed. Example, not reversed, not isLeft, minMoveDistance 100: dx
     * 50 shows the panel, so it animates to 0; dx 150 hides it, so it animates to moveX. Returns
     * that decision even when no animation runs.
     */
    @Override
    public boolean stopHorizontalScroll(View view,float dx, boolean isLeft) {
        if (view == null){
            LogManager.i(TAG, "onStopHorizontalScroll() scrollerView is null");
            return false;
        }

        float viewTranslationX = view.getTranslationX();
        float toX = isLeft ? zero : moveX;
        float moveTarget = isLeft ? -minMoveDistance : minMoveDistance;
        boolean showResult = dx <= moveTarget;

        if (reverse){
            toX = isLeft ? -moveX : zero;
            showResult = dx >= moveTarget;
        }

        String event = "starshow_clean_reduce";
        // toX serves only to skip a view already resting at that side's limit; then nothing is
        // animated, posted or tracked.
        if (viewTranslationX != toX){
            float target = zero;

            if (!showResult){//滑动开控制盘或全部隐藏
                target = reverse ? -moveX : moveX;
                event = "starshow_clean_slip";
            }
            String p = View.TRANSLATION_X.getName();

            animateTranslation(view,viewTranslationX, target, p, null);
            NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).post(!showResult);
            DataTrackerManager.getInstance().onEvent(event, null);
        }

        return showResult;
    }
}
