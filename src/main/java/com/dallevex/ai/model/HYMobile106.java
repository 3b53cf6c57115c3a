package com.dallevex.ai.model;

import android.graphics.Rect;

/**
 * A face with its 106 landmarks, their visibility and the head pose, filled by the native
 * detector.
 */
public class HYMobile106 {

    /** The face rectangle in image coordinates. */
    public static class FaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Rect convertToRect() {
            return new Rect(left, top, right, bottom);
        }
    }

    private FaceRect rect = new FaceRect();
    private HYPoint[] points = new HYPoint[0];
    private float[] visibility = new float[0];
    private float yaw;
    private float pitch;
    private float roll;
    private float score;

    public FaceRect getRect() {
        return rect;
    }

    public HYPoint[] getPointsArray() {
        return points;
    }

    public float[] getVisibilityArray() {
        return visibility;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getScore() {
        return score;
    }
}
