/*
 * Holds one stored message record as a plain mutable bean with no behaviour beyond getters and
 * setters. Its conversationId links the record to a conversation entry's id. The rest of the
 * fields carry the sender and receiver uids, timing, display text, links, action data and a raw
 * byte payload. There is no parceling or serialization here, so the record is only passed around
 * in memory and through whatever code builds it from its constructor.
 */
package com.dallevex.nimogameassist.bean.message;

/**
 * 关于一个消息记录
 *
 */
public class MsgItemModel {
    private String id;
    private String conversationId; //ConversationModel->id，用于关联MessageItem和MessageConversation
    //消息基础字段
    private long msgId;
    private long udbId;
    /**
     * Boxed Long, unlike the other numeric ids, so it can be null. It is null by default after the
     * no-arg constructor, and unboxing a null value from getSessionId into a long throws
     * NullPointerException.
     */
    private Long sessionId;
    /**
     * Stored as given; this class does no conversion or validation of the timestamp's unit.
     */
    private long time;
    private long lSndrUid;
    private long lRcvrUid;
    /**
     * iDataType, iMsgType and unresolvedDataType are three separate int fields, and setting one
     * never changes the others.
     */
    private int iDataType; //dataType
    private String title;
    private String content;
    private String picUrl;
    private String moreUrl;
    /**
     * The action data is kept as an opaque string in actions; nothing here parses it or ties it to
     * actionType.
     */
    private int actionType;         // actionType
    private String actions;         // actions data
    private String sHead;
    /**
     * JSON kept as a raw string and never parsed or validated in this class.
     */
    private String mAttributeJson;
    private long lSrcMsgId;
    private int iMsgType;
    private int unresolvedDataType;
    /**
     * The payload array is stored and returned by reference, so a caller that mutates the array
     * after setUnresolvedData or getUnresolvedData changes the data held by this object.
     */
    private byte[] unresolvedData;

    /**
     * The arguments are assigned one-to-one to the fields of the same name with no checks. Every
     * reference argument, including sessionId and unresolvedData, may be null.
     */
    public MsgItemModel(String id, String conversationId, long msgId, long udbId, Long sessionId, long time, long lSndrUid, long lRcvrUid, int iDataType, String title, String content, String picUrl, String moreUrl, int actionType, String actions, String sHead, String mAttributeJson, long lSrcMsgId, int iMsgType, int unresolvedDataType, byte[] unresolvedData) {
        this.id = id;
        this.conversationId = conversationId;
        this.msgId = msgId;
        this.udbId = udbId;
        this.sessionId = sessionId;
        this.time = time;
        this.lSndrUid = lSndrUid;
        this.lRcvrUid = lRcvrUid;
        this.iDataType = iDataType;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
        this.moreUrl = moreUrl;
        this.actionType = actionType;
        this.actions = actions;
        this.sHead = sHead;
        this.mAttributeJson = mAttributeJson;
        this.lSrcMsgId = lSrcMsgId;
        this.iMsgType = iMsgType;
        this.unresolvedDataType = unresolvedDataType;
        this.unresolvedData = unresolvedData;
    }

    /**
     * Leaves numeric fields at 0 and references, including the boxed sessionId and the byte array,
     * at null.
     */
    public MsgItemModel() {
    }

    public int getUnresolvedDataType() {
        return unresolvedDataType;
    }

    public void setUnresolvedDataType(int unresolvedDataType) {
        this.unresolvedDataType = unresolvedDataType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getLSndrUid() {
        return lSndrUid;
    }

    public void setLSndrUid(long lSndrUid) {
        this.lSndrUid = lSndrUid;
    }

    public long getLRcvrUid() {
        return lRcvrUid;
    }

    public void setLRcvrUid(long lRcvrUid) {
        this.lRcvrUid = lRcvrUid;
    }

    public int getIDataType() {
        return iDataType;
    }

    public void setIDataType(int iDataType) {
        this.iDataType = iDataType;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public String getSHead() {
        return sHead;
    }

    public void setSHead(String sHead) {
        this.sHead = sHead;
    }

    public String getMAttributeJson() {
        return mAttributeJson;
    }

    public void setMAttributeJson(String mAttributeJson) {
        this.mAttributeJson = mAttributeJson;
    }

    public long getLSrcMsgId() {
        return lSrcMsgId;
    }

    public void setLSrcMsgId(long lSrcMsgId) {
        this.lSrcMsgId = lSrcMsgId;
    }

    public int getIMsgType() {
        return iMsgType;
    }

    public void setIMsgType(int iMsgType) {
        this.iMsgType = iMsgType;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getUnresolvedData() {
        return unresolvedData;
    }

    public void setUnresolvedData(byte[] unresolvedData) {
        this.unresolvedData = unresolvedData;
    }
}
