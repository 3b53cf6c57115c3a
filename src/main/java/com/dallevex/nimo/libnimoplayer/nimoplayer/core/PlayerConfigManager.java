/*
 * Holds process-wide player settings in static fields: hardware decode, frame capture, decode
 * fallback, extra play parameters, play record, debug and log settings. Each setter only
 * overwrites its field, with no checks or locking, and the flags read false and logPath null until
 * something sets them.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class PlayerConfigManager {
    private static boolean hardwareDecode;
    private static boolean captureFrame;
    private static boolean decodeFallback;

    /**
     * Starts as an empty string rather than null, but setExtraParams stores whatever it is given,
     * null included.
     */
    private static String extraParams = "";

    private static boolean playRecordEnabled;
    private static boolean debug;
    private static boolean logEnabled;
    private static String logPath;

    // 硬解开关
    public static void setHardwareDecode(boolean enalbe) {
        hardwareDecode = enalbe;
    }

    public static boolean isHardwareDecode(){
        return hardwareDecode;
    }
    // 截图开关
    public static void setCaptureFrame(boolean enalbe){
        captureFrame = enalbe;
    }
    public static boolean isCaptureFrame(){
        return captureFrame;
    }
    // 异常自动回退软解
    public static void setDecodeFallback(boolean enalbe){
        decodeFallback = enalbe;
    }
    public static boolean isDecodeFallback(){
        return decodeFallback;
    }
    // 额外的播放参数
    public static String getExtraParams(){
        return extraParams;
    }
    public static void setExtraParams(String params){
        extraParams = params;
    }

    // 播放记录开关
    public static void setPlayRecordEnabled(boolean enable) {
        playRecordEnabled = enable;
    }

    public static boolean isPlayRecordEnabled() {
        return playRecordEnabled;
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    public static void setLogPath(String path) {
        logPath = path;
    }

}
