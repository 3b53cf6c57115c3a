package com.dallevex.nimo.repository.living_room.bean;

/**
 * Answer to a report: code 200 when it was taken.
 */
public class ReportResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
