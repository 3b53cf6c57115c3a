/*
 * Holds one response of three fields, a JSON string, an int code and a message, and converts it to
 * and from the JCE tagged binary format. writeTo and readFrom use matching tags 0, 1 and 2, so a
 * value written by one can be read back by the other. Parcelable support reuses that same
 * encoding. writeToParcel stores the JCE bytes as a byte array, and CREATOR wraps those bytes in a
 * stream and calls readFrom on a fresh default instance. equals, hashCode and display all cover
 * the same three fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHomePageSkinConfigRsp extends JceStruct implements Cloneable, Parcelable {
    public String configJson;
    public int code;
    public String message;

    /**
     * Starts every field at its default, "" for strings and 0 for code, so a new instance writes
     * both strings rather than skipping them.
     */
    public GetHomePageSkinConfigRsp() {
        this.configJson = "";
        this.code = 0;
        this.message = "";
        setConfigJson(this.configJson);
        setCode(this.code);
        setMessage(this.message);
    }

    public String className() {
        return "NimoBuss.GetHomePageSkinConfigRsp";
    }

    /**
     * Delegates to super.clone(). The CloneNotSupportedException branch returns null instead of
     * throwing.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.configJson, "configJson");
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetHomePageSkinConfigRsp getHomePageSkinConfigRsp = (GetHomePageSkinConfigRsp) obj;
        // Two responses are equal only when all three fields match under JceUtil.equals.
        return (!JceUtil.equals(this.configJson, getHomePageSkinConfigRsp.configJson) || !JceUtil.equals(this.code, getHomePageSkinConfigRsp.code) || !JceUtil.equals(this.message, getHomePageSkinConfigRsp.message)) ? false : true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetHomePageSkinConfigRsp";
    }

    public int getCode() {
        return this.code;
    }

    public String getConfigJson() {
        return this.configJson;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects give equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.configJson), JceUtil.hashCode(this.code), JceUtil.hashCode(this.message)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read with required set to false, so a stream missing a tag does not stop
        // the read. For a missing string tag, whatever readString returns replaces the field, and
        // the "" default is not restored here.
        setConfigJson(jceInputStream.readString(0, false));
        // Passes the current code as the fallback value for tag 1.
        setCode(jceInputStream.read(this.code, 1, false));
        setMessage(jceInputStream.readString(2, false));
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes a null string as an absent tag. For example, a null message produces only tags 0
        // and 1.
        if (this.configJson != null) {
            jceOutputStream.write(this.configJson, 0);
        }
        // The int tag is written unconditionally, even when code is 0.
        jceOutputStream.write(this.code, 1);
        if (this.message != null) {
            jceOutputStream.write(this.message, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns the defaults first and then the arguments. A null argument stays null and is then
     * skipped by writeTo.
     */
    public GetHomePageSkinConfigRsp(String configJson, int code, String message) {
        this.configJson = "";
        this.code = 0;
        this.message = "";
        setConfigJson(configJson);
        setCode(code);
        setMessage(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetHomePageSkinConfigRsp> CREATOR = new Parcelable.Creator<GetHomePageSkinConfigRsp>() {
        @Override
        public GetHomePageSkinConfigRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the byte array and decoding it into a new default
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetHomePageSkinConfigRsp getHomePageSkinConfigRsp = new GetHomePageSkinConfigRsp();
            getHomePageSkinConfigRsp.readFrom(jceInputStream);
            return getHomePageSkinConfigRsp;
        }

        @Override
        public GetHomePageSkinConfigRsp[] newArray(int i) {
            return new GetHomePageSkinConfigRsp[i];
        }
    };
}
