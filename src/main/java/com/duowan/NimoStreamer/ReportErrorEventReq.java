/*
 * Holds one error report as six public fields (a CDN number, room id, user id, type, code and
 * message) and moves them to and from a Jce stream. writeTo and readFrom visit the fields in the
 * same order and pass each one the same number, 0 through 5. A struct written by one therefore
 * reads back through the other with its values; changing a number on only one side breaks that
 * pairing. display lists the same fields by name, and equals compares all six. The fields are
 * public, so callers may set them directly as well as through the setters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportErrorEventReq extends JceStruct implements Cloneable {
    public int iCdn = 0;
    public long lRoomId = 0;
    public long lUid = 0;
    public int iType = 0;
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Leaves every field at its declared default: 0 for the numbers and an empty string for
     * sMessage.
     */
    public ReportErrorEventReq() {
        setICdn(iCdn);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIType(iType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    /**
     * Stores the arguments unchanged, including a null sMessage, which writeTo then leaves out.
     */
    public ReportErrorEventReq(int iCdn, long lRoomId, long lUid, int iType, int iCode, String sMessage) {
        setICdn(iCdn);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIType(iType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    public int getICdn() {
        return iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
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

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Returns true only if every field pair passes JceUtil.a, checked in declaration order; the
     * chain stops at the first pair that fails.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ReportErrorEventReq stu = (ReportErrorEventReq) o;
        return (true && JceUtil.a(iCdn, stu.iCdn)
                && JceUtil.a(lRoomId, stu.lRoomId)
                && JceUtil.a(lUid, stu.lUid)
                && JceUtil.a(iType, stu.iType)
                && JceUtil.a(iCode, stu.iCode)
                && JceUtil.a(sMessage, stu.sMessage));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value
     * whatever their fields hold.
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
     * Returns the object made by super.clone, or null if that call throws
     * CloneNotSupportedException.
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
        _os.a(iCdn, 0);
        _os.a(lRoomId, 1);
        _os.a(lUid, 2);
        _os.a(iType, 3);
        _os.a(iCode, 4);
        // A null sMessage is skipped, so nothing goes out for number 5, while the five numeric
        // fields are always written.
        if (null != sMessage) {
            _os.c(sMessage, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.setICdn(_is.a(iCdn, 0, false));
        this.setLRoomId(_is.a(lRoomId, 1, false));
        this.setLUid(_is.a(lUid, 2, false));
        this.setIType(_is.a(iType, 3, false));
        this.setICode(_is.a(iCode, 4, false));
        // Unlike the numeric reads, the string read passes no current value, only its number 5.
        this.setSMessage(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCdn, "iCdn");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(iType, "iType");
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
    }

    /**
     * The returned name is under Nimo rather than the Java package NimoStreamer; fullClassName
     * follows the same pattern.
     */
    public String className() {
        return "Nimo.ReportErrorEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportErrorEventReq";
    }
}
