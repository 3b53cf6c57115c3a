/*
 * Holds one face's landmark result: a bounding rect, 106 key points with one visibility value
 * each, yaw, pitch and roll, a score, the face's index and a span value. The field initializers
 * allocate 106-element arrays, but the constructor replaces them with the caller's arrays, so
 * their lengths are whatever the caller passed. HYAITracker.fillFaces builds one of these per
 * detected face. It sets faceIndex to the face's position in the result and span to the distance
 * between key points 74 and 77.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFace106 {

    public HYRect rect;
    /** 关键点. */
    public HYPoint2f points[] = new HYPoint2f[106];
    /** 可见度. */
    public float visibility[] = new float[106];
    /** 偏航角. */
    public float yaw;
    /** 俯仰角. */
    public float pitch;
    /** 翻滚角. */
    public float roll;
    public int faceIndex;
    public float score;
    public float span;

    /**
     * Parameter order differs from field order: params becomes rect, index becomes faceIndex, and
     * visibility comes after index. Arrays are stored by reference, not copied.
     */
    public HYFace106(HYRect params,
                     HYPoint2f points[],
                     float yaw,
                     float pitch,
                     float roll,
                     int index,
                     float visibility[],
                     float score,
                     float span) {
        this.rect = params;
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
        this.points = points;
        this.faceIndex = index;
        this.visibility = visibility;
        this.score = score;
        this.span = span;
    }

    public HYRect getRect() {
        return rect;
    }

    public void setRect(HYRect rect) {
        this.rect = rect;
    }

    public HYPoint2f[] getPoints() {
        return points;
    }

    public void setPoints(HYPoint2f[] points) {
        this.points = points;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public int getFaceIndex() {
        return faceIndex;
    }

    public void setFaceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float[] getVisibility() {
        return visibility;
    }

    public void setVisibility(float[] visibility) {
        this.visibility = visibility;
    }

    public float getSpan() {
        return span;
    }

    public void setSpan(float span) {
        this.span = span;
    }
}
