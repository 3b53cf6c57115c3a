/*
 * Holds a response with a nested TubeId and an int result code, and converts it to and from the
 * JCE tagged binary format under tags 0 and 1. readFrom decodes the TubeId through the static
 * cache_tId template, created on the first decode and shared by all instances. For Android Parcel
 * transport, writeToParcel stores the JCE bytes as one byte array and CREATOR turns them back into
 * an object through readFrom.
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

public class THeartBeatRsp extends JceStruct implements Cloneable, Parcelable {
    public TubeId tId = null;

    public int iResCode = 0;

    /**
     * Leaves tId null and iResCode at 0; the second setter only re-stores the field initializer.
     */
    public THeartBeatRsp() {
        setTId(null);
        setIResCode(iResCode);
    }

    public THeartBeatRsp(TubeId tId, int iResCode) {
        setTId(tId);
        setIResCode(iResCode);
    }

    public String className() {
        return "Nimo.THeartBeatRsp";
    }

    /**
     * Object.clone makes a shallow copy, so original and clone point to one TubeId; null is
     * returned only when cloning is refused.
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
        JceDisplayer _ds = new JceDisplayer(stringBuilder, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iResCode, "iResCode");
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
        THeartBeatRsp t = (THeartBeatRsp) o;
        if (!(JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iResCode, t.iResCode))) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.THeartBeatRsp";
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public TubeId getTId() {
        return this.tId;
    }

    /**
     * Hashes tId and iResCode, the two fields equals compares, so equal objects give equal hash
     * codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iResCode)});
    }

    /**
     * The static template is made once, on the first decode, and shared by every instance
     * afterwards.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.read(cache_tId, 0, false));
        // A missing tag 1 leaves iResCode at its current value, because required is false and that
        // value is passed as the default.
        setIResCode(_is.read(this.iResCode, 1, false));
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        // tId is written only when it is set; a null tId leaves tag 0 out while tag 1 is always
        // written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iResCode, 1);
    }

    static TubeId cache_tId;
    /**
     * Decodes the parcel's byte array into a default instance, so an absent tag keeps its null or
     * zero starting value.
     */
    public static final Creator<THeartBeatRsp> CREATOR = new Creator<THeartBeatRsp>() {
        @Override
        public THeartBeatRsp createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            THeartBeatRsp jceStruct = new THeartBeatRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public THeartBeatRsp[] newArray(int size) {
            return new THeartBeatRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same JCE bytes as writeTo; flags does not change them.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
