/*
 * Wraps one text string, sText, as a JCE struct under tag 0. It provides equality and hashing on
 * that string, display, Parcel transport through the encoded bytes, and cloning.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MsgNoticeType extends JceStruct implements Cloneable, Parcelable {
    public String sText;

    /**
     * sText starts as an empty string, so writeTo emits tag 0 for a fresh instance.
     */
    public MsgNoticeType() {
        this.sText = "";
        this.setSText(this.sText);
    }

    /**
     * A null argument is stored as given, which makes writeTo omit tag 0.
     */
    public MsgNoticeType(String sText) {
        this.sText = "";
        this.setSText(sText);
    }

    public String className() {
        return "Nimo.MsgNoticeType";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgNoticeType";
    }

    public String getSText() {
        return this.sText;
    }

    public void setSText(String sText) {
        this.sText = sText;
    }

    @Override
    public void display(StringBuilder sw, int paramInt) {
        JceDisplayer displayer = new JceDisplayer(sw, paramInt);
        displayer.display(this.sText, "sText");
    }

    /**
     * Compares sText through JceUtil.equals after the identity, null and exact-class checks.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        } else if (paramObject == null) {
            return false;
        } else if (this.getClass() != paramObject.getClass()) {
            return false;
        } else {
            MsgNoticeType type = (MsgNoticeType) paramObject;
            return JceUtil.equals(this.sText, type.sText);
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.sText);
        return result;
    }

    /**
     * Tag 0 is optional, so a stream without it is accepted.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.setSText(paramJceInputStream.readString(0, false));
    }

    /**
     * When sText is null the only field is skipped, and the output holds no tags.
     */
    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sText != null) {
            paramJceOutputStream.write(this.sText, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int paramInt) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] jceBuff = os.toByteArray();
        out.writeByteArray(jceBuff);
    }

    public static final Creator<MsgNoticeType> CREATOR = new Creator<MsgNoticeType>() {
        @Override
        public MsgNoticeType[] newArray(int size) {
            return new MsgNoticeType[size];
        }

        // Decodes the byte array from writeToParcel into a new instance.
        @Override
        public MsgNoticeType createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buff);
            MsgNoticeType retval = new MsgNoticeType();
            retval.readFrom(inputStream);
            return retval;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The copy shares the same sText reference. String is immutable, so neither object can change
     * the other's text.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException rez) {
            // not reached: the class implements Cloneable
        }

        return o;
    }
}
