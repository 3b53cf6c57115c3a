/*
 * Carries the reply to a lottery-event change: iErrCode, lRoomId, sEventId, iEventStatus and
 * sSenWord, at indexes 0 to 4 in both writeTo and readFrom, which must stay in step. Both
 * constructors set defaults first and then call the plain setters. equals compares all five
 * fields, and display prints them in index order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ModifyLotteryEventRsp extends JceStruct implements Cloneable {
    public int iErrCode;
    public int iEventStatus;
    public long lRoomId;
    public String sEventId;
    public String sSenWord;

    public String className() {
        return "Nimo.ModifyLotteryEventRsp";
    }

    public ModifyLotteryEventRsp() {
        this.iErrCode = 0;
        this.lRoomId = 0;
        this.sEventId = "";
        this.iEventStatus = 0;
        this.sSenWord = "";
        setIErrCode(this.iErrCode);
        setLRoomId(this.lRoomId);
        setSEventId(this.sEventId);
        setIEventStatus(this.iEventStatus);
        setSSenWord(this.sSenWord);
    }

    /**
     * Arguments are stored unchecked, so a null sEventId or sSenWord replaces the empty default
     * and is later skipped by writeTo.
     */
    public ModifyLotteryEventRsp(int iErrCode, long lRoomId, String sEventId, int iEventStatus, String sSenWord) {
        this.iErrCode = 0;
        this.lRoomId = 0;
        this.sEventId = "";
        this.iEventStatus = 0;
        this.sSenWord = "";
        setIErrCode(iErrCode);
        setLRoomId(lRoomId);
        setSEventId(sEventId);
        setIEventStatus(iEventStatus);
        setSSenWord(sSenWord);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public String getSSenWord() {
        return this.sSenWord;
    }

    public void setSSenWord(String sSenWord) {
        this.sSenWord = sSenWord;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModifyLotteryEventRsp other = (ModifyLotteryEventRsp) o;
        if (JceUtil.a(this.iErrCode, other.iErrCode) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.sEventId, other.sEventId) && JceUtil.a(this.iEventStatus, other.iEventStatus) && JceUtil.a(this.sSenWord, other.sSenWord)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so every instance has the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null when CloneNotSupportedException is caught, so a caller must check the result.
     */
    public Object clone() {
        try {
            return (ModifyLotteryEventRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iErrCode, lRoomId and iEventStatus are always written; sEventId at index 2 and sSenWord at
     * index 4 are written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iErrCode, 0);
        _os.a(this.lRoomId, 1);
        if (this.sEventId != null) {
            _os.c(this.sEventId, 2);
        }
        _os.a(this.iEventStatus, 3);
        if (this.sSenWord != null) {
            _os.c(this.sSenWord, 4);
        }
    }

    /**
     * Uses the same index numbers as writeTo. Numeric reads also pass the field's current value,
     * while string reads pass only the index.
     */
    public void readFrom(JceInputStream _is) {
        setIErrCode(_is.a(this.iErrCode, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setSEventId(_is.a(2, false));
        setIEventStatus(_is.a(this.iEventStatus, 3, false));
        setSSenWord(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iErrCode, "iErrCode");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sEventId, "sEventId");
        _ds.a(this.iEventStatus, "iEventStatus");
        _ds.a(this.sSenWord, "sSenWord");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ModifyLotteryEventRsp";
    }
}
