package com.dallevex.nimo.usersystem.bean;

/**
 * Answer of the feedback submit and reply calls; status 200 means success.
 */
public class FeedbackResponseBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
