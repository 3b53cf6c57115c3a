/*
 * Holds a request whose only content is a nested TubeId, and converts it to and from the JCE
 * tagged binary format under tag 0. readFrom decodes through the static cache_tId template, and
 * writeToParcel with CREATOR carries the same JCE bytes through an Android Parcel.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TLoginReq extends JceStruct implements Cloneable, Parcelable {
    public TubeId tId = null;

    /**
     * A fresh request has a null tId until readFrom or setTId supplies one.
     */
    public TLoginReq() {
        setTId(null);
    }

    public TLoginReq(TubeId tId) {
        setTId(tId);
    }

    public String className() {
        return "Nimo.TLoginReq";
    }

    /**
     * The clone shares the same TubeId object as the original, since Object.clone only copies the
     * reference; null is returned only if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        if (!JceUtil.equals(this.tId, ((TLoginReq) o).tId)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TLoginReq";
    }

    public TubeId getTId() {
        return this.tId;
    }

    /**
     * Wraps the single field hash in an array so the result follows the same Arrays.hashCode
     * scheme as the other structs here.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * The template is static, so it is created once on the first decode and reused by all
     * instances.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.read(cache_tId, 0, false));
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        // With a null tId nothing at all is written, so the encoded struct is empty.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    static TubeId cache_tId;
    /**
     * A default instance is filled from the byte array; if tag 0 is absent, tId stays null.
     */
    public static final Creator<TLoginReq> CREATOR = new Creator<TLoginReq>() {
        @Override
        public TLoginReq createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            TLoginReq jceStruct = new TLoginReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public TLoginReq[] newArray(int size) {
            return new TLoginReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo and stores the bytes as one array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
