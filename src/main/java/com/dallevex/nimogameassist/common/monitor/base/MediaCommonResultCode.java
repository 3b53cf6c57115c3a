/*
 * Fixed result codes for media failures, each a shared constant that holds a code and a message
 * and reports success as false.
 */
package com.dallevex.nimogameassist.common.monitor.base;

public class MediaCommonResultCode implements IResultCode {

    /**
     * These are shared instances, and equals is not overridden, so matching is by reference or by
     * getCode.
     */
    public static final MediaCommonResultCode CODE_81 = new MediaCommonResultCode(81, "编码初始化失败", false);
    public static final MediaCommonResultCode CODE_82 = new MediaCommonResultCode(82, "采集初始化失败", false);
    public static final MediaCommonResultCode CODE_83 = new MediaCommonResultCode(83, "音频编码失败", false);
    public static final MediaCommonResultCode CODE_84 = new MediaCommonResultCode(84, "视频编码失败", false);
    public static final MediaCommonResultCode CODE_90 = new MediaCommonResultCode(90, "打开相机失败", false);
    public static final MediaCommonResultCode CODE_91 = new MediaCommonResultCode(91, "打开相机重试超时", false);

    private int code;
    private String msg;
    private boolean success;
    private int padding;

    public MediaCommonResultCode(int code, String msg, boolean success) {
        this.code = code;
        this.msg = msg;
        this.success = success;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    /**
     * Always 0; the second_code that gets reported comes from the param instead.
     */
    @Override
    public int getSecondCode() {
        return 0;
    }
}
