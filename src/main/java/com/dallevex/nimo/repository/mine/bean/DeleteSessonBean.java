/*
 * Plain mutable holder for four long values with matching getters and setters and no other logic.
 * It declares no constructor, so each field reads 0 until its setter is called.
 */
package com.dallevex.nimo.repository.mine.bean;

public class DeleteSessonBean {
    private long lId;
    private long lLatestMsgId;
    private long udbId;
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
