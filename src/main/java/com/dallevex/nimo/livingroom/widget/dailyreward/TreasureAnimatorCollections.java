/*
 * Builds looping property animators for a view: a sway that moves it up and down while rocking its
 * rotation, and a pulse that scales it from nothing to full size about a fixed pivot. A third
 * method starts both at once on two targets that may differ. Each animator repeats forever in
 * reverse mode, so the caller must cancel it to stop.
 */
package com.dallevex.nimo.livingroom.widget.dailyreward;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import huya.com.libcommon.utils.DensityUtil;

public final class TreasureAnimatorCollections {

    /**
     * Over one second the target moves from -4 to 4 on Y while its rotation passes through the
     * keyframes 0, 8, -8, 2, -8, 8, 0. Reverse mode then plays the same path backwards, so the
     * motion ping-pongs.
     */
    public static Animator createBounceAnimator(Object target) {
        ValueAnimator animator = new ObjectAnimator();
        animator.setValues(
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -4f, 4f),
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 8f, -8f, 2, -8f, 8f, 0f)
        );
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setTarget(target);
        return animator;
    }

    static Animator createScaleAnimator(Object target) {
         ObjectAnimator animator = new ObjectAnimator();
         animator.setDuration(500);
         animator.setRepeatCount(ValueAnimator.INFINITE);
         animator.setRepeatMode(ValueAnimator.REVERSE);
         animator.setValues(PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                 PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
         animator.setInterpolator(new AccelerateDecelerateInterpolator());
         animator.setTarget(target);
            // The pivot is set only when the target is a View, at 12 by 18 dp from its top-left,
            // so the pulse grows from that point rather than from the centre.
            if (target instanceof View) {
                View view = (View) target;
                view.setPivotX(DensityUtil.dip2px(view.getContext(), 12));
                view.setPivotY(DensityUtil.dip2px(view.getContext(), 18));
                }
            return animator;
        }

    static Animator createCombinedAnimator(Object target,Object target1) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(createBounceAnimator(target),createScaleAnimator(target1));
        return animatorSet;
    }
}
