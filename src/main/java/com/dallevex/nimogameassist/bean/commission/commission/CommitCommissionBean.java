package com.dallevex.nimogameassist.bean.commission.commission;

/**
 * Answer of a commission withdrawal.
 */
public class CommitCommissionBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
