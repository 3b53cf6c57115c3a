/*
 * Converts detector landmark sets to a 68-point layout and maps a camera rotation to the
 * detector's rotation type. toFloatArray and resampleLandmarks select the same source points and
 * write them as interleaved x,y floats; the first reads point objects, the second an array that is
 * already interleaved. getRotateType is independent of both and shares no state with them.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;

public class SenseUtils {
    /**
     * Output arrays hold LANDMARK_COUNT << 1 = 136 floats; the selected points add up to 17 + 31 +
     * 20 = 68.
     */
    public static final int LANDMARK_COUNT = 68;

    /**
     * Null input gives null; srcPoints must hold at least 33 points, because the first 17 steps
     * read index 2 * i.
     */
    public static float[] toFloatArray(HYPoint2f[] srcPoints) {
        if (srcPoints == null) {
            return null;
        }

        int size = LANDMARK_COUNT << 1;

        float[] landMarks = new float[size];

        int landMarkIndex = 0;

        // The first 17 outputs take every other source point (0, 2, ... 32). The rest take source
        // points 33 to 63 and 84 to 103 in order, and 64 to 83 are skipped. Input needs at least
        // 104 points for all slots to be filled; unreached slots stay 0.
        for (int i = 0; i < srcPoints.length; i++) {
            if (i < 17) {
                landMarks[landMarkIndex++] = srcPoints[2 * i].x;
                landMarks[landMarkIndex++] = srcPoints[2 * i].y;
            }
            // The groups 33–37, 38–42, 43–46, 47–51, 52–57 and 58–63 perform the same copy, so
            // together they take points 33 to 63 in order; points past 103 are never read.
            if (i >= 33 && i <= 37) {
                landMarks[landMarkIndex++] = srcPoints[i].x;
                landMarks[landMarkIndex++] = srcPoints[i].y;
            }
            if (i >= 38 && i <= 42) {
                landMarks[landMarkIndex++] = srcPoints[i].x;
                landMarks[landMarkIndex++] = srcPoints[i].y;
            }
            if (i >= 43 && i <= 46) {
                landMarks[landMarkIndex++] = srcPoints[i].x;
                landMarks[landMarkIndex++] = srcPoints[i].y;
            }
            if (i >= 47 && i <= 51) {
                landMarks[landMarkIndex++] = srcPoints[i].x;
                landMarks[landMarkIndex++] = srcPoints[i].y;
            }
            if (i >= 52 && i <= 57) {
                landMarks[landMarkIndex++] = srcPoints[i].x;
                landMarks[landMarkIndex++] = srcPoints[i].y;
            }
            if (i >= 58 && i <= 63) {
                landMarks[landMarkIndex++] = srcPoints[i].x;
                landMarks[landMarkIndex++] = srcPoints[i].y;
            }
            if (i >= 84 && i <= 103) {
                landMarks[landMarkIndex++] = srcPoints[i].x;
                landMarks[landMarkIndex++] = srcPoints[i].y;
            }
        }

        return landMarks;
    }

    /**
     * Gives the same result as toFloatArray for the same points given as x,y pairs: for i below
     * 17, index i * 2 * 2 is the x of point 2 * i, e.g. i = 16 reads floats 64 and 65, which are
     * point 32.
     */
    public static float[] resampleLandmarks(float[] srcPoints) {
        if (srcPoints == null) {
            return null;
        }

        int size = LANDMARK_COUNT << 1;

        float[] landMarks = new float[size];

        int landMarkIndex = 0;

        // The loop counts points as length / 2, so an odd trailing float is ignored; all 136 slots
        // fill only with at least 208 floats, and fewer than 66 floats make the early reads run
        // past the end.
        for (int i = 0; i < srcPoints.length / 2; i++) {
            if (i < 17) {
                landMarks[landMarkIndex++] = srcPoints[i * 2 * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 * 2 + 1];
            }
            if (i >= 33 && i <= 37) {
                landMarks[landMarkIndex++] = srcPoints[i * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 + 1];
            }
            if (i >= 38 && i <= 42) {
                landMarks[landMarkIndex++] = srcPoints[i * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 + 1];
            }
            if (i >= 43 && i <= 46) {
                landMarks[landMarkIndex++] = srcPoints[i * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 + 1];
            }
            if (i >= 47 && i <= 51) {
                landMarks[landMarkIndex++] = srcPoints[i * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 + 1];
            }
            if (i >= 52 && i <= 57) {
                landMarks[landMarkIndex++] = srcPoints[i * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 + 1];
            }
            if (i >= 58 && i <= 63) {
                landMarks[landMarkIndex++] = srcPoints[i * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 + 1];
            }
            if (i >= 84 && i <= 103) {
                landMarks[landMarkIndex++] = srcPoints[i * 2];
                landMarks[landMarkIndex++] = srcPoints[i * 2 + 1];
            }
        }

        return landMarks;
    }

    /**
     * 此处设置旋转摄像头采集旋转角度转换成算法切割旋转角度
     * 摄像头的采集数据clockwise旋转角度转换成算法需要的clockwise角度
     * @param clockwise 摄像头采集旋转的顺时针角度
     * @return clockwise 算法需要的顺时针旋转角度值
     */
    public static HYDetectCommonNative.HYRotateType getRotateType(boolean isFrontCamera, int clockwise) {
        HYDetectCommonNative.HYRotateType rotateType = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_0;
        // 0 and 180 map directly; the front camera swaps 90 and 270, e.g. front 90 gives TYPE_270;
        // any other value, such as 45 or -90, keeps TYPE_0.
        switch (clockwise) {
            case 0:
                rotateType = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_0;
                break;
            case 90:
                if (isFrontCamera) {
                    rotateType = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_270;
                } else {
                    rotateType = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_90;
                }
                break;
            case 180:
                rotateType = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_180;
                break;
            case 270:
                if (isFrontCamera) {
                    rotateType = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_90;
                } else {
                    rotateType = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_270;
                }
                break;
        }
        return rotateType;
    }
}
