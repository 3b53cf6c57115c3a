/*
 * Stand-in for com.sensetime.stmobile.model.STMobile106 (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile.model;

/** A face's 106 key points, its box and pose. */
public class STMobile106 {

    private final STRect rect = new STRect();
    private final STPoint[] pointsArray = new STPoint[0];
    private final float[] visibilityArray = new float[0];
    private int id;
    private float score;
    private float yaw;
    private float pitch;
    private float roll;
    private float eyeDist;

    public STRect getRect() {
        return rect;
    }

    public STPoint[] getPointsArray() {
        return pointsArray;
    }

    public float[] getVisibilityArray() {
        return visibilityArray;
    }

    public int getID() {
        return id;
    }

    public float getScore() {
        return score;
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

    public float getEyeDist() {
        return eyeDist;
    }
}
