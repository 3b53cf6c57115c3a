/*
 * Holds eleven fields as a JCE struct: a long room id, six ints, three strings and an
 * Integer-to-String map. writeTo and readFrom handle them with numbers 0 to 10 in
 * constructor-parameter order, and display names them in that same order. writeTo skips the four
 * reference fields when they are null, and readFrom fills the map through a static one-entry
 * prototype shared by all instances. Every decoded value passes through its setter, so the setters
 * are the single place where assignment happens.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SpecialBoxRoomInfo extends JceStruct implements Cloneable {
    /**
     * Static and shared by all instances; stays null until the first readFrom builds it.
     */
    static Map<Integer, String> cache_mNameLang = null;
    public int iGroupSize = 0;
    public int iRate = 0;
    public int iRemain = 0;
    public int iSingleCount = 0;
    public int iTimes = 0;
    public int iTotalCount = 0;
    /**
     * Starts as null, unlike the string fields, which start empty.
     */
    public Map<Integer, String> mNameLang = null;
    public String sImg = "";
    public String sName = "";
    public String sUrl = "";
    public long lRoomId = 0;

    /**
     * Passes each field's initializer value to its setter in wire order, so mNameLang stays null
     * and the strings stay empty.
     */
    public SpecialBoxRoomInfo() {
        setLRoomId(this.lRoomId);
        setIGroupSize(this.iGroupSize);
        setIRate(this.iRate);
        setITotalCount(this.iTotalCount);
        setISingleCount(this.iSingleCount);
        setITimes(this.iTimes);
        setIRemain(this.iRemain);
        setSName(this.sName);
        setMNameLang(this.mNameLang);
        setSImg(this.sImg);
        setSUrl(this.sUrl);
    }

    /**
     * Parameter order is the wire order, with lRoomId first, sUrl last and the map as the ninth
     * argument, number 8.
     */
    public SpecialBoxRoomInfo(long lRoomId2, int iGroupSize2, int iRate2, int iTotalCount2, int iSingleCount2, int iTimes2, int iRemain2, String sName2, Map<Integer, String> mNameLang2, String sImg2, String sUrl2) {
        setLRoomId(lRoomId2);
        setIGroupSize(iGroupSize2);
        setIRate(iRate2);
        setITotalCount(iTotalCount2);
        setISingleCount(iSingleCount2);
        setITimes(iTimes2);
        setIRemain(iRemain2);
        setSName(sName2);
        setMNameLang(mNameLang2);
        setSImg(sImg2);
        setSUrl(sUrl2);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getIGroupSize() {
        return this.iGroupSize;
    }

    public void setIGroupSize(int iGroupSize2) {
        this.iGroupSize = iGroupSize2;
    }

    public int getIRate() {
        return this.iRate;
    }

    public void setIRate(int iRate2) {
        this.iRate = iRate2;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public void setITotalCount(int iTotalCount2) {
        this.iTotalCount = iTotalCount2;
    }

    public int getISingleCount() {
        return this.iSingleCount;
    }

    public void setISingleCount(int iSingleCount2) {
        this.iSingleCount = iSingleCount2;
    }

    public int getITimes() {
        return this.iTimes;
    }

    public void setITimes(int iTimes2) {
        this.iTimes = iTimes2;
    }

    public int getIRemain() {
        return this.iRemain;
    }

    public void setIRemain(int iRemain2) {
        this.iRemain = iRemain2;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName2) {
        this.sName = sName2;
    }

    public Map<Integer, String> getMNameLang() {
        return this.mNameLang;
    }

    public void setMNameLang(Map<Integer, String> mNameLang2) {
        this.mNameLang = mNameLang2;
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

    /**
     * All eleven field pairs must pass JceUtil.a, checked from lRoomId to sUrl, so two instances
     * with equal maps but different iRemain are unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpecialBoxRoomInfo t = (SpecialBoxRoomInfo) o;
        if (JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.iGroupSize, t.iGroupSize) && JceUtil.a(this.iRate, t.iRate) && JceUtil.a(this.iTotalCount, t.iTotalCount) && JceUtil.a(this.iSingleCount, t.iSingleCount) && JceUtil.a(this.iTimes, t.iTimes) && JceUtil.a(this.iRemain, t.iRemain) && JceUtil.a((Object) this.sName, (Object) t.sName) && JceUtil.a(this.mNameLang, t.mNameLang) && JceUtil.a((Object) this.sImg, (Object) t.sImg) && JceUtil.a((Object) this.sUrl, (Object) t.sUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Each call prints the stack trace of a freshly caught exception and returns 0.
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
     * Returns super.clone's result, or null on CloneNotSupportedException; if that is
     * Object.clone, the original and the copy share one mNameLang map.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The seven numeric fields, numbers 0 to 6, are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.iGroupSize, 1);
        _os.a(this.iRate, 2);
        _os.a(this.iTotalCount, 3);
        _os.a(this.iSingleCount, 4);
        _os.a(this.iTimes, 5);
        _os.a(this.iRemain, 6);
        if (this.sName != null) {
            _os.c(this.sName, 7);
        }
        // A null map writes nothing for number 8, so a default instance passes only numbers 0 to
        // 7, 9 and 10, since its strings are empty but non-null.
        if (this.mNameLang != null) {
            _os.a(this.mNameLang, 8);
        }
        if (this.sImg != null) {
            _os.c(this.sImg, 9);
        }
        if (this.sUrl != null) {
            _os.c(this.sUrl, 10);
        }
    }

    /**
     * Reads numbers 0 to 10 in the same order in which writeTo writes them.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setIGroupSize(_is.a(this.iGroupSize, 1, false));
        setIRate(_is.a(this.iRate, 2, false));
        setITotalCount(_is.a(this.iTotalCount, 3, false));
        setISingleCount(_is.a(this.iSingleCount, 4, false));
        setITimes(_is.a(this.iTimes, 5, false));
        setIRemain(_is.a(this.iRemain, 6, false));
        setSName(_is.a(7, false));
        // The stream reads key and value types from a one-entry prototype map
        if (cache_mNameLang == null) {
            cache_mNameLang = new HashMap<>();
            cache_mNameLang.put(0, "");
        }
        // Whatever the stream returns for number 8 is cast to Map and stored through setMNameLang.
        setMNameLang((Map) _is.a((Object) cache_mNameLang, 8, false));
        setSImg(_is.a(9, false));
        setSUrl(_is.a(10, false));
    }

    /**
     * Lists all eleven fields by name in wire order, the map included, into the given
     * StringBuilder.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iGroupSize, "iGroupSize");
        _ds.a(this.iRate, "iRate");
        _ds.a(this.iTotalCount, "iTotalCount");
        _ds.a(this.iSingleCount, "iSingleCount");
        _ds.a(this.iTimes, "iTimes");
        _ds.a(this.iRemain, "iRemain");
        _ds.a(this.sName, "sName");
        _ds.a(this.mNameLang, "mNameLang");
        _ds.a(this.sImg, "sImg");
        _ds.a(this.sUrl, "sUrl");
    }

    /**
     * Both name methods return constants under a Nimo prefix that are not derived from the Java
     * package.
     */
    public String className() {
        return "Nimo.SpecialBoxRoomInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SpecialBoxRoomInfo";
    }
}
