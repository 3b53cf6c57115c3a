package com.dallevex.nimogameassist.beauty.display;

import android.content.Context;
import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.Detection.HYDetectTools;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.beautykit.HBKFace;

/**
 * Face detection for the beauty renderers: runs the human-action detector on an NV21 camera frame
 * and hands its faces over as the beauty kit's faces (106 landmarks, rect and angles).
 */
public class DetectTools {

    private HYDetectTools detectTools;

    public void init(Context context, int maxFaceCount) {
        detectTools = new HYDetectTools(context);
        detectTools.setParam(HYDetectParamType.HY_PARAM_FACELIMIT, maxFaceCount);
        enableFunction(HYDetectCommonNative.DetectFunction.FACE_106_DETECT);
    }

    public void enableFunction(HYDetectCommonNative.DetectFunction function) {
        if (detectTools != null) {
            detectTools.enableFunction(function, HYDetectCommonNative.SDKType.HYAI_DETECTOR);
        }
    }

    public void disableFunction(HYDetectCommonNative.DetectFunction function) {
        if (detectTools != null) {
            detectTools.disableFunction(function);
        }
    }

    /**
     * The direction, facing and orientation describe how the frame lies; the detector takes the
     * frame as the camera gives it.
     */
    public HBKFace[] detectFaces(byte[] nv21, int width, int height, int direction, boolean frontCamera, int cameraOrientation) {
        return detect(nv21, width, height, direction, false, cameraOrientation, frontCamera);
    }

    public HBKFace[] detect(byte[] nv21, int width, int height, int direction, boolean rotate180, int orientation, boolean mirror) {
        if (detectTools == null || nv21 == null) {
            return null;
        }
        HYDetectInfo info = detectTools.detect(nv21, width, height, width, HYDetectCommonNative.DataFormatType.FORMAT_NV21);
        if (info == null || info.faces == null || info.faceCount <= 0) {
            return null;
        }
        int count = Math.min(info.faceCount, info.faces.length);
        HBKFace[] faces = new HBKFace[count];
        for (int i = 0; i < count; i++) {
            faces[i] = toFace(info.faces[i]);
        }
        return faces;
    }

    private HBKFace toFace(HYFaceInfo faceInfo) {
        HBKFace face = new HBKFace();
        HYFace106 face106 = faceInfo == null ? null : faceInfo.face106;
        if (face106 == null) {
            return face;
        }
        float[] points = new float[face106.points.length * 2];
        for (int m = 0; m < face106.points.length; m++) {
            if (face106.points[m] != null) {
                points[m * 2] = face106.points[m].x;
                points[m * 2 + 1] = face106.points[m].y;
            }
        }
        face.setPoints106(points);
        if (face106.rect != null) {
            face.setRect(new RectF(face106.rect.left, face106.rect.top, face106.rect.right, face106.rect.bottom));
        }
        face.yaw = face106.yaw;
        face.pitch = face106.pitch;
        face.roll = face106.roll;
        face.faceId = face106.faceIndex;
        return face;
    }

    public void stop() {
        if (detectTools != null) {
            detectTools.pauseDetectors();
        }
    }

    public void release() {
        if (detectTools != null) {
            disableFunction(HYDetectCommonNative.DetectFunction.FACE_106_DETECT);
            detectTools = null;
        }
    }
}
