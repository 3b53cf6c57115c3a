/*
 * Holds four long IDs, lId, lLatestMsgId, lsrcmsgId and udbId, each with a getter and setter.
 */
package com.dallevex.nimo.usersystem.bean;

public class DeleteSessonBean {
    private long lId;

    private long lLatestMsgId;

    private long lsrcmsgId;

    public long getLsrcmsgId() {
        return lsrcmsgId;
    }

    public void setLsrcmsgId(long lsrcmsgId) {
        this.lsrcmsgId = lsrcmsgId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    /**
     * Declared after its accessors, which Java allows; like the other IDs, it defaults to 0.
     */
    private long udbId;

    public long getlId() {
        return lId;
    }

    public void setlId(long lId) {
        this.lId = lId;
    }

    public long getlLatestMsgId() {
        return lLatestMsgId;
    }

    public void setlLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }
}
