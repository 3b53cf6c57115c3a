package com.dallevex.nimogameassist.view.nimoRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The streamer's Lottie view: with autoPlay set it plays its composition once it is attached.
 */
public class NiMoAnimationView extends LottieAnimationView {

    protected boolean autoPlay;

    public NiMoAnimationView(Context context) {
        super(context);
    }

    public NiMoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && getComposition() != null && !isAnimating()) {
            playAnimation();
        }
    }
}
