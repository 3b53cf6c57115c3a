/*
 * Drives HYDetectTools directly on the calling thread. init enables the 106-point face function,
 * setTrackingEnabled switches the extra face function on or off, and setDetectMode sets the
 * face-limit parameter. The inherited detecting flag guards init and stop, and initialized records
 * whether the extra function is on. detect runs synchronously, reports its cost and hands the
 * result, along with the caller's format value, to the listener.
 */
package com.dallevex.mint.aidetect.hyfacedetect;

import android.content.Context;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.Detection.HYDetectTools;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.mint.aidetect.api.facedetect.IFaceDetect;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Locale;

public class HYFaceDetect extends IFaceDetect {
    private static final String TAG = "HYFaceDetect";

    private HYDetectTools detectTools;

    @Override
    public void init(Context context) {
        // A null context returns before detecting is set, so a later call with a valid context can
        // still start.
        if (context == null) {
            MintLog.e(TAG, "start, context is null");
            return;
        }

        if (detecting) {
            return;
        }
        detecting = true;

        // The tools object is created once and kept across stop and init. Only release drops it.
        if (detectTools == null) {
            detectTools = new HYDetectTools(context);
        }

        // The result code is only logged, so detecting stays true even when enabling fails.
        HYDetectCommonNative.HYResultCode ret = detectTools.enableFunction(HYDetectCommonNative.DetectFunction.FACE_106_DETECT,
                HYDetectCommonNative.SDKType.HYAI_DETECTOR);

        MintLog.info(TAG, "start, ret" + ret);
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        // Before the first init the request is dropped without being recorded.
        if (detectTools == null) {
            return;
        }

        // Two calls with the same value make one native call. For example, true then true enables
        // the extra function once.
        if (enabled == initialized) {
            return;
        }

        initialized = enabled;

        if (enabled) {
            HYDetectCommonNative.HYResultCode ret = detectTools.enableFunction(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT,
                    HYDetectCommonNative.SDKType.HYAI_DETECTOR);

            MintLog.info(TAG, "start, extraRet" + ret);
        } else {
            HYDetectCommonNative.HYResultCode ret = detectTools.disableFunction(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT);

            MintLog.info(TAG, "stop, extraRet" + ret);
        }
    }

    @Override
    public void setDetectMode(int detectMode) {
        if (detectTools != null) {
            // The value passed in goes straight through as the face-limit parameter.
            detectTools.setParam(HYDetectParamType.HY_PARAM_FACELIMIT, detectMode);
        }
    }

    @Override
    public void stop() {
        if (!detecting) {
            return;
        }
        detecting = false;

        // initialized is reset so that setTrackingEnabled(true) after the next init enables the
        // extra function again.
        initialized = false;
        if (detectTools != null) {
            HYDetectCommonNative.HYResultCode ret = detectTools.disableFunction(HYDetectCommonNative.DetectFunction.FACE_106_DETECT);
            // The extra function is disabled whether or not it was ever enabled.
            HYDetectCommonNative.HYResultCode retExtra = detectTools.disableFunction(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT);

            detectTools.pauseDetectors();

            MintLog.info(TAG, "stop, ret=" + ret + ",retExtra=" + retExtra);
        }
    }

    @Override
    public void release() {
        if (detectTools != null) {
            // release stops first when needed, then calls resumeDetectors, and only then drops the
            // tools reference.
            if (detecting) {
                stop();
            }
            detectTools.resumeDetectors();
            detectTools = null;

            MintLog.info(TAG, "release DetectTools");
        }
    }

    @Override
    public void detect(byte[] data, HYDetectCommonNative.DataFormatType dataFormatType, int format, int width, int height) {
        // Precondition: init has run and release has not, since detectTools is used here without a
        // null check.
        long start = System.currentTimeMillis();

        // The argument order differs from this method's own parameters: width, height, format,
        // then the format type.
        HYDetectInfo detectInfo = detectTools.detect(data, width, height, format, dataFormatType);

        long duration = System.currentTimeMillis() - start;
        // The cost is reported for every frame, including frames where no face is found.
        ApmTrackerCore.getInstance().reportFaceDetectCost(duration);

        if (detectInfo != null && detectInfo.faces != null) {
            if (duration != 0) {
                if (MintConfig.getInstance().isDebugMode()) {
                    Log.i(TAG, String.format(Locale.US, "detect cost time: %d, face.length=%d, hFaceCount=%d", duration, detectInfo.faces.length, detectInfo.faceCount));
                }
            }
        }

        if (listener != null) {
            // The format value is forwarded as bufferId, and detectInfo may be null.
            listener.onFaceDetected(detectInfo, data, format);
        }
    }
}
