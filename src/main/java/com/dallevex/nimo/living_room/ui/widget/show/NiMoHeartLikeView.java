/*
 * Floats heart or avatar images up from the bottom-right corner of this layout along a random
 * Bezier curve, fading and shrinking them as they rise. showLikeImage takes an ImageView from a
 * small pool, fills it from a URL or from the local drawable list, and adds it with one shared set
 * of layout params. It then starts an animator set: a 200 ms pop-in followed by a 2800 ms curve.
 * When that set ends, its listener replays it at zero duration to hide the view, then detaches the
 * view and returns it to the pool. Nothing is shown until onSizeChanged has recorded a non-zero
 * size.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.Random;

public class NiMoHeartLikeView extends RelativeLayout {
    private Random random;
    private ViewPool viewPool;
    /**
     * Copied from onSizeChanged; both stay 0 until the first layout, and showLikeImage does
     * nothing while either is 0.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Built on the first showLikeImage call and then shared by every heart view, so later changes
     * to the item size or margins are not picked up.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Holds Drawable items and is read only when an empty URL is given; it gets one default heart
     * lazily if nothing was set.
     */
    private ArrayList likeDrawables;
    private int itemWidth;
    private int itemHeight;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public NiMoHeartLikeView(Context context) {
        this(context, null);
    }

    public NiMoHeartLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoHeartLikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * type 1 第一段的随机位置 ， 类型2 第二段的随机位置
     */
    private PointF randomPoint(int type) {
        // Returns a random control point for one stretch of the curve, scaled to the current view
        // size.
        PointF point = new PointF();
        // A height below 4 would make viewHeight / 4 zero, which Random.nextInt rejects, so a
        // fixed (1, 1) point is returned instead.
        if (viewWidth <= 0 || viewHeight < 4) {
            point.x = 1;
            point.y = 1;
            return point;
        }
        if (type == 1) {
            //第一段的贝塞尔曲线控制点
            point.x = random.nextInt(viewWidth);
            // Type 1 takes x anywhere across the width and y in the top quarter, e.g. 400x800
            // gives x in [0, 400) and y in [0, 200).
            int slice = viewHeight / 4;
            point.y = random.nextInt(slice);
            LogUtil.debugWithTag("evaluate-1", point.x + "," + point.y);
        } else {
            //第二段的贝塞尔曲线控制点
            int slice = viewWidth / 4;
            // Type 2 with 400x800: partX = 133 and the slice is 100, so x falls in [133, 233); y
            // is 400 plus [0, 200), giving [400, 600).
            int partX = viewWidth / 3;
            point.x = partX + random.nextInt(slice);
            slice = viewHeight / 4;
            point.y = viewHeight / 2 + random.nextInt(slice);
            LogUtil.debugWithTag("evaluate-2", point.x + "," + point.y);
        }
        return point;
    }

    /**
     * Builds the travel animator: a curve from just above the bottom-right item slot to the top
     * edge, bent by one random type-1 control point.
     */
    private ValueAnimator createCurveAnimator(final View target) {
        CurveEvaluator evaluator = new CurveEvaluator(randomPoint(1));
        int halfViewWidth = viewWidth / 3 ;
        // Start sits one item plus its horizontal margins in from the right and one item height
        // up, e.g. width 400, item 60, margins 10 and 10 gives x = 320, and height 800 gives y =
        // 740.
        PointF pointStart = new PointF(viewWidth - (itemWidth + marginRight + marginLeft),
                viewHeight - itemHeight);
        // End is at y = 0 around the first third of the width, shifted by up to 199 px either way,
        // e.g. width 400 gives x between -66 and 332.
        PointF pointEnd = new PointF(halfViewWidth + (random.nextBoolean() ? 1 : -1) * random.nextInt(200), 0);
        LogUtil.debugWithTag("evaluate-start", pointStart.x + "," + pointStart.y);
        LogUtil.debugWithTag("evaluate-end", pointEnd.x + "," + pointEnd.y);
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, pointStart, pointEnd);
        animator.setDuration(2800);
        // The evaluator only computes points; this listener moves the view and sets its fade on
        // each frame.
        animator.addUpdateListener(new CurveUpdateLister(target));
        animator.setTarget(target);
        return animator;
    }


    private Drawable loadDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * Pop-in stage: opacity from 0.2 to 1 and scale from 0.1 to 1 together over 200 ms, before the
     * view starts moving.
     */
    private AnimatorSet createAlphaScaleAnimator(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, scaleX, scaleY);
        animatorSet.setDuration(200);
        animatorSet.setTarget(target);
        return animatorSet;
    }

    private void initAttributes(AttributeSet attributeSet) {
        // Every size and margin defaults to 0 when the attribute is absent; a zero item size gives
        // zero-sized layout params.
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, com.dallevex.nimo.R.styleable.NiMoHeartLikeView);
        itemHeight = array.getDimensionPixelSize(com.dallevex.nimo.R.styleable.NiMoHeartLikeView_item_height, 0);
        itemWidth = array.getDimensionPixelSize(com.dallevex.nimo.R.styleable.NiMoHeartLikeView_item_width, 0);
        marginLeft = array.getDimensionPixelSize(com.dallevex.nimo.R.styleable.NiMoHeartLikeView_item_margin_left, 0);
        marginTop = array.getDimensionPixelSize(com.dallevex.nimo.R.styleable.NiMoHeartLikeView_item_margin_top, 0);
        marginRight = array.getDimensionPixelSize(com.dallevex.nimo.R.styleable.NiMoHeartLikeView_item_margin_right, 0);
        marginBottom = array.getDimensionPixelSize(com.dallevex.nimo.R.styleable.NiMoHeartLikeView_item_margin_bottom, 0);
        array.recycle();
        // Random and the pool are created here, so they exist before any showLikeImage call.
        random = new Random();
        viewPool = new ViewPool();
    }

    private void startAnimation(View target) {
        AnimatorSet alphaScaleAnim = createAlphaScaleAnimator(target);
        ValueAnimator curveAnim = createCurveAnimator(target);
        // The linear interpolator keeps the curve fraction equal to elapsed time, which the fade
        // steps in CurveUpdateLister rely on.
        curveAnim.setInterpolator(new LinearInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.setTarget(target);
        // Pop-in then curve, 3000 ms in total; the end listener then runs the hide-and-recycle
        // pass.
        set.playSequentially(alphaScaleAnim, curveAnim);
        set.addListener(new AnimationEndListener(target));
        set.start();
    }

    public void showLikeImage(String rUrl, boolean isRound) {
        // Skips the heart entirely before the first size change, because the curve points are
        // computed from the view size.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        ImageView imageView = viewPool.obtain();
        // A non-empty URL is loaded through the image manager with the default heart as
        // placeholder; an empty string takes the local drawable path.
        if (!"".equals(rUrl)) {
            if (isRound) {
                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .url(rUrl)
                        .placeHolder(R.drawable.show_like)
                        .asCircle()
                        .into(imageView);
            } else {
                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .url(rUrl)
                        .placeHolder(R.drawable.show_like)
                        .into(imageView);
            }
        } else {
            // The list must not be empty here: nextInt(0) throws, so a list set through
            // setLikeDrawables needs at least one drawable.
            if (likeDrawables == null) {
                likeDrawables = new ArrayList();
                likeDrawables.add(loadDrawable(R.drawable.show_like));
            }
            Drawable drawable = (Drawable) likeDrawables.get(random.nextInt(likeDrawables.size()));
            imageView.setImageDrawable(drawable);
        }
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        }
        imageView.setLayoutParams(layoutParams);
        // The view is added before the animation starts, so the first frames can position it
        // inside this layout.
        addView(imageView);
        startAnimation(imageView);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reads the new size after the superclass call; the next heart uses these values for both
        // the guard and the curve.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }

    /**
     * Replaces the pool of drawables picked at random for hearts shown with an empty URL; the list
     * is kept, not copied.
     */
    public void setLikeDrawables(ArrayList<Drawable> likeDrawables) {
        this.likeDrawables = likeDrawables;
    }

    /**
     * Moves one heart along the curve and ties its fade and size to the elapsed fraction of the
     * travel.
     */
    private class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {
        private View targetView;

        public CurveUpdateLister(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            PointF value = (PointF) valueAnimator.getAnimatedValue();
            targetView.setX(value.x);
            targetView.setY(value.y);
            float value2 = valueAnimator.getAnimatedFraction();
            float alpha;
            // Below fraction 0.2 the fade is gentle (0.1 gives 0.95); past it the fade is steeper
            // (0.5 gives 0.65, 1.0 gives 0.3).
            if (value2 < 0.2) {
                alpha = 1 - value2 * 0.5f;
            } else if (value2 > 0.2 && value2 < 0.9 || value2 > 0.9) {
                alpha = 1 - value2 * 0.7f;
            } else {
                alpha = 0;
            }
            targetView.setAlpha(alpha);
            // Scale uses the same number as opacity, so the heart shrinks as it fades.
            targetView.setScaleY(alpha);
            targetView.setScaleX(alpha);
        }
    }

    /**
     * Evaluates a Bezier point for a fraction t between the animator's start and end points, using
     * pointF1 and, when set, pointF2 as control points.
     */
    private class CurveEvaluator implements TypeEvaluator<PointF> {
        private PointF pointF1, pointF2;

        public CurveEvaluator(PointF pointF1) {
            this.pointF1 = pointF1;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            float oneMinusT = 1.0f - t;
            PointF point = new PointF();
            // With both control points set, the cubic form weights start, pointF1, pointF2 and end
            // by (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3.
            if (pointF2 != null) {
                point.x = (float) Math.pow(oneMinusT, 3) * startValue.x + (float) Math.pow(oneMinusT, 2)
                        * 3 * t * pointF1.x
                        + 3 * oneMinusT * t * t * pointF2.x
                        + (float) Math.pow(t, 3) * endValue.x;
                point.y = (float) Math.pow(oneMinusT, 3) * startValue.y + (float) Math.pow(oneMinusT, 2)
                        * 3 * t * pointF1.y
                        + 3 * oneMinusT * t * t * pointF2.y
                        + (float) Math.pow(t, 3) * endValue.y;
            } else {
                // Quadratic form: at t = 0.5 the point is 0.25 of the start, 0.5 of pointF1 and
                // 0.25 of the end.
                point.x = (float) Math.pow(oneMinusT, 2) * startValue.x + 2 * t * oneMinusT * pointF1.x + (float) Math.pow(t, 2) * endValue.x;
                point.y = (float) Math.pow(oneMinusT, 2) * startValue.y + 2 * t * oneMinusT * pointF1.y + (float) Math.pow(t, 2) * endValue.y;
            }
            return point;
        }
    }

    /**
     * Reuses ImageViews between hearts so that frequent likes do not create a new view each time.
     */
    public class ViewPool {
        /**
         * Holds at most 20 idle views; a release when the pool is full leaves the view out of the
         * pool.
         */
        private Pools.SynchronizedPool pool = new Pools.SynchronizedPool(20);

        public ImageView obtain() {
            ImageView obj = (ImageView) this.pool.acquire();
            // An empty pool returns null, so a fresh ImageView is created in this view's context.
            if (obj == null) {
                obj = new ImageView(getContext());
            }
            return obj;
        }

        public void recycle(View v) {
            this.pool.release((ImageView) v);
        }
    }

    /**
     * Shows the heart when its animator set starts and, once it ends, tears the view down.
     */
    private class AnimationEndListener extends AnimatorListenerAdapter {
        private View targetView;

        public AnimationEndListener(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            targetView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The listener is taken off before the restart; otherwise the restarted set would end
            // back in this method and restart again.
            animation.removeListener(this);
            // The same set is replayed at zero duration under a reversed interpolator, which ends
            // it almost at once.
            animation.setDuration(0);
            animation.setInterpolator(new ReverseInterpolator());
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Hidden first so the replayed frames are not seen.
                    targetView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The view is detached before it goes back to the pool, because addView throws
                    // for a view that still has a parent.
                    removeView(targetView);
                    viewPool.recycle(targetView);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animation.start();
        }
    }

    /**
     * Mirrors another interpolator: it returns 1 minus that interpolator's output.
     */
    public class ReverseInterpolator implements Interpolator {
        private final Interpolator delegate;

        public ReverseInterpolator(Interpolator delegate) {
            this.delegate = delegate;
        }

        public ReverseInterpolator() {
            this(new LinearInterpolator());
        }

        @Override
        public float getInterpolation(float v) {
            // With the default linear delegate, input 0.25 gives 0.75 and input 1 gives 0.
            return 1f - delegate.getInterpolation(v);
        }
    }
}
