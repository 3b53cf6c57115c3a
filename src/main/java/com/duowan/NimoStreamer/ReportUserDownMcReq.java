/*
 * Holds two long ids and two strings as a JceStruct. writeTo emits lRoomId and lUid under numbers
 * 0 and 1 and sCountry and sGuid under 2 and 3, and readFrom restores them by the same numbers.
 * The strings go through different stream methods than the longs, and readFrom passes no current
 * value for them. A string set to null is left out of the output, while both longs are always
 * written.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserDownMcReq extends JceStruct implements Cloneable {
    public long lRoomId = 0L;
    public long lUid = 0L;
    public String sCountry = "";
    public String sGuid = "";

    /**
     * A new instance keeps lRoomId and lUid at 0 and both strings at their initializers.
     */
    public ReportUserDownMcReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSCountry(this.sCountry);
        setSGuid(this.sGuid);
    }

    public ReportUserDownMcReq(long roomId, long uid, String country, String guid) {
        setLRoomId(roomId);
        setLUid(uid);
        // country and guid are stored as given, null included.
        setSCountry(country);
        setSGuid(guid);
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

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String country) {
        this.sCountry = country;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String guid) {
        this.sGuid = guid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The strings are cast to Object before JceUtil.a, which selects that overload for them
        // instead of the one used for the longs.
        if (other == null || getClass() != other.getClass() || !JceUtil.a(this.lRoomId, ((ReportUserDownMcReq) other).lRoomId) || !JceUtil.a(this.lUid, ((ReportUserDownMcReq) other).lUid) || !JceUtil.a((Object) this.sCountry, (Object) ((ReportUserDownMcReq) other).sCountry) || !JceUtil.a((Object) this.sGuid, (Object) ((ReportUserDownMcReq) other).sGuid)) {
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

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        String country = this.sCountry;
        // A null sCountry writes nothing under number 2; the same applies to sGuid under number 3
        // below.
        if (country != null) {
            jceOutputStream.c(country, 2);
        }
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.c(guid, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
        // Unlike the long reads, the string reads take only the number and the false flag, so the
        // setter stores whatever the stream returns.
        setSCountry(jceInputStream.a(2, false));
        setSGuid(jceInputStream.a(3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sCountry, "sCountry");
        jceDisplayer.a(this.sGuid, "sGuid");
    }

    public String className() {
        return "Nimo.ReportUserDownMcReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportUserDownMcReq";
    }
}
