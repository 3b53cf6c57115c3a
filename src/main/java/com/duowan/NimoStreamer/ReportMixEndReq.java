/*
 * Carries a room id and user id for one report and moves them to and from a Jce stream under the
 * numbers 0 and 1. writeTo and readFrom must keep those numbers matched. equals compares both
 * fields, and display prints them by name. ReportMixStartReq has the same two fields with the same
 * numbers, so the two differ only in the names they return.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportMixEndReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;

    /**
     * Leaves both ids at their declared default of 0.
     */
    public ReportMixEndReq() {
        setLRoomId(lRoomId);
        setLUid(lUid);
    }

    public ReportMixEndReq(long lRoomId, long lUid) {
        setLRoomId(lRoomId);
        setLUid(lUid);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ReportMixEndReq stu = (ReportMixEndReq) o;
        return (true && JceUtil.a(lRoomId, stu.lRoomId)
                && JceUtil.a(lUid, stu.lUid));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the object from super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Both fields are longs, so both are always written, with no null check.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(lRoomId, 0, false));
        this.setLUid(_is.a(lUid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
    }

    /**
     * Returns a name under Nimo, not the package NimoStreamer; fullClassName does the same.
     */
    public String className() {
        return "Nimo.ReportMixEndReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportMixEndReq";
    }
}
