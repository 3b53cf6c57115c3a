/*
 * Pairs a photo URL with an integer operation result and moves them through the tagged JCE binary
 * form, with the URL under tag 0 and the result under tag 1. readFrom and writeTo must agree on
 * these tags, and the Parcelable methods reuse them by parceling the encoded bytes. equals and
 * hashCode compare the same two fields.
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

public class OperatePhotoInfoVo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OperatePhotoInfoVo> CREATOR = new Creator<OperatePhotoInfoVo>() {
        // Unwraps the byte array written by writeToParcel and decodes it into a fresh default
        // object through readFrom.
        public OperatePhotoInfoVo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            OperatePhotoInfoVo result = new OperatePhotoInfoVo();
            result.readFrom(jceInputStream);
            return result;
        }

        public OperatePhotoInfoVo[] newArray(int size) {
            return new OperatePhotoInfoVo[size];
        }
    };
    public int operatePhotoResult = 0;
    public String photoUrl = "";

    /**
     * Applies the defaults through the setters: an empty photoUrl and an operatePhotoResult of 0.
     */
    public OperatePhotoInfoVo() {
        setPhotoUrl(this.photoUrl);
        setOperatePhotoResult(this.operatePhotoResult);
    }

    public OperatePhotoInfoVo(String photoUrl, int operatePhotoResult) {
        setPhotoUrl(photoUrl);
        setOperatePhotoResult(operatePhotoResult);
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public void setOperatePhotoResult(int operatePhotoResult) {
        this.operatePhotoResult = operatePhotoResult;
    }

    public int getOperatePhotoResult() {
        return this.operatePhotoResult;
    }

    public String className() {
        return "NimoBuss.OperatePhotoInfoVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OperatePhotoInfoVo";
    }

    /**
     * A null photoUrl is left out, while the result is always written. For example, with photoUrl
     * null and operatePhotoResult 3, the stream holds only tag 1 carrying 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.photoUrl != null) {
            jceOutputStream.write(this.photoUrl, 0);
        }
        jceOutputStream.write(this.operatePhotoResult, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setPhotoUrl(jceInputStream.readString(0, false));
        // The current operatePhotoResult is the fallback. Decoding the stream above into a new
        // object sets the result to 3, and if tag 1 were missing the result would stay at 0.
        setOperatePhotoResult(jceInputStream.read(this.operatePhotoResult, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.photoUrl, "photoUrl");
        jceDisplayer.display(this.operatePhotoResult, "operatePhotoResult");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OperatePhotoInfoVo o = (OperatePhotoInfoVo) other;
        // Both fields must match under JceUtil.equals, the same pair that hashCode combines.
        if (JceUtil.equals(this.photoUrl, o.photoUrl) && JceUtil.equals(this.operatePhotoResult, o.operatePhotoResult)) {
            return true;
        }
        return false;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.photoUrl), JceUtil.hashCode(this.operatePhotoResult)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE encoding as one byte array for the parcel, which mirrors the decoding done by
     * CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
