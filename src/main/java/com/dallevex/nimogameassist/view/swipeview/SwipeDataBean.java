package com.dallevex.nimogameassist.view.swipeview;

/**
 * One row of the message centre lists: the conversation it opens, its title, icon, last message,
 * time and unread count.
 */
public class SwipeDataBean {
    private long sessionId;
    private long deleteMsgItemId;
    private String conversationId;
    private int newMsgCount;
    private long time;
    private String timeText;
    private int sessionType;
    private long msgId;
    private int relationType;
    private int iconRes;
    private String name;
    private int itemType;
    private String content;
    private int royalLevel;
    private String avatarUrl;
    private int remindType;
    private boolean showRedPoint;
    private boolean showRedPointNum;
    private int redPointNum;

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getDeleteMsgItemId() {
        return deleteMsgItemId;
    }

    public void setDeleteMsgItemId(long deleteMsgItemId) {
        this.deleteMsgItemId = deleteMsgItemId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getRemindType() {
        return remindType;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public boolean isShowRedPointNum() {
        return showRedPointNum;
    }

    public int getRedPointNum() {
        return redPointNum;
    }
}
