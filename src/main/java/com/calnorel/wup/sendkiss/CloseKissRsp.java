/*
 * Carries a result code and an error message and encodes them in JCE tagged form, with iCode as
 * tag 0 and sErrMsg as tag 1. readFrom and writeTo must keep these tags in step. writeToParcel and
 * CREATOR reuse the same encoding by passing the bytes through a parcel as one byte array. equals
 * and hashCode cover both fields.
 */
package com.calnorel.wup.sendkiss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloseKissRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array written by writeToParcel and decodes it with readFrom into
     * a new instance.
     */
    public static final Parcelable.Creator<CloseKissRsp> CREATOR = new Parcelable.Creator<CloseKissRsp>() {

        @Override // android.os.Parcelable.Creator
        public CloseKissRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloseKissRsp closeKissRsp = new CloseKissRsp();
            closeKissRsp.readFrom(jceInputStream);
            return closeKissRsp;
        }

        @Override // android.os.Parcelable.Creator
        public CloseKissRsp[] newArray(int size) {
            return new CloseKissRsp[size];
        }
    };
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default response still writes tag 1.
     */
    public String sErrMsg = "";

    public String className() {
        return "Nimo.CloseKissRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Shallow copy made by Object.clone; the message String reference is shared with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CloseKissRsp closeKissRsp = (CloseKissRsp) obj;
        return JceUtil.equals(this.iCode, closeKissRsp.iCode) && JceUtil.equals(this.sErrMsg, closeKissRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendkiss.CloseKissRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Built from the same fields as equals, in the same order, so equal responses give equal
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iCode as the fallback keeps it unchanged when tag 0 is absent.
        // readString takes no fallback argument.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is a primitive and is always written. Only a null sErrMsg is skipped, which leaves
        // tag 1 out entirely; for example, CloseKissRsp(2, null) encodes just tag 0 with 2.
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Leaves iCode at 0 and sErrMsg empty; the setters reassign those initial values.
     */
    public CloseKissRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public CloseKissRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }
}
