package com.dallevex.nimo.usersystem.bean;

public class RecruitSwitchResponse {
    private int code;
    private String message;
    private RecruitSwitchDataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RecruitSwitchDataBean getData() {
        return data;
    }
}
