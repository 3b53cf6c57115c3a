/*
 * Plays the follow feedback on the show's top view. playHeartAnimation adds a heart image to the
 * window's decor view, pulses it, then flies it to the like icon while shrinking it to the icon's
 * size, removes it and runs a last pulse; playPlusOneAnimation fades the "+1" text in and out
 * while lifting it. The heart view is built once in the constructor and reused, with its position
 * and scale reset before each removal. The two evaluators write into the shared scale and
 * translate objects, which the update listeners read on every frame.
 */
package com.dallevex.nimo.livingroom.utils.show;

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

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowTopView;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.DensityUtil;

/**
 * 点击头像，心形图标动画，+1动画
 * */
public class NiMoTopViewAnimationHelper {

    /**
     * Target scale is the like icon's size over the heart's size, so the heart ends as big as the
     * icon; for example a 28 px wide icon and a 112 px wide heart give 0.25. Sizes are read when
     * this is called, so the heart must already be laid out. No duration is set, so the
     * ValueAnimator default applies.
     */
    private ValueAnimator createScaleAnimator(){
        float scaleXPlus = likeIcon.getWidth()*1.0f/heartView.getWidth();
        float scaleYPlus = likeIcon.getHeight()*1.0f/heartView.getHeight();
        ValueAnimator animator = ValueAnimator.ofObject(scaleEvaluator, new ScaleBean(1.0f, 1.0f), new ScaleBean(scaleXPlus, scaleYPlus));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ScaleBean bean = (ScaleBean) animation.getAnimatedValue();
                heartView.setScaleX(bean.scaleX);
                heartView.setScaleY(bean.scaleY);
            }
        });
        return animator;
    }

    /**
     * Pulses the heart's scale through the given factors in 500 ms, with both axes equal.
     */
    private ValueAnimator createPulseAnimator(float...factors){
        ValueAnimator animator = ValueAnimator.ofFloat(factors);
        animator.setDuration(500);
        animator.setTarget(heartView);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                heartView.setScaleX(factor);
                heartView.setScaleY(factor);
            }
        });

        return animator;
    }

    /**
     * Tag used by isHeartViewAttached to find the heart in the decor view's tree.
     */
    private static final String heartViewTag = "heart_view_tag";
    private Activity activity;
    private ViewGroup decorView;

    private ScaleBean scale = new ScaleBean(0f,0f);

    private ImageView heartView; // 点击头像，以后的心形
    private ImageView likeIcon;

    private View plusOneView; // +1

    private TranslateBean translate = new TranslateBean(0f,0f);
    /**
     * Heart position recorded before the fly and restored before removal.
     */
    private TranslateBean translateStart = new TranslateBean(0f,0f);

    public NiMoTopViewAnimationHelper(Activity activity, NiMoShowTopView showTopView) {
        this.activity = activity;
        likeIcon = showTopView.findViewById(R.id.ic_like);
        plusOneView = showTopView.findViewById(R.id.tv_plus_one);

        decorView = (ViewGroup) this.activity.getWindow().getDecorView();

        // The heart is 112x90 dp, stretched with FIT_XY, centred by its FrameLayout params, and
        // tagged so it can be found again once added to the decor view.
        heartView =  new ImageView(this.activity);
        heartView.setTag(heartViewTag);
        int w = DensityUtil.dip2px(this.activity, 112);
        int h = DensityUtil.dip2px(this.activity, 90);
        heartView.setScaleType(ImageView.ScaleType.FIT_XY);
        heartView.setImageResource(R.drawable.ic_follow_animation);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
        layoutParams.gravity = Gravity.CENTER;
        heartView.setLayoutParams(layoutParams);
    }

    /**
     * Must not run while the heart is still attached, since addView on a view that already has a
     * parent throws.
     */
    public void playHeartAnimation(){
        decorView.addView(heartView);

        // Posting waits until the heart has been laid out, so the pulse and the later getX, getY
        // and getWidth read real values.
        heartView.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator pulse = createPulseAnimator(1.0f,1.2f,1.0f,1.2f, 1.0f);
                pulse.addListener(new DefaultAnimatorListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        // setX and setY write translationX and translationY, which survive
                        // removal, so the start is saved and restored to keep the next play
                        // centred.
                        translateStart.x = heartView.getX();
                        translateStart.y = heartView.getY();

                        animatorSet.addListener(new DefaultAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                heartView.setX(translateStart.x);
                                heartView.setY(translateStart.y);
                                heartView.setScaleX(1.0f);
                                heartView.setScaleY(1.0f);
                                removeHeartView();
                                playPulse();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                // A cancel resets and removes the heart like the end path but
                                // plays no closing pulse.
                                heartView.setX(translateStart.x);
                                heartView.setY(translateStart.y);
                                heartView.setScaleX(1.0f);
                                heartView.setScaleY(1.0f);
                                removeHeartView();
                            }
                        });

                        ValueAnimator translateAnimator = createTranslateAnimator();
                        ValueAnimator scaleAnimator = createScaleAnimator();

                        animatorSet.playTogether(translateAnimator, scaleAnimator);
                        // Translation and scale run together after a 200 ms pause that follows the
                        // pulse.
                        animatorSet.setStartDelay(200);
                        animatorSet.start();
                    }
                });
                pulse.start();
            }
        });
    }

    private boolean isHeartViewAttached(){
        // Identity is checked as well, so another view carrying the same tag does not count.
        View view = decorView.findViewWithTag(heartViewTag);
        return view !=null && view == heartView;
    }

    private void playPulse() {
        ValueAnimator pulse = createPulseAnimator(1.0f,1.5f,1.0f);
        pulse.start();
    }
    //文案上移动画
    public void playPlusOneAnimation(){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(plusOneView, "alpha", 0f, 1f, 0f);
        int y = DensityUtil.dip2px(activity, 1);
        // translationY moves from 1 dp below the current offset to 1 dp above it, while alpha
        // rises to 1 and falls back to 0 over the set's 1000 ms.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(plusOneView, "translationY", plusOneView.getTranslationY()+y, plusOneView.getTranslationY()-y);

        alpha.addListener(new DefaultAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shown only while the fade runs, and set to GONE again on end or cancel so it
                // takes no layout space.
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

        animatorSet.playTogether(alpha, translateY);
        animatorSet.start();
    }

    private void removeHeartView(){
        // The guard makes removal a no-op when the heart is not in the decor view, so both the end
        // and cancel paths may call it.
        if (isHeartViewAttached()){
            decorView.removeView(heartView);
        }
    }

    /**
     * Returns end+(start-end)*(1-fraction) truncated to int, clamped from below at end, and always
     * returns the single shared translate object. Example with start 400 and end 50: fraction 0.5
     * gives 225; fraction 1 gives 50.
     */
    private TypeEvaluator translateEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            TranslateBean sb = (TranslateBean)startValue;
            TranslateBean eb = (TranslateBean)endValue;

            translate.x = (int) (eb.x + (sb.x - eb.x)*(1.0f - fraction));
            translate.y = (int) (eb.y + (sb.y - eb.y)*(1.0f - fraction));

            if (translate.x <= eb.x){
                translate.x = eb.x;
            }
            if (translate.y <= eb.y){
                translate.y = eb.y;
            }

            return translate;
        }
    };

    /**
     * Same rule as translateEvaluator, without truncation. With start 1 and end 0.083, fraction 0
     * gives 1, and fraction 1 gives 0.083. The shared scale object is
     * overwritten every frame, so listeners must copy its fields at once.
     */
    private TypeEvaluator scaleEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            ScaleBean sb = (ScaleBean)startValue;
            ScaleBean eb = (ScaleBean)endValue;

            scale.scaleX = eb.scaleX + (sb.scaleX - eb.scaleX)*(1.0f - fraction);
            scale.scaleY = eb.scaleY + (sb.scaleY - eb.scaleY)*(1.0f - fraction);

            if (scale.scaleX <= eb.scaleX){
                scale.scaleX = eb.scaleX;
            }
            if (scale.scaleY <= eb.scaleY){
                scale.scaleY = eb.scaleY;
            }

            return scale;
        }
    };

    /**
     * lx is the gap between the like icon's x in the window and its x in its parent; the end x
     * subtracts lx from the icon's x, while the end y uses the icon's y as is. Example: window x
     * 300 and getX 100 give lx 200 and end x -100.
     */
    private ValueAnimator createTranslateAnimator(){
        int[] arr = new int[2];
        likeIcon.getLocationInWindow(arr);

        LogManager.d("createTranslateAnimation", "LocationInWindow.x=%d,LocationInWindow.y=%d", arr[0],arr[1]);
        LogManager.d("createTranslateAnimation", "ic_like.getx=%f,ic_like.gety=%f", likeIcon.getX(),likeIcon.getY());

        int lx = arr[0]-(int)likeIcon.getX();

        ValueAnimator animator = ValueAnimator.ofObject(translateEvaluator, new TranslateBean(heartView.getX(),heartView.getY()), new TranslateBean(likeIcon.getX()-lx, likeIcon.getY()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                TranslateBean bean = (TranslateBean) animation.getAnimatedValue();
                heartView.setX(bean.x);
                heartView.setY(bean.y);
            }
        });

        return animator;
    }

    /**
     * Empty callbacks, so the listeners above override only the ones they need.
     */
    private abstract static class DefaultAnimatorListener implements Animator.AnimatorListener{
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
     * Holds an x and y scale pair passed to and returned by scaleEvaluator.
     */
    private class ScaleBean{
        ScaleBean(float sx,float sy){
            this.scaleX = sx;
            this.scaleY = sy;
        }
        float scaleX,scaleY;
    }

    /**
     * Holds an x and y position for translateEvaluator.
     */
    private class TranslateBean{
        TranslateBean(float x,float y){
            this.x = x;
            this.y = y;
        }
        public float x,y;
    }
}
