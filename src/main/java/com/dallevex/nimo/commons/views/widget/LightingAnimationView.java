/*
 * Draws a moving band of light across a rounded rectangle. A ValueAnimator sweeps an x offset from
 * two band widths left of the view to two band widths past its right edge. Each frame rebuilds a
 * LinearGradient at that offset and invalidates, and onDraw clips to a rounded rect and fills the
 * view with that shader. The sweep starts from onLayout when the size changes in play mode 1, or
 * after a start was deferred because the view had no size. It can also be restarted with
 * restartAnimation, and detaching cancels it.
 */
package com.dallevex.nimo.commons.views.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dallevex.nimo.component.commons.views.R;

public class LightingAnimationView extends View {

    private final Paint paint = new Paint();

    /**
     * Full-view rectangle filled each frame; it stays empty until startAnimation runs, so nothing
     * is painted before then.
     */
    private final Path rectPath = new Path();

    private ValueAnimator animator = null;

    private Animator.AnimatorListener animatorListener = null;

    /**
     * -1 means half the height, resolved on the first onDraw and kept after that.
     */
    private int cornerRadius = -1;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    /**
     * Parallel arrays for LinearGradient, which needs one position per color.
     */
    private int[] gradientColors = new int[]{0x00FFFFFF, 0xAAFFFFFF, 0xAAFFFFFF, 0x00FFFFFF};
    private float[] gradientPositions = new float[]{0, 0.4f, 0.5f, 1};

    /**
     * Mode 1 starts automatically on layout; other values wait for restartAnimation.
     */
    private int playMode = 1;
    private int duration = 1600;
    /**
     * -1 equals ValueAnimator.INFINITE.
     */
    private int repeatCount = -1;
    /**
     * Slope of the gradient axis: both gradient points have y equal to x times this factor.
     */
    private float gradientWidthFactor = 0.45f;
    /**
     * Band width in pixels; -1 means a third of the view width, computed on the first start.
     */
    private int lightWidth = -1;
    /**
     * Set when a start was asked for while the view had zero size, so the next changed layout
     * starts it.
     */
    private boolean startPending = false;

    public LightingAnimationView(Context context) {
        this(context, null);
    }

    public LightingAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * la_colors and la_positions are comma-separated lists parsed with Color.parseColor and
     * Float.parseFloat. They replace the defaults only when both are present and have the same
     * count, and a malformed entry throws.
     */
    public LightingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LightingAnimationView);
            String colors = ta.getString(R.styleable.LightingAnimationView_la_colors);
            String positions = ta.getString(R.styleable.LightingAnimationView_la_positions);
            if (colors != null && positions != null) {
                String[] c = colors.split(",");
                String[] p = positions.split(",");
                int len = c.length;
                if (len == p.length) {
                    gradientColors = new int[len];
                    gradientPositions = new float[len];
                    for (int i = 0; i < len; i++) {
                        gradientColors[i] = Color.parseColor(c[i]);
                        gradientPositions[i] = Float.parseFloat(p[i]);
                    }
                }
            }

            playMode = ta.getInt(R.styleable.LightingAnimationView_la_play_mode, playMode);
            repeatCount = ta.getInt(R.styleable.LightingAnimationView_la_repeat, repeatCount);
            // Any other negative repeat value, such as -5, is treated as infinite.
            if (repeatCount < 0 && repeatCount != ValueAnimator.INFINITE) {
                repeatCount = ValueAnimator.INFINITE;
            }
            duration = ta.getInt(R.styleable.LightingAnimationView_la_duration, duration);
            cornerRadius = ta.getDimensionPixelSize(R.styleable.LightingAnimationView_la_radius, cornerRadius);
            gradientWidthFactor = ta.getFloat(R.styleable.LightingAnimationView_la_k, gradientWidthFactor);
            lightWidth = ta.getDimensionPixelSize(R.styleable.LightingAnimationView_la_w, lightWidth);
            ta.recycle();
        }
    }

    /**
     * Places the gradient from (x, x*k) to (x+w, (x+w)*k). For example, with k 0.45, w 100 and x
     * 0, the points are (0, 0) and (100, 45).
     */
    private void updateGradient(float gradientWidthFactor, float lightWidth, ValueAnimator animation) {
        float innerX = (float) animation.getAnimatedValue();
        LinearGradient gradient = new LinearGradient(innerX, innerX * gradientWidthFactor, innerX + lightWidth,
                (innerX + lightWidth) * gradientWidthFactor, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        invalidate();
    }

    /**
     * A zero width or height records startPending instead, and onLayout retries once the view is
     * sized.
     */
    private void startAnimation(int width, int height, int repeatCount, long duration) {
        if (width == 0 || height == 0) {
            startPending = true;
            return;
        }

        rectPath.reset();
        rectPath.moveTo(0, 0);
        rectPath.lineTo(width, 0);
        rectPath.lineTo(width, height);
        rectPath.lineTo(0, height);
        rectPath.close();

        final float gradientWidthFactor = this.gradientWidthFactor;
        // The computed width is written back, so later starts keep the first value unless setMw
        // makes it negative again.
        if (this.lightWidth < 0) {
            this.lightWidth = width / 3;
        }
        final float lightWidth = this.lightWidth;
        // Listeners are removed before cancel, so the old animator fires no cancel or end
        // callbacks into animatorListener.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        // Example: width 300 with band width 100 sweeps from -200 to 500, so the band starts and
        // ends fully outside the view.
        animator = ValueAnimator.ofFloat(0 - lightWidth * 2, width + lightWidth * 2);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        // k and w are captured as finals, so setMk and setMw change nothing until the next start.
        animator.addUpdateListener(animation -> updateGradient(gradientWidthFactor, lightWidth, animation));
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    public void restartAnimation() {
        startAnimation(getWidth(), getHeight(), repeatCount, duration);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once cancelled and dropped, the sweep resumes only through restartAnimation or a later
        // qualifying layout.
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        clipPath.reset();
        // The radius is resolved once, so a later height change keeps the first half-height.
        if (cornerRadius < 0) {
            cornerRadius = getHeight() / 2;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);

        // Clipping to the rounded rect gives the rectangular fill its rounded corners.
        canvas.clipPath(clipPath);

        canvas.drawPath(rectPath, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Starts only on an actual size change, either in play mode 1 or to complete a deferred
        // start.
        if (changed && (playMode == 1 || startPending)) {
            startAnimation(right - left, bottom - top, repeatCount, duration);
            startPending = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The listener is attached to the animator created by the next start, not to a running one.
     */
    public void setAnimatorListener(Animator.AnimatorListener listener) {
        animatorListener = listener;
    }

    public float getMk() {
        return gradientWidthFactor;
    }

    public void setMk(float k) {
        this.gradientWidthFactor = k;
    }

    public int getMw() {
        return lightWidth;
    }

    public void setMw(int w) {
        this.lightWidth = w;
    }

    public int getRadius() {
        return cornerRadius;
    }

    /**
     * Does not invalidate, so the new radius shows at the next draw; a negative value falls back
     * to half the height.
     */
    public void setRadius(int r) {
        this.cornerRadius = r;
    }
}
