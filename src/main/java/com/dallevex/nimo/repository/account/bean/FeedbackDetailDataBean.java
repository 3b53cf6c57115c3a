/*
 * Holds one feedback detail: the posted text and time, and the reply with its replier and time.
 * Each time is kept both as a long and as a preformatted string. Fields are private and reached
 * only through the getters and setters.
 */
package com.dallevex.nimo.repository.account.bean;

public class FeedbackDetailDataBean {

    /**
     * detail : gg
     * postTime : 7723201212
     * postTimeStr : sds
     * reply : dsds
     * replyGm : sdsds
     * replyTime : 0
     * replyTimeStr : dsdsd
     */

    private String detail;
    /**
     * postTime and postTimeStr are set separately, and nothing in this class keeps them in step.
     */
    private long postTime;
    private String postTimeStr;
    private String reply;
    private String replyGm;
    /**
     * Like postTime, this defaults to 0 until set, so 0 is also what an unset reply time reads as.
     */
    private long replyTime;
    private String replyTimeStr;

    public String getDetail() {
        return detail;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getPostTimeStr() {
        return postTimeStr;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyGm() {
        return replyGm;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setPostTimeStr(String postTimeStr) {
        this.postTimeStr = postTimeStr;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyGm(String replyGm) {
        this.replyGm = replyGm;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyTimeStr(String replyTimeStr) {
        this.replyTimeStr = replyTimeStr;
    }
}
