/*
 * Wraps a single integer result code, iCode, as a JCE struct under tag 0. Its Android Parcel
 * support stores the JCE encoding as a byte array and rebuilds the object from it. Equality,
 * hashing and display all rest on that one field.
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

public class FavorLiveRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public FavorLiveRsp() {

        setICode(iCode);

    }

    public String className() {
        return "Nimo.FavorLiveRsp";
    }

    public Object clone() {
        Object o = null;
        try
        {
            o = (FavorLiveRsp) super.clone();
        }catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iCode, "iCode");
    }

    /**
     * Two responses are equal only when they are of the same class and carry the same code.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        FavorLiveRsp t = (FavorLiveRsp) o;

        return (
                   JceUtil.equals(iCode, t.iCode) 
        );
    }

    /**
     * A one-element array hashes to 31 + h, where h is the hash JceUtil gives iCode.
     */
    public int hashCode() {
        final int[] _seed = {JceUtil.hashCode(iCode)};
        return Arrays.hashCode(_seed);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FavorLiveRsp";
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int __iCode) {
        iCode = __iCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional; if the stream lacks it, the code keeps its current value, which is 0
        // for a fresh instance.
        setICode(_is.read(iCode, 0, false));
    }

    /**
     * Returns 0 because the parceled data is plain bytes with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FavorLiveRsp> CREATOR = new Parcelable.Creator<FavorLiveRsp>() {
        // Creates a blank response with iCode 0 and lets readFrom overwrite it from the parceled
        // bytes.
        public FavorLiveRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            FavorLiveRsp t = new FavorLiveRsp();
            t.readFrom(_is);
            return t;
        }

        public FavorLiveRsp[] newArray(int size) {
            return new FavorLiveRsp[size];
        }
    };
    public FavorLiveRsp(int iCode) {
        setICode(iCode);
    }
}
