/*
 * Carries a hashtag's id and name as a JCE struct under tags 0 and 1, and lets it travel through
 * an Android Parcel by wrapping the JCE bytes in one byte array. writeTo and readFrom must use
 * matching tags, and CREATOR depends on writeToParcel having written that array. equals and
 * hashCode both use exactly the two strings.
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

public class HashTagRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the single byte array produced by writeToParcel and decodes it with readFrom into
     * a new instance.
     */
    public static final Creator<HashTagRsp> CREATOR = new Creator<HashTagRsp>() {
        public HashTagRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            HashTagRsp group = new HashTagRsp();
            group.readFrom(jis);
            return group;
        }

        public HashTagRsp[] newArray(int size) {
            return new HashTagRsp[size];
        }
    };
    public String hashTagId = "";
    public String hashTagName = "";

    /**
     * Re-applies the field defaults, so both strings start empty rather than null.
     */
    public HashTagRsp() {
        setHashTagId(this.hashTagId);
        setHashTagName(this.hashTagName);
    }

    public HashTagRsp(String hashTagId, String hashTagName) {
        setHashTagId(hashTagId);
        setHashTagName(hashTagName);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone copies the fields one by one, so both strings are shared between the copy and
     * the original. Because String is immutable, sharing them cannot cause one object to change
     * the other.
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
        return "NimoBuss.HashTagRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.hashTagId, "hashTagId");
        jceDisplayer.display(this.hashTagName, "hashTagName");
    }

    /**
     * Equality depends only on hashTagId and hashTagName, which are the same two values hashCode
     * combines.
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
        HashTagRsp other = (HashTagRsp) o;
        return JceUtil.equals(this.hashTagId, other.hashTagId) && JceUtil.equals(this.hashTagName, other.hashTagName);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HashTagRsp";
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
     * Both tags are read as optional, so decoding a buffer that lacks tag 1 does not throw an
     * error.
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
     * A null string is skipped rather than written, so its tag is simply absent from the output,
     * and the peer sees it as a missing optional field.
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
