/*
 * Holds one message session row with its ids, title, content, icon, time and unread counters, each
 * a plain field with a getter and setter that checks nothing.
 */
package com.dallevex.nimo.repository.account.bean;

public class SwipeDataBean {
    /**
     * Spelled msgSessionlId in the field and its accessors; keep that spelling when adding code
     * that reads it.
     */
    private long msgSessionlId;
    private String title;
    private String content;
    private String sPic;//图标
    private long lLatestMsgId;
    /**
     * The count and the two point flags are set separately and no setter updates the others, so a
     * caller that sets messageNum to 0 must also clear showNumPoint itself.
     */
    private int messageNum;//未读消息数量
    private boolean showRedPoint;//是否显示小红点
    private boolean showNumPoint;//是否显示数量小红点
    /**
     * A plain long with no conversion here; it reads 0 until set.
     */
    private long time;//时间
    private long tag;
    private int sessionType;

    public long getMsgSessionlId() {
        return msgSessionlId;
    }

    public void setMsgSessionlId(long msgSessionlId) {
        this.msgSessionlId = msgSessionlId;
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

    /**
     * Accessor names keep the field prefixes s and l, as in getsPic and getlLatestMsgId.
     */
    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public long getlLatestMsgId() {
        return lLatestMsgId;
    }

    public void setlLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public boolean isShowNumPoint() {
        return showNumPoint;
    }

    public void setShowNumPoint(boolean showNumPoint) {
        this.showNumPoint = showNumPoint;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

}
