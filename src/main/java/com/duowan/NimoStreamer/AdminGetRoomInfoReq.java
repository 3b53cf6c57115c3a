/*
 * Carries an admin lookup request made of a room id, a user id and a string code, numbered 0, 1
 * and 2. The two longs are always written, and the code only when it is non-null. readFrom reads
 * all three back through the setters under the same numbers. With no nested structs, the class
 * needs no static cache.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AdminGetRoomInfoReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * Starts empty rather than null, so a default instance still writes number 2.
     */
    public String sCode = "";

    public AdminGetRoomInfoReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSCode(this.sCode);
    }

    /**
     * Stores the arguments as given; a null sCode is kept and then skipped by writeTo.
     */
    public AdminGetRoomInfoReq(long lRoomId, long lUid, String sCode) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSCode(sCode);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSCode() {
        return this.sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    /**
     * Equal only when lRoomId, lUid and sCode all match, with the code compared as an Object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdminGetRoomInfoReq adminGetRoomInfoReq = (AdminGetRoomInfoReq) obj;
        if (JceUtil.a(this.lRoomId, adminGetRoomInfoReq.lRoomId) && JceUtil.a(this.lUid, adminGetRoomInfoReq.lUid) && JceUtil.a((Object) this.sCode, (Object) adminGetRoomInfoReq.sCode)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    /**
     * Writes the longs under 0 and 1 unconditionally, then the code under 2 only if it is
     * non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        String str = this.sCode;
        if (str != null) {
            jceOutputStream.c(str, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
        // The string is read by number only; its current value is not passed in, unlike the two
        // longs.
        setSCode(jceInputStream.a(2, false));
    }

    /**
     * Appends the three fields with their labels at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sCode, "sCode");
    }

    /**
     * Module-style name that differs from the Java package of this class.
     */
    public String className() {
        return "Nimo.AdminGetRoomInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AdminGetRoomInfoReq";
    }
}
