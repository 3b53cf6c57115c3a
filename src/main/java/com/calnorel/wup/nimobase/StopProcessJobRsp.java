/*
 * Holds a response with an int result code and a message, encoded in the JCE tagged format and
 * carried across Android Parcels as one JCE-encoded byte array. readFrom and writeTo fix the wire
 * layout, with ret at tag 0 and msg at tag 1. equals and hashCode compare those same two fields.
 * writeToParcel and CREATOR both go through writeTo and readFrom, so the Parcel form matches the
 * JCE form.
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

public class StopProcessJobRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The defaults 0 and "succ" stay in place until the two-argument constructor or readFrom
     * replaces them.
     */
    public int ret = 0;
    public String msg = "succ";
    
    public StopProcessJobRsp() {
    }
    
    public StopProcessJobRsp(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    public String className() {
        return "HUYA.StopProcessJobRsp";
    }

    @Override
    public Object clone() {
        // The class implements Cloneable, so super.clone makes a field-by-field copy; the catch is
        // there only because the exception is checked.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.msg, "msg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StopProcessJobRsp that = (StopProcessJobRsp) o;
        return JceUtil.equals(this.ret, that.ret)
                && JceUtil.equals(this.msg, that.msg);
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.StopProcessJobRsp";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b, so a=0 and b=5 give
        // 966.
        int[] data =
                new int[]{
                        JceUtil.hashCode(this.ret),
                        JceUtil.hashCode(this.msg)
                };
        return Arrays.hashCode(data);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback for the optional tag, so a stream without
        // tag 0 leaves ret unchanged.
        this.ret = jceInputStream.read(this.ret, 0, false);
        // readString takes no fallback value, so a stream without tag 1 replaces the "succ"
        // default with whatever readString returns for an absent tag.
        this.msg = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null msg is left out of the stream entirely; an empty string is still written.
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
    }

    public static final Creator<StopProcessJobRsp> CREATOR = new Creator<StopProcessJobRsp>() {
        @Override
        public StopProcessJobRsp createFromParcel(Parcel in) {
        	byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            // The object is built with the no-argument constructor first, so an int missing from
            // the bytes keeps its declared default.
            StopProcessJobRsp req = new StopProcessJobRsp();
            req.readFrom(jis);
            return req;
        }
        @Override
        public StopProcessJobRsp[] newArray(int size) {
            return new StopProcessJobRsp[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
