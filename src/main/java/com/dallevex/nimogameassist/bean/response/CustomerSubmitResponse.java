package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of a feedback submission.
 */
public class CustomerSubmitResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
