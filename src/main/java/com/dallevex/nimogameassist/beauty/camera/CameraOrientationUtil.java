/*
 * Supplies camera info whose orientation can be overridden per phone model, using a JSON list held
 * in dynamic config under camera_orientation. The list is parsed lazily on the first getCameraInfo
 * call and kept in a static list from then on. Build.MODEL is matched exactly against each entry's
 * model, and the first matching entry's front or back value replaces the orientation the camera
 * reports.
 */
package com.dallevex.nimogameassist.beauty.camera;

import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.util.GsonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc  获取camera orientation
 */
public class CameraOrientationUtil {
    private final static String CONFIG_KEY = "camera_orientation";
    private static final String TAG = "CameraOrientationUtil";


    private static CameraOrientationUtil instance;
    private static List<Orientation> orientations = new ArrayList<>();
    /**
     * Set after the first load even when the config is empty, so later config values are not read.
     */
    private boolean loaded;

    private CameraOrientationUtil() {
    }

    public static CameraOrientationUtil getInstance() {
        if (instance == null) {
            synchronized (CameraOrientationUtil.class) {
                if (instance == null) {
                    instance = new CameraOrientationUtil();
                }
            }
        }
        return instance;
    }

    private void loadOrientations() {
        if (loaded) {
            return;
        }
        String json = DynamicConfigManager.getInstance().getString(CONFIG_KEY, "");

        KLog.info(TAG, "json:" + json);
        if (!TextUtils.isEmpty(json)) {
            // Invalid JSON throws here before loaded is set, so the next call tries to load again.
            OrientationList orientationList = GsonUtil.getGson().fromJson(json, OrientationList.class);
            orientations.addAll(orientationList.list);
        }
        loaded = true;

    }

    /**
     * Reads the camera's own info, then replaces only orientation when this model has an entry;
     * facing and the other fields are kept as reported.
     */
    public Camera.CameraInfo getCameraInfo(int cameraId) {
        loadOrientations();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        Orientation orientation = getOrientationForDevice();
        if (orientation != null) {
            if (isFrontCamera(cameraId)) {
                cameraInfo.orientation = orientation.cameraOrientation.front;
            } else {
                cameraInfo.orientation = orientation.cameraOrientation.back;
            }
        }
        return cameraInfo;
    }

    /**
     * Does not load the list itself, so it returns null until getCameraInfo has run. A null
     * Build.MODEL is treated as an empty string.
     */
    public Orientation getOrientationForDevice() {

        String modelName = "";
        if (Build.MODEL == null) {
            modelName = "";
        } else {
            modelName = Build.MODEL;
        }

        // When SystemUtil.isQaChannel() holds, logs every configured model with its front value
        // under key 0, alongside this device's model.
        if (SystemUtil.isQaChannel()) {
            for (Orientation orientation : orientations) {
                SurfaceOrientation surfaceOrientation = orientation.surfaceOrientationMap.get(0);
                KLog.info(TAG, "model:" + orientation.model + "  " + (surfaceOrientation == null ? null : surfaceOrientation.front));
            }
            KLog.info(TAG, "model:" + modelName);
        }

        for (Orientation orientation : orientations) {
            if(modelName.equals(orientation.model)){
                return orientation;
            }
        }
        return null;
    }


    /**
     * Compares the facing that the camera with this id reports with CAMERA_FACING_FRONT.
     */
    public boolean isFrontCamera(int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }


    public static class OrientationList {
        List<Orientation> list = new ArrayList<>();
    }

    /**
     * One config entry; surfaceOrientationMap is read here only for logging.
     */
    public static class Orientation {
        public String model;
        public CameraOrientation cameraOrientation;
        public Map<Integer, SurfaceOrientation> surfaceOrientationMap = new HashMap<>();
    }

    public static class CameraOrientation {
        public int front;
        public int back;
    }

    public static class SurfaceOrientation {
        public int front;
        public int back;
    }
}
