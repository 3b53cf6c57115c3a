/*
 * Describes an event in a room as a type code, an McUser, a reason code, a room id and a waits
 * count, held in one record. writeTo hands the fields to a JceOutputStream, and readFrom fills
 * them from a JceInputStream. Both methods use tags 0 to 4 in field order and must be changed
 * together. The McUser may be null and is then left out on write. Reads of tag 1 go through one
 * static McUser shared by all instances.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.McUser;

public final class NoticeRoomMcEvent extends JceStruct implements Cloneable {
    /**
     * Made on the first readFrom and reused by every later read on any instance of this class.
     */
    static McUser cache_tMcUser = null;
    public int type = 0;
    public McUser tMcUser = null;
    public int iReason = 0;
    public long lRoomId = 0;
    public int iWaitsNum = 0;

    /**
     * Feeds each field its own initial value, so tMcUser stays null and the numbers stay 0.
     */
    public NoticeRoomMcEvent() {
        setType(this.type);
        setTMcUser(this.tMcUser);
        setIReason(this.iReason);
        setLRoomId(this.lRoomId);
        setIWaitsNum(this.iWaitsNum);
    }

    public NoticeRoomMcEvent(int type, McUser tMcUser, int iReason, long lRoomId, int iWaitsNum) {
        setType(type);
        setTMcUser(tMcUser);
        setIReason(iReason);
        setLRoomId(lRoomId);
        setIWaitsNum(iWaitsNum);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public McUser getTMcUser() {
        return this.tMcUser;
    }

    public void setTMcUser(McUser tMcUser) {
        this.tMcUser = tMcUser;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIWaitsNum() {
        return this.iWaitsNum;
    }

    public void setIWaitsNum(int iWaitsNum) {
        this.iWaitsNum = iWaitsNum;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        NoticeRoomMcEvent theClass = (NoticeRoomMcEvent) myClass;
        // Compares all five fields pairwise via JceUtil.a, the McUser included, and stops at the
        // first mismatch.
        if (JceUtil.a(this.type, theClass.type) && JceUtil.a(this.tMcUser, theClass.tMcUser) && JceUtil.a(this.iReason, theClass.iReason) && JceUtil.a(this.lRoomId, theClass.lRoomId) && JceUtil.a(this.iWaitsNum, theClass.iWaitsNum)) {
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
     * Returns null instead of throwing when super.clone() raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.type, 0);
        // A null tMcUser is skipped, so only tags 0, 2, 3 and 4 are written.
        if (this.tMcUser != null) {
            _os.a((JceStruct) this.tMcUser, 1);
        }
        _os.a(this.iReason, 2);
        _os.a(this.lRoomId, 3);
        _os.a(this.iWaitsNum, 4);
    }

    public void readFrom(JceInputStream _is) {
        setType(_is.a(this.type, 0, false));
        if (cache_tMcUser == null) {
            cache_tMcUser = new McUser();
        }
        // The read result is cast to McUser and stored; iReason, lRoomId and iWaitsNum then pass
        // their current value with their tag.
        setTMcUser((McUser) _is.b(cache_tMcUser, 1, false));
        setIReason(_is.a(this.iReason, 2, false));
        setLRoomId(_is.a(this.lRoomId, 3, false));
        setIWaitsNum(_is.a(this.iWaitsNum, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.type, "type");
        _ds.a((JceStruct) this.tMcUser, "tMcUser");
        _ds.a(this.iReason, "iReason");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iWaitsNum, "iWaitsNum");
    }

    public String className() {
        return "Nimo.NoticeRoomMcEvent";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeRoomMcEvent";
    }
}
