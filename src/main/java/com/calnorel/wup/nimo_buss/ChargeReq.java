/*
 * Wraps one optional BaseParam as a JCE struct that can be encoded to bytes, decoded back and
 * carried across Android Parcels. writeTo puts baseParam at tag 0 and readFrom takes it from the
 * same tag, so the two must keep using the same tag. writeToParcel and CREATOR reuse that pair by
 * storing the encoded bytes as one byte array.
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

public class ChargeReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;

    public ChargeReq() {
        // Passes the field's own null default to the setter, so a no-argument instance starts with
        // no BaseParam.
        setBaseParam(this.baseParam);
    }

    public String className() {
        return "NimoBuss.ChargeReq";
    }

    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares the same BaseParam object
            // as the original.
            return (ChargeReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int iLevel) {
        new JceDisplayer(sb, iLevel).display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChargeReq gen = (ChargeReq) o;
        return JceUtil.equals(this.baseParam, gen.baseParam);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ChargeReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public void readFrom(JceInputStream _ios) {
        // The static prototype is built once, on the first decode, and shared by every ChargeReq;
        // the stream reader uses it to know which struct type to build at tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _ios.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        // A null baseParam is left out of the stream, so the bytes carry no tag 0, which readFrom
        // accepts because the field is read as not required.
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
    }

    public ChargeReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ChargeReq> CREATOR = new Creator<ChargeReq>() {
        public ChargeReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            ChargeReq _object = new ChargeReq();
            _object.readFrom(jis);
            return _object;
        }

        public ChargeReq[] newArray(int size) {
            return new ChargeReq[size];
        }
    };
    static BaseParam cache_baseParam;
}
