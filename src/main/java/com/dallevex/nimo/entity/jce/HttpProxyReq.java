/*
 * Carries two strings and moves them through a tagged binary stream under tags 0 and 1. writeTo
 * skips a null string, and readFrom reads both tags back through the setters. For Parcelable
 * support, writeToParcel stores writeTo's bytes as one byte array, and CREATOR rebuilds a default
 * instance from that array with readFrom.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HttpProxyReq extends JceStruct implements Parcelable, Cloneable {

    public String sProxyName = "";
    public String sContent = "";

    /**
     * Both fields start as empty strings, and the setters only store those values again.
     */
    public HttpProxyReq() {
        setSProxyName(this.sProxyName);
        setSContent(this.sContent);
    }

    public HttpProxyReq(String sProxyName, String sContent) {
        setSProxyName(sProxyName);
        setSContent(sContent);
    }

    public String getSProxyName() {
        return sProxyName;
    }

    public void setSProxyName(String sProxyName) {
        this.sProxyName = sProxyName;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;

        HttpProxyReq t = (HttpProxyReq) o;
        return (JceUtil.a(this.sProxyName, t.sProxyName) && JceUtil.a(
                this.sContent, t.sContent));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.sProxyName),
                JceUtil.a(this.sContent) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned, so the result has to be
     * checked before use.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Null strings are skipped, so an instance with a null sContent writes only tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sProxyName) {
            _os.c(this.sProxyName, 0);
        }
        if (null != this.sContent) {
            _os.c(this.sContent, 1);
        }
    }

    /**
     * Tags must match writeTo: 0 for sProxyName and 1 for sContent.
     */
    public void readFrom(JceInputStream _is) {
        setSProxyName(_is.a(0, false));
        setSContent(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sProxyName, "sProxyName");
        _ds.a(this.sContent, "sContent");
    }

    /**
     * The flags argument is ignored, and the whole struct is written as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.HttpProxyReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.HttpProxyReq";
    }

    public static final Creator<HttpProxyReq> CREATOR = new Creator<HttpProxyReq>() {
        @Override
        public HttpProxyReq createFromParcel(Parcel source) {
            // The array is read with createByteArray to mirror writeByteArray in writeToParcel.
            byte[] _sis = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_sis);

            HttpProxyReq _o = new HttpProxyReq();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public HttpProxyReq[] newArray(int size) {
            return new HttpProxyReq[size];
        }
    };

}
