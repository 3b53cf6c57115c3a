/*
 * Holds a room id, user id, name, image URL, sex code and country as one record. writeTo hands the
 * fields to a JceOutputStream, and readFrom fills them from a JceInputStream. Both methods use
 * tags 0 to 5 in field order, so a tag changed in one must be changed in the other, or values land
 * in the wrong field. Null strings are left out on write, while the numbers always go out. Every
 * constructor stores its values through the setters without checks.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcRequest extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;
    /**
     * Starts as "" rather than null, so a fresh instance passes the null check in writeTo and tag
     * 2 is written.
     */
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";

    /**
     * Passes each field's own initial value back to its setter, so a new object keeps 0 for the
     * numbers and "" for the strings.
     */
    public NoticeMcRequest() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
    }

    public NoticeMcRequest(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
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
     * Requires the exact runtime class, then compares all six fields pairwise through JceUtil.a
     * and stops at the first pair that fails.
     */
    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        NoticeMcRequest theClass = (NoticeMcRequest) myClass;
        if (JceUtil.a(this.lRoomId, theClass.lRoomId) && JceUtil.a(this.lUid, theClass.lUid) && JceUtil.a(this.sName, theClass.sName) && JceUtil.a(this.sImageUrl, theClass.sImageUrl) && JceUtil.a(this.iSex, theClass.iSex) && JceUtil.a(this.sCountry, theClass.sCountry)) {
            return true;
        }
        return false;
    }

    /**
     * Every call prints the stack trace of a new exception and returns 0, so all instances share
     * one hash value whatever their fields hold.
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
     * If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
     * returned instead.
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
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        // A null string is skipped and its tag is absent from the output; with sName null, the
        // tags written are 0, 1, 3, 4 and 5.
        if (this.sName != null) {
            _os.c(this.sName, 2);
        }
        if (this.sImageUrl != null) {
            _os.c(this.sImageUrl, 3);
        }
        _os.a(this.iSex, 4);
        if (this.sCountry != null) {
            _os.c(this.sCountry, 5);
        }
    }

    /**
     * Numeric reads pass the current field value along with the tag, while string reads pass the
     * tag alone; each result goes through the setter and replaces the field.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLUid(_is.a(this.lUid, 1, false));
        setSName(_is.a(2, false));
        setSImageUrl(_is.a(3, false));
        setISex(_is.a(this.iSex, 4, false));
        setSCountry(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountry, "sCountry");
    }

    public String className() {
        return "Nimo.NoticeMcRequest";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeMcRequest";
    }
}
