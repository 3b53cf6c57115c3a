/*
 * Holds one feedback entry: the user's text with its posting time, and the reply with its sender
 * and reply time. Each time is kept both as a long and as a separate string. Nothing here keeps
 * each pair in step, so both setters must be called.
 */
package com.dallevex.nimo.usersystem.bean;

public class FeedbackDetailDataBean {

    private String detail;
    private long postTime;
    private String postTimeStr;
    /**
     * Null until set, as is replyGm; replyTime defaults to 0.
     */
    private String reply;
    private String replyGm;
    private long replyTime;
    private String replyTimeStr;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getPostTimeStr() {
        return postTimeStr;
    }

    public void setPostTimeStr(String postTimeStr) {
        this.postTimeStr = postTimeStr;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyGm() {
        return replyGm;
    }

    public void setReplyGm(String replyGm) {
        this.replyGm = replyGm;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public void setReplyTimeStr(String replyTimeStr) {
        this.replyTimeStr = replyTimeStr;
    }
}
