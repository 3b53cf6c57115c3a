/*
 * Interpolator whose output holds at zero, then climbs linearly to 1 over the last quarter of the
 * animation's progress.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.view.animation.Interpolator;

public class FlashInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {

        // Stays 0 for the first 75% of the animation. Example: 0.8 gives 0.05 / 0.25 = 0.2.
        if (input < 0.75f) {
            return 0.0f;
        } else if (input == 1.0f) {
            return 1.0f;
        }
        float factor = 1.0f;
        return (input - 0.75f) / (factor - 0.75f);
    }
}
