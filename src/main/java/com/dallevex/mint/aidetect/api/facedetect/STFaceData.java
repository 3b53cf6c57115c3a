/*
 * Holder for one detected face: rectangle, yaw, pitch and roll, eye openness ratios, 106 landmarks
 * and the image size, all set in one step by create. The static helpers prepare those inputs from
 * detector output. scaleRect turns a float rectangle into a scaled integer one, toPointFs flips
 * landmark y into top-down coordinates, and the eye-ratio helpers divide a vertical distance by a
 * horizontal one over a 134-point array.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;

public class STFaceData {

    public Rect   faceRect;
    public float  yaw;
    public float  pitch;
    public float  roll;
    public float  leftEyeRatio;    // 左眼睁开比率参数
    public float  rightEyeRatio;   // 右眼睁开比率参数
    public PointF[] landmarks;     // 人脸关键点 106点
    public int     imageWidth;
    public int     imageHeight;

    public static STFaceData create(int imageWidth, int imageHeight,
                                    Rect faceRect, float yaw, float pitch,float roll,
                                    PointF[] landmarks, float leftEyeRatio, float rightEyeRatio) {
        STFaceData stFaceData = new STFaceData();
        stFaceData.imageWidth = imageWidth;
        stFaceData.imageHeight = imageHeight;
        stFaceData.faceRect = faceRect;
        stFaceData.yaw = yaw;
        stFaceData.pitch = pitch;
        stFaceData.roll = roll;
        stFaceData.landmarks = landmarks;
        stFaceData.leftEyeRatio = leftEyeRatio;
        stFaceData.rightEyeRatio = rightEyeRatio;

        return stFaceData;
    }

    /**
     * Each edge is multiplied and then truncated toward zero, e.g. left 10.7 with scaleX 2 gives
     * 21; a null source gives null.
     */
    public static Rect scaleRect(RectF src, float scaleX, float scaleY) {
        if (src == null) {
            return null;
        }

        Rect dst = new Rect();
        dst.left = (int)(src.left * scaleX);
        dst.top = (int)(src.top * scaleY);
        dst.right = (int)(src.right * scaleX);
        dst.bottom = (int)(src.bottom * scaleY);
        return dst;
    }

    /**
     * Always produces 106 points whatever the input length, so srcPoints needs at least 106
     * entries; y becomes sourceHeight - y, e.g. height 720 and y 100 give 620.
     */
    public static PointF[] toPointFs(HYPoint2f[] srcPoints, int sourceHeight) {
        if (srcPoints == null) {
            return null;
        }

        int size = 106;

        PointF[] pointFs = new PointF[size];

        for (int i = 0; i < pointFs.length; i++) {
            pointFs[i] = new PointF();
            pointFs[i].x = srcPoints[i].x;
            pointFs[i].y = sourceHeight - srcPoints[i].y;
        }

        return pointFs;
    }

    /**
     * Returns 1.0 for null or any array not of exactly 134 points; otherwise, e.g. a vertical gap
     * of 8 over a horizontal gap of 40 gives 0.2, and a zero horizontal gap gives Infinity or NaN.
     */
    public static float computeLeftEyeRatio(HYPoint2f[] srcPoints) {
        if (srcPoints == null || srcPoints.length != 134) {
            return 1.0F;
        }

        return Math.abs(srcPoints[5].y - srcPoints[16].y) / Math.abs(srcPoints[10].x - srcPoints[11].x);

    }

    /**
     * Same rule as the left eye, using points 26 and 37 for the vertical gap and 33 and 32 for the
     * horizontal one.
     */
    public static float computeRightEyeRatio(HYPoint2f[] srcPoints) {
        if (srcPoints == null || srcPoints.length != 134) {
            return 1.0F;
        }

        return Math.abs(srcPoints[26].y - srcPoints[37].y) / Math.abs(srcPoints[33].x - srcPoints[32].x);
    }

}
