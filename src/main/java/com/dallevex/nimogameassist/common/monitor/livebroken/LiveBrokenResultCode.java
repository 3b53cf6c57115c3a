package com.dallevex.nimogameassist.common.monitor.livebroken;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

/**
 * Result codes for the break tracker. The two shared package constants differ only in code and
 * message.
 */
public class LiveBrokenResultCode implements IResultCode {
    /**
     * Both constants mark success true, so an interval with a break is still a successful sample,
     * told apart by code 11 versus 10.
     */
    static final LiveBrokenResultCode BROKEN = new LiveBrokenResultCode(11, "发生断流", true);
    static final LiveBrokenResultCode NOT_BROKEN = new LiveBrokenResultCode(10, "未发生断流", true);

    private int code;
    private String msg;
    /**
     * Never assigned; getSecondCode returns 0 regardless.
     */
    private int secondCode;
    private boolean success;


    public LiveBrokenResultCode(int code, String msg, boolean success) {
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
        return 0;
    }
}
