/*
 * Carries a result code at tag 0 and an error message at tag 1 in Jce tagged form. writeTo always
 * writes the code and writes the message only when it is non-null, while readFrom reads both tags
 * as optional. The Parcelable methods wrap the same bytes: writeToParcel stores writeTo's output
 * as one array, and CREATOR rebuilds an instance by passing that array to readFrom.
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

public class FireVoiceRoomManagerRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    /**
     * Starts as the empty string, so a default instance still writes tag 1; setting it to null
     * drops that tag from writeTo's output.
     */
    public String sErrMsg = "";

    public String className() {
        return "Nimo.FireVoiceRoomManagerRsp";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode, 0 for a freshly built instance, is returned by the stream if tag 0 is
        // absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        // The null check is the only reason tag 1 can be missing from the encoded bytes.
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
            // A refused clone yields null rather than an exception.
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
        FireVoiceRoomManagerRsp fireVoiceRoomManagerRsp = (FireVoiceRoomManagerRsp) obj;
        // Compares both fields through JceUtil, matching the helper hashCode uses.
        return JceUtil.equals(this.iCode, fireVoiceRoomManagerRsp.iCode) && JceUtil.equals(this.sErrMsg, fireVoiceRoomManagerRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override
    public int hashCode() {
        // Combines as 31*(31+a)+b over the two field hashes, e.g. 2 and 3 give 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public FireVoiceRoomManagerRsp() {
        // Re-stores the initializer values 0 and the empty string.
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public FireVoiceRoomManagerRsp(int i_code, String s_err_msg) {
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

    public static final Creator<FireVoiceRoomManagerRsp> CREATOR = new Creator<FireVoiceRoomManagerRsp>() {
        @Override // android.os.Parcelable.Creator
        public FireVoiceRoomManagerRsp createFromParcel(Parcel source) {
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(source.createByteArray());
            FireVoiceRoomManagerRsp rsp = new FireVoiceRoomManagerRsp();
            // readFrom overwrites both fields from the wrapped bytes in tag order.
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public FireVoiceRoomManagerRsp[] newArray(int size) {
            return new FireVoiceRoomManagerRsp[size];
        }
    };
}
