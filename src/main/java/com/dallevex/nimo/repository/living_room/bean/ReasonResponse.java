package com.dallevex.nimo.repository.living_room.bean;

/**
 * The report reasons: code "200" on success.
 */
public class ReasonResponse {

    private String code;
    private String message;
    private ReportDataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ReportDataBean getData() {
        return data;
    }

    public void setData(ReportDataBean data) {
        this.data = data;
    }
}
