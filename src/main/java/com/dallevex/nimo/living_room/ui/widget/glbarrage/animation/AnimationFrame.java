/*
 * Per-frame transform state for an animation: position starts at the Coordinate origin, while
 * scale and alpha start at 1, meaning unscaled and fully opaque.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.animation;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

public class AnimationFrame {
    protected float originX = Coordinate.getXStart();
    protected float originY = Coordinate.getYStart();
    protected float scaleX = 1;
    protected float alpha = 1;
    protected float scaleY = 1;

    public float getAlpha() {
        return alpha;
    }

    public float getOriginX() {
        return originX;
    }
}
