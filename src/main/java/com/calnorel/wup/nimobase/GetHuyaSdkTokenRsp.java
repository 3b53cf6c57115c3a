/*
 * Holds the reply to a token request (a token string, a token time, a result code and a message)
 * as a JCE struct that can also travel inside an Android Parcel. writeTo and readFrom use tags 0
 * to 3 in field order, and each side must keep the same tag for each field. The Parcel path wraps
 * writeTo's bytes in one byte array, and createFromParcel decodes that array with readFrom into a
 * new default instance. equals and hashCode both cover all four fields, so they stay consistent
 * with each other.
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

public class GetHuyaSdkTokenRsp extends JceStruct implements Cloneable, Parcelable {

    public String sHuyaToken = "";
    public int iHuyaTokenTime = 0;
    public int iCode = 0;
    public String sMessage = "";


    /**
     * Passes each field its own initializer value, so a new instance starts with empty strings and
     * zero ints.
     */
    public GetHuyaSdkTokenRsp() {
        this.setSHuyaToken(this.sHuyaToken);
        this.setIHuyaTokenTime(this.iHuyaTokenTime);
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }


    public GetHuyaSdkTokenRsp(String sHuyaToken, int iHuyaTokenTime, int iCode, String sMessage) {
        this.setSHuyaToken(sHuyaToken);
        this.setIHuyaTokenTime(iHuyaTokenTime);
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetHuyaSdkTokenRsp";
    }


    /**
     * Shallow copy via Object.clone; if CloneNotSupportedException is thrown, null is returned
     * instead.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cne) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sHuyaToken, "sHuyaToken");
        displayer.display(this.iHuyaTokenTime, "iHuyaTokenTime");
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
    }


    /**
     * Only an object of exactly this class can match, because a subclass has a different
     * getClass(); all four fields must agree, so replies with the same iCode but different
     * messages are unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }
        GetHuyaSdkTokenRsp getHuyaSdkTokenRsp = (GetHuyaSdkTokenRsp) obj;
        return JceUtil.equals(this.sHuyaToken, getHuyaSdkTokenRsp.sHuyaToken) && JceUtil.equals(this.iHuyaTokenTime, getHuyaSdkTokenRsp.iHuyaTokenTime) && JceUtil.equals(this.iCode, getHuyaSdkTokenRsp.iCode) && JceUtil.equals(this.sMessage, getHuyaSdkTokenRsp.sMessage);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIHuyaTokenTime() {
        return this.iHuyaTokenTime;
    }

    public String getSHuyaToken() {
        return this.sHuyaToken;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Combines the per-field hashes in the same order that equals compares the fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sHuyaToken), JceUtil.hashCode(this.iHuyaTokenTime), JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }


    /**
     * Fields are read as optional tags 0 to 3; each int read passes the current field value, which
     * the stream uses as the value to return when that tag is absent.
     */
    public void readFrom(JceInputStream stream) {
        this.setSHuyaToken(stream.readString(0, false));
        this.setIHuyaTokenTime(stream.read(this.iHuyaTokenTime, 1, false));
        this.setICode(stream.read(this.iCode, 2, false));
        this.setSMessage(stream.readString(3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIHuyaTokenTime(int iHuyaTokenTime) {
        this.iHuyaTokenTime = iHuyaTokenTime;
    }

    public void setSHuyaToken(String sHuyaToken) {
        this.sHuyaToken = sHuyaToken;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * The two ints are always written, even when zero, while each string is skipped when null.
     * Example: token "abc", time 0, code 0 and a null message write tags 0, 1 and 2 and leave out
     * tag 3.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.sHuyaToken) {
            stream.write(this.sHuyaToken, 0);
        }
        stream.write(this.iHuyaTokenTime, 1);
        stream.write(this.iCode, 2);
        if (null != this.sMessage) {
            stream.write(this.sMessage, 3);
        }
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetHuyaSdkTokenRsp> CREATOR = new Parcelable.Creator() {

        // Reads the single byte array written by writeToParcel and decodes it into a fresh default
        // instance.
        public GetHuyaSdkTokenRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetHuyaSdkTokenRsp rsp = new GetHuyaSdkTokenRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetHuyaSdkTokenRsp[] newArray(int size) {
            return new GetHuyaSdkTokenRsp[size];
        }
    };


    /**
     * writeTo must run before toByteArray, so the parcel receives the full encoding as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}
