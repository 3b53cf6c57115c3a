/*
 * Static helpers for Camera1's setup: display orientation from screen rotation and sensor
 * mounting, preview size choice, two ways of picking a preview fps range, and writing a preview
 * frame to a JPEG file. The size and fps helpers only change the Parameters object they are given;
 * the caller must pass it to Camera.setParameters before anything takes effect. Fps values here
 * are in thousandths of a frame per second, as the Camera API reports them.
 */
package com.dallevex.mint.capture.camera.camera1;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.util.SparseArray;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.math.MathUtils;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Camera1Util {
    private static final String logTag = "Camera1";

    /**
     * cameraFacingId is passed to getCameraInfo as the camera id, and screen rotation is read from
     * the application's default display.
     */
    static int setCameraDisplayOrientation(Camera camera, int cameraFacingId) {
        Camera.CameraInfo info = new Camera.CameraInfo();

        Camera.getCameraInfo(cameraFacingId, info);
        Context context = MintConfig.getInstance().getApplication();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result = 0;
        // compensate the mirror
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front sensors are mirrored, so the sum is negated: sensor 270 with screen 90 gives
            // (270+90)%360 = 0, then (360-0)%360 = 0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            // Back sensor 90 with screen 0 gives (90-0+360)%360 = 90; the added 360 keeps the
            // result non-negative.
            result = (info.orientation - degrees + 360) % 360;
        }
        try {
            camera.setDisplayOrientation(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MintLog.info(logTag, "setCameraDisplayOrientation orientation:%d, rotation:%d, result:%d", info.orientation, rotation, result);
        // Returns the computed angle even if setDisplayOrientation threw.
        return result;
    }

    static Camera.Size choosePreviewSize(Camera.Parameters parameters, int expectWidth, int expectHeight) {//根据期望宽、高 从Camera的支持尺寸中 选取一个最接近的
        Camera.Size ret = null;
        List<Camera.Size> cameraSizeList = parameters.getSupportedPreviewSizes();
        MintLog.info(logTag, "choosePreviewSize expect width:" + expectWidth + " height:" + expectHeight);
        if (null == cameraSizeList) {
            MintLog.error(logTag, "cameraSizeList == null");
            return ret;
        }

        for (Camera.Size result : cameraSizeList) {
            MintLog.info(logTag, "choosePreviewSize camera support width:" + result.width + " height:" + result.height);
        }

        // Starting values make the first size win through the ratio branch, since any real ratio
        // error is far below 10.
        int currMatchScore = -10000;
        double currRatioError = 10.0d;
        double expectRatio = (1.0D * (double) expectWidth / (double) expectHeight);
        Iterator iterator = cameraSizeList.iterator();

        while (true) {
            while (iterator.hasNext()) {
                Camera.Size result = (Camera.Size) iterator.next();
                double calcRatio = 1.0D * (double) result.width / (double) result.height;
                // Sum of width and height excess over the request: 1920x1080 against 1280x720
                // gives 1000, 640x480 gives -880.
                int calcScore = result.width - expectWidth + result.height - expectHeight;
                // Sizes at least as large score 10000 minus the excess, so the smallest fitting
                // one scores highest; smaller sizes score negative, closest first.
                int calcMatchScore = calcScore >= 0 ? 10000 - calcScore : calcScore;
                double calcRatioError = expectRatio - calcRatio;

                // Ratio errors within 0.1 of the current best compete on score; e.g. for 1280x720,
                // 1920x1080 wins first (score 9000), then 1280x720 (error 0, score 10000) replaces
                // it and 640x480 (error 0.44) is skipped.
                if (Math.abs(currRatioError - (double) Math.abs(calcRatioError)) < 0.1D) {
                    if (calcMatchScore > currMatchScore) {
                        ret = result;
                        currRatioError = (double) Math.abs(calcRatioError);
                        currMatchScore = calcMatchScore;
                    }
                } else if (currRatioError > (double) Math.abs(calcRatioError)) {//比例越小，越接近
                    ret = result;
                    currRatioError = (double) Math.abs(calcRatioError);
                    currMatchScore = calcMatchScore;
                }
            }
            // Null only when the supported list is null or empty.
            return ret;
        }
    }

    /**
     * 设置帧率
     */
    static void setPreviewFps(Camera.Parameters parameters, int desiredFps, boolean criticalSet) {
        MintLog.info(logTag, "setPreviewFps, desiredFps=%d", desiredFps);
        // True uses a lookup keyed on range maxima; false uses the nearest range to the desired
        // value.
        if (criticalSet) {
            lookupPreviewFps(parameters, desiredFps);
        } else {
            setNearestPreviewFps(parameters, desiredFps);
        }
    }

    private static void lookupPreviewFps(Camera.Parameters parameters, int desiredFps) {
        MintLog.info(logTag, "lookupPreviewFps");

        List<int[]> previewFpsList = parameters.getSupportedPreviewFpsRange();
        if (previewFpsList == null) {
            return;
        }
        Set<Integer> maxFpsSet = new HashSet<>();
        // Maps each maximum to one range; when several share a maximum, the one with the highest
        // minimum is kept.
        SparseArray<int[]> minFpsMap = new SparseArray<>();
        for (int[] previewFps : previewFpsList) {
            int maxFps = previewFps[1];//最大帧率
            MintLog.info(logTag, "lookupPreviewFps, support minFps=%d, maxFps=%d", previewFps[0], maxFps);
            int[] minFps = minFpsMap.get(maxFps);
            if (minFps == null) {
                minFpsMap.put(maxFps, previewFps);
            } else {
                if (minFps[0] < previewFps[0]) {
                    minFpsMap.put(maxFps, previewFps);
                }
            }
            maxFpsSet.add(maxFps);
        }

        if (maxFpsSet.isEmpty()) {
            return;
        }

        ArrayList<Integer> sortedMaxFpsList = new ArrayList<>(maxFpsSet);
        Collections.sort(sortedMaxFpsList);
        MintLog.info(logTag, "lookupPreviewFps, maxFpsList=%s", sortedMaxFpsList.toString());

        // An exact match only compares the desired value with range maxima.
        int[] fpsRange = minFpsMap.get(desiredFps);
        if (fpsRange == null) {
            MintLog.info(logTag, "lookupPreviewFps, not support the target fps");
            //期望帧率未被支持
            //1，期望帧率属于最大帧率范围
            //2，期望帧率超出最大帧率范围
            int desiredMaxFps;
            // Picks the smallest maximum strictly above the desired value, or the largest when
            // none is: with maxima [15000, 30000], desired 25000 selects 30000 and desired 60000
            // also selects 30000.
            for (desiredMaxFps = 0; ; desiredMaxFps++) {
                if (desiredMaxFps >= sortedMaxFpsList.size()) {
                    desiredMaxFps = sortedMaxFpsList.size() - 1;
                    break;
                }
                if (desiredFps < sortedMaxFpsList.get(desiredMaxFps)) {
                    break;
                }
            }

            desiredMaxFps = MathUtils.clamp(desiredMaxFps, 0, sortedMaxFpsList.size() - 1);
            fpsRange = minFpsMap.get(sortedMaxFpsList.get(desiredMaxFps));
        }

        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            MintLog.info(logTag, "lookupPreviewFps, result minFps=%d, maxFps=%d", fpsRange[0], fpsRange[1]);
        }
    }

    private static void setNearestPreviewFps(Camera.Parameters parameters, int desiredFps) {
        MintLog.info(logTag, "setNearestPreviewFps");
        List<int[]> previewFpsList = parameters.getSupportedPreviewFpsRange();
        if (previewFpsList == null) {
            return;
        }
        //打印支持帧率
        for (int[] previewFps : previewFpsList) {
            MintLog.info(logTag, "setNearestPreviewFps, support minFps=%d, maxFps=%d", previewFps[0], previewFps[1]);
        }

        int[] fpsRange = null;
        //设置为恒定帧率，maxFps == minFps
        for (int[] previewFps : previewFpsList) {
            // A fixed range whose minimum and maximum both equal the desired value wins outright.
            if ((previewFps[0] == previewFps[1]) && (previewFps[0] == desiredFps)) {
                fpsRange = previewFps;
                break;
            }
        }
        if (fpsRange == null) {
            //寻找帧率范围，取最小值和最大值最接近的
            for (int[] previewFps : previewFpsList) {
                if (fpsRange == null) {
                    fpsRange = previewFps;
                } else {
                    //先寻找最大值最优的
                    if (previewFps[1] == fpsRange[1]) {
                        if (previewFps[0] < fpsRange[0]) {
                            fpsRange = previewFps;
                        }
                    } else if (Math.abs(previewFps[1] - desiredFps) < Math.abs(fpsRange[1] - desiredFps)) {
                        fpsRange = previewFps;
                    }
                }
            }
        }

        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            MintLog.info(logTag, "setNearestPreviewFps, result minFps=%d, maxFps=%d", fpsRange[0], fpsRange[1]);
        }
    }

    /**
     * The path is relative to the external storage root and the JPEG quality is 90. data must
     * match the current preview size and format. Only FileNotFoundException and a failed close
     * are caught here.
     */
    public static void saveYuvAsJpeg(Camera camera, byte[] data, String path) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            // YuvImage accepts only NV21 and YUY2, so the preview format startCamera requests
            // matters here.
            YuvImage image = new YuvImage(data, parameters.getPreviewFormat(), size.width, size.height, null);
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + path);
            FileOutputStream filecon = new FileOutputStream(file);
            try {
                image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, filecon);
            } finally {
                try {
                    filecon.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
