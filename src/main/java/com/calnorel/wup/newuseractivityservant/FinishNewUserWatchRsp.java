/*
 * Holds a reply made of an integer iCode and an error text sErrMsg. It encodes to JCE tagged
 * binary through writeTo and readFrom, and crosses Android Parcels by wrapping those same JCE
 * bytes. The Parcel path and CREATOR rely on writeTo and readFrom keeping tags 0 and 1 in step,
 * and equals and hashCode cover both fields.
 */
package com.calnorel.wup.newuseractivityservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FinishNewUserWatchRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sErrMsg = "";

    /**
     * Re-applies the initializers, so iCode stays 0 and sErrMsg stays empty until readFrom or a
     * setter replaces them.
     */
    public FinishNewUserWatchRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String className() {
        return "Nimo.FinishNewUserWatchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newuseractivityservant.FinishNewUserWatchRsp";
    }

    /**
     * Shallow Object.clone. The fields are an int and an immutable String, so reassigning a field
     * on the copy does not affect the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    /**
     * The getClass check keeps subclass instances unequal, and iCode and sErrMsg must both match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FinishNewUserWatchRsp finishNewUserWatchRsp = (FinishNewUserWatchRsp) obj;
        return JceUtil.equals(this.iCode, finishNewUserWatchRsp.iCode) && JceUtil.equals(this.sErrMsg, finishNewUserWatchRsp.sErrMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    /**
     * Neither tag is required. iCode uses its current value as the fallback when tag 0 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    /**
     * iCode is always written. A null sErrMsg is skipped, so the reader sees tag 1 as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
    }

    public FinishNewUserWatchRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    /**
     * Only the JCE bytes go into the parcel, and createFromParcel below turns them back into an
     * object through readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<FinishNewUserWatchRsp> CREATOR = new Creator<FinishNewUserWatchRsp>() {
        public FinishNewUserWatchRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FinishNewUserWatchRsp finishNewUserWatchRsp = new FinishNewUserWatchRsp();
            finishNewUserWatchRsp.readFrom(jceInputStream);
            return finishNewUserWatchRsp;
        }

        public FinishNewUserWatchRsp[] newArray(int i) {
            return new FinishNewUserWatchRsp[i];
        }
    };
}
