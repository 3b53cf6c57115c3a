/*
 * Wraps a single string under tag 0 so it can pass through a tagged binary stream and an Android
 * Parcel. writeToParcel stores writeTo's bytes as one byte array, and CREATOR rebuilds a default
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

public class HttpProxyRsp extends JceStruct implements Parcelable, Cloneable {

    public String sRsp = "";

    /**
     * sRsp starts as an empty string, and the setter only stores it again.
     */
    public HttpProxyRsp() {
        setSRsp(this.sRsp);
    }

    public HttpProxyRsp(String sRsp) {
        setSRsp(sRsp);
    }

    public String getSRsp() {
        return sRsp;
    }

    public void setSRsp(String sRsp) {
        this.sRsp = sRsp;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;

        HttpProxyRsp t = (HttpProxyRsp) o;
        return JceUtil.a(this.sRsp, t.sRsp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.sRsp) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null comes
     * back.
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
     * When sRsp is null, writeTo writes no entry at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sRsp)
            _os.c(this.sRsp, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 here must match the tag used in writeTo.
        setSRsp(_is.a(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sRsp, "sRsp");
    }

    /**
     * The flags argument is ignored, and the struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.HttpProxyRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.HttpProxyRsp";
    }

    public static final Creator<HttpProxyRsp> CREATOR = new Creator<HttpProxyRsp>() {
        @Override
        public HttpProxyRsp createFromParcel(Parcel source) {
            // createByteArray must stay paired with writeByteArray in writeToParcel.
            byte[] _sis = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_sis);

            HttpProxyRsp _o = new HttpProxyRsp();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public HttpProxyRsp[] newArray(int size) {
            return new HttpProxyRsp[size];
        }
    };

}
