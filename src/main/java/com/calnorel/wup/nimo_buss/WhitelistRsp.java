/*
 * Wraps a single int result code, encoded as JCE tag 0, with Parcel support built on that
 * encoding. writeTo always emits the code. readFrom reads it back, passing the current value as
 * fallback. equals, hashCode and display each look only at that one field.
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

public class WhitelistRsp extends JceStruct implements Cloneable, Parcelable {
    public int code;
    public WhitelistRsp() {
        this.code = 0;
    }
    /**
     * The field is reset to 0 and then set through setCode, matching the pattern of the sibling
     * structs.
     */
    public WhitelistRsp(int code) {
        this.code = 0;
        setCode(code);
    }
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return this.code;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer customDisplayer = new JceDisplayer(sb, level);
        customDisplayer.display(this.code, "code");
    }
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        WhitelistRsp whitelistRsp = (WhitelistRsp) otherObj;
        // Two responses are equal exactly when their codes match.
        return JceUtil.equals(this.code, whitelistRsp.code);
    }
    @Override
    public int hashCode() {
        // Wraps the single field hash in a one-element array, so the result follows
        // Arrays.hashCode rather than being the raw field hash.
        return Arrays.hashCode(new Object[]{
                JceUtil.hashCode(this.code)});
    }
    @Override
    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }
        return null;
    }
    @Override
    public void readFrom(JceInputStream jis) {
        // The tag is optional, and the current code is the fallback value.
        setCode(jis.read(this.code, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Written even when the code is 0, so tag 0 is present in every encoding.
        jos.write(this.code, 0);
    }

    public String className() {
        return "NimoBuss.WhitelistRsp";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WhitelistRsp";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Rebuilds a response from the byte array stored by writeToParcel.
     */
    public static final Parcelable.Creator<WhitelistRsp> CREATOR = new Parcelable.Creator<WhitelistRsp>() {
        @Override
        public WhitelistRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            WhitelistRsp whitelistRsp = new WhitelistRsp();
            whitelistRsp.readFrom(inputStream);
            return whitelistRsp;
        }
        @Override
        public WhitelistRsp[] newArray(int size) {
            return new WhitelistRsp[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses the JCE encoding for the Parcel, ignoring flags.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
