/*
 * Read access to per-frame face detection. It gives a face count, then for each face index the
 * pose angles, box, id and landmark coordinates. has-checks report whether the optional eyeball
 * and extra point sets exist.
 */
package com.dallevex.mint.filter.api.beatuty.datawrapper;

import android.graphics.RectF;

public interface IFaceInfoWrapper {
    int getFaceCount();

    boolean hasFace();

    float getYaw(int faceIndex);

    float getPitch(int faceIndex);

    float getRoll(int faceIndex);

    RectF getFaceRect(int faceIndex);

    /**
     * BeautyKitAiAdapter reads points 0 to 105 here, so an implementation must answer for that
     * whole range.
     */
    float getLandmarkX(int faceIndex, int pointIndex);

    float getLandmarkY(int faceIndex, int pointIndex);

    int getFaceId(int faceIndex);

    boolean hasEyeballCenter(int faceIndex);

    float getEyeballCenterX(int faceIndex, int pointIndex);

    float getEyeballCenterY(int faceIndex, int pointIndex);

    boolean hasEyeballContour(int faceIndex);

    float getEyeballContourX(int faceIndex, int pointIndex);

    float getEyeballContourY(int faceIndex, int pointIndex);

    boolean hasExtraPoints(int faceIndex);

    float getExtraX(int faceIndex, int pointIndex);

    float getExtraY(int faceIndex, int pointIndex);
}
