/*
 * Result code attached to periodic live-info reports, exposing a primary code, a secondary code, a
 * message and a success flag through IResultCode; it has a single constant, which marks success.
 */
package com.dallevex.nimogameassist.common.monitor.liveinfo;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

public enum LiveInfoResultCode implements IResultCode {

    /**
     * 成功
     */
    LIVE_INFO_SUCCEED(100, 0, "直播数据", true);


    private int code;
    private int secondCode;
    private String msg;
    private boolean isSuccess;


    /**
     * Arguments come in the order code, secondCode, msg, isSuccess.
     */
    LiveInfoResultCode(int code, int secondCode, String msg, boolean isSuccess) {
        this.code = code;
        this.msg = msg;
        this.secondCode = secondCode;
        this.isSuccess = isSuccess;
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
        return isSuccess;
    }

    @Override
    public int getSecondCode() {
        return secondCode;
    }
}
