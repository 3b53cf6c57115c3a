/*
 * Holds a reply made of a result code and an error message, and converts it to and from the tagged
 * Jce binary form, with the code under tag 0 and the message under tag 1. readFrom reads the same
 * tags that writeTo writes. writeToParcel stores the encoded bytes as one parcel byte array, and
 * CREATOR rebuilds the reply from that array through readFrom.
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

public class ActivateMySterorRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sErrMsg;

    /**
     * Default state is code 0 with an empty message; CREATOR relies on it before reading.
     */
    public ActivateMySterorRsp() {
        this.sErrMsg = "";
        this.iCode = 0;
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * Defaults come first, then the setters store the arguments, so a null message passed here
     * stays null.
     */
    public ActivateMySterorRsp(int iCode, String sErrMsg) {
        this.sErrMsg = "";
        this.iCode = 0;
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is always present; tag 1 is left out when the message is null, so new
        // ActivateMySterorRsp(5, null) encodes only the code.
        _os.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Both reads are optional; a missing tag 0 leaves the code at the value passed as
        // fallback.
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
        ActivateMySterorRsp other = (ActivateMySterorRsp) obj;
        // Both fields must match, consistent with hashCode over the same two fields.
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
            // Cloning failure yields null, not an exception.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ActivateMySterorRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.ActivateMySterorRsp";
    }

    public static final Parcelable.Creator<ActivateMySterorRsp> CREATOR = new Parcelable.Creator<ActivateMySterorRsp>() {
        @Override // android.os.Parcelable.Creator
        public ActivateMySterorRsp createFromParcel(Parcel source) {
            // Consumes the one byte array written by writeToParcel and decodes it with readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ActivateMySterorRsp result = new ActivateMySterorRsp();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public ActivateMySterorRsp[] newArray(int size) {
            return new ActivateMySterorRsp[size];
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
        // Reuses writeTo, so the parcel carries exactly the Jce encoding; flags plays no part.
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
