/*
 * Plays a one-time guide for first-time gift senders: a Lottie animation over a dimmed background,
 * with a tip label that swings in once the animation is about a quarter done. Whether the guide
 * has been seen is kept in the "send_gift_new_user_tips" preference, 0 before the label appears
 * and 1 after. checkAndShowTips starts the guide after the next layout pass, restoreTips redraws
 * its finished state without replaying it, and hideTips clears it; all three do nothing when the
 * helper is disabled.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimo.R;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class GiftNewUserHelper {
    private TextView tipView;
    private LottieAnimationView animationView;
    private ImageView backgroundView;

    private boolean disabled;//关闭小白引导
    /**
     * A value of 2 is treated as landscape, where the background is not dimmed.
     */
    private int screenType;//竖屏还是横屏模式
    /**
     * Together with tipScheduled, makes checkAndShowTips return early after its first scheduling
     * call on this instance.
     */
    private boolean layoutReady;//整体的view是否构造已完成
    private boolean tipScheduled;

    public GiftNewUserHelper(boolean disabled, TextView tipView, LottieAnimationView animationView, ImageView backgroundView,int screenType) {
        this.disabled = disabled;
        this.tipView = tipView;
        this.animationView = animationView;
        this.backgroundView = backgroundView;
        this.screenType = screenType;
    }


    public void checkAndShowTips() {
        if (disabled) {//禁用小白引导后
            return ;
        }
        // Once a layout wait is scheduled, or has fired, further calls return, so the guide plays
        // at most once per helper.
        if ( layoutReady || tipScheduled) {
            // do nothing
            return;
        }
        GiftItem selectedGift = (GiftItem) GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
        // Gifts whose play type iPlay is 2 or 3 get no guide; the empty branch only keeps them out
        // of the else.
        if ( selectedGift != null
                && selectedGift.getTGiftPlay() != null
                &&  (selectedGift.getTGiftPlay().iPlay == 2 || selectedGift.getTGiftPlay().iPlay == 3) ) {
           //特定播放类型的礼物不显示新手引导
        } else if (tipView != null && animationView != null && backgroundView != null) {
            int value = SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips",0);
            if (value == 0) {//未看过引导
                tipScheduled = true;
                // Waits for the first global layout so the views have sizes for the pivots and
                // translation used in playTipAnimation; the listener removes itself so it fires
                // once.
                animationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layoutReady = true;
                        playTipAnimation();
                        animationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * Brings back the finished guide by jumping the Lottie view to progress 1.0 instead of
     * replaying it, and only when the preference is already 1.
     */
    public void restoreTips() {
        if (disabled) {//禁用小白引导后
            return ;
        }
        int value = SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips",0);
        if (value == 1) {
            if (tipView != null && animationView != null && backgroundView != null) {
                tipView.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.VISIBLE);
                animationView.setProgress(1.0f);
                if (!isLandscapeMode()) {
                    backgroundView.setBackgroundResource(R.color.color_a6000000);
                }
            }
        }
    }

    private void playTipAnimation() {
        if (tipView != null && animationView != null && backgroundView != null) {
            // One-element array so the anonymous listener can flip the flag; it makes the tip
            // start only on the first update past the threshold.
            final boolean[] tipPlayed = {false};
            tipView.setVisibility(View.INVISIBLE);
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = animation.getAnimatedFraction();
                    // Past 23% of the animation the guide counts as seen: the preference is set to
                    // 1, so later checkAndShowTips calls skip it.
                    if (value > 0.23 && !tipPlayed[0]) {
                        int aniValue = SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips",0);
                        if (aniValue < 1) {
                            SharedPreferenceManager.putInt("living_preference", "send_gift_new_user_tips",1);
                        }
                        tipPlayed[0] = true;
                        tipView.setVisibility(View.VISIBLE);
                        // Pivot at mid-height and at the edge where the text starts: the right
                        // edge in RTL, with rotation -25 → 3 → 0 degrees, and the left edge
                        // otherwise, with 25 → -3 → 0, bounced over 1800 ms.
                        tipView.setPivotY(tipView.getHeight()/2);
                        ObjectAnimator animator1;
                        if (CommonUtil.isLayoutRTL()) {
                            tipView.setPivotX(tipView.getMeasuredWidth());
                            animator1 = ObjectAnimator.ofFloat(tipView, "rotation",  -25.0f,3f,0f);
                        } else {
                            tipView.setPivotX(0f);
                            animator1 = ObjectAnimator.ofFloat(tipView, "rotation",  25,-3f,0f);
                        }
                        animator1.setDuration(1800);
                        animator1.setRepeatCount(0);
                        animator1.setInterpolator(new BounceInterpolator());
                        // Slides up from one view height below into place while it rotates.
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tipView, "translationY",  tipView.getHeight(),  0);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animator1,animator2);
                        animatorSet.start();
                    }

                    // Pauses just before the end so the final frame stays on screen until
                    // hideTips.
                    if (value>=0.98) {
                        animationView.pauseAnimation();
                    }
                }
            });

            // The dim overlay is only used outside landscape mode.
            if (!isLandscapeMode()) {
                backgroundView.setBackgroundResource(R.color.color_a6000000);
            }
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        }
    }

    /**
     * Hides both views and makes the background transparent again; the seen flag is left as it is.
     */
    public void hideTips() {
        if (disabled) {//禁用小白引导后
            return ;
        }
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }

        if (animationView != null) {
            animationView.setVisibility(View.GONE);
        }

        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.color.color_transparent);
        }
    }

    private boolean isLandscapeMode() {
        return screenType == 2;
    }
}
