/*
 * Flat record of one message session row: latest message ID, session ID, a tag, session type,
 * time, title, content, a picture string, a message count and two display flags. Each field has
 * one getter and one setter that store and return it unchanged, with no validation.
 */
package com.dallevex.nimo.usersystem.bean;

public class SwipeDataBean {
    /**
     * Accessor names keep the field's leading lowercase l, as getlLatestMsgId, and the field
     * name's spelling msgSessionlId below is kept the same way in its accessors.
     */
    private long lLatestMsgId;
    private long msgSessionlId;
    private long tag;
    private int sessionType;
    /**
     * Stored as a bare long; no unit or time base is fixed by this class.
     */
    private long time;
    private String title;
    private String content;
    /**
     * The accessors for sPic are getsPic and setsPic, following the field's lowercase prefix.
     */
    private String sPic;
    /**
     * messageNum and the two point flags are independent; nothing here derives showNumPoint or
     * showRedPoint from the count, so whoever fills the row keeps them consistent.
     */
    private int messageNum;
    private boolean showNumPoint;
    private boolean showRedPoint;

    public long getlLatestMsgId() {
        return lLatestMsgId;
    }

    public void setlLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    public long getMsgSessionlId() {
        return msgSessionlId;
    }

    public void setMsgSessionlId(long msgSessionlId) {
        this.msgSessionlId = msgSessionlId;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public boolean isShowNumPoint() {
        return showNumPoint;
    }

    public void setShowNumPoint(boolean showNumPoint) {
        this.showNumPoint = showNumPoint;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
