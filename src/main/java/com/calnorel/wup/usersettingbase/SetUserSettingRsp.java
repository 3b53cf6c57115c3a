/*
 * Carries the reply to a settings write: a result code and a message under JCE tags 0 and 1. It
 * has no list field and so needs no static prototype. writeTo and readFrom define the tag layout,
 * and the Parcel methods pass the same bytes through one byte array.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetUserSettingRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage;
    public int iCode;

    /**
     * A default reply has code 0 and an empty message rather than null.
     */
    public SetUserSettingRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public SetUserSettingRsp(int i, String str) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(i);
        setSMessage(str);
    }

    public String className() {
        return "Nimo.SetUserSettingRsp";
    }

    @Override
    public Object clone() {
        try {
            // Both fields are an int and an immutable String, so the shallow copy shares nothing
            // that can change. Returns null if super.clone throws.
            return (SetUserSettingRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetUserSettingRsp setUserSettingRsp = (SetUserSettingRsp) obj;
        return JceUtil.equals(this.iCode, setUserSettingRsp.iCode) && JceUtil.equals(this.sMessage, setUserSettingRsp.sMessage);
    }

    public String fullClassName() {
        return "com.calnorel.wup.usersettingbase.SetUserSettingRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override
    public int hashCode() {
        // Mixes the hashes of iCode and sMessage, the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is the fallback, so a stream without tag 0 keeps 0 on a fresh
        // instance; tag 1 is read as optional.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The code is always written, while a null message is left out of the stream.
        jceOutputStream.write(this.iCode, 0);
        String str = this.sMessage;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoding travels as a single byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SetUserSettingRsp> CREATOR = new Parcelable.Creator<SetUserSettingRsp>() {
        @Override
        public SetUserSettingRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetUserSettingRsp setUserSettingRsp = new SetUserSettingRsp();
            // Decodes into a default instance, so any missing tag keeps its constructor default.
            setUserSettingRsp.readFrom(jceInputStream);
            return setUserSettingRsp;
        }

        @Override
        public SetUserSettingRsp[] newArray(int i) {
            return new SetUserSettingRsp[i];
        }
    };
}
