/*
 * Carries the reply to a voice-room ban request: a numeric result code and an error message.
 * writeTo and readFrom map these two fields to JCE tags 0 and 1. writeToParcel and CREATOR carry
 * that same JCE byte array through an Android Parcel, so any change to a tag must be made in both
 * writeTo and readFrom. equals, hashCode and display all work from the same two fields.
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

public class VoiceRoomBanRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sErrMsg;

    /**
     * Defaults are code 0 and an empty message. On a fresh instance these are also the values
     * readFrom passes to the stream for tag 0.
     */
    public VoiceRoomBanRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public VoiceRoomBanRsp(int code, String str) {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(code);
        setSErrMsg(str);
    }

    public String className() {
        return "Nimo.VoiceRoomBanRsp";
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return (VoiceRoomBanRsp) super.clone();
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
        VoiceRoomBanRsp voiceRoomBanRsp = (VoiceRoomBanRsp) obj;
        // Both fields must match through JceUtil.equals; for example, two replies with code 0 but
        // different messages are not equal.
        if (JceUtil.equals(this.iCode, voiceRoomBanRsp.iCode) && JceUtil.equals(this.sErrMsg, voiceRoomBanRsp.sErrMsg)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomBanRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal replies get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iCode)), Integer.valueOf(JceUtil.hashCode(this.sErrMsg))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional here. The current iCode is passed as the value to fall back on when
        // the tag is missing.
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
        // A null message is left out instead of written, so tag 1 is absent from the output while
        // tag 0 is always present.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    public static final Parcelable.Creator<VoiceRoomBanRsp> CREATOR = new Parcelable.Creator<VoiceRoomBanRsp>() {
        // Rebuilds the reply from the byte array that writeToParcel stored, decoding it through
        // readFrom into a fresh default instance.
        public VoiceRoomBanRsp createFromParcel(Parcel parcel) {
            VoiceRoomBanRsp voiceRoomBanRsp = new VoiceRoomBanRsp();
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            voiceRoomBanRsp.readFrom(jceInputStream);
            return voiceRoomBanRsp;
        }

        public VoiceRoomBanRsp[] newArray(int size) {
            return new VoiceRoomBanRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the JCE bytes in the Parcel as one byte array; flags
        // are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
