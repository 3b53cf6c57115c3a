/*
 * Holds lRoomId, lUid and iType as a JceStruct. writeTo sends them under numbers 0, 1 and 2, and
 * readFrom fills them back through the setters using the same numbers. The layout and methods
 * match ReportStreamStartReq field for field; the two differ only in the names that className and
 * fullClassName return.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportStreamEndReq extends JceStruct implements Cloneable {
    public long lRoomId = 0L;
    public long lUid = 0L;
    public int iType = 0;

    public ReportStreamEndReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
    }

    /**
     * Values are stored as given, with no range check on roomId, uid or type.
     */
    public ReportStreamEndReq(long roomId, long uid, int type) {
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
        // Compares all three fields with JceUtil.a, so two requests match only when room, uid and
        // type all pass; null or another runtime class gives false.
        if (other == null || getClass() != other.getClass() || !JceUtil.a(this.lRoomId, ((ReportStreamEndReq) other).lRoomId) || !JceUtil.a(this.lUid, ((ReportStreamEndReq) other).lUid) || !JceUtil.a(this.iType, ((ReportStreamEndReq) other).iType)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 after printing a stack trace on every call, so hashed collections place every
     * instance under one hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * None of the three fields is ever skipped, since none is an object that could be null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        jceOutputStream.a(this.iType, 2);
    }

    /**
     * The reads follow the numbers 0, 1 and 2 used in writeTo, each passing the field's current
     * value.
     */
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

    public String className() {
        return "Nimo.ReportStreamEndReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportStreamEndReq";
    }
}
