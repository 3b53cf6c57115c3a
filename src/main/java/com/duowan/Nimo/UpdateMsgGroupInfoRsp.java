/*
 * Carries an int code and a message string, and converts them to and from a numbered Jce field
 * stream, with the code under 0 and the message under 1. writeToParcel and CREATOR route the
 * struct through an Android Parcel as one byte array, built by writeTo and read back by readFrom,
 * so those two methods must keep the same numbers. equals, hashCode and display cover both fields
 * in that same order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateMsgGroupInfoRsp extends JceStruct implements Parcelable, Cloneable {

    public int iCode;
    public String sErrMsg;

    /**
     * Starts with code 0 and an empty message, so a default instance passes both numbers in
     * writeTo.
     */
    public UpdateMsgGroupInfoRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * Stores i as iCode and str as sErrMsg without checks. A null str means writeTo skips number
     * 1.
     */
    public UpdateMsgGroupInfoRsp(int i, String str) {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(i);
        setSErrMsg(str);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String str) {
        this.sErrMsg = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateMsgGroupInfoRsp updateMsgGroupInfoRsp = (UpdateMsgGroupInfoRsp) obj;
        // Both fields must match through JceUtil.a. The code is compared first and the message
        // only when the codes agree.
        if (JceUtil.a(this.iCode, updateMsgGroupInfoRsp.iCode) && JceUtil.a((Object) this.sErrMsg, (Object) updateMsgGroupInfoRsp.sErrMsg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For two values Arrays.hashCode yields 961 plus 31 times iCode's value plus sErrMsg's
        // value, so swapping the order would change the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always passed, even when it is 0. sErrMsg is passed only when non-null.
        jceOutputStream.a(this.iCode, 0);
        if (this.sErrMsg != null) {
            jceOutputStream.c(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The int read is given the current iCode with number 0. The string read takes just number
        // 1, and its result replaces sErrMsg.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
    }

    public String className() {
        return "Nimo.UpdateMsgGroupInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UpdateMsgGroupInfoRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as one byte array, and the flags argument i is not
        // used.
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateMsgGroupInfoRsp> CREATOR = new Parcelable.Creator<UpdateMsgGroupInfoRsp>() {
        @Override
        public UpdateMsgGroupInfoRsp createFromParcel(Parcel parcel) {
            return readUpdateMsgGroupInfoRspFromParcel(parcel);
        }

        @Override
        public UpdateMsgGroupInfoRsp[] newArray(int i) {
            return newUpdateMsgGroupInfoRspArray(i);
        }

        // Rebuilds a fresh instance from the byte array that writeToParcel stored, going through
        // readFrom.
        public UpdateMsgGroupInfoRsp readUpdateMsgGroupInfoRspFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UpdateMsgGroupInfoRsp updateMsgGroupInfoRsp = new UpdateMsgGroupInfoRsp();
            updateMsgGroupInfoRsp.readFrom(jceInputStream);
            return updateMsgGroupInfoRsp;
        }

        public UpdateMsgGroupInfoRsp[] newUpdateMsgGroupInfoRspArray(int i) {
            return new UpdateMsgGroupInfoRsp[i];
        }
    };
}
