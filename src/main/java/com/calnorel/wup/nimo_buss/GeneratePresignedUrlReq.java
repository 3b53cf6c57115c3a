/*
 * Carries a request made of a BaseParam, an object key string and an int bucket type, and moves it
 * between two encodings. writeTo and readFrom handle JCE tagged binary, and the Parcel methods
 * wrap those same JCE bytes. Tags 0, 1 and 2 tie each field to its slot, so writeTo, readFrom and
 * display must change together when a field is added or moved. createFromParcel builds a default
 * instance and lets readFrom overwrite it. readFrom shares one static BaseParam across all
 * instances as the type hint for tag 0.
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

public class GeneratePresignedUrlReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts with no BaseParam, an empty key and bucket type 0; createFromParcel uses this
     * constructor and then overwrites the fields from the stream.
     */
    public GeneratePresignedUrlReq() {
        this.baseParam = null;
        this.objectKey = "";
        this.bucketType = 0;
        this.setBaseParam(null);
        this.setObjectKey(this.objectKey);
        this.setBucketType(this.bucketType);
    }

    /**
     * Arguments go through the setters unchecked, so a null objectKey is stored as null and later
     * left out by writeTo.
     */
    public GeneratePresignedUrlReq(BaseParam baseParam, String objectKey, int bucketType) {
        this.baseParam = null;
        this.objectKey = "";
        this.bucketType = 0;
        this.setBaseParam(baseParam);
        this.setObjectKey(objectKey);
        this.setBucketType(bucketType);
    }

    @Override
    public Object clone() {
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
        // The exact-class check means a subclass instance never equals this one, even with the
        // same field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GeneratePresignedUrlReq other = (GeneratePresignedUrlReq) obj;
        return JceUtil.equals(this.baseParam, other.baseParam)
                && JceUtil.equals(this.objectKey, other.objectKey)
                && JceUtil.equals(this.bucketType, other.bucketType);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GeneratePresignedUrlReq";
    }

    public String className() {
        return "NimoBuss.GeneratePresignedUrlReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int getBucketType() {
        return bucketType;
    }

    public void setBucketType(int bucketType) {
        this.bucketType = bucketType;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects give equal hashes.
        int[] intArray = new int[3];
        intArray[0] = JceUtil.hashCode(this.baseParam);
        intArray[1] = JceUtil.hashCode(this.objectKey);
        intArray[2] = JceUtil.hashCode(this.bucketType);
        return Arrays.hashCode(intArray);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Built once, on the first readFrom of any instance, and then reused; it only tells the
        // stream which struct type to decode at tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) stream.read(cache_baseParam, 0, false));
        this.setObjectKey(stream.readString(1, false));
        // The current bucketType is passed as the fallback value, so a stream without tag 2 keeps
        // it, which is 0 after the no-arg constructor.
        this.setBucketType(stream.read(this.bucketType, 2, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null fields are skipped, so their tag is absent from the output; readFrom reads every
        // tag as optional. bucketType is a primitive and is always written.
        if (this.baseParam != null) {
            stream.write(this.baseParam, 0);
        }
        if (this.objectKey != null) {
            stream.write(this.objectKey, 1);
        }
        stream.write(this.bucketType, 2);
    }

    public BaseParam baseParam;
    public int bucketType;
    public String objectKey;
    /**
     * Static template shared by every instance and touched only by readFrom; writeTo never uses
     * it.
     */
    static BaseParam cache_baseParam;

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The Parcel holds only the JCE bytes, so the receiving side must decode them with
        // readFrom to get the fields back by tag.
        parcel.writeByteArray(stream.toByteArray());
    }
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.objectKey, "objectKey");
        displayer.display(this.bucketType, "bucketType");
    }
    public static final Parcelable.Creator<GeneratePresignedUrlReq> CREATOR
            = new Parcelable.Creator<GeneratePresignedUrlReq>() {
        public GeneratePresignedUrlReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Hands the received byte array to the stream as its input before readFrom walks it by
            // tag.
            stream.warp(bytes);
            GeneratePresignedUrlReq req = new GeneratePresignedUrlReq();
            req.readFrom(stream);
            return req;
        }

        public GeneratePresignedUrlReq[] newArray(int size) {
            // Standard Parcelable array factory; every slot starts as null.
            return new GeneratePresignedUrlReq[size];
        }
    };
}
