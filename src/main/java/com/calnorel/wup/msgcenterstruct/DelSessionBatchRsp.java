/*
 * Holds a result code and an error message as a JCE struct, with the code at tag 0 and the message
 * at tag 1, and passes it through an Android Parcel as a single byte array of that encoding.
 * writeTo always writes the code but drops a null message, and readFrom reads both tags as
 * optional. Parcel transfer goes through the same two methods, so changing a tag in one place also
 * changes the parcel format.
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

public class DelSessionBatchRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DelSessionBatchRsp> CREATOR = new Parcelable.Creator<DelSessionBatchRsp>() {
        public DelSessionBatchRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DelSessionBatchRsp jceStruct = new DelSessionBatchRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DelSessionBatchRsp[] newArray(int size) {
            return new DelSessionBatchRsp[size];
        }
    };
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * By now the initializers have set iCode to 0 and sErrMsg to "", so these calls keep those
     * defaults.
     */
    public DelSessionBatchRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public DelSessionBatchRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String className() {
        return "Nimo.DelSessionBatchRsp";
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
        DelSessionBatchRsp delSessionBatchRsp = (DelSessionBatchRsp) obj;
        // Equality covers both fields; a subclass instance never matches, because the classes are
        // compared directly.
        return JceUtil.equals(this.iCode, delSessionBatchRsp.iCode) && JceUtil.equals(this.sErrMsg, delSessionBatchRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.DelSessionBatchRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        // Same 31-based fold as Arrays.hashCode: hashes 0 and 7 give 31 * (31 + 0) + 7 = 968.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed as the fallback, so a stream without tag 0 leaves the value
        // unchanged, which is 0 on a fresh object.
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
        // The int is written unconditionally, so tag 0 appears in every encoding, even when the
        // code is 0.
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    /**
     * No file descriptors travel in the parcel, only the encoded bytes.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array; CREATOR reverses
        // this with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
