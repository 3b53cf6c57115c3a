/*
 * Lists the result codes for interruption reports, each carrying a numeric code, a message and a
 * success flag that is false for all seven. UPLOAD_STREAM_INTERRUPT is the code the tracker
 * reports under. The other codes name a break cause, and the tracker's reportCode turns their code
 * and message into the reported break type and reason.
 */
package com.dallevex.nimogameassist.common.monitor.liveinterrupt;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

public enum LiveInterruptResultCode implements IResultCode {
    /**
     * 断流上报
     */
    UPLOAD_STREAM_INTERRUPT(0, "断流", false),
    /**
     * 主动断流，rtmp链路质量差
     */
    INITIATIVE_BREAK_RTMP_BLOCK(1, "rtmp链路质量差主动断开", false),
    /**
     * 主动断流，udp链路质量差
     */
    INITIATIVE_BREAK_UDB_LOSS(2, "udp链路质量差主动断开", false),
    /**
     * 主动断流，连麦切流
     */
    INITIATIVE_BREAK_LINKMIC(3, "连麦切流主动断开", false),
    /**
     * 主动断流，后台触发切流
     */
    INITIATIVE_BREAK_SERVER_NOTIFY(4, "后台触发切流主动断开", false),
    /**
     * rtmp连接异常断开
     */
    EXCEPTION_BREAK_RTMP_BROKEN(5, "rtmp连接异常断开", false),
    /**
     * udp连接异常断开
     */
    EXCEPTION_BREAK_UDP_BROKEN(6, "udp连接异常断开", false),
    ;

    private int secondCode;
    private int code;
    private String msg;
    private boolean isSuccess;

    LiveInterruptResultCode(int code, String msg, boolean isSuccess) {
        this.code = code;
        this.msg = msg;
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

    /**
     * Always returns 0, whatever constant it is called on.
     */
    @Override
    public int getSecondCode() {
        return 0;
    }
}
