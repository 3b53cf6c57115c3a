package com.dallevex.mint.filter.manager.datawrapper;

import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IFaceInfoWrapper;

/**
 * Shows detected faces to the beauty renderer: the 106 landmarks, the pupils as eyeball centres,
 * the contour points as eyeball contour and the extra points.
 */
public class FaceInfoWrapper implements IFaceInfoWrapper {

    private final HYFaceInfo[] faces;

    public FaceInfoWrapper(HYFaceInfo[] faces) {
        this.faces = faces;
    }

    private HYFace106 face106(int faceIndex) {
        return faces[faceIndex].face106;
    }

    @Override
    public int getFaceCount() {
        return faces == null ? 0 : faces.length;
    }

    @Override
    public boolean hasFace() {
        return getFaceCount() > 0;
    }

    @Override
    public float getYaw(int faceIndex) {
        return face106(faceIndex).yaw;
    }

    @Override
    public float getPitch(int faceIndex) {
        return face106(faceIndex).pitch;
    }

    @Override
    public float getRoll(int faceIndex) {
        return face106(faceIndex).roll;
    }

    @Override
    public RectF getFaceRect(int faceIndex) {
        HYRect rect = face106(faceIndex).rect;
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public float getLandmarkX(int faceIndex, int pointIndex) {
        return face106(faceIndex).points[pointIndex].x;
    }

    @Override
    public float getLandmarkY(int faceIndex, int pointIndex) {
        return face106(faceIndex).points[pointIndex].y;
    }

    @Override
    public int getFaceId(int faceIndex) {
        return face106(faceIndex).faceIndex;
    }

    @Override
    public boolean hasEyeballCenter(int faceIndex) {
        return hasPoints(faces[faceIndex].pupilPoints);
    }

    @Override
    public float getEyeballCenterX(int faceIndex, int pointIndex) {
        return faces[faceIndex].pupilPoints[pointIndex].x;
    }

    @Override
    public float getEyeballCenterY(int faceIndex, int pointIndex) {
        return faces[faceIndex].pupilPoints[pointIndex].y;
    }

    @Override
    public boolean hasEyeballContour(int faceIndex) {
        return hasPoints(faces[faceIndex].contourPoints);
    }

    @Override
    public float getEyeballContourX(int faceIndex, int pointIndex) {
        return faces[faceIndex].contourPoints[pointIndex].x;
    }

    @Override
    public float getEyeballContourY(int faceIndex, int pointIndex) {
        return faces[faceIndex].contourPoints[pointIndex].y;
    }

    @Override
    public boolean hasExtraPoints(int faceIndex) {
        return hasPoints(faces[faceIndex].extraPoints);
    }

    @Override
    public float getExtraX(int faceIndex, int pointIndex) {
        return faces[faceIndex].extraPoints[pointIndex].x;
    }

    @Override
    public float getExtraY(int faceIndex, int pointIndex) {
        return faces[faceIndex].extraPoints[pointIndex].y;
    }

    private static boolean hasPoints(HYPoint2f[] points) {
        return points != null && points.length > 0;
    }
}
