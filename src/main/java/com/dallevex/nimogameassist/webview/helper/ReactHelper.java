/*
 * Decides once per process whether React Native may run on this device by matching the model name
 * against a blocklist, and combines that result with the state of the React initializer.
 */
package com.dallevex.nimogameassist.webview.helper;

import android.os.Build;

import com.dallevex.nimo.react.ReactInitializer;

public class ReactHelper {

    public static final String TAG = "React";
    // 支持 React Native
    public static final int REACT_SUPPORTED = 1;
    // 不支持 React Native
    public static final int REACT_UNSUPPORTED = 0;
    // 当前手机是否配置为支持 React Native
    private static int supportState = -1;
    // 不支持 React Native 的机型
    private static final String[] UNSUPPORTED_MODELS = {
            "SM-T530",
            "SM-T532",
            "SAMSUNG-SM-G900A",
            "SM-P900",
            "SM-N9005",
            "SM-N9000Q",
            "SM-SM-N900T",
            "SM-T535",
            "SM-G610M"
    };

    private ReactHelper() {
    }

    /**
     * The first call assumes support, then clears it on a case-insensitive model match, so a model
     * reported as "sm-t530" becomes unsupported; later calls reuse the cached value.
     */
    public static boolean isSupported() {
        if (supportState == -1) {
            supportState = REACT_SUPPORTED;

            for (String str : UNSUPPORTED_MODELS) {
                if (Build.MODEL.equalsIgnoreCase(str)) {
                    supportState = REACT_UNSUPPORTED;
                    break;
                }
            }
        }
        return supportState == REACT_SUPPORTED;
    }

    /**
     * True only when the device is supported and the React runtime has been initialized.
     */
    public static boolean isRnReady() {
        return isSupported() && ReactInitializer.isRnInitialized();
    }
}
