/*
 * Adds a sideways slide-in and slide-out to a compat seek bar. Both animations drive translationX
 * over 150 ms between zero and minus the measured width, so the bar moves in from, or out to, its
 * own width on the left. show makes the bar visible before sliding it in, while hide slides it out
 * first, then sets it GONE and reports completion through an optional RxJava Consumer.
 */
package com.dallevex.nimogameassist.view.music;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import io.reactivex.functions.Consumer;

public class MusicSoundSeekBar extends AppCompatSeekBar {
    public MusicSoundSeekBar(Context context) {
        super(context);
    }

    public MusicSoundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicSoundSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
        // Uses the measured width, so on a bar not yet measured the start offset is 0 and no slide
        // is seen.
        ValueAnimator animator = ValueAnimator.ofFloat(-getMeasuredWidth(), 0);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                View.TRANSLATION_X.set(MusicSoundSeekBar.this, animatedValue);
            }
        });
        animator.start();
    }

    public void hide(final Consumer<Boolean> callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, -getMeasuredWidth());
        animator.setDuration(150);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs after the slide finishes; Android also calls onAnimationEnd after a cancel,
                // so the bar is hidden and the callback runs in that case too.
                setVisibility(GONE);
                if (callback != null) {
                    try {
                        // Consumer.accept declares Exception, so it must be caught; a throwing
                        // callback is only printed and the bar stays GONE.
                        callback.accept(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                View.TRANSLATION_X.set(MusicSoundSeekBar.this, animatedValue);
            }
        });
        animator.start();
    }
}
