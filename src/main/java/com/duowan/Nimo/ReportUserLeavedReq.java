/*
 * Carries a user-left report as a JceStruct holding a room id, a user id and a string sGuid.
 * writeTo emits them as numbers 0, 1 and 2, and readFrom reads the same numbers back into the same
 * fields through the setters. equals and display cover the same three fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserLeavedReq extends JceStruct implements Cloneable {
    public long lRoomId = 0L;

    public long lUid = 0L;

    public String sGuid = "";

    /**
     * Sets each field to its own initializer, leaving 0, 0 and an empty sGuid.
     */
    public ReportUserLeavedReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSGuid(this.sGuid);
    }

    public ReportUserLeavedReq(long lRoomId, long lUid, String sGuid) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSGuid(sGuid);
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

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ReportUserLeavedReq t = (ReportUserLeavedReq) o;
        // Both ids and sGuid must match; the class check above has already excluded null and
        // foreign types.
        return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(lUid, t.lUid) && JceUtil.a(sGuid,
                t.sGuid));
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
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        // sGuid is skipped when null, so only numbers 0 and 1 are written; an empty string is
        // still written as 2.
        if (null != sGuid) {
            _os.c(sGuid, 2);
        }
    }

    public String className() {
        return "Nimo.ReportUserLeavedReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numbers 0, 1 and 2 must stay aligned with writeTo for a round trip to restore each
        // field.
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUid(_is.a(lUid, 1, false));
        setSGuid(_is.a(2, false));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportUserLeavedReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the three fields by name, in the order writeTo uses.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(sGuid, "sGuid");
    }
}
