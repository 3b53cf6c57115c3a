/*
 * Holds a room id, a uid, an int type and a message string as a JceStruct. writeTo emits them
 * under numbers 0 to 3, and readFrom reads each back by the same number through its setter. The
 * three numeric fields are always written, while sMessage is written only when it is non-null.
 * display labels every field with its own name, and equals compares all four.
 */
package com.duowan.NimoStreamer;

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

    public ReportUserEventReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
        setSMessage(this.sMessage);
    }

    /**
     * No argument is checked; a null message is stored as given and is later skipped by writeTo.
     */
    public ReportUserEventReq(long roomId, long uid, int type, String message) {
        setLRoomId(roomId);
        setLUid(uid);
        setIType(type);
        setSMessage(message);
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

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String message) {
        this.sMessage = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // sMessage is cast to Object so the Object overload of JceUtil.a is chosen; null, another
        // runtime class or any failing field gives false.
        if (other == null || getClass() != other.getClass() || !JceUtil.a(this.lRoomId, ((ReportUserEventReq) other).lRoomId) || !JceUtil.a(this.lUid, ((ReportUserEventReq) other).lUid) || !JceUtil.a(this.iType, ((ReportUserEventReq) other).iType) || !JceUtil.a((Object) this.sMessage, (Object) ((ReportUserEventReq) other).sMessage)) {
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
     * Returns super.clone(), or null if that throws CloneNotSupportedException.
     */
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
        jceOutputStream.a(this.iType, 2);
        String message = this.sMessage;
        // Skipping a null message leaves number 3 out of the output, so it carries only numbers 0
        // to 2.
        if (message != null) {
            jceOutputStream.c(message, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
        setIType(jceInputStream.a(this.iType, 2, false));
        // The string read passes only number 3 and false, not the current sMessage value.
        setSMessage(jceInputStream.a(3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a(this.sMessage, "sMessage");
    }

    public String className() {
        return "Nimo.ReportUserEventReq";
    }

    /**
     * A fixed full name under com.duowan.Nimo rather than this Java package.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.ReportUserEventReq";
    }
}
