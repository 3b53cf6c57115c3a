/*
 * Pairs an object key with a presigned URL string and serves as the element type of the lists in
 * GenerateS3PreSignUrlsRsp. It converts to JCE tagged binary at tags 0 and 1, and to Android
 * Parcel form as those bytes. Both fields are plain strings, so readFrom needs no template.
 * equals, hashCode, writeTo, readFrom and display all walk the fields in the same order.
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

public class GentS3PreSignUrlVo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both strings start empty rather than null, so a fresh instance writes both tags.
     */
    public GentS3PreSignUrlVo() {
        this.objectKey = "";
        this.preSignUrl = "";
        this.setObjectKey("");
        this.setPreSignUrl(this.preSignUrl);
    }

    /**
     * Arguments are kept as passed; a null is stored and then skipped by writeTo.
     */
    public GentS3PreSignUrlVo(String objectKey, String preSignUrl) {
        this.objectKey = "";
        this.preSignUrl = "";
        this.setObjectKey(objectKey);
        this.setPreSignUrl(preSignUrl);
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone; the catch returns null instead of throwing.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GentS3PreSignUrlVo other = (GentS3PreSignUrlVo) obj;
        // The class must match exactly, and both strings must match.
        return JceUtil.equals(this.objectKey, other.objectKey)
                && JceUtil.equals(this.preSignUrl, other.preSignUrl);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GentS3PreSignUrlVo";
    }

    public String className() {
        return "NimoBuss.GentS3PreSignUrlVo";
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public String getPreSignUrl() {
        return this.preSignUrl;
    }

    @Override
    public int hashCode() {
        // For field hashes h0 and h1 this is 31 * (31 + h0) + h1, so swapping the two values
        // usually changes the hash.
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.objectKey), JceUtil.hashCode(this.preSignUrl)});
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setPreSignUrl(String preSignUrl) {
        this.preSignUrl = preSignUrl;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tags are read in the order writeTo emits them, each as optional.
        this.setObjectKey(stream.readString(0, false));
        this.setPreSignUrl(stream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null string is left out, so its tag is absent from the output.
        if (this.objectKey != null) {
            stream.write(this.objectKey, 0);
        }

        if (this.preSignUrl != null) {
            stream.write(this.preSignUrl, 1);
        }
    }

    public String objectKey;
    public String preSignUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Only the JCE bytes are parcelled; CREATOR decodes them back with readFrom.
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.objectKey, "objectKey");
        displayer.display(this.preSignUrl, "preSignUrl");
    }

    public static final Creator<GentS3PreSignUrlVo> CREATOR
            = new Creator<GentS3PreSignUrlVo>() {
        @Override
        public GentS3PreSignUrlVo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // A default instance is created first, and then readFrom fills it from the wrapped
            // bytes.
            GentS3PreSignUrlVo vo = new GentS3PreSignUrlVo();
            vo.readFrom(stream);
            return vo;
        }

        @Override
        public GentS3PreSignUrlVo[] newArray(int size) {
            return new GentS3PreSignUrlVo[size];
        }
    };
}
