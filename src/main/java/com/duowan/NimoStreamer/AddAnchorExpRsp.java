/*
 * Carries a reply made of an int code and an optional nested AnchorLevelDetail, encoded as numbers
 * 0 and 1. writeTo leaves the nested struct out when it is null. readFrom fills it by handing the
 * stream a static AnchorLevelDetail that is built on the first read and shared by every instance
 * afterwards.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddAnchorExpRsp extends JceStruct implements Cloneable {
    /**
     * Built lazily in readFrom and then reused by all instances; it is only passed to the stream
     * when reading number 1.
     */
    static AnchorLevelDetail cache_current;

    /**
     * May be null, in which case writeTo skips number 1.
     */
    public AnchorLevelDetail current = null;

    public int iCode = 0;

    /**
     * Runs the initializers through the setters, leaving iCode 0 and current null.
     */
    public AddAnchorExpRsp() {
        setICode(this.iCode);
        setCurrent(this.current);
    }

    public AddAnchorExpRsp(int iCode, AnchorLevelDetail current) {
        setICode(iCode);
        setCurrent(current);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public AnchorLevelDetail getCurrent() {
        return this.current;
    }

    public void setCurrent(AnchorLevelDetail current) {
        this.current = current;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddAnchorExpRsp addAnchorExpRsp = (AddAnchorExpRsp) obj;
        // iCode and current must both match, with current compared as a plain Object.
        if (JceUtil.a(this.iCode, addAnchorExpRsp.iCode) && JceUtil.a((Object) this.current, (Object) addAnchorExpRsp.current)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    /**
     * iCode is written in every case, and the nested struct only when it is set.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        AnchorLevelDetail anchorLevelDetail = this.current;
        if (anchorLevelDetail != null) {
            jceOutputStream.a((JceStruct) anchorLevelDetail, 1);
        }
    }

    /**
     * Reads iCode first, then makes sure cache_current exists before reading number 1 into
     * current.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_current == null) {
            cache_current = new AnchorLevelDetail();
        }
        setCurrent((AnchorLevelDetail) jceInputStream.b(cache_current, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a((JceStruct) this.current, "current");
    }

    public String className() {
        return "Nimo.AddAnchorExpRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AddAnchorExpRsp";
    }
}
