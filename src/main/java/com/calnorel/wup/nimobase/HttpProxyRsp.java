/*
 * Wraps a single response string under tag 0 and moves it through the Jce tagged format and
 * Android Parcels. writeToParcel encodes it through writeTo into a byte array, and CREATOR decodes
 * that array with readFrom. The string defaults to empty and is omitted from the output when null.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HttpProxyRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<HttpProxyRsp> CREATOR = new Creator<HttpProxyRsp>() {
        @Override
        public HttpProxyRsp createFromParcel(Parcel _source) {
            byte[] bytes = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            HttpProxyRsp _obj = new HttpProxyRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        @Override
        public HttpProxyRsp[] newArray(int _size) {
            return new HttpProxyRsp[_size];
        }
    };
    /**
     * Starts as an empty string, so a default response still writes tag 0.
     */
    public String sRsp = "";

    public HttpProxyRsp() {
        setSRsp(this.sRsp);
    }

    public HttpProxyRsp(String sRsp) {
        setSRsp(sRsp);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.HttpProxyRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sRsp, "sRsp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two responses are equal when their strings match through JceUtil.
        return JceUtil.equals(this.sRsp, ((HttpProxyRsp) obj).sRsp);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.HttpProxyRsp";
    }

    public String getSRsp() {
        return this.sRsp;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRsp)});
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here and must match the tag used in writeTo.
        setSRsp(_is.readString(0, false));
    }

    public void setSRsp(String sRsp) {
        this.sRsp = sRsp;
    }

    public void writeTo(JceOutputStream _os) {
        // A null string writes nothing, leaving the encoded struct empty.
        if (this.sRsp != null) {
            _os.write(this.sRsp, 0);
        }
    }

    /**
     * Parcel support goes through the Jce encoding, so the parcel holds exactly what writeTo
     * produces.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}
