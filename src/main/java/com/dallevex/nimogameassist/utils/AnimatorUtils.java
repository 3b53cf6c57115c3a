/*
 * Builds LayoutTransitions so that a ViewGroup's added children slide in from the right or grow
 * in, and its removed children slide out to the left or shrink away, fading in both cases. Each
 * public setter creates a fresh LayoutTransition, replaces only the APPEARING and DISAPPEARING
 * animators with 200 ms ones, attaches the caller's listener and installs the result on the group.
 * The private factories return AnimatorSets with no target; LayoutTransition binds them to each
 * child view as it animates.
 */
package com.dallevex.nimogameassist.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

public class AnimatorUtils {
    public static void setSlideLayoutTransition(ViewGroup viewGroup, LayoutTransition.TransitionListener animatorListener) {
        LayoutTransition layoutTransition = new LayoutTransition();

        layoutTransition.setAnimator(LayoutTransition.APPEARING, createSlideInAnimator());
        layoutTransition.setDuration(LayoutTransition.APPEARING, 200);
        // A zero start delay lets the appearing child animate at once instead of waiting out the
        // default delay.
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);

        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, createSlideOutAnimator());
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 200);

        layoutTransition.addTransitionListener(animatorListener);

        viewGroup.setLayoutTransition(layoutTransition);
    }

    private static Animator createSlideInAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        // The null target is filled in per child by LayoutTransition. The child starts 400 px to
        // the right of its final spot and ends at translationX 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationX", 400, 0.0f);
        // Animating translationY from 0 to 0 pins the vertical offset at zero throughout.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(null, "translationY", 0, 0.0f);
        // ObjectAnimator capitalises the property name to find setAlpha, so "Alpha" works just
        // like "alpha".
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(null, "Alpha", 0.0f, 1f);

        animatorSet.playTogether(animator, animator2, animator3);
        return animatorSet;
    }

    private static Animator createSlideOutAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        // The mirror of the slide-in: the child moves from its place to 400 px left while fading
        // out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationX", 0.0f, -400);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(null, "translationY", 0, 0.0f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(null, "Alpha", 1f, 0.0f);

        animatorSet.playTogether(animator, animator2, animator3);
        return animatorSet;
    }

    public static void setScaleLayoutTransition(ViewGroup viewGroup, LayoutTransition.TransitionListener animatorListener) {
        LayoutTransition layoutTransition = new LayoutTransition();

        layoutTransition.setAnimator(LayoutTransition.APPEARING, createScaleInAnimator());
        layoutTransition.setDuration(LayoutTransition.APPEARING, 200);
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);

        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, createScaleOutAnimator());
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 200);

        layoutTransition.addTransitionListener(animatorListener);

        viewGroup.setLayoutTransition(layoutTransition);
    }

    private static Animator createScaleInAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "ScaleX", 0.3f, 1f);
        // The child starts at 30% width but only 10% height, so it grows more vertically than
        // horizontally, scaling about the view's pivot.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(null, "ScaleY", 0.1f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(null, "Alpha", 0.0f, 1f);

        animatorSet.playTogether(animator, animator2, animator3);
        return animatorSet;
    }

    private static Animator createScaleOutAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Reverses the scale-in values so the child collapses back to 30% width and 10% height as
        // it fades.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "ScaleX", 1f, 0.3f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(null, "ScaleY", 1f, 0.1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(null, "Alpha", 1f, 0.0f);

        animatorSet.playTogether(animator, animator2, animator3);
        return animatorSet;
    }
}
