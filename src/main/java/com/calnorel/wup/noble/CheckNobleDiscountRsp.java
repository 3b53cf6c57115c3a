/*
 * Holds a result code, an error message and an integer flag as a tagged JCE struct, with the same
 * Parcelable bridge that carries the JCE bytes as one parcel byte array. writeTo emits tags 0, 1
 * and 2 in that order, and readFrom reads the same tags back, so a field's tag must match on both
 * sides or values land in the wrong field. Both parcel directions go through writeTo and readFrom,
 * so a change to the wire layout applies to parcels too. No static prototypes are needed because
 * every field is a primitive or a String.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckNobleDiscountRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an object by decoding the byte array that writeToParcel stored, so the two methods
     * must keep writing and reading exactly one array.
     */
    public static final Parcelable.Creator<CheckNobleDiscountRsp> CREATOR = new Parcelable.Creator<CheckNobleDiscountRsp>() {
        @Override // android.os.Parcelable.Creator
        public CheckNobleDiscountRsp createFromParcel(Parcel _aParcel) {
            byte[] vData = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(vData);
            CheckNobleDiscountRsp obj = new CheckNobleDiscountRsp();
            obj.readFrom(_jis);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public CheckNobleDiscountRsp[] newArray(int _len) {
            return new CheckNobleDiscountRsp[_len];
        }
    };
    /**
     * Tag 0; written on every encode, even when it holds 0.
     */
    public int iCode = 0;
    /**
     * Tag 2; like iCode, always written, so a receiver always finds it.
     */
    public int iIsNobleDiscount = 0;
    /**
     * Tag 1; starts empty rather than null, and writeTo leaves the tag out only after it has been
     * set to null.
     */
    public String sErrMsg = "";

    public CheckNobleDiscountRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIIsNobleDiscount(this.iIsNobleDiscount);
    }

    /**
     * Setters are called in tag order 0, 1, 2, while the parameter order puts the message before
     * the flag.
     */
    public CheckNobleDiscountRsp(int iCode, String sErrMsg, int iIsNobleDiscount) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIIsNobleDiscount(iIsNobleDiscount);
    }

    public String className() {
        return "Nimo.CheckNobleDiscountRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.CheckNobleDiscountRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIIsNobleDiscount() {
        return this.iIsNobleDiscount;
    }

    public void setIIsNobleDiscount(int iIsNobleDiscount) {
        this.iIsNobleDiscount = iIsNobleDiscount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckNobleDiscountRsp that = (CheckNobleDiscountRsp) o;
        // All three fields must match, and the getClass check above means a subclass instance
        // never counts as equal.
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.sErrMsg, that.sErrMsg) && JceUtil.equals(this.iIsNobleDiscount, that.iIsNobleDiscount);
    }

    public int hashCode() {
        // Arrays.hashCode folds three hashes a, b and c as ((31 + a) * 31 + b) * 31 + c, so
        // swapping two fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iIsNobleDiscount)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        String errMsg = this.sErrMsg;
        // Skipping a null message keeps the encoder from being handed null; the decoder then finds
        // tag 1 missing.
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        _os.write(this.iIsNobleDiscount, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as the default the stream returns when the
        // tag is missing, so on a fresh object an absent code reads as 0.
        setICode(_is.read(this.iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
        setIIsNobleDiscount(_is.read(this.iIsNobleDiscount, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.iIsNobleDiscount, "iIsNobleDiscount");
    }

    /**
     * A shallow copy is enough here because the only reference field is a String, which cannot be
     * changed in place.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int flags) {
        // flags is ignored; the encoded struct is written as one byte array, matching
        // createByteArray in CREATOR.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] vData = _jos.toByteArray();
        _aParcel.writeByteArray(vData);
    }
}
