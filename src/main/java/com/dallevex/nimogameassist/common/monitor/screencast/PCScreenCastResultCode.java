/*
 * Defines fixed result codes for a screen-cast attempt. Each one pairs a numeric code, a
 * user-facing message and a success flag, and exposes them through the IResultCode getters. The
 * tracker in this package picks PUSH_CONNECT_TIMEOUT, PUSH_TIMEOUT or UNKNOWN when its timeout
 * fires.
 */
package com.dallevex.nimogameassist.common.monitor.screencast;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

public class PCScreenCastResultCode implements IResultCode {

    /**
     * SUCCESS is the only constant with the success flag set. Its code 45 lies apart from the
     * 150-155 failure block and from 300.
     */
    public static final PCScreenCastResultCode SUCCESS = new PCScreenCastResultCode(45, "投屏成功", true);
    public static final PCScreenCastResultCode NOT_SAME_LAN = new PCScreenCastResultCode(300, "投屏失败(非同一局域网)", false);

    public static final PCScreenCastResultCode PARAM_INVALID = new PCScreenCastResultCode(150, "开播参数无效，请稍候重试", false);
    public static final PCScreenCastResultCode INIT_FAIL = new PCScreenCastResultCode(151, "初始化失败,请重新开播", false);
    public static final PCScreenCastResultCode PUSH_CONNECT_TIMEOUT = new PCScreenCastResultCode(152, "推流连接超时,请检查网络", false);
    public static final PCScreenCastResultCode PUSH_CONNECT_FAIL = new PCScreenCastResultCode(153, "推流连接失败,请检查网络", false);
    public static final PCScreenCastResultCode PUSH_FAIL = new PCScreenCastResultCode(154, "推流失败,请检查网络", false);
    public static final PCScreenCastResultCode PUSH_TIMEOUT = new PCScreenCastResultCode(155, "推流超时,请检查网络", false);

    public static final PCScreenCastResultCode UNKNOWN = new PCScreenCastResultCode(200, "未知错误", false);

    private int code;
    private String msg;
    private boolean success;

    /**
     * The constructor is public, so callers can build codes beyond the shared constants.
     */
    public PCScreenCastResultCode(int code, String msg, boolean success) {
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

    @Override
    public int getSecondCode() {
        // No secondary code is carried: every instance returns 0 here.
        return 0;
    }
}
