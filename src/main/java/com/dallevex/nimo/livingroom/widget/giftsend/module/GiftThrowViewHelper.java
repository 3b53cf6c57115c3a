/*
 * Builds and animates a gift-throw burst of five views. createViews adds them hidden to a
 * container: slot 0 is a GiftThrowPropView, and slots 1 to 4 are plain ImageViews anchored to the
 * bottom-end corner. startPropAnimation moves the prop view toward the upper middle of the screen
 * while scaling it, then scales it further, fades it and jiggles its number. startFlyAnimations
 * sends slots 1 to 4 toward randomized end points while fading them. Every move goes through
 * createMoveAnimator, and a start point whose x exceeds its y, along with RTL layout, changes each
 * target.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.ArrayEx;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftThrowPropView;
import com.dallevex.nimo.livingroom.widget.giftsend.animator.AnimationEvaluator;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftAnimationListener;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;

public class GiftThrowViewHelper {

    /**
     * 位移和放大动效的时长
     */
    private static final int popDuration = 750;

    /**
     * 渐隐
     **/
    private static final int fadeDuration = 250;

    /**
     * 帧间距
     **/
    private static int frameDelay = 9;

    /**
     * 开始动效时的放大倍率
     **/
    private static final float startScale = 0.18F;
    /**
     * 弹出动效时的峰值
     **/
    private static final float peakScale = 0.42F;
    /**
     * 整个动效下来的终止倍率
     **/
    private static final float endScale = 1F;

    /**
     * 扩散点的视图个数
     **/
    public static final int viewCount = 5;

    /**
     * Read from the application context when the class is loaded, so those resources must be
     * available before any member of this class is first touched.
     */
    private static final int bigGiftSize = CommonApplication.getContext().getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big);
    /**
     * Shifting right by one halves the size, so 120 px gives 60; it is used to centre the prop's
     * end x on the screen.
     */
    private static final int bigGiftHalfSize = CommonApplication.getContext().getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big) >> 1;

    public static void updateFrameDelay() {
        // Integer division, so a value of 60 gives 16 and 7 gives 142; a value of zero throws
        // ArithmeticException.
        frameDelay = 1000 / GiftOptimizeHelper.getFrameInterval();
    }

    public static int getFrameDelay() {
        return frameDelay;
    }

    /**
     * Index order matters: slot 0 is the prop view and startFlyAnimations reads slots 1 to 4.
     * Views are added in that order, so later slots draw above earlier ones.
     */
    public static View[] createViews(Context context, ViewGroup container) {
        View[] views = new View[viewCount];
        for (int i = 0; i < viewCount; i++) {
            View v = createView(context, i == 0);
            ArrayEx.setElement(views, i, v);
            container.addView(v);
        }
        return views;
    }

    private static View createView(Context context, boolean isProp) {
        View v;
        FrameLayout.LayoutParams lp;
        if (isProp) {
            v = new GiftThrowPropView(context);
            // The prop view must already carry FrameLayout.LayoutParams of its own, since they are
            // cast here and then modified.
            lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        } else {
            v = new ImageView(context);
            int size = context.getResources().getDimensionPixelOffset(R.dimen.gift_throw_size_normal);
            ((ImageView) v).setScaleType(ImageView.ScaleType.CENTER_CROP);
            lp = new FrameLayout.LayoutParams(size, size);
        }
        // BOTTOM|END anchors the view in the bottom-end corner, but rightMargin and leftMargin are
        // absolute sides, so the margin is placed by hand on the side that matches the layout
        // direction.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.gift_throw_margin);
        if (!CommonUtil.isLayoutRTL()) {
            lp.rightMargin = margin;
        } else {
            lp.leftMargin = margin;
        }
        lp.bottomMargin = margin;
        v.setVisibility(View.GONE);
        v.setLayoutParams(lp);
        return v;
    }

    public static void startPropAnimation(View animView, PointF startPointF, DisplayMetrics displayMetrics, IGiftAnimationListener animationListener) {
        // Same as the positioned variant with isCenter false, which picks the lower end height in
        // the portrait case.
        startPropAnimationWithPosition(animView, startPointF, displayMetrics, false, animationListener);
    }

    // 触发道具礼物从起点飞到终点的动画。
    public static void startPropAnimationWithPosition(View animView, PointF startPointF, DisplayMetrics displayMetrics, boolean isCenter, IGiftAnimationListener animationListener) {
        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;
        PointF endPointF = new PointF();
        // A start x greater than its y is handled as a wide screen: the end is horizontally
        // centred, e.g. width 1080 and half size 60 give x 480, and sits at a sixth of the height.
        if (startPointF.x > startPointF.y) {
            endPointF.x = (displayMetrics.widthPixels >> 1) - bigGiftHalfSize;
            endPointF.y = displayMetrics.heightPixels / 6f;
            LogManager.d("GiftThrowViewHelper", "huehn startAnimatorProp 1 endPointF.y : " + endPointF.y + "      endPointF.x : " + endPointF.x);
        } else {
            if (!CommonUtil.isLayoutRTL()) {
                endPointF.x = (windowWidth >> 1) - bigGiftHalfSize;
            } else {
                // In RTL the end moves a further two half sizes toward the start edge, e.g. 540
                // minus 180 gives 360.
                endPointF.x = (windowWidth >> 1) - bigGiftHalfSize * 3;
            }
            // isCenter picks a sixth or 1/3.5 of the height, e.g. for 1920 px that is 320 or about
            // 548.6.
            if (isCenter) {
                endPointF.y = windowHeight / 6f;
            } else {
                endPointF.y = windowHeight / 3.5f;
            }
            LogManager.d("GiftThrowViewHelper", "huehn startAnimatorProp 2 endPointF.y : " + endPointF.y + "      endPointF.x : " + endPointF.x + "      windowWidth : " + windowWidth);
        }
        PointF controlPointF = new PointF();

        // The control point shares the end's y; its x is 65% of the width in LTR and the left edge
        // in RTL.
        if (!CommonUtil.isLayoutRTL()) {
            controlPointF.x = windowWidth * 0.65f;
            controlPointF.y = endPointF.y;
        } else {
            controlPointF.x = 0;
            controlPointF.y = endPointF.y;
        }
        PointF p = new PointF(startPointF.x, startPointF.y);

        // setX and setY place the view's padded top-left corner, so the start is moved left by the
        // padding width (twice that in RTL) and up by the padding height. animView must be a
        // GiftThrowPropView or the cast throws.
        if (!CommonUtil.isLayoutRTL()) {
            p.x -= ((GiftThrowPropView) animView).getPaddingWidth();
        } else {
            p.x -= ((GiftThrowPropView) animView).getPaddingWidth() * 2;
        }

        p.y -= ((GiftThrowPropView) animView).getPaddingHeight();

        playPropAnimation((GiftThrowPropView) animView, p, controlPointF, endPointF, animationListener);
    }

    // 第二到第五个视图向四周扩散
    public static void startFlyAnimations(View[] children, PointF startPointF, DisplayMetrics displayMetrics) {
        PointF p;
        // In RTL the shared start shifts right by slot 1's current width, which is 0 if that view
        // has never been laid out.
        if (!CommonUtil.isLayoutRTL()) {
            p = new PointF(startPointF.x, startPointF.y);
        } else {
            int width = ArrayEx.getView(children, 1, null).getWidth();
            p = new PointF(startPointF.x + width, startPointF.y);
        }

        // All four scattered views share one start point; each slot method then picks its own
        // randomized end and control points.
        final View v1 = ArrayEx.getView(children, 1, null);
        animateSlotOne(v1, p, displayMetrics);
        animateSlotTwo(ArrayEx.getView(children, 2, null), p, displayMetrics);
        animateSlotThree(ArrayEx.getView(children, 3, null), p, displayMetrics);
        animateSlotFour(ArrayEx.getView(children, 4, null), p, displayMetrics);
    }

    private static void animateSlotOne(View v, PointF startPointF, DisplayMetrics displayMetrics) {
        if (v == null) return;

        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;
        PointF endPointF = new PointF();

        // Ends near two-thirds of the height: 100 to 200 px above it on a wide screen, 50 to 100
        // px below it otherwise, e.g. base 1286.4 for 1920 px.
        if (startPointF.x > startPointF.y) {
            endPointF.y = windowHeight * 0.67f - randomInRange(100, 200);
        } else {
            endPointF.y = windowHeight * 0.67f + randomInRange(50, 100);
        }
        // Ends 100 to 150 px in from the left edge in RTL and from the right edge in LTR.
        if (CommonUtil.isLayoutRTL()) {
            endPointF.x = randomInRange(100, 150);
        } else {
            endPointF.x = windowWidth - randomInRange(100, 150);
        }
        PointF controlPointF = new PointF();
        // The control point lies 50 to 100 px before the start's x and 50 to 100 px above the
        // end's y.
        controlPointF.x = startPointF.x - randomInRange(50, 100);
        controlPointF.y = endPointF.y - randomInRange(50, 100);
        playMoveAnimation(v, startPointF, controlPointF, endPointF);
    }

    private static void animateSlotTwo(View v, PointF startPointF, DisplayMetrics displayMetrics) {
        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;

        PointF endPointF = new PointF();
        if (startPointF.x > startPointF.y) {
            // Width over 1.8, e.g. 1080 gives 600, minus up to 100 px.
            endPointF.x = windowWidth / 1.8f - randomInRange(0, 100);
            endPointF.y = windowHeight * 0.67f - randomInRange(50, 150);
        } else {
            endPointF.x = (windowWidth >> 1) - randomInRange(50, 100);
            endPointF.y = windowHeight * 0.67f + randomInRange(50, 150);
        }

        PointF controlPointF = new PointF();
        // Slots two to four all place the control point 100 px right of and 100 px above their
        // end.
        controlPointF.x = endPointF.x + 100;
        controlPointF.y = endPointF.y - 100;
        playMoveAnimation(v, startPointF, controlPointF, endPointF);
    }

    private static void animateSlotThree(View v, PointF startPointF, DisplayMetrics displayMetrics) {
        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;

        PointF endPointF = new PointF();
        if (startPointF.x > startPointF.y) {
            endPointF.y = windowHeight * 0.6f + randomInRange(20, 80);
        } else {
            endPointF.y = windowHeight * 0.8f + randomInRange(20, 80);
        }

        if (CommonUtil.isLayoutRTL()) {
            // Mirrored quarter: in RTL three quarters of the width plus 50 to 100 px, in LTR one
            // quarter minus 50 to 100 px, e.g. 810+ or 270- for 1080.
            endPointF.x = windowWidth - (windowWidth >> 2) + randomInRange(50, 100);
        } else {
            endPointF.x = (windowWidth >> 2) - randomInRange(50, 100);
        }
        PointF controlPointF = new PointF();
        controlPointF.x = endPointF.x + 100;
        controlPointF.y = endPointF.y - 100;
        playMoveAnimation(v, startPointF, controlPointF, endPointF);
    }

    private static void animateSlotFour(View v, PointF startPointF, DisplayMetrics displayMetrics) {
        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;
        PointF endPointF = new PointF();

        if (startPointF.x > startPointF.y) {
            endPointF.x = (windowWidth >> 1) - randomInRange(0, 200);
            endPointF.y = windowHeight - randomInRange(70, 150);
        } else {
            endPointF.x = (windowWidth >> 1) - randomInRange(50, 150);
            // In the portrait case the end keeps the start's y, so this view travels sideways.
            endPointF.y = startPointF.y;
        }

        PointF controlPointF = new PointF();
        controlPointF.x = endPointF.x + 100;
        controlPointF.y = endPointF.y - 100;
        playMoveAnimation(v, startPointF, controlPointF, endPointF);
    }

    // 道具图标先移动并放大，随后继续放大、渐隐，数字抖动。
    static void playPropAnimation(final GiftThrowPropView target, final PointF startPointF, final PointF controlPointF,
                                  final PointF endPointF, @NonNull final IGiftAnimationListener animationListener) {
        // Returns without calling the listener, so its start and end callbacks never fire for an
        // incomplete prop view.
        if (target == null || target.getImageView() == null || target.getNumberView() == null) return;
        // Alpha is reset because a previous run ends by fading this view to 0.
        target.setAlpha(1f);
        ValueAnimator valueAnimator = createMoveAnimator(target, startPointF, controlPointF, endPointF);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(target);
        // The pop scales the image from 0.18 to 0.42 over the same 750 ms as the move;
        // onViewAnimation fires when it finishes, before the fade phase starts.
        Animator scaleStart = GiftOptimizeHelper.createScaleAnimator(target.getImageView(), startScale, peakScale, popDuration);
        scaleStart.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationListener.onViewAnimation(target);
            }
        });

        AnimatorSet scaleEnd = new AnimatorSet();
        Animator scaleAnimator = GiftOptimizeHelper.createScaleAnimator(target.getImageView(), peakScale, endScale, fadeDuration);
        Animator fadeAnimator = createQuickFadeAnimator(target);

        //Effect gift num
        ObjectAnimator effectNumAnimator = ObjectAnimator.ofFloat(target.getNumberView(), "translationY", 6f, -6f);
        effectNumAnimator.setDuration(100);

        scaleEnd.playTogether(scaleAnimator, fadeAnimator, effectNumAnimator);

        // Move and pop run together for 750 ms, then the 250 ms grow-and-fade phase follows, about
        // 1000 ms in all; the listener receives start and end events for the whole set.
        animatorSet.play(valueAnimator).with(scaleStart).before(scaleEnd);
        animatorSet.addListener(animationListener);
        animatorSet.start();
    }


    private static void playMoveAnimation(final View target, final PointF startPointF, final PointF controlPointF,
                                          final PointF endPointF) {
        if (target == null) return;
        ValueAnimator valueAnimator = createMoveAnimator(target, startPointF, controlPointF, endPointF);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(target);
        Animator fadeAnimator = createFadeOutAnimator(target);
        // The fade shares the move's 750 ms, and its accelerating interpolator keeps the view
        // mostly opaque early in the flight.
        animatorSet.play(valueAnimator).with(fadeAnimator);
        animatorSet.start();
    }

    /**
     * 扩散视图在移动时的渐隐。
     */
    private static Animator createFadeOutAnimator(View target) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(target, "alpha", 1, 0);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(popDuration);
        return fadeAnimator;
    }

    /**
     * 作用于上面那个图标动效结束后的渐隐。
     */
    private static Animator createQuickFadeAnimator(View target) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(target, "alpha", 1, 0);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(fadeDuration);
        return fadeAnimator;
    }

    /**
     * 从起点经控制点移动到终点的位移动画。
     */
    private static ValueAnimator createMoveAnimator(final View target, PointF startPointF, PointF controlPointF,
                                                    PointF endPointF) {
        // AnimationEvaluator receives the control point and yields a PointF from start to end;
        // each frame writes it to setX and setY, which set the absolute position in the parent.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new AnimationEvaluator(controlPointF), startPointF, endPointF);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                target.setX(pointF.x);
                target.setY(pointF.y);
            }
        });
        valueAnimator.setDuration(popDuration);
        return valueAnimator;
    }

    // 返回 [min, max] 之间的随机整数
    public static int randomInRange(int min, int max) {
        // Inclusive at both ends: Math.random is in [0, 1), so for (50, 100) the sum is in [50,
        // 101) and truncation gives 50 to 100.
        return (int) (min + Math.random() * (max - min + 1));
    }
}
