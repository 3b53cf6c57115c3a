/*
 * Carries a room id, user id, result value and URL for one report and moves them to and from a Jce
 * stream. writeTo and readFrom handle lRoomId, lUid, iRet and sUrl in that order with the numbers
 * 0 to 3. Both must use the same number per field for a written struct to read back intact. equals
 * compares all four fields, and display prints them by name in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportForwardStartReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;
    public int iRet = 0;
    public String sUrl = "";

    /**
     * Leaves each field at its declared default: 0 for the numbers and an empty string for sUrl.
     */
    public ReportForwardStartReq() {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIRet(iRet);
        setSUrl(sUrl);
    }

    public ReportForwardStartReq(long lRoomId, long lUid, int iRet, String sUrl) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIRet(iRet);
        setSUrl(sUrl);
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

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ReportForwardStartReq stu = (ReportForwardStartReq) o;
        return (true && JceUtil.a(lRoomId, stu.lRoomId)
                && JceUtil.a(lUid, stu.lUid)
                && JceUtil.a(iRet, stu.iRet)
                && JceUtil.a(sUrl, stu.sUrl));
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
        _os.a(iRet, 2);
        // sUrl comes last and is written only when non-null, so a null URL leaves number 3 out of
        // the output entirely.
        if (null != sUrl) {
            _os.c(sUrl, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(lRoomId, 0, false));
        this.setLUid(_is.a(lUid, 1, false));
        this.setIRet(_is.a(iRet, 2, false));
        // The string read passes only its number 3, unlike the numeric reads, which also pass the
        // field's current value.
        this.setSUrl(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(iRet, "iRet");
        _ds.a(sUrl, "sUrl");
    }

    /**
     * Returns a name under Nimo rather than the package NimoStreamer; fullClassName likewise.
     */
    public String className() {
        return "Nimo.ReportForwardStartReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportForwardStartReq";
    }
}
