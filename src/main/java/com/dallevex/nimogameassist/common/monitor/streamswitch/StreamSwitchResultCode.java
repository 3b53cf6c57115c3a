/*
 * Lists the outcomes of a stream-switch check, each with a primary code, a second code of 0, a
 * message and a success flag that the monitor base reads through IResultCode. Only
 * SWITCH_STREAM_SUCCEED counts as success; the tracker reports 201 when two switches come within
 * its time limit and 202 when the stream freezes.
 */
package com.dallevex.nimogameassist.common.monitor.streamswitch;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

/**
 * <p>
 * 切流检测返回码
 **/

public enum  StreamSwitchResultCode implements IResultCode {

    SWITCH_STREAM_SUCCEED(100, 0, "有效切流", true),
    SWITCH_STREAM_FAIL(200, 0, "无效切流", false),

    ERR_SWITCH_STREAM_TIME_LIMIT(201, 0, "两次切流小于阈值", false),
    ERR_SWITCH_STREAM_FREEZE(202,0, "切流冻结", false);

    private int code;
    private int secondCode = 0;
    private boolean isSuccess;
    private String msg;

    StreamSwitchResultCode(int code, int secondCode, String msg, boolean isSuccess) {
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
