package com.dallevex.ciku.apm.function;

/**
 * A result code of a monitored function, with its message; each function defines its own codes.
 */
public abstract class AbsCode {

    private final int code;
    private final String msg;

    public AbsCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
