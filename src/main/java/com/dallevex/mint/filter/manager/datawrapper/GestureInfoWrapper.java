package com.dallevex.mint.filter.manager.datawrapper;

import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IGestureInfoWrapper;

/**
 * Shows detected hands to the beauty renderer. The gesture position is the hand's first key
 * point.
 */
public class GestureInfoWrapper implements IGestureInfoWrapper {

    private final HYHandInfo[] hands;

    public GestureInfoWrapper(HYHandInfo[] hands) {
        this.hands = hands;
    }

    /** Valid while there is at least one hand with a rectangle. */
    @Override
    public boolean isValid() {
        return hasHand() && hands[0] != null && hands[0].rect != null;
    }

    @Override
    public boolean hasHand() {
        return hands != null && hands.length > 0;
    }

    @Override
    public int getGestureType(int handIndex) {
        return hands[handIndex].action;
    }

    @Override
    public RectF getHandRect(int handIndex) {
        HYRect rect = hands[handIndex].rect;
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public float getGestureX(int handIndex) {
        return getHandPointX(handIndex, 0);
    }

    @Override
    public float getGestureY(int handIndex) {
        return getHandPointY(handIndex, 0);
    }

    @Override
    public float getHandPointX(int handIndex, int pointIndex) {
        return hands[handIndex].keyPoints[pointIndex].x;
    }

    @Override
    public float getHandPointY(int handIndex, int pointIndex) {
        return hands[handIndex].keyPoints[pointIndex].y;
    }

    @Override
    public boolean hasHandPosition(int handIndex) {
        return hands[handIndex].keyPoints != null && hands[handIndex].keyPoints.length > 0;
    }
}
