/*
 * Holds a reply made of a result code and an error message, and converts it to and from the tagged
 * Jce binary form. writeTo puts the code under tag 0 and the message under tag 1, and readFrom
 * reads them back by the same tags. writeToParcel wraps that encoding in one parcel byte array,
 * and CREATOR reverses it with readFrom.
 */
package com.calnorel.wup.mysterorservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConfirmExpiringRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sErrMsg;

    /**
     * Code 0 and an empty message by default; CREATOR starts from this before reading.
     */
    public ConfirmExpiringRsp() {
        this.sErrMsg = "";
        this.iCode = 0;
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * Fields are reset and then set through the setters, so a null message argument is stored as
     * null.
     */
    public ConfirmExpiringRsp(int iCode, String sErrMsg) {
        this.sErrMsg = "";
        this.iCode = 0;
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // The code is written unconditionally; the message only when non-null, so a null message
        // yields an encoding with tag 0 only.
        _os.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; the current code serves as the fallback when tag 0 is missing.
        setICode(_is.read(this.iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfirmExpiringRsp other = (ConfirmExpiringRsp) obj;
        // Compares both fields, matching the pair hashed in hashCode so equal replies hash alike.
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg)) {
            return true;
        }
        return false;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // A refused clone produces null rather than an exception.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ConfirmExpiringRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.ConfirmExpiringRsp";
    }

    public static final Parcelable.Creator<ConfirmExpiringRsp> CREATOR = new Parcelable.Creator<ConfirmExpiringRsp>() {
        @Override // android.os.Parcelable.Creator
        public ConfirmExpiringRsp createFromParcel(Parcel source) {
            // Reads the single byte array from writeToParcel and decodes it with the same tags as
            // readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ConfirmExpiringRsp result = new ConfirmExpiringRsp();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public ConfirmExpiringRsp[] newArray(int size) {
            return new ConfirmExpiringRsp[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeTo so Parcel and Jce share one encoding; flags is not consulted.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getICode() {
        return this.iCode;
    }
}
