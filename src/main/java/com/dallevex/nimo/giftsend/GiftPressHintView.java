/*
 * Image view that can run its own exit animation: it slides right by its width while scaling to
 * zero over 800 ms, then becomes GONE. hideTask wraps that animation in a Runnable so it can be
 * posted or scheduled.
 */
package com.dallevex.nimo.giftsend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class GiftPressHintView extends ImageView {

    private boolean animating = false;
    private boolean hintEnabled = true;

    public GiftPressHintView(Context context) {
        super(context);
    }

    public GiftPressHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPressHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            animateHide();
        }
    };

    private void animateHide() {
        // Only the end value is given, so the slide runs from the current translation to the width
        // read when the animation is built.
        ObjectAnimator animator = ObjectAnimator.ofFloat(GiftPressHintView.this, "translationX", getWidth());
        PropertyValuesHolder scalePVH1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder scalePVH2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, scalePVH1, scalePVH2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, objectAnimator);
        // Sets the same target on both child animators of the set.
        animatorSet.setTarget(this);
        animatorSet.setDuration(800);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE after the slide removes the view from layout. Its scale and translation
                // stay at their end values, so showing it again needs them restored.
                setVisibility(View.GONE);
            }
        });

        animatorSet.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }




}
