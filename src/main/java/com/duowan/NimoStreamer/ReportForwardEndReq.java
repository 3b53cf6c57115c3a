/*
 * Carries a room id, user id, URL and type for one report and moves them to and from a Jce stream.
 * writeTo and readFrom take the fields in the order lRoomId, lUid, sUrl, iType with the numbers 0
 * to 3. Both methods must keep the same number for each field for a written struct to read back
 * with its values. equals compares all four fields, and display lists them by name in the same
 * order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportForwardEndReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;
    public String sUrl = "";
    public int iType = 0;

    /**
     * Leaves each field at its declared default: 0 for the ids and type and an empty string for
     * sUrl.
     */
    public ReportForwardEndReq() {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUrl(sUrl);
        setIType(iType);
    }

    public ReportForwardEndReq(long lRoomId, long lUid, String sUrl, int iType) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUrl(sUrl);
        setIType(iType);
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

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ReportForwardEndReq stu = (ReportForwardEndReq) o;
        return (true && JceUtil.a(lRoomId, stu.lRoomId)
                && JceUtil.a(lUid, stu.lUid)
                && JceUtil.a(sUrl, stu.sUrl)
                && JceUtil.a(iType, stu.iType));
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

    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        // sUrl is written only when non-null, so number 2 is absent for a null URL while iType
        // still goes out as number 3.
        if (null != sUrl) {
            _os.c(sUrl, 2);
        }
        _os.a(iType, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(lRoomId, 0, false));
        this.setLUid(_is.a(lUid, 1, false));
        // The string read passes only its number 2, with no current value as the numeric reads do.
        this.setSUrl(_is.a(2, false));
        this.setIType(_is.a(iType, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(sUrl, "sUrl");
        _ds.a(iType, "iType");
    }

    /**
     * Returns a name under Nimo, not the Java package NimoStreamer; fullClassName does the same.
     */
    public String className() {
        return "Nimo.ReportForwardEndReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportForwardEndReq";
    }
}
