/*
 * Plays a short fly-out of a text label, starting at a target view's screen position. One hidden
 * TextView is added to the activity's decor view when the object is built. showTextAt cancels any
 * running animation, places and fills the label, and then starts animatorSet. The shared listener
 * shows the label at start and hides it on end or cancel. The Context passed in must be an
 * Activity.
 */
package com.dallevex.nimo.livingroom.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import huya.com.libcommon.utils.DensityUtil;

public class BarrageSendAnimationView {

    private AnimatorSet animatorSet;
    private TextView textView;
    private int[] lastPosition;

    private Context context;

    public BarrageSendAnimationView(Context context) {
        this.context = context;
        createTextView();
        animatorSet = new AnimatorSet();
        // This listener is the one that later sets copy when buildAnimators replaces animatorSet.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void createTextView() {

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.GONE);

        // The cast throws ClassCastException when the context is not an Activity.
        View decorView = ((Activity)context).getWindow().getDecorView();
        if (decorView instanceof ViewGroup) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            ((ViewGroup) decorView).addView(textView, frameLayoutParams);
        }
    }

    public void showTextAt(String text, View targetView) {

        if (animatorSet == null || textView == null || targetView == null) {
            return;
        }

        // Cancelling triggers onAnimationCancel, which hides the label before it is shown again on
        // start.
        animatorSet.cancel();

        int[] position = new int[2];
        targetView.getLocationOnScreen(position);
        // The start values of the animators are fixed when they are built, so they are rebuilt
        // only when the target's screen position differs from the previous call.
        if (lastPosition == null || lastPosition[0] != position[0] || lastPosition[1] != position[1]) {
            buildAnimators(position);
            lastPosition = position;
        }

        textView.setX(position[0]);
        textView.setY(position[1]);
        textView.setText(text);
        animatorSet.start();
    }

    /**
     * translationX runs from the target x to the display width plus the label width, and
     * translationY runs from the target y to minus the label height, both together over 200 ms;
     * the label size is read now, so it is 0 before the label has been laid out.
     */
    private void buildAnimators(int[] targetPosition) {

        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(textView, "translationX", targetPosition[0], DensityUtil.getDisplayWidth(context) + textView.getWidth());
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(textView, "translationY", targetPosition[1], -textView.getHeight());
        // The listeners are copied from the old set so that the new one keeps the show and hide
        // handling.
        AnimatorSet previousSet = animatorSet;
        animatorSet = new AnimatorSet();
        if (previousSet.getListeners() != null) {
            for (Animator.AnimatorListener listener : previousSet.getListeners()) {
                animatorSet.addListener(listener);
            }
        }
        animatorSet.setDuration(200);
        animatorSet.play(translationXAnim);
        animatorSet.play(translationYAnim);

    }
}
