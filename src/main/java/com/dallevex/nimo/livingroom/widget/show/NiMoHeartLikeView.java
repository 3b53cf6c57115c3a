/*
 * Floats "like" icons up a RelativeLayout. addLike takes an ImageView from a small pool, fills it
 * with a loaded image or a random bundled drawable, pins it to the bottom-right corner, and plays
 * a 200 ms pop-in followed by a 2800 ms flight along a random quadratic curve to the top edge,
 * fading and shrinking. When the flight ends, the set is replayed at once while hidden, then the
 * view is removed and handed back to the pool. The size cached in onSizeChanged drives the guard
 * in addLike and every path coordinate.
 */
package com.dallevex.nimo.livingroom.widget.show;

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
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pools;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;

import java.util.ArrayList;
import java.util.Random;

public class NiMoHeartLikeView extends RelativeLayout {

    /**
     * Heart size and margins come from styled attributes and are 0 when absent.
     */
    private int heartHeight, heartWidth;
    private int marginBottom,marginLeft,marginRight,marginTop;

    private ArrayList<Drawable> likeDrawables;
    private ViewPool viewPool;
    private int width, height,offsetY;
    private Random random;
    private RelativeLayout.LayoutParams layoutParams;

    public NiMoHeartLikeView(Context context) {
        this(context, null);
    }

    public NiMoHeartLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoHeartLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Reads six dimensions by styleable index, then sets up the default drawable list, the shared
     * layout params, the random source and the pool; the other constructors chain to the
     * three-argument one, so this runs once per instance.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NiMoHeartLikeView);
        heartHeight = ta.getDimensionPixelSize(0, 0);
        heartWidth = ta.getDimensionPixelSize(5, 0);

        marginLeft = ta.getDimensionPixelSize(2, 0);
        marginTop = ta.getDimensionPixelSize(4, 0);
        marginRight = ta.getDimensionPixelSize(3, 0);
        marginBottom = ta.getDimensionPixelSize(1, 0);

        ta.recycle();
        likeDrawables = new ArrayList<>();
        likeDrawables.add(getLikeDrawable(R.drawable.show_like));
        // One LayoutParams object is shared by every heart, so all of them start with the same
        // size, margins and bottom-right placement.
        if (layoutParams == null) {
            layoutParams = new LayoutParams(heartWidth, heartHeight);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(marginLeft,marginTop,marginRight,marginBottom);
        }
        random = new Random();
        viewPool = new ViewPool();
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });
    }

    private Drawable getLikeDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * The list must hold at least one drawable, because addLike picks from it with nextInt(size)
     * when the url is empty.
     */
    public void setLikeDrawables(ArrayList<Drawable> likeDrawables) {
        this.likeDrawables = likeDrawables;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured again with this view's specs only while offsetY is not positive.
        if (offsetY > 0) {
            return;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached because addLike and the path code read these fields rather than the live size.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public class ViewPool {
        /**
         * Holds at most 20 idle views. A view recycled while the pool is full is not kept, and
         * acquire builds a new ImageView when the pool is empty.
         */
        private Pools.SynchronizedPool<ImageView> pool = new Pools.SynchronizedPool<>(20);

        public ImageView acquire() {
            ImageView view = pool.acquire();
            return view == null ? new ImageView(getContext()) : view;
        }
        public void recycle(View view){
            pool.release((ImageView) view);
        }
    }


    public void addLike(String url,boolean isPortraint) {
        // Without a size no path can be built, and randomPoint would call nextInt with a zero
        // bound.
        if (width == 0 || height == 0) {
            return;
        }
        final View view = viewPool.acquire();
        // A non-empty url is loaded with the bundled like drawable as placeholder, cropped to a
        // circle when isPortraint is true; an empty url shows a random drawable from
        // likeDrawables.
        if (!"".equals(url)){
            if(isPortraint){
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(url).placeHolder(R.drawable.show_like).asCircle().into((ImageView) view);
            }else{
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(url).placeHolder(R.drawable.show_like).into((ImageView) view);
            }
        }else{
            ((ImageView)view).setImageDrawable(likeDrawables.get(random.nextInt(likeDrawables.size())));
        }
        view.setLayoutParams(layoutParams);
        addView(view);
        animateView(view);
    }

    /**
     * Runs the fade and then the curve, about 3000 ms in all; the end listener takes care of
     * removal and pooling.
     */
    private void animateView(final View view) {
        AnimatorSet fadeSet = createFadeSet(view);
        final ValueAnimator curveAnimator = createCurveAnimator(view);
        curveAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(view);
        animatorSet.playSequentially(fadeSet, curveAnimator);
        animatorSet.addListener(new AnimationEndListener(view));
        animatorSet.start();
    }

    /**
     * Pops the view in over 200 ms: alpha rises from 0.2 and both scales from 0.1, all up to 1.
     */
    private AnimatorSet createFadeSet(View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1.0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(200);
        animatorSet.setTarget(view);
        return animatorSet;
    }

    private ValueAnimator createCurveAnimator(View view) {
        // randomPoint(1) becomes the only control point, so the path is a quadratic curve.
        CurveEvaluator evaluator = new CurveEvaluator(randomPoint(1));
        // Starts near the bottom-right corner. With width 300, heartWidth 40 and both side margins
        // 10, x is 300 - 60 = 240; y is heartHeight above the bottom, less offsetY.
        PointF startPointF = new PointF(width - (heartWidth + marginRight + marginLeft), height - offsetY- heartHeight);
        // Ends on the top edge near one third of the width. For width 300, x is 100 plus or minus
        // 0 to 199, so anywhere from -99 to 299.
        PointF endPointF = new PointF(width / 3 + (random.nextBoolean()?1:-1)*(random.nextInt(200)), 0);
        LogManager.i("evaluate-start",startPointF.x + "," + startPointF.y);
        LogManager.i("evaluate-end",endPointF.x + "," + endPointF.y);
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, startPointF, endPointF);
        animator.setDuration(2800);
        animator.addUpdateListener(new CurveUpdateLister(view));
        animator.setTarget(view);
        return animator;
    }

    private class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public CurveUpdateLister(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
            // Alpha and both scales share one value that falls with progress: fraction 0.1 gives 1
            // - 0.05 = 0.95, 0.5 gives 1 - 0.35 = 0.65, and the end gives 0.3.
            float animatedFraction = animation.getAnimatedFraction();
            float alpha = 0;
            if (animatedFraction < 0.2) {
                alpha = 1- animatedFraction * 0.5f;
            } else if (animatedFraction > 0.2 && animatedFraction < 0.9) {
                alpha = 1 - animatedFraction * 0.7f;
            } else if (animatedFraction > 0.9) {
                alpha = 1 - animatedFraction * 0.7f;
            }
            view.setAlpha(alpha);
            view.setScaleX(alpha);
            view.setScaleY(alpha);
        }
    }

    /**
     * Type 1 picks x in [0, width) and y in the top quarter [0, height/4). Any other type picks a
     * point in a band starting at width/3 and height/2. nextInt needs a positive bound, so the
     * height must be at least 4 pixels.
     */
    private PointF randomPoint(int type) {
        PointF pointF = new PointF();
        if (type == 1) {
            pointF.x = random.nextInt(width);
            pointF.y = random.nextInt(height / 4);
            LogManager.i("evaluate-1",pointF.x + "," +pointF.y);
        } else {
            pointF.x = width / 3 + random.nextInt(width / 4);
            pointF.y = height / 2 + random.nextInt(height / 4);
            LogManager.i("evaluate-2",pointF.x + "," +pointF.y);
        }
        return pointF;
    }


    /**
     * Shows the view when the set starts. At the end it swaps itself for a cleanup listener and
     * restarts the same set with zero duration and an inverted interpolator, so that replay
     * finishes at once while the view is hidden.
     */
    private class AnimationEndListener extends AnimatorListenerAdapter {
        private View view;

        public AnimationEndListener(View view) {
            this.view = view;
        }
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            view.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removed first so that the restart below does not call this end handler again and
            // loop without end.
            animation.removeListener(this);
            animation.setDuration(0);
            animation.setInterpolator(new ReverseInterpolator());
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is detached and pooled only after the hidden replay ends, and is
                    // then ready for the next addLike.
                    removeView(view);
                    viewPool.recycle(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation.start();
        }
    }

    /**
     * Bezier evaluator. With only the start control set, as createCurveAnimator does, it uses the
     * quadratic form.
     */
    private class CurveEvaluator implements TypeEvaluator {
        private PointF startControl, endControl;

        public CurveEvaluator(PointF startControl, PointF endControl) {
            this.startControl = startControl;
            this.endControl = endControl;
        }

        public CurveEvaluator(PointF startControl) {
            this.startControl = startControl;
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return computePoint(fraction, (PointF) startValue, (PointF) endValue);
        }

        public PointF computePoint(float t, PointF startValue, PointF endValue) {
            PointF point = new PointF();
            float interFraction = 1 - t;
            // Cubic form, used when both controls are given, with weights (1-t)^3, 3(1-t)^2 t,
            // 3(1-t)t^2 and t^3.
            if (endControl != null) {
                point.x = startValue.x * (float) Math.pow(interFraction, 3) +
                        3 * (float) Math.pow(interFraction, 2) * t * startControl.x +
                        3 * interFraction * t * t * endControl.x +
                        endValue.x * (float) Math.pow(t, 3);
                point.y = startValue.y * (float) Math.pow(interFraction, 3) +
                        3 * (float) Math.pow(interFraction, 2) * t * startControl.y +
                        3 * interFraction * t * t * endControl.y +
                        endValue.y * (float) Math.pow(t, 3);
            } else {
                // Quadratic form: at t = 0.5 the weights are 0.25 for the start, 0.5 for the
                // control and 0.25 for the end.
                point.x = startValue.x * (float) Math.pow(interFraction, 2) +
                        2 * t * interFraction * startControl.x +
                        endValue.x * (float) Math.pow(t, 2);
                point.y = startValue.y * (float) Math.pow(interFraction, 2) +
                        2 * t * interFraction * startControl.y +
                        endValue.y * (float) Math.pow(t, 2);
            }
            return point;
        }

    }

    /**
     * Mirrors its delegate's curve; with the default linear delegate, input 0 maps to 1 and input
     * 1 maps to 0.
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
        public float getInterpolation(float input) {
            return 1 - delegate.getInterpolation(input);
        }
    }


}
