/*
 * Holds lRoomId, lUid and iType as a JceStruct with the same shape as ReportStreamEndReq. writeTo
 * passes them with numbers 0, 1 and 2, and readFrom takes them back with those numbers and routes
 * each through its setter. display writes each field under its own name into the given builder at
 * the given level.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportStreamStartReq extends JceStruct implements Cloneable {
    public long lRoomId = 0L;
    public long lUid = 0L;
    public int iType = 0;

    /**
     * Re-applying the initializer values leaves all three fields at zero.
     */
    public ReportStreamStartReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
    }

    public ReportStreamStartReq(long roomId, long uid, int type) {
        setLRoomId(roomId);
        setLUid(uid);
        setIType(type);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Identity returns true at once; otherwise null, another runtime class or any field that
        // fails JceUtil.a returns false.
        if (other == null || getClass() != other.getClass() || !JceUtil.a(this.lRoomId, ((ReportStreamStartReq) other).lRoomId) || !JceUtil.a(this.lUid, ((ReportStreamStartReq) other).lUid) || !JceUtil.a(this.iType, ((ReportStreamStartReq) other).iType)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * Both longs and the int are always written, and none of them is skipped.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        jceOutputStream.a(this.iType, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
        setIType(jceInputStream.a(this.iType, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iType, "iType");
    }

    /**
     * The short and full names are fixed strings; the full one uses com.duowan.Nimo, not this Java
     * package.
     */
    public String className() {
        return "Nimo.ReportStreamStartReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportStreamStartReq";
    }
}
