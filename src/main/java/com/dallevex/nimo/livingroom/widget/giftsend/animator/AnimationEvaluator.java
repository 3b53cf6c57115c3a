/*
 * Computes points on a quadratic Bezier curve from a start point to an end point, pulled toward
 * the fixed control point given at construction, so a property animator can move something along a
 * curve; start and end values must be PointF.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.animator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class AnimationEvaluator implements TypeEvaluator {
    private final PointF controlPoint;

    public AnimationEvaluator(PointF controlP) {
        controlPoint = controlP;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return bezierPoint(fraction, (PointF) startValue, (PointF) endValue);
    }

    public PointF bezierPoint(float t, PointF startPoint, PointF endPoint) {
        PointF point = new PointF();    //最终估值的结果
        float temp = 1.0f - t;
        // Quadratic Bezier weights: at t = 0.5 the result is 0.25 × start + 0.5 × control + 0.25 ×
        // end, and the same formula is applied to y below.
        point.x = temp * temp * startPoint.x + 2 * t * temp * controlPoint.x + t * t * endPoint.x;
        point.y = temp * temp * startPoint.y + 2 * t * temp * controlPoint.y + t * t * endPoint.y;
        return point;
    }
}
