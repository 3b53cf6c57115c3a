/*
 * Holds one push target as a JceStruct: a numeric iCdn, a main url base, an optional list of
 * backup url bases and a push code. writeTo and readFrom move the four fields through tags 0 to 3
 * in the same order, and display hands each field with its name to a JceDisplayer. equals checks
 * identity, null and the exact runtime class, then passes each of the four field pairs to JceUtil.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 推流信息
 */

public final class CdnPushInfo extends JceStruct implements Cloneable {

    public int iCdn = 0;
    //推流地址
    public String sUrlBase = "";
    //备用推流地址
    public ArrayList<String> vUrlBases = null;
    //推流码
    public String sCode = "";

    /**
     * Only feeds the field initializers back through the setters: the strings start non-null and
     * the list starts null.
     */
    public CdnPushInfo() {
        setICdn(this.iCdn);
        setSUrlBase(this.sUrlBase);
        setVUrlBases(this.vUrlBases);
        setSCode(this.sCode);
    }

    public CdnPushInfo(int iCdn, String sUrlBase, ArrayList<String> vUrlBases, String sCode) {
        setICdn(iCdn);
        setSUrlBase(sUrlBase);
        setVUrlBases(vUrlBases);
        setSCode(sCode);
    }

    public int getICdn() {
        return iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public String getSUrlBase() {
        return sUrlBase;
    }

    public void setSUrlBase(String sUrlBase) {
        this.sUrlBase = sUrlBase;
    }

    public ArrayList<String> getVUrlBases() {
        return vUrlBases;
    }

    public void setVUrlBases(ArrayList<String> vUrlBases) {
        this.vUrlBases = vUrlBases;
    }

    public String getSCode() {
        return sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        CdnPushInfo t = (CdnPushInfo) other;
        return (JceUtil.a(this.iCdn, t.iCdn) && JceUtil.a(this.sUrlBase, t.sUrlBase)
                && JceUtil.a(this.vUrlBases, t.vUrlBases) && JceUtil.a(this.sCode, t.sCode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tags must stay in step with readFrom. iCdn is always passed to the stream, while each
     * reference field is passed only when it is non-null, so a null field is left out of the
     * output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCdn, 0);
        if (null != this.sUrlBase) {
            _os.c(this.sUrlBase, 1);
        }
        if (null != this.vUrlBases) {
            _os.a(this.vUrlBases, 2);
        }
        if (null != this.sCode) {
            _os.c(this.sCode, 3);
        }
    }

    /**
     * All four reads pass false as the last argument, and each result goes through its setter; the
     * current iCdn is handed in along with tag 0.
     */
    public void readFrom(JceInputStream _is) {
        setICdn(_is.a(this.iCdn, 0, false));
        setSUrlBase(_is.a(1, false));
        // The template list is created once, on the first readFrom, with a single String element,
        // and that same list is passed to every tag-2 read; the result is cast unchecked to
        // ArrayList<String>.
        if (cache_vUrlBases == null) {
            cache_vUrlBases = new ArrayList<>();
            cache_vUrlBases.add("");
        }
        setVUrlBases((ArrayList<String>) _is.a(cache_vUrlBases, 2, false));
        setSCode(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCdn, "iCdn");
        _ds.a(this.sUrlBase, "sUrlBase");
        _ds.a(this.vUrlBases, "vUrlBases");
        _ds.a(this.sCode, "sCode");
    }

    /**
     * className and fullClassName return fixed strings, independent of this class's Java package.
     */
    public String className() {
        return "Nimo.CdnPushInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CdnPushInfo";
    }

    /**
     * Static and shared by all instances; it stays null until the first readFrom call fills it.
     */
    static ArrayList<String> cache_vUrlBases;
}
