/*
 * Image hint that pops in by scaling up while sliding in from the left, stays on screen, then
 * scales down while sliding right by its own width and leaves the layout. show plays the entrance
 * and schedules hideTask to run the exit. dismiss sets a flag that turns every later show into a
 * no-op.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallevex.nimo.R;

/**
 * 显示操作miss效果
 */
@SuppressLint("AppCompatCustomView")
public class GiftPressHintView extends ImageView{
    private boolean dismissed = false;
    private boolean firstTime = true;
    // 延时隐藏
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            playExitAnimation();
        }
    };

    private static final String HINT_KEY = "gift_press_hint_key";

    public GiftPressHintView(Context context) {
        super(context);
    }

    public GiftPressHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPressHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * 标记miss提示不再显示
     */
    public void dismiss()
    {
        if(dismissed)
        {
            return;
        }
        // Nothing in this class clears the flag, so a dismissal lasts for the life of the view.
        dismissed = true;
    }

    /**
     * 显示礼物MISS效果
     */
    public void show() {
        if (dismissed) {
            return;
        }

        if (!firstTime) {
            dismiss();
        }

        playEnterAnimation();
        // The exit starts 3800 ms after show. With the 800 ms entrance, the hint sits fully shown
        // for about 3000 ms before its own 800 ms exit.
        postDelayed(hideTask, 3800);
    }

    /**
     * 播放入场动画
     */
    private void playEnterAnimation()
    {
        setImageResource(R.drawable.ic_gift_message);
        // Starts gift_press_send_hint pixels left of its resting place and slides back to 0 while
        // scaling from nothing to full size.
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "translationX", -getResources().getDimensionPixelOffset(R.dimen.gift_press_send_hint), 0f);
        ObjectAnimator enter = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1.0f));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, enter);
        set.setTarget(this);
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The hint becomes visible when the entrance begins, not at the moment show is
                // called.
                setVisibility(VISIBLE);
            }
        });
        set.start();
    }

    /**
     * 播放退场动画
     */
    private void playExitAnimation()
    {
        // Moves from the current translation to one view width to the right while the scale
        // shrinks back to 0.
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "translationX", (float)getWidth());

        ObjectAnimator enter = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0f));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, enter);
        set.setTarget(this);
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Set to GONE after the exit, so the hidden hint no longer takes layout space.
                setVisibility(GONE);
            }
        });
        set.start();
    }




}
