/*
 * Reply carrying a result code and an error text as JCE tags 0 and 1. writeTo and readFrom define
 * that encoding, and the Parcelable methods pass it through a parcel as one JCE byte array.
 * equals, hashCode and display cover both fields. Unlike the other messages, it keeps no static
 * decoding prototype, since both fields are plain values.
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

public class JoinRoomClubRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    /**
     * Defaults to an empty string. writeTo emits tag 1 only when this is non-null.
     */
    public String sErrMsg = "";

    public JoinRoomClubRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public Object clone() {
        Object cloned = null;
        try {
            // Shallow copy. With only an int and an immutable String, the clone shares nothing
            // mutable with the original.
            cloned = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return cloned;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<JoinRoomClubRsp> CREATOR = new Creator<JoinRoomClubRsp>() {
        @Override
        public JoinRoomClubRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // readFrom overwrites the default instance with whatever the bytes hold.
            JoinRoomClubRsp cls = new JoinRoomClubRsp();
            cls.readFrom(is);
            return cls;
        }

        @Override
        public JoinRoomClubRsp[] newArray(int size) {
            return new JoinRoomClubRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.JoinRoomClubRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.JoinRoomClubRsp";
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public JoinRoomClubRsp(int code, String errMsg) {
        setICode(code);
        setSErrMsg(errMsg);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JoinRoomClubRsp r = (JoinRoomClubRsp) obj;
        // Compares the same two fields, in the same order, as hashCode.
        return JceUtil.equals(this.iCode, r.iCode) && JceUtil.equals(this.sErrMsg, r.sErrMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String errMsg = this.sErrMsg;
        // For example, code 0 with sErrMsg null writes tag 0 only.
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The code read falls back to its current value when tag 0 is absent, while the string
        // read takes no fallback.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }
}
