package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the user's reply to a feedback question.
 */
public class QAFeedBackMyReplyResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
