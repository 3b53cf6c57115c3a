/*
 * Response struct with two string fields, a hashtag id at tag 0 and a name at tag 1, encoded with
 * JCE. writeTo and readFrom must keep the same tags, and the Parcelable path wraps the JCE bytes
 * in one byte array, so both transports share one encoding.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HashTagRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HashTagRsp> CREATOR = new Parcelable.Creator<HashTagRsp>() {

        @Override
        public HashTagRsp createFromParcel(Parcel p) {
            // Expects the byte array written by writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            HashTagRsp bean = new HashTagRsp();
            bean.readFrom(jis);
            return bean;
        }

        @Override
        public HashTagRsp[] newArray(int size) {
            return new HashTagRsp[size];
        }
    };
    public String hashTagId = "";
    public String hashTagName = "";

    public HashTagRsp(String hashTagId, String hashTagName) {
        setHashTagId(hashTagId);
        setHashTagName(hashTagName);
    }

    /**
     * Reassigns each field's own initial empty string, so a new instance starts with two empty
     * strings.
     */
    public HashTagRsp() {
        setHashTagId(this.hashTagId);
        setHashTagName(this.hashTagName);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.hashTagId != null) {
            os.write(this.hashTagId, 0);
        }
        if (this.hashTagName != null) {
            os.write(this.hashTagName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Both tags are read as optional strings, and each result replaces the field's previous
        // value.
        setHashTagId(is.readString(0, false));
        setHashTagName(is.readString(1, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer jd = new JceDisplayer(os, level);
        jd.display(this.hashTagId, "hashTagId");
        jd.display(this.hashTagName, "hashTagName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HashTagRsp bean = (HashTagRsp) o;
        // Equality needs the same class and both strings equal via JceUtil.equals; hashCode below
        // uses the same two fields, so the two stay consistent.
        if (JceUtil.equals(this.hashTagId, bean.hashTagId) && JceUtil.equals(this.hashTagName, bean.hashTagName)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(this.hashTagId);
        result[1] = JceUtil.hashCode(this.hashTagName);
        return Arrays.hashCode(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "NimoBuss.HashTagRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HashTagRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getHashTagId() {
        return this.hashTagId;
    }

    public void setHashTagId(String hashTagId) {
        this.hashTagId = hashTagId;
    }

    public String getHashTagName() {
        return hashTagName;
    }

    public void setHashTagName(String hashTagName) {
        this.hashTagName = hashTagName;
    }
}
