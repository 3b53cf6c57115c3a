/*
 * Carries a BaseParam plus an int confirm type as a two-field Jce struct tagged 0 and 1. It
 * crosses Android Parcels by encoding itself with writeTo into one byte array, which CREATOR wraps
 * in a JceInputStream and decodes with readFrom. Both paths depend on writeTo and readFrom keeping
 * the same tags.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class ConfirmAgreementRep extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array that writeToParcel stored and decodes it into a new instance
     * through readFrom.
     */
    public static final Parcelable.Creator<ConfirmAgreementRep> CREATOR = new Parcelable.Creator<ConfirmAgreementRep>() {
        @Override // android.os.Parcelable.Creator
        public ConfirmAgreementRep createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            ConfirmAgreementRep jceStruc = new ConfirmAgreementRep();
            jceStruc.readFrom(jis);
            return jceStruc;
        }

        @Override // android.os.Parcelable.Creator
        public ConfirmAgreementRep[] newArray(int size) {
            return new ConfirmAgreementRep[size];
        }
    };
    /**
     * Shared BaseParam template, created on the first readFrom and handed to the reader so it
     * knows the struct type of tag 0.
     */
    static BaseParam cache_baseParam;
    /**
     * Null by default; while null, writeTo omits tag 0.
     */
    public BaseParam baseParam = null;
    public int confirmType = 0;

    public ConfirmAgreementRep() {
        setBaseParam(this.baseParam);
        setConfirmType(this.confirmType);
    }

    public ConfirmAgreementRep(BaseParam baseParam, int confirmType) {
        setBaseParam(baseParam);
        setConfirmType(confirmType);
    }

    /**
     * Returns the superclass's copy, or null if that copy is refused.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (ConfirmAgreementRep) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ConfirmAgreementRep";
    }

    /**
     * Writes both fields with their labels into sb at the given indent level.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.confirmType, "confirmType");
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ConfirmAgreementRep confirmAgreementRep = (ConfirmAgreementRep) other;
        // Equal only when both baseParam and confirmType match under JceUtil.equals.
        return JceUtil.equals(this.baseParam, confirmAgreementRep.baseParam) && JceUtil.equals(this.confirmType, confirmAgreementRep.confirmType);
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.ConfirmAgreementRep";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int getConfirmType() {
        return this.confirmType;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.confirmType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is made once and kept for later reads. The value set as baseParam is
        // whatever the reader returns for tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // An absent tag 1 leaves confirmType at its current value, because that value is passed as
        // the fallback.
        setConfirmType(jceInputStream.read(this.confirmType, 1, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // baseParam is written only when set, while confirmType is always written, even when zero.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        jceOutputStream.write(this.confirmType, 1);
    }

    /**
     * Serializes through writeTo and stores the result as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Only a byte array goes into the parcel, so the method reports zero.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
