package com.dallevex.nimo.impl.notice;

/**
 * One mute or ban line of the public screen: how long it lasts, who is muted, who muted them, and
 * whether the short form (the operator's name only) is shown.
 */
public class ChatForbidBean {

    private long muteTime;

    private String forbidName;

    private String operatorName;

    private boolean shortFormat;

    public long forbidUid;

    public ChatForbidBean(long muteTime, String forbidName, String operatorName, boolean shortFormat) {
        this.muteTime = muteTime;
        this.forbidName = forbidName;
        this.operatorName = operatorName;
        this.shortFormat = shortFormat;
    }

    public long getMuteTime() {
        return muteTime;
    }

    public String getForbidName() {
        return forbidName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public boolean isShortFormat() {
        return shortFormat;
    }

    public long bannedRoomId;
}
