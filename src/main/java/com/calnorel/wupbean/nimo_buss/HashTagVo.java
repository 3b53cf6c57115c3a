/*
 * Struct with the same two string fields and tags as HashTagRsp, an id at tag 0 and a name at tag
 * 1, encoded with JCE. The Parcelable methods carry the JCE bytes as one byte array, so the parcel
 * form and the wire form match and depend on the tags in writeTo and readFrom.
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

public class HashTagVo extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HashTagVo> CREATOR = new Parcelable.Creator<HashTagVo>() {

        @Override
        public HashTagVo createFromParcel(Parcel p) {
            // Decodes the byte array that writeToParcel produced into a fresh instance via
            // readFrom.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            HashTagVo bean = new HashTagVo();
            bean.readFrom(jis);
            return bean;
        }

        @Override
        public HashTagVo[] newArray(int size) {
            return new HashTagVo[size];
        }
    };
    public String hashTagId = "";
    public String hashTagName = "";

    public HashTagVo(String hashTagId, String hashTagName) {
        setHashTagId(hashTagId);
        setHashTagName(hashTagName);
    }

    /**
     * The setters store the initial empty strings again, leaving both fields empty.
     */
    public HashTagVo() {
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
        // Reads both tags as optional strings; each result replaces the field's current value.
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
        HashTagVo bean = (HashTagVo) o;
        // Equal only for the same class with both strings matching through JceUtil.equals, the
        // same pair that hashCode combines.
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
        return "NimoBuss.HashTagVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HashTagVo";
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
