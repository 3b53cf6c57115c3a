/*
 * Carries a result code and an error message in Jce tagged form, with iCode at tag 0 and sErrMsg
 * at tag 1. writeTo always emits the code but emits the message only when it is non-null, and
 * readFrom treats both tags as optional. writeToParcel stores writeTo's bytes as one array, and
 * CREATOR decodes that array through readFrom into a new default instance.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CancelRoomClubRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    /**
     * The empty-string default means a default-built response still writes tag 1; only an explicit
     * null leaves it out of writeTo.
     */
    public String sErrMsg = "";

    public String className() {
        return "Nimo.CancelRoomClubRsp";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // iCode's current value, 0 on a fresh instance, is the fallback when tag 0 is absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public Object clone() {
        try {
            // On failure this returns null instead of throwing, so callers of clone must handle a
            // null result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CancelRoomClubRsp cancelRoomClubRsp = (CancelRoomClubRsp) obj;
        // Both fields are compared through JceUtil, the same helper hashCode uses, so equal
        // responses hash alike.
        return JceUtil.equals(this.iCode, cancelRoomClubRsp.iCode) && JceUtil.equals(this.sErrMsg, cancelRoomClubRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.CancelRoomClubRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override
    public int hashCode() {
        // For field hashes a and b the result is 31*(31+a)+b, e.g. 5 and 0 give 1116.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public CancelRoomClubRsp() {
        // Each call re-stores the initializer value, 0 and the empty string.
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public CancelRoomClubRsp(int i_code, String s_err_msg) {
        setICode(i_code);
        setSErrMsg(s_err_msg);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<CancelRoomClubRsp> CREATOR = new Creator<CancelRoomClubRsp>() {
        @Override // android.os.Parcelable.Creator
        public CancelRoomClubRsp createFromParcel(Parcel source) {
            JceInputStream inputStream = new JceInputStream();
            // The array is the one writeToParcel produced, so its tags match what readFrom
            // expects.
            inputStream.warp(source.createByteArray());
            CancelRoomClubRsp rsp = new CancelRoomClubRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public CancelRoomClubRsp[] newArray(int size) {
            return new CancelRoomClubRsp[size];
        }
    };
}
