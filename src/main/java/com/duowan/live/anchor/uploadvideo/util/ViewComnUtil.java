/*
 * Slides a view off the bottom of its parent, or back into place, with a 300 ms translationY
 * animation, forwarding start and end callbacks to an optional listener. The plain slideOut and
 * slideIn pass a null listener. Both need the view attached to a ViewGroup parent, because the
 * parent's height sets the distance.
 */
package com.duowan.live.anchor.uploadvideo.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewComnUtil {

    public static ObjectAnimator slideOut(final View toolView) {
        return slideOutWithListener(toolView, null);
    }

    public static ObjectAnimator slideOutWithListener(final View toolView, final Animator.AnimatorListener listener) {
        if (toolView == null) return null;
        ViewGroup parent = (ViewGroup) toolView.getParent();
        // The distance is the parent height minus the view's top, which moves the top edge to the
        // parent's bottom; with a 1920 px parent and a top of 1500 px, the view travels 420 px
        // down.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toolView, "translationY", new float[]{0, parent.getHeight() - toolView.getTop()}).setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set before the caller's onAnimationEnd runs, so the listener already
                // sees the view hidden.
                toolView.setVisibility(View.GONE);
                if (listener != null) listener.onAnimationEnd(animation);
            }
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }
        });
        objectAnimator.start();
        return objectAnimator;
    }

    public static ObjectAnimator slideIn(final View toolView) {
        return slideInWithListener(toolView, null);
    }

    public static ObjectAnimator slideInWithListener(final View toolView, final Animator.AnimatorListener listener) {
        if (toolView == null) return null;
        // The view is made visible before animating so it is drawn during the slide; it starts at
        // the same off-bottom offset slideOut ends on and returns to 0.
        toolView.setVisibility(View.VISIBLE);
        ViewGroup parent = (ViewGroup) toolView.getParent();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toolView, "translationY", new float[]{parent.getHeight() - toolView.getTop(), 0}).setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd(animation);
            }
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }
        });
        objectAnimator.start();
        return objectAnimator;
    }

}
