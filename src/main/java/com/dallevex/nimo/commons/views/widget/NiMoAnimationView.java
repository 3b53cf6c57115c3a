/*
 * Lottie animation view that records the wall-clock time of each playAnimation call and offers an
 * isAnimating check that cannot throw.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimo.utils.LogUtil;

public class NiMoAnimationView extends LottieAnimationView {

    /**
     * Milliseconds since the epoch of the last playAnimation call; 0 before the first.
     */
    private long lastPlayTime;

    public NiMoAnimationView(Context context) {
        super(context);
    }

    public NiMoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null instead of a value when isAnimating throws, so callers must handle three
     * outcomes.
     */
    public Boolean isAnimatingSafe() {
        try {
            return isAnimating();
        } catch (Exception e) {
            LogUtil.error("NiMoAnimationView", "Exception");
        }
        return null;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    @Override
    public void playAnimation() {
        super.playAnimation();
        lastPlayTime = System.currentTimeMillis();
    }
}
