/*
 * Holds a result code and a list of DecorationInfo entries and carries them through the JCE stream
 * classes. The code uses number 0 and the list uses 1 in writeTo and readFrom. display prints both
 * with labels. Its hash is built from both fields, consistent with equals.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Not final. Because equals requires the exact class, subclass instances never equal instances of
 * this class.
 */
public class GetDecorationInfoListRsp extends JceStruct
        implements Cloneable {
    public int iCode = 0;
    /**
     * May be null. writeTo then omits it, while iCode is always written.
     */
    public ArrayList<DecorationInfo> vDecorationInfo = null;

    /**
     * Passes the initializers through the setters, leaving code 0 and a null list.
     */
    public GetDecorationInfoListRsp() {
        setICode(this.iCode);
        setVDecorationInfo(this.vDecorationInfo);
    }

    public GetDecorationInfoListRsp(int iCode, ArrayList<DecorationInfo> vDecorationInfo) {
        setICode(iCode);
        setVDecorationInfo(vDecorationInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<DecorationInfo> getVDecorationInfo() {
        return this.vDecorationInfo;
    }

    public void setVDecorationInfo(ArrayList<DecorationInfo> vDecorationInfo) {
        this.vDecorationInfo = vDecorationInfo;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetDecorationInfoListRsp t = (GetDecorationInfoListRsp) o;
        // Both the code and the list must compare equal through JceUtil.
        return (JceUtil.a(this.iCode, t.iCode)) &&
                (JceUtil.a((Object) this.vDecorationInfo, (Object) t.vDecorationInfo));
    }

    /**
     * Uses Arrays.hashCode over the two per-field values, 31*(31+h0)+h1. With values 0 and 7 the
     * result is 31*31+7 = 968.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode),
                JceUtil.a(this.vDecorationInfo)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.vDecorationInfo != null) {
            _os.a(this.vDecorationInfo, 1);
        }
    }

    /**
     * Static, shared by all instances, and filled on the first readFrom with one default
     * DecorationInfo. That element carries the element type that erasure drops.
     */
    static ArrayList<DecorationInfo> cache_vDecorationInfo;

    /**
     * Reads the code at number 0, then the list at 1, matching the order in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        if (cache_vDecorationInfo == null) {
            cache_vDecorationInfo = new ArrayList();
            cache_vDecorationInfo.add(new DecorationInfo());
        }
        setVDecorationInfo((ArrayList) _is.a((Object) cache_vDecorationInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.vDecorationInfo, "vDecorationInfo");
    }

    /**
     * The empty catch lets a refused superclass clone fall through to return null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Fixed name strings that are independent of the Java class.
     */
    public String className() {
        return "Nimo.GetDecorationInfoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetDecorationInfoListRsp";
    }
}
