/*
 * Carries a URL base, a code string, two blacklist int values and a list of CdnPushInfo entries,
 * mapped to tags 0 to 4 for the JCE streams. writeTo leaves out null strings and a null list but
 * always writes both ints. readFrom reads in the same tag order and obtains the list through a
 * static cache list created on first use. equals checks all five fields, and display prints them
 * by name.
 */
package com.dallevex.nimogameassist.bean.response;

import com.dallevex.nimogameassist.bean.response.CdnPushInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPushInfoRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance; it stays null until the first readFrom puts one default
     * CdnPushInfo in it.
     */
    static ArrayList<CdnPushInfo> cache_vInfos;
    public String sUrlBase = "";
    public String sCode = "";
    /**
     * Both blacklist values are plain ints that default to 0 and are written on every writeTo, so
     * a 0 read back cannot be told apart from a value that was never set.
     */
    public int iBlacklistInterceptType = 0;
    public int iBlacklistInterceptFinishTime = 0;
    public ArrayList<CdnPushInfo> vInfos = null;

    /**
     * Pushes the defaults through the setters: two empty strings, two zeros and a null list.
     */
    public GetPushInfoRsp() {
        setSUrlBase(this.sUrlBase);
        setSCode(this.sCode);
        setIBlacklistInterceptType(this.iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
        setVInfos(this.vInfos);
    }

    /**
     * Values are stored as given; a null string or list is kept and later left out by writeTo.
     */
    public GetPushInfoRsp(String sUrlBase, String sCode, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime, ArrayList<CdnPushInfo> vInfos) {
        setSUrlBase(sUrlBase);
        setSCode(sCode);
        setIBlacklistInterceptType(iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
        setVInfos(vInfos);
    }

    public String getSUrlBase() {
        return this.sUrlBase;
    }

    public void setSUrlBase(String sUrlBase) {
        this.sUrlBase = sUrlBase;
    }

    public String getSCode() {
        return this.sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public int getIBlacklistInterceptType() {
        return this.iBlacklistInterceptType;
    }

    public void setIBlacklistInterceptType(int iBlacklistInterceptType) {
        this.iBlacklistInterceptType = iBlacklistInterceptType;
    }

    public int getIBlacklistInterceptFinishTime() {
        return this.iBlacklistInterceptFinishTime;
    }

    public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime) {
        this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
    }

    public ArrayList<CdnPushInfo> getVInfos() {
        return this.vInfos;
    }

    public void setVInfos(ArrayList<CdnPushInfo> vInfos) {
        this.vInfos = vInfos;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPushInfoRsp other = (GetPushInfoRsp) o;
        // Instances match only if all five fields pass the JceUtil check, including the vInfos
        // lists.
        if (!JceUtil.a(this.sUrlBase, other.sUrlBase) || !JceUtil.a(this.sCode, other.sCode) || !JceUtil.a(this.iBlacklistInterceptType, other.iBlacklistInterceptType) || !JceUtil.a(this.iBlacklistInterceptFinishTime, other.iBlacklistInterceptFinishTime) || !JceUtil.a(this.vInfos, other.vInfos)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * For an instance built by the no-argument constructor, tags 0 to 3 are written and tag 4 is
     * skipped because vInfos is still null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sUrlBase != null) {
            _os.c(this.sUrlBase, 0);
        }
        if (this.sCode != null) {
            _os.c(this.sCode, 1);
        }
        _os.a(this.iBlacklistInterceptType, 2);
        _os.a(this.iBlacklistInterceptFinishTime, 3);
        if (this.vInfos != null) {
            _os.a(this.vInfos, 4);
        }
    }

    /**
     * The strings come first, read by tag alone; the ints come next, with their current values
     * passed in; the list comes last. This matches the tags that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        setSUrlBase(_is.a(0, false));
        setSCode(_is.a(1, false));
        setIBlacklistInterceptType(_is.a(this.iBlacklistInterceptType, 2, false));
        setIBlacklistInterceptFinishTime(_is.a(this.iBlacklistInterceptFinishTime, 3, false));
        // The cache list is built once and then reused, so every later readFrom on any instance
        // passes the same list object.
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<>();
            cache_vInfos.add(new CdnPushInfo());
        }
        setVInfos((ArrayList) _is.a((Object) cache_vInfos, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUrlBase, "sUrlBase");
        _ds.a(this.sCode, "sCode");
        _ds.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
        _ds.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
        _ds.a(this.vInfos, "vInfos");
    }

    public String className() {
        return "Nimo.GetPushInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPushInfoRsp";
    }
}
