/*
 * Carries one integer status value and converts it between the JCE tagged binary form and an
 * Android Parcel. writeTo and readFrom both use tag 0. The Parcel path wraps those same JCE bytes,
 * so CREATOR and writeToParcel rely on that tag layout.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVipSubscribeStatusRsp
        extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0; it keeps its current value, 0 by default, when a stream lacks that tag,
     * because readFrom passes the field itself as the fallback.
     */
    public int vipSubscribeStatus = 0;

    public static final Creator<GetVipSubscribeStatusRsp> CREATOR = new Creator<GetVipSubscribeStatusRsp>() {
        @Override
        public GetVipSubscribeStatusRsp createFromParcel(Parcel in) {
            // Expects exactly the byte array written by writeToParcel; a fresh instance is then
            // filled by readFrom, so any tag missing from the bytes leaves that field at its
            // declared default.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetVipSubscribeStatusRsp jceStruct = new GetVipSubscribeStatusRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetVipSubscribeStatusRsp[] newArray(int size) {
            return new GetVipSubscribeStatusRsp[size];
        }
    };

    public void setVipSubscribeStatus(int vipSubscribeStatus) {
        this.vipSubscribeStatus = vipSubscribeStatus;
    }

    public int getVipSubscribeStatus() {
        return vipSubscribeStatus;
    }

    public GetVipSubscribeStatusRsp() {
        setVipSubscribeStatus(vipSubscribeStatus);
    }

    public GetVipSubscribeStatusRsp(int vipSubscribeStatus) {
        setVipSubscribeStatus(vipSubscribeStatus);
    }

    public String className() {
        // Gives the struct's JCE-side name, which differs in form from the Java name returned by
        // fullClassName.
        return "NimoBuss.GetVipSubscribeStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(vipSubscribeStatus, 0);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vipSubscribeStatus, "vipSubscribeStatus");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        GetVipSubscribeStatusRsp t = (GetVipSubscribeStatusRsp) o;
        return (JceUtil.equals(vipSubscribeStatus, t.vipSubscribeStatus));
    }

    public int hashCode() {
        // Arrays.hashCode over one element yields 31 plus that element's hash, so equal status
        // values always hash alike, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vipSubscribeStatus)});
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as optional, so an empty stream leaves the status unchanged
        // instead of failing.
        setVipSubscribeStatus(_is.read(vipSubscribeStatus, 0, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into a new buffer and writes it as a single byte array, the
        // form createFromParcel reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
