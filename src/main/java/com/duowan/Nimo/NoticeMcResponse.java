/*
 * Holds a result code plus the same room, user, name, image URL, sex and country values as
 * NoticeMcRequest. writeTo hands the fields to a JceOutputStream, and readFrom fills them from a
 * JceInputStream. Both methods use tags 0 to 6 in field order and must be kept in step. Null
 * strings are left out on write, while the numbers always go out. Constructors store values
 * through the setters without checks.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcResponse extends JceStruct implements Cloneable {
    /**
     * Takes tag 0, which moves every field shared with NoticeMcRequest one tag higher: lRoomId is
     * tag 1 here but tag 0 there, so the two records' tags do not line up.
     */
    public int iRet = 0;
    public long lRoomId = 0;
    public long lUid = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";

    /**
     * Feeds each field's own initial value to its setter, which leaves 0 for the numbers and ""
     * for the strings.
     */
    public NoticeMcResponse() {
        setIRet(this.iRet);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
    }

    public NoticeMcResponse(int iRet, long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry) {
        setIRet(iRet);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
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

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    /**
     * Requires the exact runtime class, then compares all seven fields pairwise via JceUtil.a and
     * stops at the first mismatch.
     */
    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        NoticeMcResponse theClass = (NoticeMcResponse) myClass;
        if (JceUtil.a(this.iRet, theClass.iRet) && JceUtil.a(this.lRoomId, theClass.lRoomId) && JceUtil.a(this.lUid, theClass.lUid) && JceUtil.a(this.sName, theClass.sName) && JceUtil.a(this.sImageUrl, theClass.sImageUrl) && JceUtil.a(this.iSex, theClass.iSex) && JceUtil.a(this.sCountry, theClass.sCountry)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so equal and unequal instances all have
     * the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * A CloneNotSupportedException from super.clone() is dropped, and null is returned.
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
        _os.a(this.iRet, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.lUid, 2);
        // Null strings are not written at all; with sImageUrl null, tags 0, 1, 2, 3, 5 and 6 go
        // out.
        if (this.sName != null) {
            _os.c(this.sName, 3);
        }
        if (this.sImageUrl != null) {
            _os.c(this.sImageUrl, 4);
        }
        _os.a(this.iSex, 5);
        if (this.sCountry != null) {
            _os.c(this.sCountry, 6);
        }
    }

    /**
     * Numeric reads pass the current value with the tag, and string reads pass the tag alone; each
     * result replaces its field through the setter.
     */
    public void readFrom(JceInputStream _is) {
        setIRet(_is.a(this.iRet, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setLUid(_is.a(this.lUid, 2, false));
        setSName(_is.a(3, false));
        setSImageUrl(_is.a(4, false));
        setISex(_is.a(this.iSex, 5, false));
        setSCountry(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountry, "sCountry");
    }

    /**
     * Returns the short name with a "Nimo." prefix; fullClassName gives the package-qualified form
     * of this class.
     */
    public String className() {
        return "Nimo.NoticeMcResponse";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeMcResponse";
    }
}
