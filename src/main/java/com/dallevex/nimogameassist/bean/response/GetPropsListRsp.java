/*
 * Carries a list of PropsItem entries with a language, a client type and an md5 string, and moves
 * them through the JCE streams under tags 0 to 3. writeTo skips any null field. readFrom fills the
 * list through a static cache list that is built on its first call and shared by all instances.
 * equals compares the four fields, and display writes them out by name.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.NimoStreamer.PropsItem;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPropsListRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared across all instances; it starts null, and readFrom fills it once with a
     * single default PropsItem before its first list read.
     */
    static ArrayList<PropsItem> cache_vPropsItemList;
    /**
     * The list starts null and the strings start empty, so a freshly built object writes only the
     * three strings under tags 1 to 3.
     */
    public ArrayList<PropsItem> vPropsItemList = null;
    public String sLang = "";
    public String sClientType = "";
    public String sMd5 = "";

    public GetPropsListRsp() {
        setVPropsItemList(this.vPropsItemList);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSMd5(this.sMd5);
    }

    public GetPropsListRsp(ArrayList<PropsItem> vPropsItemList, String sLang, String sClientType, String sMd5) {
        setVPropsItemList(vPropsItemList);
        setSLang(sLang);
        setSClientType(sClientType);
        setSMd5(sMd5);
    }

    public ArrayList<PropsItem> getVPropsItemList() {
        return this.vPropsItemList;
    }

    public void setVPropsItemList(ArrayList<PropsItem> vPropsItemList) {
        this.vPropsItemList = vPropsItemList;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPropsListRsp other = (GetPropsListRsp) o;
        if (!JceUtil.a(this.vPropsItemList, other.vPropsItemList) || !JceUtil.a(this.sLang, other.sLang) || !JceUtil.a(this.sClientType, other.sClientType) || !JceUtil.a(this.sMd5, other.sMd5)) {
            return false;
        }
        return true;
    }

    /**
     * All instances hash to 0, and each call prints a stack trace on the way.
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
     * Returns null instead of throwing when the superclass raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null fields are left out of the output entirely, so their tags are absent rather than
     * written as empty values.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vPropsItemList != null) {
            _os.a(this.vPropsItemList, 0);
        }
        if (this.sLang != null) {
            _os.c(this.sLang, 1);
        }
        if (this.sClientType != null) {
            _os.c(this.sClientType, 2);
        }
        if (this.sMd5 != null) {
            _os.c(this.sMd5, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The cache is created only while it is still null, so later calls reuse the same list
        // with its single PropsItem.
        if (cache_vPropsItemList == null) {
            cache_vPropsItemList = new ArrayList<>();
            cache_vPropsItemList.add(new PropsItem());
        }
        // The value read for tag 0 is cast to a raw ArrayList and stored unchecked, so its element
        // type is not verified here.
        setVPropsItemList((ArrayList) _is.a((Object) cache_vPropsItemList, 0, false));
        // The strings are read by tag alone, without the current value, unlike the list read
        // above.
        setSLang(_is.a(1, false));
        setSClientType(_is.a(2, false));
        setSMd5(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.vPropsItemList, "vPropsItemList");
        _ds.a(this.sLang, "sLang");
        _ds.a(this.sClientType, "sClientType");
        _ds.a(this.sMd5, "sMd5");
    }

    public String className() {
        return "Nimo.GetPropsListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPropsListRsp";
    }
}
