package com.dallevex.nimo.usersystem.bean;

public class RecruitListResponse {
    private int code;
    private String message;
    private RecruitListDataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RecruitListDataBean getData() {
        return data;
    }
}
