/*
 * Maps progress x to a damped three-cycle sine decaying by e^(-8x), giving 0 at x = 0 and x = 1.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float x) {
        return (float) (30 * x * 0.358 * Math.sin(3 * x * 2 * Math.PI) / Math.exp(x * 8));
    }

}
