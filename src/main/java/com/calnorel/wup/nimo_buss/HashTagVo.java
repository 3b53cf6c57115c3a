/*
 * Packs a hashtag id and name into a JCE struct under tags 0 and 1, and passes it through an
 * Android Parcel by storing the encoded bytes as a single byte array. CREATOR can only rebuild
 * what writeToParcel wrote, and the tags in readFrom must match those in writeTo. equals, hashCode
 * and display all use the same two strings.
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

public class HashTagVo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes a new instance from the byte array that writeToParcel wrote, using the same tags as
     * readFrom.
     */
    public static final Creator<HashTagVo> CREATOR = new Creator<HashTagVo>() {
        public HashTagVo createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            HashTagVo group = new HashTagVo();
            group.readFrom(jis);
            return group;
        }

        public HashTagVo[] newArray(int size) {
            return new HashTagVo[size];
        }
    };
    public String hashTagId = "";
    public String hashTagName = "";

    /**
     * Calls the setters with the initial values, so a new instance holds two empty strings, not
     * nulls.
     */
    public HashTagVo() {
        setHashTagId(this.hashTagId);
        setHashTagName(this.hashTagName);
    }

    public HashTagVo(String hashTagId, String hashTagName) {
        setHashTagId(hashTagId);
        setHashTagName(hashTagName);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone returns a field-by-field copy in which the immutable strings are shared by
     * reference.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "NimoBuss.HashTagVo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.hashTagId, "hashTagId");
        jceDisplayer.display(this.hashTagName, "hashTagName");
    }

    /**
     * Two instances are equal only when they are the same class and both strings match, which is
     * consistent with hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        HashTagVo other = (HashTagVo) o;
        return JceUtil.equals(this.hashTagId, other.hashTagId) && JceUtil.equals(this.hashTagName, other.hashTagName);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HashTagVo";
    }

    public String getHashTagId() {
        return this.hashTagId;
    }

    public String getHashTagName() {
        return this.hashTagName;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.hashTagId), JceUtil.hashCode(this.hashTagName)});
    }

    /**
     * Reads tags 0 and 1 as optional, so input that is missing either tag does not throw an error.
     */
    public void readFrom(JceInputStream stream) {
        setHashTagId(stream.readString(0, false));
        setHashTagName(stream.readString(1, false));
    }

    public void setHashTagId(String hashTagId) {
        this.hashTagId = hashTagId;
    }

    public void setHashTagName(String hashTagName) {
        this.hashTagName = hashTagName;
    }

    /**
     * Writes each string only when it is non-null. An instance whose hashTagName is null produces
     * output with tag 0 alone.
     */
    public void writeTo(JceOutputStream stream) {
        String hashTagId = this.hashTagId;
        if (hashTagId != null) {
            stream.write(hashTagId, 0);
        }
        String hashTagName = this.hashTagName;
        if (hashTagName != null) {
            stream.write(hashTagName, 1);
        }
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        parcel.writeByteArray(jos.toByteArray());
    }
}
