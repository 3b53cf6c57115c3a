/*
 * Read access to hand detection, indexed by hand. BeautyKitAiAdapter reads only hand 0, its points
 * 0 to 19, and a gesture position when the gesture type is nonzero.
 */
package com.dallevex.mint.filter.api.beatuty.datawrapper;

import android.graphics.RectF;

public interface IGestureInfoWrapper {
    boolean isValid();

    boolean hasHand();

    int getGestureType(int handIndex);

    RectF getHandRect(int handIndex);

    float getGestureX(int handIndex);

    float getGestureY(int handIndex);

    float getHandPointX(int handIndex, int pointIndex);

    float getHandPointY(int handIndex, int pointIndex);

    boolean hasHandPosition(int handIndex);
}
