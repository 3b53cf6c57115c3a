/*
 * Holds the reply to a request that lifts a voice-room ban: a numeric result code at JCE tag 0 and
 * an error message at tag 1. writeTo and readFrom translate between these fields and tags. The
 * Parcelable methods wrap the encoded bytes in a Parcel, so a Parcel round trip depends on the two
 * JCE methods agreeing. equals, hashCode and display use the same pair of fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomLiftBanRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sErrMsg;

    /**
     * Defaults are code 0 and an empty message. readFrom relies on the code default as its
     * fallback for tag 0.
     */
    public VoiceRoomLiftBanRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public VoiceRoomLiftBanRsp(int code, String str) {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(code);
        setSErrMsg(str);
    }

    public String className() {
        return "Nimo.VoiceRoomLiftBanRsp";
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return (VoiceRoomLiftBanRsp) super.clone();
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
        VoiceRoomLiftBanRsp voiceRoomLiftBanRsp = (VoiceRoomLiftBanRsp) obj;
        // Equal only when both the code and the message match through JceUtil.equals.
        if (JceUtil.equals(this.iCode, voiceRoomLiftBanRsp.iCode) && JceUtil.equals(this.sErrMsg, voiceRoomLiftBanRsp.sErrMsg)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomLiftBanRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal replies hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iCode)), Integer.valueOf(JceUtil.hashCode(this.sErrMsg))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional. The current code is handed to the stream as the value to keep when
        // the tag is absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public void setSErrMsg(String str) {
        this.sErrMsg = str;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        // A null message is skipped, so only tag 0 is written. For example, code 5 with a null
        // message produces a stream holding only tag 0.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    public static final Parcelable.Creator<VoiceRoomLiftBanRsp> CREATOR = new Parcelable.Creator<VoiceRoomLiftBanRsp>() {
        // Decodes the stored byte array through readFrom into a fresh default instance.
        public VoiceRoomLiftBanRsp createFromParcel(Parcel parcel) {
            VoiceRoomLiftBanRsp voiceRoomLiftBanRsp = new VoiceRoomLiftBanRsp();
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            voiceRoomLiftBanRsp.readFrom(jceInputStream);
            return voiceRoomLiftBanRsp;
        }

        public VoiceRoomLiftBanRsp[] newArray(int size) {
            return new VoiceRoomLiftBanRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the resulting JCE bytes as one byte array; flags are
        // not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
