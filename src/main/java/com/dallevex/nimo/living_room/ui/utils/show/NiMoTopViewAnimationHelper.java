/*
 * Plays a follow effect: a heart image is added centred over the whole window, pulses twice, then
 * flies toward the like icon while shrinking to its size, and is removed. A separate
 * fade-and-drift animation runs for the plus-one view. The constructor builds the heart once, and
 * only show() attaches it. show() posts its work so the heart is laid out before its position and
 * size are read. The two custom evaluators write into shared mutable beans on each frame, and the
 * update listeners copy those values onto the heart right away. show() and playPlusOneAnimation()
 * are started independently by callers.
 */
package com.dallevex.nimo.living_room.ui.utils.show;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NiMoTopViewAnimationHelper {

    private ImageView likeIcon;
    private View plusOneView;
    private ViewGroup decorView;
    private ImageView heartView;
    /**
     * isHeartViewAttached looks up the heart among the decor view's descendants by this tag.
     */
    private static final String heartViewTag = "heart_view_tag";
    private Activity activity;

    /**
     * The evaluators reuse these objects as their results: every evaluate call overwrites and
     * returns the same instance, so each frame's value must be used before the next frame is
     * computed.
     */
    private ScaleBean scale = new ScaleBean(0f, 0f);
    private TranslateBean currentTranslate = new TranslateBean(0, 0);
    /**
     * Holds the heart's laid-out, centred position, captured just before the fly stage so it can
     * be restored at end or cancel.
     */
    private TranslateBean originalPosition = new TranslateBean(0, 0);

    /**
     * Computes end + (start - end) * (1 - fraction), truncates it to int, then raises it to the
     * end value if it falls at or below it. Example: start x 500, end x 100, fraction 0.25 gives
     * 100 + 400 * 0.75 = 400. This floor only stops values from passing the end when moving toward
     * smaller coordinates.
     */
    private TypeEvaluator translateEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            TranslateBean start = (TranslateBean) startValue;
            TranslateBean end = (TranslateBean) endValue;
            currentTranslate.x =  (int) (end.x + (start.x - end.x) * ( 1 - fraction));
            currentTranslate.y =  (int) (end.y + (start.y - end.y) * ( 1 - fraction));

            if (currentTranslate.x <= end.x){
                currentTranslate.x = end.x;
            }

            if (currentTranslate.y <= end.y){
                currentTranslate.y = end.y;
            }

            return currentTranslate;
        }
    };


    /**
     * Uses the same interpolation for scale but without truncation. Example: start 1.0, end 0.2,
     * fraction 0.5 gives 0.2 + 0.8 * 0.5 = 0.6. Values below the end are raised to it, which
     * bounds the shrink toward a target smaller than 1.
     */
    private TypeEvaluator scaleEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            ScaleBean start = (ScaleBean) startValue;
            ScaleBean end = (ScaleBean) endValue;
            scale.scaleX = end.scaleX + (start.scaleX - end.scaleX) * (1 - fraction);
            scale.scaleY = end.scaleY + (start.scaleY - end.scaleY) * (1 - fraction);

            if (scale.scaleX <= end.scaleX) {
                scale.scaleX = end.scaleX;
            }

            if (scale.scaleY <= end.scaleY) {
                scale.scaleY = end.scaleY;
            }

            return scale;
        }
    };

    /**
     * Finds the like icon and the plus-one view inside the given host layout. It prepares a 112 by
     * 90 dp heart centred through FrameLayout gravity, because the window decor view it later
     * joins is a FrameLayout. Nothing is attached to the window here.
     */
    public NiMoTopViewAnimationHelper(Activity activity, View room_top_host_info) {
        this.activity = activity;
        likeIcon = room_top_host_info.findViewById(R.id.ic_like);
        plusOneView = room_top_host_info.findViewById(R.id.tv_plus_one);
        decorView = (ViewGroup) this.activity.getWindow().getDecorView();
        heartView = new ImageView(this.activity);
        heartView.setTag(heartViewTag);

        int imageWidth = DensityUtil.dpToPx(this.activity, 112);
        int imageHeight = DensityUtil.dpToPx(this.activity, 90);


        heartView.setScaleType(ImageView.ScaleType.FIT_XY);
        heartView.setImageResource(com.dallevex.nimo.R.drawable.ic_follow_animation);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams.gravity = Gravity.CENTER;
        heartView.setLayoutParams(layoutParams);
    }


    public void show() {
        // Adding a view that already has a parent throws, so show() must not run again while a
        // previous heart is still attached.
        decorView.addView(heartView);
        // Deferred until after layout so that getX, getY and getWidth used below return laid-out
        // values instead of zeros.
        heartView.post(new Runnable() {
            @Override
            public void run() {
                // Two pulses up to 1.2 and back over 500 ms; the fly stage starts only after this
                // animator ends.
                ValueAnimator scaleAnimator = createFloatAnimator(1.0F, 1.2F, 1.0F, 1.2F, 1.0F);
                scaleAnimator.addListener(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Captured at this point, after layout and before the translation starts
                        // moving the heart.
                        originalPosition.x = heartView.getX();
                        originalPosition.y = heartView.getY();
                        animatorSet.addListener(new DefaultAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Restores position and scale so the reused heart starts centred
                                // and unscaled on the next show().
                                heartView.setX(originalPosition.x);
                                heartView.setY(originalPosition.y);

                                heartView.setScaleX(1.0F);
                                heartView.setScaleY(1.0F);

                                removeHeartView();
                                // Only a normal end starts the 1.0 to 1.5 to 1.0 pulse; cancel
                                // skips it.
                                pulseHeartView();

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                heartView.setX(originalPosition.x);
                                heartView.setY(originalPosition.y);

                                heartView.setScaleX(1.0F);
                                heartView.setScaleY(1.0F);

                                removeHeartView();
                            }
                        });
                        animatorSet.playTogether(createTranslateAnimator(), createScaleAnimator());
                        // Both child animators start together 200 ms after the intro pulses end.
                        animatorSet.setStartDelay(200);
                        animatorSet.start();
                    }

                });
                scaleAnimator.start();
            }
        });
    }

    /**
     * The target scale is the like icon's size divided by the heart's size. Example: a 56 px wide
     * icon and a 336 px wide heart give 56 / 336 ≈ 0.167, so the heart ends at the icon's size.
     * This needs the heart to be laid out, which the post in show() ensures.
     */
    private ValueAnimator createScaleAnimator() {
        float scaleX = likeIcon.getWidth() * 1.0F / heartView.getWidth();
        float scaleY = likeIcon.getHeight() * 1.0F / heartView.getHeight();

        ValueAnimator animator = ValueAnimator.ofObject(scaleEvaluator, new ScaleBean(1.0F, 1.0F), new ScaleBean(scaleX, scaleY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ScaleBean scale = (ScaleBean) animation.getAnimatedValue();
                heartView.setScaleX(scale.scaleX);
                heartView.setScaleY(scale.scaleY);
            }
        });
        return animator;
    }

    /**
     * Shared by the intro pulses and the final pulse: it drives uniform X and Y scale of the heart
     * through the given keyframes over 500 ms.
     */
    private ValueAnimator createFloatAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(500);
        animator.setTarget(heartView);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                heartView.setScaleX(currentValue);
                heartView.setScaleY(currentValue);
            }
        });
        return animator;
    }

    /**
     * Returns true only when the first view carrying the tag in the decor tree is this helper's
     * own heart. Removal therefore never touches another view with the same tag.
     */
    private boolean isHeartViewAttached() {
        View heartView2 = decorView.findViewWithTag(heartViewTag);
        if (heartView2 != null && heartView2 == heartView) {
            return true;
        }
        return false;
    }

    private void pulseHeartView() {
        ValueAnimator pulseAnimator = createFloatAnimator(1.0F, 1.5F, 1.0F);
        pulseAnimator.start();
    }

    /**
     * Fades the plus-one view in and out while drifting it up by 2 dp over 1000 ms, from 1 dp
     * below its current translation to 1 dp above; the set's duration applies to both children.
     * Visibility follows the alpha animator: the view is shown at start and set to GONE at end or
     * cancel.
     */
    public void playPlusOneAnimation() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(plusOneView, "alpha", 0, 1.0f, 0);
        int height = DensityUtil.dpToPx(activity, 1);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(plusOneView,
                "translationY", plusOneView.getTranslationY() + height, plusOneView.getTranslationY() -  height);

        alphaAnimator.addListener(new DefaultAnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                plusOneView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                plusOneView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                plusOneView.setVisibility(View.GONE);
            }

        });

        animatorSet.playTogether(alphaAnimator, translationYAnimator);
        animatorSet.start();
    }

    /**
     * The guard makes removal a no-op when the heart is not found under the decor view.
     */
    private void removeHeartView() {
        if (isHeartViewAttached()) {
            decorView.removeView(heartView);
        }
    }

    /**
     * Moves the heart from its current position to a target derived from the like icon. The target
     * x is the icon's parent-relative x minus the gap between its window x and that
     * parent-relative x; the target y is the icon's parent-relative y. Example: icon x 40 in its
     * parent and 100 in the window gives 40 - (100 - 40) = -20.
     */
    private ValueAnimator createTranslateAnimator() {
        int[] likeIconInWindowLocation = new int[2];
        likeIcon.getLocationInWindow(likeIconInWindowLocation);

        LogUtil.logFormat("createTranslateAnimation", "LocationInWindow.x=%d,LocationInWindow.y=%d", likeIconInWindowLocation[0], likeIconInWindowLocation[1]);
        LogUtil.logFormat("createTranslateAnimation", "ic_like.getx=%f,ic_like.gety=%f", likeIcon.getX(), likeIcon.getY());
        ValueAnimator animator = ValueAnimator.ofObject(translateEvaluator,
                new TranslateBean(heartView.getX(), heartView.getY()),
                new TranslateBean(likeIcon.getX() - (likeIconInWindowLocation[0] - (int) likeIcon.getX()), likeIcon.getY()));

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                TranslateBean translateBean = (TranslateBean) animation.getAnimatedValue();
                heartView.setX(translateBean.x);
                heartView.setY(translateBean.y);
            }
        });
        return animator;
    }

    /**
     * No-op adapter so the listeners above override only the callbacks they need.
     */
    private abstract static class DefaultAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

    }

    /**
     * Mutable x and y pair passed through the translate evaluator; as an inner class, each
     * instance holds a reference to the helper.
     */
    private class TranslateBean {

        public TranslateBean(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float x;
        public float y;
    }

    /**
     * Mutable scale pair passed through the scale evaluator.
     */
    private class ScaleBean {
        ScaleBean(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        float scaleX;
        float scaleY;
    }
}
