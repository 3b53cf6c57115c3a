/*
 * Groups a long room id, five ints and four strings into a JCE struct that writeTo serializes,
 * readFrom fills and display renders as text. The numbers passed to the streams run from 0 for
 * iRecordId to 9 for iStatus, in the same order as the constructor parameters, and writeTo and
 * readFrom must keep each field on the same number. Instances appear as list elements inside
 * SpecialBoxRoomDataRsp, which builds one default SpecialBoxRoomConf as the element prototype for
 * its reads.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SpecialBoxRoomConf extends JceStruct implements Cloneable {
    public int iChestsNum = 0;
    public int iGranularity = 0;
    public int iRate = 0;
    public int iRecordId = 0;
    public int iStatus = 0;
    public String sImg = "";
    public String sName = "";
    public String sNameLang = "";
    public String sUrl = "";
    public long lRoomId = 0;

    /**
     * Calls every setter with the field's initializer value in wire order, leaving the ints and
     * the long at 0 and the strings empty.
     */
    public SpecialBoxRoomConf() {
        setIRecordId(this.iRecordId);
        setLRoomId(this.lRoomId);
        setIChestsNum(this.iChestsNum);
        setSName(this.sName);
        setSNameLang(this.sNameLang);
        setSImg(this.sImg);
        setSUrl(this.sUrl);
        setIRate(this.iRate);
        setIGranularity(this.iGranularity);
        setIStatus(this.iStatus);
    }

    /**
     * Argument order matches the numbers 0 to 9 used by writeTo, not the order in which the fields
     * are declared.
     */
    public SpecialBoxRoomConf(int iRecordId2, long lRoomId2, int iChestsNum2, String sName2, String sNameLang2, String sImg2, String sUrl2, int iRate2, int iGranularity2, int iStatus2) {
        setIRecordId(iRecordId2);
        setLRoomId(lRoomId2);
        setIChestsNum(iChestsNum2);
        setSName(sName2);
        setSNameLang(sNameLang2);
        setSImg(sImg2);
        setSUrl(sUrl2);
        setIRate(iRate2);
        setIGranularity(iGranularity2);
        setIStatus(iStatus2);
    }

    public int getIRecordId() {
        return this.iRecordId;
    }

    public void setIRecordId(int iRecordId2) {
        this.iRecordId = iRecordId2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getIChestsNum() {
        return this.iChestsNum;
    }

    public void setIChestsNum(int iChestsNum2) {
        this.iChestsNum = iChestsNum2;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName2) {
        this.sName = sName2;
    }

    public String getSNameLang() {
        return this.sNameLang;
    }

    public void setSNameLang(String sNameLang2) {
        this.sNameLang = sNameLang2;
    }

    public String getSImg() {
        return this.sImg;
    }

    public void setSImg(String sImg2) {
        this.sImg = sImg2;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl2) {
        this.sUrl = sUrl2;
    }

    public int getIRate() {
        return this.iRate;
    }

    public void setIRate(int iRate2) {
        this.iRate = iRate2;
    }

    public int getIGranularity() {
        return this.iGranularity;
    }

    public void setIGranularity(int iGranularity2) {
        this.iGranularity = iGranularity2;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus2) {
        this.iStatus = iStatus2;
    }

    /**
     * Returns true only for another SpecialBoxRoomConf whose ten field pairs all pass JceUtil.a,
     * checked in wire order and stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpecialBoxRoomConf t = (SpecialBoxRoomConf) o;
        if (JceUtil.a(this.iRecordId, t.iRecordId) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.iChestsNum, t.iChestsNum) && JceUtil.a((Object) this.sName, (Object) t.sName) && JceUtil.a((Object) this.sNameLang, (Object) t.sNameLang) && JceUtil.a((Object) this.sImg, (Object) t.sImg) && JceUtil.a((Object) this.sUrl, (Object) t.sUrl) && JceUtil.a(this.iRate, t.iRate) && JceUtil.a(this.iGranularity, t.iGranularity) && JceUtil.a(this.iStatus, t.iStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Raises and catches an exception on each call, printing its trace and returning 0 for every
     * instance.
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
     * Yields super.clone's result, or null when CloneNotSupportedException is raised.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The three leading numbers are always written, while each of the four strings is skipped when
     * null, so a default instance with empty strings still passes all ten numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRecordId, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.iChestsNum, 2);
        if (this.sName != null) {
            _os.c(this.sName, 3);
        }
        if (this.sNameLang != null) {
            _os.c(this.sNameLang, 4);
        }
        if (this.sImg != null) {
            _os.c(this.sImg, 5);
        }
        if (this.sUrl != null) {
            _os.c(this.sUrl, 6);
        }
        // The trailing ints keep their numbers 7 to 9 whether or not any string before them was
        // skipped.
        _os.a(this.iRate, 7);
        _os.a(this.iGranularity, 8);
        _os.a(this.iStatus, 9);
    }

    /**
     * Reads in the same number order as writeTo and routes each value through its setter, so logic
     * added to a setter also applies here.
     */
    public void readFrom(JceInputStream _is) {
        setIRecordId(_is.a(this.iRecordId, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setIChestsNum(_is.a(this.iChestsNum, 2, false));
        setSName(_is.a(3, false));
        setSNameLang(_is.a(4, false));
        setSImg(_is.a(5, false));
        setSUrl(_is.a(6, false));
        setIRate(_is.a(this.iRate, 7, false));
        setIGranularity(_is.a(this.iGranularity, 8, false));
        setIStatus(_is.a(this.iStatus, 9, false));
    }

    /**
     * Renders every field with its name, in wire order, into the given StringBuilder at the given
     * level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRecordId, "iRecordId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iChestsNum, "iChestsNum");
        _ds.a(this.sName, "sName");
        _ds.a(this.sNameLang, "sNameLang");
        _ds.a(this.sImg, "sImg");
        _ds.a(this.sUrl, "sUrl");
        _ds.a(this.iRate, "iRate");
        _ds.a(this.iGranularity, "iGranularity");
        _ds.a(this.iStatus, "iStatus");
    }

    /**
     * Returns a fixed name rather than one built from getClass().
     */
    public String className() {
        return "Nimo.SpecialBoxRoomConf";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SpecialBoxRoomConf";
    }
}
