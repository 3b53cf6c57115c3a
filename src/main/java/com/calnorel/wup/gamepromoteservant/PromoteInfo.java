/*
 * Holds one reward entry, a type code and an amount, and converts it to and from JCE tagged bytes
 * under tags 0 and 1. GetGamePromoteInfoRsp carries a list of these as its tag 5, and its readFrom
 * uses an empty instance as the list's element template. Parceling writes the JCE bytes as one
 * byte array, and CREATOR decodes them into a fresh instance.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * class for record promoter's reward info
 */
public class PromoteInfo extends JceStruct implements Cloneable, Parcelable {

    public int iRewardType = 0;

    public int iAmount = 0;


    /**
     * Passes the zero defaults through the setters, leaving both fields 0; the list template in
     * GetGamePromoteInfoRsp holds an instance built this way.
     */
    public PromoteInfo() {
        setIRewardType(this.iRewardType);
        setIAmount(this.iAmount);
    }

    public PromoteInfo(int iRewardType, int iAmount) {
        setIRewardType(iRewardType);
        setIAmount(iAmount);
    }

    public int getIRewardType() {
        return iRewardType;
    }

    public void setIRewardType(int iRewardType) {
        this.iRewardType = iRewardType;
    }

    public int getIAmount() {
        return iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromoteInfo other = (PromoteInfo) o;
        // Both ints must match; a subclass instance is never equal because getClass is compared.
        return (JceUtil.equals(this.iRewardType, other.iRewardType) && JceUtil.equals(this.iAmount, other.iAmount));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRewardType), JceUtil.hashCode(this.iAmount)});
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRewardType, "iRewardType");
        _ds.display(this.iAmount, "iAmount");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback for an absent tag, so decoding bytes that hold only
        // tag 0 leaves iAmount at its prior value, which is 0 for a fresh instance.
        this.setIRewardType(_is.read(this.iRewardType, 0, false));
        this.setIAmount(_is.read(this.iAmount, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both tags are always written, zeros included, so the encoding never omits a field.
        _os.write(this.iRewardType, 0);
        _os.write(this.iAmount, 1);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Flags in i are ignored; CREATOR reverses this by reading the byte array and calling
        // readFrom on a new instance.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byData[] = jos.toByteArray();
        parcel.writeByteArray(byData);
    }

    public static final Creator<PromoteInfo> CREATOR = new Creator<PromoteInfo>() {

        @Override
        public PromoteInfo createFromParcel(Parcel parcel) {
            byte[] byData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byData);
            PromoteInfo jceStruct = new PromoteInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PromoteInfo[] newArray(int i) {
            return new PromoteInfo[i];
        }
    };

    public String className() {
        return "Nimo.PromoteInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.PromoteInfo";
    }

}
