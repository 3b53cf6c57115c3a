/*
 * Declares the Java side of a native face and body detection library, which is loaded when the
 * class is first initialised. Callers create an instance from a model file or an asset with a
 * config bitmask, then call humanActionDetect per frame with a detect bitmask, and finally
 * destroyInstance. The int flags here build the create config, the long flags build the detect
 * options, and results come back as an HYHumanAction.
 */
package com.dallevex.ai;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.model.HYHumanAction;

public class HYHumanActionNative {

    static {
        // Runs once, when the class is initialised, so the native library must be loadable before
        // any instance is made; if it is not, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("huya_face");
    }

    private long mNativeHandle = 0;

    public final static int HY_MOBILE_HUMAN_ACTION_MAX_FACE_COUNT = 5;

    public final static int HY_MOBILE_ENABLE_FACE_DETECT_FAST = 0x20;
    public final static int HY_MOBILE_ENABLE_FACE_DETECT = 0x40;
    public final static int HY_MOBILE_ENABLE_BODY_KEYPOINTS = 0x1000;
    public final static int HY_MOBILE_ENABLE_FACE_EXTRA_DETECT = 0x200;
    public final static int HY_MOBILE_ENABLE_DEBUG_LOG = 0x10000000;

    public static final int HY_MOBILE_DETECT_MODE_IMAGE = 0x40000;
    public static final int HY_MOBILE_DETECT_MODE_VIDEO = 0x20000;

    /**
     * The long flags from here down form the detect_opc mask for humanActionDetect; the int one
     * among them widens to long when OR-ed with the others.
     */
    public static final long HY_MOBILE_FACE_DETECT = 0x00000001;          //人脸检测开关
    public static final long HY_MOBILE_BODY_KEYPOINTS = 0x08000000;       //人体姿态关键点开关
    public static final long HY_MOBILE_FACE_BOX_DETECT_ONLY = 0x00000002; //人脸矩形检测开关
    public static final int HY_MOBILE_DETECT_SRC_FACE_POINTS = 0x00000010;    //原始人脸关键点
    public static final long HY_MOBILE_DETECT_EXTRA_FACE_POINTS = 0x01000000; //扩展人脸关键点

    /**
     * Worked value: 0x40 | 0x1000 | 0x200 | 0x20000 = 0x21240, which enables face, body keypoints
     * and extra face detection in video mode.
     */
    public static final int HY_MOBILE_HUMAN_ACTION_DEFAULT_CONFIG_VIDEO = HY_MOBILE_ENABLE_FACE_DETECT
            | HY_MOBILE_ENABLE_BODY_KEYPOINTS
            | HY_MOBILE_ENABLE_FACE_EXTRA_DETECT
            | HY_MOBILE_DETECT_MODE_VIDEO;
    public final static int HY_MOBILE_BACKEND_CPU = 1;
    public final static int HY_MOBILE_BACKEND_GPU = 2;

    public native boolean createInstance(Context context, String modelPath, int config);

    public native boolean createInstanceFromAssetFile(Context context, String modelPath, int config, AssetManager assetManager);

    public native HYHumanAction humanActionDetect(byte[] image, int imageFormat, long detect_opc, int imageWidth, int imageHeight, int orientation);

    public native void destroyInstance();

    public native int reset();

    public native int setParam(int type, float value);

    public native int addSubModelFromAssetFile(String modelName, AssetManager mgr);
}
