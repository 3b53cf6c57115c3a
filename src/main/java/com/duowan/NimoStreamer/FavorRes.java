/*
 * Pairs a resource id with a URL string as JCE tags 0 and 1. writeTo always emits the id and emits
 * the URL only when it is non-null; readFrom reads both back through the setters. equals compares
 * both fields, and hashCode always yields 0 after printing a stack trace.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class FavorRes extends JceStruct implements Cloneable {
    public int iResId = 0;
    public String sUrl = "";

    /**
     * A new instance keeps id 0 and an empty URL string.
     */
    public FavorRes() {
        setIResId(this.iResId);
        setSUrl(this.sUrl);
    }

    public FavorRes(int iResId2, String sUrl2) {
        setIResId(iResId2);
        setSUrl(sUrl2);
    }

    public int getIResId() {
        return this.iResId;
    }

    public void setIResId(int iResId2) {
        this.iResId = iResId2;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl2) {
        this.sUrl = sUrl2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FavorRes jceStruct = (FavorRes) o;
        if (!JceUtil.a(this.iResId, jceStruct.iResId) || !JceUtil.a(this.sUrl, jceStruct.sUrl)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iResId, 0);
        // Only a null URL drops tag 1; an empty string is still written.
        if (this.sUrl != null) {
            _os.c(this.sUrl, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setIResId(_is.a(this.iResId, 0, false));
        // The URL read passes no current value, unlike the id read just above.
        setSUrl(_is.a(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iResId, "iResId");
        _ds.a(this.sUrl, "sUrl");
    }

    public String className() {
        return "Nimo.FavorRes";
    }

    public String fullClassName() {
        // Gives com.duowan.Nimo.FavorRes.
        return "com.duowan." + className();
    }
}
