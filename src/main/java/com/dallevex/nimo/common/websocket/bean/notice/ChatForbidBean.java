/*
 * Mutable holder for one chat moderation notice: a user id, nickname, content string and a flag.
 * The four-argument constructor sets every field, and each field has a plain getter and setter.
 */
package com.dallevex.nimo.common.websocket.bean.notice;

public class ChatForbidBean {

    private long userId;

    private String nickname;

    private String content;

    private boolean forbidden;//标识是否被禁言

    /**
     * There are no null checks, so nickname and content are stored exactly as given and either may
     * be null.
     */
    public ChatForbidBean(long userId, String nickname, String content,boolean forbidden) {
        this.userId = userId;
        this.nickname = nickname;
        this.content = content;
        this.forbidden = forbidden;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }
}
