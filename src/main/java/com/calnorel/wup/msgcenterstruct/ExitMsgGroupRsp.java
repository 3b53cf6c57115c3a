/*
 * Describes the reply to leaving a message group as a result code at tag 0 and an error message at
 * tag 1 in JCE form, and passes it across Android processes as the bytes of that form. writeTo
 * always writes the code and writes the message only when it is non-null. readFrom treats both
 * tags as optional. The Parcel methods and CREATOR use only writeTo and readFrom, so they share
 * one format.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExitMsgGroupRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ExitMsgGroupRsp> CREATOR = new Parcelable.Creator<ExitMsgGroupRsp>() {
        public ExitMsgGroupRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ExitMsgGroupRsp jceStruct = new ExitMsgGroupRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public ExitMsgGroupRsp[] newArray(int size) {
            return new ExitMsgGroupRsp[size];
        }
    };
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * Initializers have already set iCode to 0 and sErrMsg to "", and these calls keep those
     * defaults.
     */
    public ExitMsgGroupRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public ExitMsgGroupRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String className() {
        return "Nimo.ExitMsgGroupRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExitMsgGroupRsp exitMsgGroupRsp = (ExitMsgGroupRsp) obj;
        // Both fields must match for equality, and the getClass() test makes a subclass instance
        // unequal.
        return JceUtil.equals(this.iCode, exitMsgGroupRsp.iCode) && JceUtil.equals(this.sErrMsg, exitMsgGroupRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        // Combined as 31 * (31 + h0) + h1, so hashes 5 and 0 give 31 * 36 + 0 = 1116.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag 0 returns the current iCode, so a fresh object keeps 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written every time, even when the code is 0, while tag 1 depends on the message
        // being non-null.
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
        // The parcel carries only the bytes that writeTo produced, and createFromParcel reads them
        // back with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
