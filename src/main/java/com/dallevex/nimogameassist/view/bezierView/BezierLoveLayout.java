/*
 * Spawns small image views at the bottom centre that pop in and then drift to the top edge along
 * random cubic Bézier paths while fading out. setDrawables must be called first; showLoves(count)
 * then adds each image and starts a 300 ms scale-and-alpha pop-in. When the pop-in ends it
 * launches a 2 s float animation, and the float's end removes the image. Pop-in sets and float
 * animators are kept in lists so cancelAll can stop everything. The size recorded in onSizeChanged
 * sets both the start point and the random curve bounds.
 */
package com.dallevex.nimogameassist.view.bezierView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BezierLoveLayout extends RelativeLayout {
    private Context context;

    private Random random = new Random();

    private int viewWidth = 0;
    private int viewHeight = 0;
    private int drawableWidth = 0;
    private int drawableHeight = 0;

    /**
     * Bottom-centre spawn point, rewritten on every spawn and read later by floatUp as the curve
     * start.
     */
    private float startX = 0f;
    private float startY = 0f;

    /**
     * Holds only the most recently created image.
     */
    private ImageView currentImage;

    /**
     * Float animators that have started and not yet ended, kept for cancelAll.
     */
    private List<ValueAnimator> animators;

    /**
     * Pop-in sets still running; each removes itself when it ends.
     */
    private List<Animator> popIns = new ArrayList<>();

    private Drawable[] drawables;

    private Interpolator[] interpolators = null;

    /**
     * True only inside cancelAll, so removeAnimator leaves the animators list alone while
     * cancelAll is looping over it.
     */
    private boolean cancelled = false;

    public BezierLoveLayout(Context context) {
        super(context);
        animators = new ArrayList<>();
        init(context);
    }

    public BezierLoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        animators = new ArrayList<>();
        init(context);
    }

    public BezierLoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animators = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initInterpolators();
    }

    public void setDrawables(ArrayList<Drawable> gifts) {
        // A null or empty list falls back to four built-in gift drawables.
        if (null != gifts && gifts.size() != 0) {
            drawables = new Drawable[gifts.size()];
            for (int i = 0; i < drawables.length; i++) {
                drawables[i] = gifts.get(i);
            }
        } else {
            drawables = new Drawable[]{
                    context.getResources().getDrawable(R.drawable.br_ic_fly_gift_1),
                    context.getResources().getDrawable(R.drawable.br_ic_fly_gift_2),
                    context.getResources().getDrawable(R.drawable.br_ic_fly_gift_3),
                    context.getResources().getDrawable(R.drawable.br_ic_fly_gift_4),
            };
        }
        if (drawables.length > 0) {
            // Every image is sized to the first drawable's intrinsic size, whichever drawable it
            // shows.
            drawableWidth = drawables[0].getIntrinsicWidth();
            drawableHeight = drawables[0].getIntrinsicHeight();
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void showLoves(int count) {
        addLoveViews(count);
    }

    private void addLoveViews(int count) {
        // Locks the same monitor as the synchronized removeAnimator.
        synchronized (this) {
            if (count <= 0) return;
            // Drawables stay null until setDrawables runs, so calling showLoves earlier only logs
            // and returns.
            if (drawables == null || drawables.length <= 0) {
                LogUtils.b("huehn bezier drawable length : " + (drawables == null ? "null" : drawables.length));
                return;
            }
            for (int i = 0; i < count; i++) {
                currentImage = new ImageView(context);
                currentImage.setImageDrawable(drawables[random.nextInt(drawables.length)]);
                LayoutParams ivLayoutParams = new LayoutParams(drawableWidth, drawableHeight);
                // Centred horizontally and flush with the bottom; e.g. width 1080, height 1920 and
                // a 100×100 drawable give startX 490 and startY 1820.
                startX = 1f * (viewWidth - drawableWidth) / 2;
                startY = 1f * (viewHeight - drawableHeight);

                ivLayoutParams.leftMargin = (int) startX;
                ivLayoutParams.topMargin = (int) startY;

                addView(currentImage, ivLayoutParams);
                popIn(currentImage);
            }
        }


    }

    private void initInterpolators() {
        interpolators = new Interpolator[4];
        interpolators[0] = new AccelerateDecelerateInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new LinearInterpolator();
    }

    private void popIn(final ImageView view) {
        //imageView的属性动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1);
        ObjectAnimator scX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1);
        ObjectAnimator scY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel, so this flag tells the two cases apart.
            private boolean popCancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                popCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                popIns.remove(animation);
                if (popCancelled) {
                    // A cancelled pop-in discards its image instead of floating it.
                    removeView(view);
                    return;
                }
                floatUp(view);
            }
        });
        popIns.add(set);
        set.setDuration(300);
        set.playTogether(alpha, scX, scY);
        set.start();
    }

    private void floatUp(final ImageView view) {
        // Random.nextInt throws for a bound of zero or less, so the view must be at least 2 px in
        // each direction by the time a pop-in finishes. The first control point lies in the left
        // half and lower half, the second in the left half and upper half; e.g. at 1080×1920 the
        // first has x in [0,540) and y in [960,1920).
        PointF pointF0 = new PointF(random.nextInt(viewWidth / 2), random.nextInt(viewHeight / 2) + viewHeight / 2);
        PointF pointF1 = new PointF(random.nextInt(viewWidth / 2), random.nextInt(viewHeight / 2));
        PointF pointF2 = new PointF(startX, startY);
        // End point: a random x on the top edge.
        PointF pointF3 = new PointF(random.nextInt(viewWidth), 0);
        final ValueAnimator floatAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF0, pointF1), pointF2, pointF3);
        floatAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on normal end and on cancel, so a cancelled float still removes its image.
                removeView(view);
                removeAnimator(floatAnimator);
            }
        });

        floatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // setX and setY place the view's top-left at the curve point, overriding the
                // margin position. Alpha falls from 1 to 0 as the fraction grows.
                view.setX(pointF.x);
                view.setY(pointF.y);
                view.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animators.add(floatAnimator);
        floatAnimator.setTarget(view);
        floatAnimator.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        floatAnimator.setDuration(2000);
        floatAnimator.start();
    }

    private synchronized void removeAnimator(ValueAnimator animator) {
        // Ignored while cancelAll runs; cancelAll clears the whole list itself afterwards.
        if (animator == null || cancelled) {
            return;
        }
        if (animators.contains(animator)) {
            animators.remove(animator);
        }
    }

    public void cancelAll() {
        cancelled = true;
        if (null != animators && animators.size() > 0) {
            for (ValueAnimator animatorItem : animators) {
                if (null != animatorItem && animatorItem.isRunning()) {
                    // cancel() calls the end listener at once, which removes the image and reaches
                    // removeAnimator, hence the cancelled flag during this loop.
                    animatorItem.cancel();
                }
            }
        }
        // Loops over a copy because each cancelled set's end listener removes it from popIns.
        for (Animator popIn : new ArrayList<>(popIns)) {
            popIn.cancel();
        }
        animators.clear();
        cancelled = false;
    }

}
