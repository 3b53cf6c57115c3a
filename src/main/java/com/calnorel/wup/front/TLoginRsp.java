/*
 * Holds a response with a nested TubeId and an int result code, and converts it to and from the
 * JCE tagged binary format under tags 0 and 1. The nested TubeId is decoded through the static
 * cache_tId template, shared by every instance and created on the first readFrom. Android Parcel
 * support writes the same JCE bytes as one byte array and reads them back through CREATOR and
 * readFrom.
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

public class TLoginRsp extends JceStruct implements Cloneable, Parcelable {
    public TubeId tId = null;

    public int iResCode = 0;

    /**
     * tId starts null and iResCode keeps its initializer of 0, since the second setter only stores
     * that value again.
     */
    public TLoginRsp() {
        setTId(null);
        setIResCode(iResCode);
    }

    public TLoginRsp(TubeId tId, int iResCode) {
        setTId(tId);
        setIResCode(iResCode);
    }

    public String className() {
        return "Nimo.TLoginRsp";
    }

    /**
     * Shallow copy from Object.clone, so the TubeId is shared between the copy and the original;
     * null is returned only if cloning is refused.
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
        TLoginRsp t = (TLoginRsp) o;
        if (!(JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iResCode, t.iResCode))) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TLoginRsp";
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public TubeId getTId() {
        return this.tId;
    }

    /**
     * Uses the two fields that equals compares, which keeps hash codes consistent with equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iResCode)});
    }

    /**
     * The shared static template is created here only on the first call; later calls reuse it.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.read(cache_tId, 0, false));
        // Passing iResCode as the default with required false means a missing tag 1 keeps the
        // current code instead of failing.
        setIResCode(_is.read(this.iResCode, 1, false));
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId skips tag 0 entirely; iResCode under tag 1 is written every time.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iResCode, 1);
    }

    static TubeId cache_tId;
    /**
     * Restores an instance from the byte array written by writeToParcel, starting from default
     * values so absent tags stay null or zero.
     */
    public static final Creator<TLoginRsp> CREATOR = new Creator<TLoginRsp>() {
        @Override
        public TLoginRsp createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            TLoginRsp jceStruct = new TLoginRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public TLoginRsp[] newArray(int size) {
            return new TLoginRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags plays no part; the parcel holds just the JCE-encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
