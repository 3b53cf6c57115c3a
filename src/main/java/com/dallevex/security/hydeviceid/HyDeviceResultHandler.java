package com.dallevex.security.hydeviceid;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class HyDeviceResultHandler {

    /**
     * This field is public and not final, so getInstance creates a new handler only if something
     * has set it to null.
     */
    public static HyDeviceResultHandler instance = new HyDeviceResultHandler();

    public static class HyDeviceResult {
        private final int index;
        private final int code;    //错误码
        private final String message;   //错误信息

        public int getCode() {
            return code;
        }

        private HyDeviceResult(final int index,
                       final int code,
                       final String message) {
            this.index = index;
            this.code = code;
            this.message = message;
        }
    }

    public static final HyDeviceResult UNKNOWN_ERROR = new HyDeviceResult(0,        // index
            10000,      // error code
            "PROGRAM_ABNORAL_ERR_UNKNOWN");     // message
    public static final HyDeviceResult PERMISSION_ERROR = new HyDeviceResult (1,
            10100,
            "PROGRAM_ABNORMAL_ERR_PERMISSION");
    public static final HyDeviceResult FILE_ERROR = new HyDeviceResult(2,
            10200,
            "PROGRAM_ABNORMAL_ERR_FILE");
    public static final HyDeviceResult SDK_LOW_ERROR = new HyDeviceResult(3,
            10301,
            "PROGRAM_ABNOMRAL_ERR_SDK_LOW");
    public static final HyDeviceResult SDK_HIGH_ERROR = new HyDeviceResult(4,
            10302,
            "PROGRAM_ABNORMAL_ERR_SDK_HIGHT");
    public static final HyDeviceResult JAVA_EXCEPTION_ERROR = new HyDeviceResult(4,
            10302,
            "PROGRAM_ABNOMRAL_ERR_JAVA_EXECPTION");


    public static String toJson2() {
        return new Gson().toJson(resultJson);
    }

    public static HyDeviceResultHandler getInstance() {
        if (instance == null) {
            instance = new HyDeviceResultHandler();
        }
        return instance;
    }

    public void addResult(final String cmd,
                          final HyDeviceResult result) {
        // Only the numeric code is kept, stored under cmd in the static resultJson shared by every
        // instance. A repeated cmd overwrites its earlier code.
        resultJson.addProperty(cmd, result.getCode());
    }

    /**
     * Static, so toJson2 serializes every result added through any instance so far.
     */
    public static JsonObject resultJson = new JsonObject();
}
