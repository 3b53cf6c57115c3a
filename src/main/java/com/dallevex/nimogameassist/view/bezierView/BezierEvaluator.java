/*
 * Computes points on a cubic Bézier curve between an animator's start and end PointF values,
 * bending through two fixed control points.
 */
package com.dallevex.nimogameassist.view.bezierView;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

    private PointF controlPoint1;
    private PointF controlPoint2;

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        // Start and end values must be PointF, or the casts throw ClassCastException.
        return interpolate(t, (PointF) startValue, (PointF) endValue);
    }

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    public PointF interpolate(float t, PointF startPoint, PointF endPoint) {
        PointF point = new PointF();

        // Bernstein form (1-t)^3·P0 + 3(1-t)^2·t·C1 + 3(1-t)·t^2·C2 + t^3·P3. At t = 0 it gives
        // the start and at t = 1 the end; at t = 0.5 it weights the four points 0.125, 0.375,
        // 0.375, 0.125.
        point.x = (float)(1 * 1 * 1 * startPoint.x * (1 - t) * (1 - t) * (1 - t) + 3 * 1 * controlPoint1.x *  Math.pow((1 - t),2) * t
                + 3 * 1 * controlPoint2.x * (1 - t) * Math.pow(t,2) + 1 * endPoint.x * Math.pow(t,3));

        point.y = (float)(1 * 1 * 1 * startPoint.y * (1 - t) * (1 - t) * (1 - t) + 3 * 1 * controlPoint1.y *  Math.pow((1 - t),2) * t
                + 3 * 1 * controlPoint2.y * (1 - t) * Math.pow(t,2) + 1 * endPoint.y * Math.pow(t,3));

        return point;
    }

}
