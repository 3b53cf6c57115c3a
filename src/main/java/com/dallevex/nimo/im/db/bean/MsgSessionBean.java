/*
 * Plain data holder for one conversation row: its id, peer uid, counts, last message, name,
 * avatar, type, state and group details, exposed through getters and setters with no logic.
 * sessionId and state are boxed, so unlike the other numeric fields they can be null. unread is
 * also a public field that code can read or set without the accessors.
 */
package com.dallevex.nimo.im.db.bean;

import java.util.ArrayList;

/**
 *
 * Description: 会话数据类
 */
public class MsgSessionBean {
    /**
     * Boxed and never set by the no-argument constructor, so a new bean reports a null session id
     * until one is assigned.
     */
    private Long sessionId; //id
    private long uid; //好友uid
    private int msgCount; //未读消息数
    private long lastTime; //上次收到消息的时间
    private String lastMsg; //最后一条消息
    private String sessionName; //群或者人的名称
    /**
     * Unlike lastMsg and sessionName, avatar is left null by the no-argument constructor.
     */
    private String avatar; //会话头像
    private int type; //会话类型
    /**
     * Starts at 0, but as an Integer it can be set to null through setState or the full
     * constructor, and unboxing it then throws.
     */
    private Integer state = 0; //会话状态
    private long createTime = 0; //会话创建的时间
    private int sort = 0; //排序顺序
    private int mute = 0; //屏蔽消息
    private long lastMsgId = 0; //会话最后一条消息的id
    /**
     * Raw list with no element type; it is null unless supplied, and getMembers hands out the
     * stored list itself.
     */
    private ArrayList members = null; //群成员列表
    /**
     * Public, so it can be changed without setUnread; both ways write the same field.
     */
    public int unread =0; //群消息未读数
    private int role = 0; //用户在群中的角色
    private int priority = 0; //优先级
    private int status = 0;
    private int flags = 0;
    private int level = 0; //群等级

    /**
     * Sets the counters and ids to 0 and lastMsg and sessionName to empty strings; sessionId and
     * avatar stay null.
     */
    public MsgSessionBean(){
        this.uid = 0;
        this.msgCount = 0;
        this.lastTime = 0;
        this.lastMsg = "";
        this.sessionName = "";
        this.type = 0;
        this.state = 0;
        this.createTime = 0;
        this.sort = 0;
        this.mute = 0;
        this.lastMsgId = 0;
        this.members = null;
        this.unread =0;
        this.role = 0;
        this.priority = 0;
        this.status = 0;
        this.flags = 0;
        this.level = 0;
    }

    /**
     * Argument order differs from field order: avatar comes after lastMsgId, so positional calls
     * must follow this list, not the declarations.
     */
    public MsgSessionBean(Long sessionId, long uid, int msgCount, long lastTime,
            String lastMsg, String sessionName, int type, Integer state,
            long createTime, int sort, int mute, long lastMsgId, String avatar,
            ArrayList members, int unread, int role, int priority, int status,
            int flags, int level) {
        this.sessionId = sessionId;
        this.uid = uid;
        this.msgCount = msgCount;
        this.lastTime = lastTime;
        this.lastMsg = lastMsg;
        this.sessionName = sessionName;
        this.type = type;
        this.state = state;
        this.createTime = createTime;
        this.sort = sort;
        this.mute = mute;
        this.lastMsgId = lastMsgId;
        this.avatar = avatar;
        this.members = members;
        this.unread = unread;
        this.role = role;
        this.priority = priority;
        this.status = status;
        this.flags = flags;
        this.level = level;
    }

    public int getRole() {
        return role;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Can return null, because state is boxed.
     */
    public Integer getState() {
        return state;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getUnread() {
        return unread;
    }

    public int getMute() {
        return mute;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public int getFlags() {
        return flags;
    }

    public int getPriority() {
        return priority;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public long getUid() {
        return uid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public long getLastTime() {
        return lastTime;
    }

    public ArrayList getMembers() {
        return members;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * A primitive long argument binds to this overload and is boxed into the Long field, so this
     * path never stores null; the Long overload below does accept null.
     */
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMembers(ArrayList members) {
        this.members = members;
    }
}
