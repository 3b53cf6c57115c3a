/*
 * Holds two ints and a string and moves them through the JCE stream types. writeTo hands each
 * field to a JceOutputStream with the numbers 0, 1 and 2, readFrom takes them from a
 * JceInputStream with the same numbers, and display prints them with their names. Both
 * constructors and readFrom set values only through the setters, and GetCheckinInfoRsp keeps lists
 * of these objects.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckinInfo extends JceStruct
        implements Cloneable {
    public int iActivityID = 0;
    public int iIsCheckin = 0;
    public String sActivityUrl = "";

    /**
     * Feeds each field's own initializer back through its setter, so a new instance starts at 0, 0
     * and the empty string.
     */
    public CheckinInfo() {
        setIActivityID(iActivityID);
        setIIsCheckin(iIsCheckin);
        setSActivityUrl(sActivityUrl);
    }

    public CheckinInfo(int iActivityID, int iIsCheckin, String sActivityUrl) {
        setIActivityID(iActivityID);
        setIIsCheckin(iIsCheckin);
        setSActivityUrl(sActivityUrl);
    }

    public int getIActivityID() {
        return iActivityID;
    }

    public void setIActivityID(int iActivityID) {
        this.iActivityID = iActivityID;
    }

    public int getIIsCheckin() {
        return iIsCheckin;
    }

    public void setIIsCheckin(int iIsCheckin) {
        this.iIsCheckin = iIsCheckin;
    }

    public String getSActivityUrl() {
        return sActivityUrl;
    }

    public void setSActivityUrl(String sActivityUrl) {
        this.sActivityUrl = sActivityUrl;
    }

    /**
     * Only another instance of exactly this class can be equal, so subclasses never match; all
     * three JceUtil.a checks must be true, and the && chain stops at the first false one.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        CheckinInfo other = (CheckinInfo) o;

        return (JceUtil.a(iActivityID, other.iActivityID))
                && (JceUtil.a(iIsCheckin, other.iIsCheckin))
                && (JceUtil.a((Object) sActivityUrl, (Object) other.sActivityUrl));
    }

    /**
     * Folds the three JceUtil.a results through Arrays.hashCode, which starts at 1 and applies
     * 31*r+e per entry: entries 1, 2 and 3 give ((31+1)*31+2)*31+3 = 30817.
     */
    public int hashCode() {
        int[] result = new int[3];
        result[0] = JceUtil.a(iActivityID);
        result[1] = JceUtil.a(iIsCheckin);
        result[2] = JceUtil.a(sActivityUrl);

        return Arrays.hashCode(result);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
     * returned, so a caller can get null instead of a copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iActivityID, 0);
        _os.a(iIsCheckin, 1);
        // A null URL is not passed to the stream at all, while both ints are passed on every call.
        if (null != sActivityUrl)
            _os.c(sActivityUrl, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each field uses the same number that writeTo gives it, and every value read goes through
        // the matching setter.
        setIActivityID(_is.a(iActivityID, 0, false));
        setIIsCheckin(_is.a(iIsCheckin, 1, false));
        setSActivityUrl(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iActivityID, "iActivityID");

        _ds.a(iIsCheckin, "iIsCheckin");

        _ds.a(sActivityUrl, "sActivityUrl");
    }

    public String className() {
        return "Nimo.CheckinInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CheckinInfo";
    }
}
