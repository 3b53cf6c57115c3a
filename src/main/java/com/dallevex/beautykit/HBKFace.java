package com.dallevex.beautykit;

import android.graphics.RectF;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * One face as the kit takes it: landmarks as x, y pairs and the head pose.
 */
public class HBKFace {

    public float[] points106;
    public float[] extraFacePoints;
    public float[] eyeballCenterPoints2;
    public float[] eyeballContourPoints38;
    public RectF rect;
    public float yaw;
    public float pitch;
    public float roll;
    public int faceId;

    public float[] getPoints106() {
        return points106;
    }

    public void setPoints106(float[] points106) {
        this.points106 = points106;
    }

    public float[] getExtraFacePoints() {
        return extraFacePoints;
    }

    public void setExtraFacePoints(float[] extraFacePoints) {
        this.extraFacePoints = extraFacePoints;
    }

    public float[] getEyeballCenterPoints2() {
        return eyeballCenterPoints2;
    }

    public void setEyeballCenterPoints2(float[] eyeballCenterPoints2) {
        this.eyeballCenterPoints2 = eyeballCenterPoints2;
    }

    public float[] getEyeballContourPoints38() {
        return eyeballContourPoints38;
    }

    public void setEyeballContourPoints38(float[] eyeballContourPoints38) {
        this.eyeballContourPoints38 = eyeballContourPoints38;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }
}
