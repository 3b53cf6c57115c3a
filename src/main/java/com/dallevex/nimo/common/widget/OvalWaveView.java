/*
 * Shows two inflated views that pulse outward. Each view runs a repeating linear animator from 0
 * to 1 that scales it from 1.0 to 1.5 and fades it from opaque to transparent. The outer wave has
 * a 2000 ms cycle and the inner one 1000 ms, so the inner wave pulses twice for each outer pulse.
 * Nothing animates until startAnimations is called, and stopAnimations cancels and drops both
 * animators.
 */
package com.dallevex.nimo.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;

public class OvalWaveView extends FrameLayout {
    private FrameLayout container;

    private TextView outerWave, innerWave;

    /**
     * Null while stopped; startAnimations sets both fields and stopAnimations clears them.
     */
    private ValueAnimator outerAnimator;
    private ValueAnimator innerAnimator;

    public OvalWaveView(@NonNull Context context) {
        this(context, null);
    }

    public OvalWaveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalWaveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the lookups search those children.
        View view = View.inflate(context, R.layout.layout_oval_wave_view, this);
        container = view.findViewById(R.id.container);
        outerWave = view.findViewById(R.id.outer_wave);
        innerWave = view.findViewById(R.id.inner_wave);


    }

    //开始波纹动画
    private void startWaveAnimation(final View wave, int duration, ValueAnimator animator) {
        animator.setDuration(duration);
        // With infinite repeats and the default restart mode, each cycle jumps back to scale 1.0
        // and full opacity.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // At fraction 0.5 the wave is at scale 1.25 and alpha 0.5; at fraction 1 it is at
                // 1.5 times its size and fully transparent.
                float factor = animator.getAnimatedFraction();
                wave.setScaleX(1.0f + 0.5f * factor);
                wave.setScaleY(1.0f + 0.5f * factor);
                wave.setAlpha(1.0f - 1.0f * factor);
            }
        });
        animator.start();
    }

    //开始动画
    public void startAnimations() {
        stopAnimations();
        //Define animators
        outerAnimator = ValueAnimator.ofFloat(0, 1);
        // Each call cancels any running pair first, then creates new animators for both fields.
        innerAnimator = ValueAnimator.ofFloat(0, 1);

        startWaveAnimation(outerWave, 2000, outerAnimator);
        startWaveAnimation(innerWave, 1000, innerAnimator);
    }

    //关闭动画
    public void stopAnimations() {
        if (outerAnimator != null) {
            outerAnimator.cancel();
            // The update listener that references the wave view is removed and the reference is
            // cleared, so the next startAnimations always builds new animators.
            outerAnimator.removeAllUpdateListeners();
            outerAnimator = null;
        }
        if (innerAnimator != null) {
            innerAnimator.cancel();
            innerAnimator.removeAllUpdateListeners();
            innerAnimator = null;
        }
    }
}
