/*
 * Shows a one-time tip for new users on sending gifts. The tip combines a Lottie animation, a text
 * bubble and, for styles other than 2, a dimmed background. scheduleShow waits for the animation
 * view's next global layout and then plays the tip. It skips this when the selected gift's play is
 * 2 or 3, when a view is missing, or when the "send_gift_new_user_tips" preference is not 0.
 * During playback the bubble pops in once progress passes 0.23, the preference is set to 1, and
 * the animation pauses at 0.98. restoreState redraws the finished tip when the preference is 1,
 * and hideTips removes it. When disabled is true, all three public methods return at once.
 */
package com.dallevex.nimo.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftItem;

public class GiftNewUserHelper {
    private boolean disabled;
    /**
     * Set only inside the layout listener. Once it is true, scheduleShow schedules nothing more.
     */
    private boolean layoutReady;
    private LottieAnimationView animationView;
    private TextView tipsView;
    private ImageView backgroundView;
    /**
     * A style of 2 leaves the background untouched when the tip is shown or restored.
     */
    private int style;

    public GiftNewUserHelper(boolean disabled, TextView tipsView, LottieAnimationView tipsAnimationView, ImageView tipsBackground , int style) {
        this.disabled = disabled;
        this.tipsView = tipsView;
        this.animationView = tipsAnimationView;
        this.backgroundView = tipsBackground;
        this.style = style;
    }

    private boolean isStyleTwo() {
        return style == 2;
    }

    private void playTipsAnimation() {
        if (tipsView == null || animationView == null || backgroundView == null) {
            return;
        }
        // A one-element array lets the anonymous listener change the flag. Because the update
        // listener fires on every frame, the flag makes the bubble animation start only once per
        // play.
        final boolean[] showTips = { false };
        tipsView.setVisibility(View.INVISIBLE);
        // Clears listeners left by earlier plays, so only the one added below reacts to this
        // playback.
        animationView.removeAllUpdateListeners();
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() > 0.23 && !showTips[0]) {
                    // Records that the tip was shown once the bubble appears. Values of 1 or more
                    // are left alone. After this, scheduleShow's check for 0 fails and the tip is
                    // not scheduled again.
                    if (SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips", 0) < 1) {
                        SharedPreferenceManager.putInt("living_preference", "send_gift_new_user_tips", 1);
                    }
                    showTips[0] = true;
                    tipsView.setVisibility(View.VISIBLE);
                    // The bubble pivots around its vertical centre and its start edge: the
                    // measured width for right-to-left locales, 0 otherwise. It rotates from 25
                    // degrees (mirrored for right-to-left), overshoots to 3 degrees the other way,
                    // and settles at 0 over 1800 ms with a bounce.
                    tipsView.setPivotY(tipsView.getHeight() / 2);
                    ObjectAnimator scaleXAnim;
                    if (CommonUtil.isRtlLocale()) {
                        tipsView.setPivotX(tipsView.getMeasuredWidth());
                        scaleXAnim = ObjectAnimator.ofFloat(tipsView, "rotation", -25, 3, 0);
                    } else {
                        tipsView.setPivotX(0);
                        scaleXAnim = ObjectAnimator.ofFloat(tipsView, "rotation", 25, -3, 0);
                    }
                    scaleXAnim.setDuration(1800);
                    scaleXAnim.setRepeatCount(0);
                    scaleXAnim.setInterpolator(new BounceInterpolator());
                    // The bubble slides up from one view height below its place while it rotates.
                    // The set starts both animators together.
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(tipsView, "translationY",
                            tipsView.getHeight(), 0);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleXAnim, translationY);
                    animatorSet.start();
                }

                // Holds the animation on a frame near its end instead of letting it finish.
                if (animation.getAnimatedFraction() >= 0.98) {
                    animationView.pauseAnimation();
                }
            }
        });
        // The background dims only for styles other than 2.
        if (!isStyleTwo()) {
            backgroundView.setBackgroundResource(R.color.color_a6000000);
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    public void hideTips() {
        // Besides hiding the views, this resets the background to transparent, which undoes the
        // dimming from playback or restore.
        if (disabled) return;
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
        }
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.color.color_transparent);
        }
    }

    public void scheduleShow() {
        if (disabled) return;
        if (!layoutReady) {
            GiftSelected giftSelected = GiftSelected.getInstance();
            // The selected property's value is cast to GiftItem. Null checks on the item and its
            // play info follow.
            GiftItem giftItem = (GiftItem) giftSelected.getSelectedProperty().getPropertiesValue();
            // A selected gift with play 2 or 3 skips the tip without setting layoutReady, so a
            // later call can still schedule it.
            if (giftItem != null && giftItem.tGiftPlay != null
                    && (giftItem.tGiftPlay.iPlay == 2 || giftItem.tGiftPlay.iPlay == 3)) {
                // 不显示新手引导
            } else if (tipsView != null && animationView != null && backgroundView != null &&
                    SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips", 0) == 0) {
                // Playing after a layout pass means the bubble's height and width, used for its
                // pivot and slide distance, are measured. The listener removes itself after its
                // first callback.
                animationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layoutReady = true;
                        playTipsAnimation();
                        animationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    public void restoreState() {
        if (disabled) return;
        // A value of 1 means the tip has already been shown. Setting the progress to 1.0 jumps the
        // animation to its last frame, and the bubble appears without its entry animation.
        if (SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips", 0) == 1) {
            if (tipsView != null && animationView != null && backgroundView != null) {
                tipsView.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.VISIBLE);
                animationView.setProgress(1.0f);
                if (!isStyleTwo()) {
                    backgroundView.setBackgroundResource(R.color.color_a6000000);
                }
            }
        }
    }

}
