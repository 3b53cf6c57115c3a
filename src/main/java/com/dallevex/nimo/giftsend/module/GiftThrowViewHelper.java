/*
 * Builds the throw views laid over a parent and animates gifts flying along a curve to points on
 * the screen. createThrowViews adds five views anchored at the parent's bottom-end corner: a
 * GiftThrowPropView at index 0 and four ImageViews. throwAll sends views 1 to 4 from one start
 * point to randomised end points, each path running together with a 2000 ms fade.
 * startPropAnimation sends the prop view toward the upper middle of the screen while growing it,
 * then ends with a short scale-up and fade. End points come from DisplayMetrics and are mirrored
 * for right-to-left locales.
 */
package com.dallevex.nimo.giftsend.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.giftsend.ArrayEx;
import com.dallevex.nimo.giftsend.GiftThrowPropView;
import com.dallevex.nimo.livingroom.widget.giftsend.animator.AnimationEvaluator;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftAnimationListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

public abstract class GiftThrowViewHelper {

    /**
     * Pixel size of the big throw view, and half of it by a one-bit right shift. Both are read at
     * class load through ComponentFeatureManager's context. bigHalfSize centres the prop view's
     * end point.
     */
    private static final int bigSize = ComponentFeatureManager.getContext()
            .getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big);
    private static final int bigHalfSize = ComponentFeatureManager.getContext()
            .getResources().getDimensionPixelSize(R.dimen.gift_throw_size_big) >> 1;
    /**
     * Starts at 9 and stays there until updateThrowDuration recomputes it.
     */
    private static       int throwDuration  = 9;

    /**
     * 创建一个属性动画
     *
     * @param target 操作的{@link View}对象
     * @return 动画对象
     */
    private static Animator createFadeOut(final View target) {
        // 2000 ms matches createPathAnimator, so a thrown view finishes fading as it reaches its
        // end point.
        Animator animator = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(2000);
        return animator;
    }

    /**
     * 创建一个属性动画
     *
     * @param target 操作的{@link View}对象
     * @return 动画对象
     */
    private static Animator createFadeOutShort(final View target) {
        Animator animator = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        animator.setInterpolator(new AccelerateInterpolator());
        // 250 ms, the length of the prop view's closing phase in startPropThrow.
        animator.setDuration(250);
        return animator;
    }

    /**
     * 创建一个贝塞尔曲线动画
     *
     * @param target   操作的{@link View}对象
     * @param startPos 开始的位置
     * @param cornerPos 控制点
     * @param endPos 结束的位置
     * @return 动画对象
     */
    private static ValueAnimator createPathAnimator(final View target, final PointF startPos,
            final PointF cornerPos, final PointF endPos) {

        // The evaluator is given the control point. Each frame's PointF is applied with setX and
        // setY, which position the view's visual left and top edges, so the path traces the view's
        // top-left corner, not its centre.
        ValueAnimator animator = ValueAnimator.ofObject(new AnimationEvaluator(cornerPos),
                startPos, endPos);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                target.setX(pointF.x);
                target.setY(pointF.y);
            }
        });
        animator.setDuration(2000);
        return animator;
    }

    /**
     * 初始化view列表
     */
    public static View[] createThrowViews(Context context, ViewGroup parent) {
        // Exactly five views are created and added to the parent in order. Only index 0 is a prop
        // view, and throwAll uses indices 1 to 4.
        View[] views = new View[5];
        for (int i = 0; i < 5; i++) {
            final View view = createThrowView(context, i == 0);
            ArrayEx.setObject(views, i, view);
            parent.addView(view);
        }
        return views;
    }

    /**
     * 创建一个抛物{@link View}对象
     * @param context {@link Context}对象
     * @return 初始化完成的一个{@link View}对象
     */
    private static View createThrowView(Context context, boolean isProp) {
        View view;
        FrameLayout.LayoutParams layoutParams;
        if (isProp) {
            GiftThrowPropView throwPropView = new GiftThrowPropView(context);
            view = throwPropView;
            // The cast needs GiftThrowPropView to already carry FrameLayout.LayoutParams, since
            // gravity and margins are written into them below.
            layoutParams = (FrameLayout.LayoutParams)throwPropView.getLayoutParams();
        } else {
            ImageView imageView = new ImageView(context);
            view = imageView;
            int size = context.getResources().getDimensionPixelOffset(R.dimen.gift_throw_size_normal);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams = new FrameLayout.LayoutParams(size, size);
        }

        // BOTTOM and END anchor each view at the bottom corner on the reading end. That is why the
        // side margin goes on the right in left-to-right locales and on the left in right-to-left
        // ones.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.gift_throw_margin);
        if (!CommonUtil.isRtlLocale(context)) {
            layoutParams.rightMargin = margin;
        } else {
            layoutParams.leftMargin = margin;
        }
        layoutParams.bottomMargin = margin;
        // Views start GONE, and nothing in this class makes them visible.
        view.setVisibility(View.GONE);
        view.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * 计算指定范围内的一个随机整数值
     * @param minInclude 最小值
     * @param maxInclude 最大值
     * @return 随机值
     */
    public static int randomInt(final int minInclude, final int maxInclude){
        // Math.random lies in [0, 1), so the product spans [0, max - min + 1) and the cast
        // truncates it. For 100 to 150 this gives 100 plus 0 to 50, so both ends are included.
        return (int)(minInclude + Math.random() * (maxInclude - minInclude + 1));
    }

    public static void updateThrowDuration() {
        // With the 125 ms frame interval this is 2250 / 125 = 18.
        throwDuration = 2250 / GiftOptimizeHelper.getFrameInterval();
    }

    public static int getThrowDuration() {
        return throwDuration;
    }

    public static void startPathAnimation(final View target, final PointF startPos,
            final PointF cornerPos, final PointF endPos){
        if (target == null) {
            return;
        }
        // The path and the 2000 ms fade play together. The view's visibility is not changed.
        Animator pathAnim = createPathAnimator(target, startPos, cornerPos, endPos);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(target);
        Animator fadeOut = createFadeOut(target);
        animatorSet.play(pathAnim).with(fadeOut);
        animatorSet.start();
    }

    /**
     * When start x exceeds start y, the end sits 100 to 200 px above 67% of the height; otherwise
     * it sits 50 to 100 px below it. On a 1920 px tall screen that is about 1086 to 1186, or 1336
     * to 1386. The end x is 100 to 150 px in from the right edge, or from the left in RTL.
     */
    private static void throwFromBottomLeft(View target, PointF startPos, DisplayMetrics metrics){
        if (target == null) {
            return;
        }
        PointF endPointF = new PointF();
        if (startPos.x > startPos.y){
            endPointF.y = metrics.heightPixels * 0.67F - randomInt(100, 200);
        }else {
            endPointF.y = metrics.heightPixels * 0.67F + randomInt(50, 100);
        }
        if (!CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
            endPointF.x = metrics.widthPixels - randomInt(100, 150);
        } else {
            endPointF.x = randomInt(100, 150);
        }
        PointF cornerPointF = new PointF();
        // The control point sits 50 to 100 px left of the start and 50 to 100 px above the end.
        cornerPointF.x = startPos.x - randomInt(50, 100);
        cornerPointF.y = endPointF.y - randomInt(50, 100);

        startPathAnimation(target, startPos, cornerPointF, endPointF);
    }

    private static void throwFromBottomMid(View target, PointF startPos, DisplayMetrics metrics){
        PointF endPointF = new PointF();
        // On a 1080 px wide screen, the first branch ends at x = 600 minus 0 to 100, and the
        // second at 540 minus 50 to 100. Both put y near 67% of the height. There is no null check
        // here because startPathAnimation returns early on a null target.
        if (startPos.x > startPos.y){
            endPointF.x = (metrics.widthPixels / 1.8F) - randomInt(0, 100);
            endPointF.y = metrics.heightPixels * 0.67F - randomInt(50, 150);
        }else {
            endPointF.x = (metrics.widthPixels >> 1) - randomInt(50, 100);
            endPointF.y = metrics.heightPixels * 0.67F + randomInt(50, 150);
        }
        PointF cornerPointF = new PointF();
        // A fixed control point 100 px right of and 100 px above the end, used the same way by the
        // right and bottom throws.
        cornerPointF.x = endPointF.x + 100;
        cornerPointF.y = endPointF.y - 100;
        startPathAnimation(target, startPos, cornerPointF, endPointF);
    }

    private static void throwFromBottomRight(View target, PointF startPos, DisplayMetrics metrics) {
        PointF endPointF = new PointF();
        if (startPos.x > startPos.y){
            endPointF.y = (metrics.heightPixels * 0.6F) + randomInt(20, 80);
        }else {
            endPointF.y = (metrics.heightPixels * 0.8F) + randomInt(20, 80);
        }
        // In LTR the end lands left of the quarter-width line: 1080 px wide gives 270 minus 50 to
        // 100, so 170 to 220. In RTL it mirrors to 810 plus 50 to 100, so 860 to 910.
        if (!CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
            endPointF.x = (metrics.widthPixels >> 2) - randomInt(50, 100);
        } else {
            endPointF.x = (metrics.widthPixels - (metrics.widthPixels >> 2)) + randomInt(50, 100);
        }
        PointF cornerPointF = new PointF();
        cornerPointF.x = endPointF.x + 100;
        cornerPointF.y = endPointF.y - 100;
        startPathAnimation(target, startPos, cornerPointF, endPointF);
    }

    private static void throwFromBottom(View target, PointF startPos, DisplayMetrics metrics) {
        PointF endPointF = new PointF();
        if (startPos.x > startPos.y){
            endPointF.x = (metrics.widthPixels >> 1) - randomInt(0, 200);
            endPointF.y = metrics.heightPixels - randomInt(70, 150);
        }else {
            endPointF.x = (metrics.widthPixels >> 1) - randomInt(50, 150);
            // Here the end keeps the start's y, so only the control point lifts the path above a
            // straight sideways move.
            endPointF.y = startPos.y;
        }
        PointF cornerPointF = new PointF();
        cornerPointF.x = endPointF.x + 100;
        cornerPointF.y = endPointF.y - 100;
        startPathAnimation(target, startPos, cornerPointF, endPointF);
    }

    public static void startPropAnimation(View target, final PointF startPos, DisplayMetrics metrics,
            boolean offsetY, final IGiftAnimationListener listener) {
        int windowWidth = metrics.widthPixels;
        int windowHeight = metrics.heightPixels;

        PointF endPointF = new PointF();
        // When start x exceeds start y, the end x is the screen middle minus half the big size,
        // and the end y is a sixth of the height. Otherwise offsetY picks a sixth of the height or
        // the height / 3.5, for example 320 or about 549 px on a 1920 px screen. In that branch,
        // RTL subtracts three half sizes from the middle instead of one.
        if (startPos.x > startPos.y){
            endPointF.x = (metrics.widthPixels >> 1) - bigHalfSize;
            endPointF.y = metrics.heightPixels / 6F;
            LogUtil.debugWithTag("GiftThrowViewHelper", "huehn startAnimatorProp 1 endPointF.y : "
                            + endPointF.y + "      endPointF.x : " + endPointF.x);
        }else {
            if (!CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
                endPointF.x = (windowWidth >> 1) - bigHalfSize;
            } else {
                endPointF.x = (windowWidth >> 1) - (bigHalfSize * 3);
            }
            if (offsetY) {
                endPointF.y = windowHeight / 6F;
            }else {
                endPointF.y = windowHeight / 3.5F;
            }
            LogUtil.debugWithTag("GiftThrowViewHelper", "huehn startAnimatorProp 2 endPointF.y : "
                            + endPointF.y + "      endPointF.x : " + endPointF.x
                    + "      windowWidth : " + windowWidth);
        }

        PointF conerPointF = new PointF();
        // The control point shares the end's y, at 65% of the width in LTR or at x = 0 in RTL.
        if (!CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
            conerPointF.x = windowWidth * 0.65F;
            conerPointF.y = endPointF.y;
        } else {
            conerPointF.x = 0;
            conerPointF.y = endPointF.y;
        }

        // sprite 动画起始位置修复
        PointF target_startPos = new PointF(startPos.x, startPos.y);
        // The start is moved up by the prop view's padding height and left by its padding width,
        // twice that width in RTL. target must be a GiftThrowPropView, or these casts throw
        // ClassCastException.
        if (!CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
            target_startPos.x -= ((GiftThrowPropView) target).getPaddingWidth();
        } else {
            target_startPos.x -= ((GiftThrowPropView) target).getPaddingWidth() * 2;
        }
        target_startPos.y -= ((GiftThrowPropView) target).getPaddingHeight();
        startPropThrow((GiftThrowPropView) target, target_startPos, conerPointF, endPointF, listener);
    }

    public static void throwAll(View[] throwViews, PointF startPos, DisplayMetrics metrics) {
        PointF startRealPos;
        // In RTL the start x is moved right by the current width of view 1.
        if (!CommonUtil.isRtlLocale(ComponentFeatureManager.getContext())) {
            startRealPos = new PointF(startPos.x , startPos.y );
        } else {
            startRealPos = new PointF(startPos.x + ArrayEx.getView(throwViews, 1, null).getWidth(), startPos.y);
        }
        // View 0 is not thrown here.
        throwFromBottomLeft(ArrayEx.getView(throwViews, 1, null), startRealPos, metrics);
        throwFromBottomMid(ArrayEx.getView(throwViews, 2, null), startRealPos, metrics);
        throwFromBottomRight(ArrayEx.getView(throwViews, 3, null), startRealPos, metrics);
        throwFromBottom(ArrayEx.getView(throwViews, 4, null), startRealPos, metrics);
    }

    static void startPropThrow(final GiftThrowPropView target, PointF startPos, PointF conerPos,
            PointF endPointF, final IGiftAnimationListener listener) {
        // Returns before touching alpha when the prop view or either of its child views is
        // missing.
        if (target == null || target.getImageView() == null
                || target.getNumberView() == null) {
            return;
        }
        // Resets alpha, since the closing fade of an earlier throw leaves the view at 0.
        target.setAlpha(1.0f);
        Animator pathAnim = createPathAnimator(target, startPos, conerPos, endPointF);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(target);
        final Animator scaleAnim = GiftOptimizeHelper.createScaleAnimator(target.getImageView(),
                0.18F, 0.42F, 2000);
        // onViewAnimation fires when the first phase's scale ends, before the closing phase
        // starts. listener must be non-null, because it is called directly here.
        scaleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listener.onViewAnimation(target);
            }
        });
        AnimatorSet animatorSet2 = new AnimatorSet();
        Animator scaleBack = GiftOptimizeHelper
                .createScaleAnimator(target.getImageView(), 0.42F, 1.0F, 250);
        Animator fadeOut = createFadeOutShort(target);
        ObjectAnimator alphaAnim = ObjectAnimator
                .ofFloat(target.getNumberView(), "translationY", 6.0F, -6.0F);
        alphaAnim.setDuration(100);
        animatorSet2.playTogether(scaleBack, fadeOut, alphaAnim);
        // First the path and the 0.18 to 0.42 scale play together for 2000 ms. Then three things
        // play together: the scale from 0.42 to 1, the 250 ms fade, and a 100 ms translationY move
        // of the number view from 6 to -6. The same listener is also registered on the whole set,
        // so it receives the set's start and end events across both phases.
        animatorSet.play(pathAnim).with(scaleAnim).before(animatorSet2);
        animatorSet.addListener(listener);
        animatorSet.start();
    }
}
