/*
 * Carries one user event report as a JceStruct: a room id, a user id, an integer type and a
 * message string. writeTo and readFrom go through the same four fields in the same order with
 * matching numbers 0 to 3, so a field written by one comes back into the same field through the
 * other. display lists the fields by name in that same order, and equals compares all four.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserEventReq extends JceStruct implements Cloneable {
    public long lRoomId = 0L;

    public long lUid = 0L;

    public int iType = 0;

    public String sMessage = "";

    /**
     * Passes each field's own initializer back through its setter, so a new instance holds 0, 0, 0
     * and an empty message.
     */
    public ReportUserEventReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
        setSMessage(this.sMessage);
    }

    public ReportUserEventReq(long lRoomId, long lUid, int iType, String sMessage) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIType(iType);
        setSMessage(sMessage);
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

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality rejects null and every other class before the cast below can run.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportUserEventReq t = (ReportUserEventReq) o;
        return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(lUid, t.lUid) && JceUtil.a(iType,
                t.iType) && JceUtil.a(sMessage, t.sMessage));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three numeric fields are always written, as numbers 0, 1 and 2.
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        _os.a(iType, 2);
        // A null message is skipped entirely, so the output then holds only numbers 0 to 2, while
        // an empty string is still written as number 3.
        if (null != sMessage) {
            _os.c(sMessage, 3);
        }
    }

    public String className() {
        return "Nimo.ReportUserEventReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read number must match the one used in writeTo; swapping 0 and 1 here would put the
        // user id into lRoomId.
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUid(_is.a(lUid, 1, false));
        setIType(_is.a(iType, 2, false));
        // The string read passes only its number 3 and the flag, with no current value as the
        // numeric reads pass.
        setSMessage(_is.a(3, false));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportUserEventReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Builds a displayer over the caller's buffer and level, then passes each field with its
        // name in writeTo order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(iType, "iType");
        _ds.a(sMessage, "sMessage");
    }
}
