/*
 * Image button that plays an endless bounce-and-wiggle hint while visible, until the user first
 * touches it. The hint flag is read from SharedPreferences in the constructor and written as false
 * on the first touch or on an OnHotWordsButtonClickEvent from the event bus. Once dismissed, the
 * hint therefore stays off for later instances too. The event-bus subscription lasts from attach
 * to detach.
 */
package com.dallevex.nimo.livingroom.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.OnHotWordsButtonClickEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotWordsButton extends AppCompatImageView {
    private static final String PREF_NAME = "HotWordsView";
    private static final String PREF_KEY_NEED_ANIMATION = "isNeedAnimation";

    private boolean mNeedAnimation;
    private AnimatorSet mAnimatorSet;

    public HotWordsButton(Context context) {
        this(context, null);
    }

    public HotWordsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotWordsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchListener();
        mNeedAnimation = SharedPreferenceManager.ReadBooleanPreferences(PREF_NAME, PREF_KEY_NEED_ANIMATION, true);
        setImageResource(R.drawable.hot_words_portrait);
        createAnimators();
    }

    private void createAnimators() {
        // Moves 6 px down and back over 400 ms, repeating forever in reverse, while the rotation
        // swings ±15° over 300 ms; the set plays both together with an accelerate interpolator.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this, "translationY", new float[]{
                0, 6, 0});
        objectAnimator1.setDuration(400);
        objectAnimator1.setRepeatCount(-1);
        objectAnimator1.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this, "rotation", new float[]{
                0, 15, 0, -15, 0});
        objectAnimator2.setDuration(300);
        objectAnimator2.setRepeatCount(-1);
        objectAnimator2.setRepeatMode(ObjectAnimator.REVERSE);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setInterpolator(new AccelerateInterpolator());
        mAnimatorSet.playTogether(objectAnimator1, objectAnimator2);
    }

    /**
     * Set true only by a touch while the hint was still active; nothing in this class resets it.
     */
    public boolean mClicked;

    private void setupTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mNeedAnimation) {
                    mClicked = true;
                }
                disableAnimationHint();
                // Returning false leaves the touch unconsumed, so normal click handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * Acts only while the flag is still true, so each instance writes the preference and stops the
     * animators at most once.
     */
    private void disableAnimationHint() {
        if (mNeedAnimation) {
            SharedPreferenceManager.WriteBooleanPreferences(PREF_NAME, PREF_KEY_NEED_ANIMATION, false);
            mNeedAnimation = false;
            stopAnimators();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any other visibility, or a hint already dismissed, stops the animators and resets the
        // transform.
        if (visibility == VISIBLE && mNeedAnimation) {
            if (mAnimatorSet != null) {
                mAnimatorSet.start();
            }
        } else {
            stopAnimators();
        }
    }

    private void stopAnimators() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet.end();
        }
        // Resetting translation and rotation stops the icon staying shifted or tilted after a stop
        // in mid-cycle.
        setTranslationY(0);
        setRotation(0);
    }

    /**
     * Delivered on the main thread, so the animator calls in disableAnimationHint run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnHotWordsButtonClickEvent event) {
        disableAnimationHint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Animations are stopped and the subscription is dropped before the superclass handles the
        // detach.
        clearAnimation();
        stopAnimators();
        EventBusManager.unregister(this);
        super.onDetachedFromWindow();
    }
}
