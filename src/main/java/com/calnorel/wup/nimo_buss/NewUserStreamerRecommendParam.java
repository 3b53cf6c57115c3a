/*
 * Pairs a BaseParam at tag 0 with a long anchor id at tag 1 and converts the pair to and from the
 * Jce tagged binary format. The Parcelable methods carry the encoded bytes through an Android
 * Parcel. writeTo and readFrom must keep the same tag numbers, and equals, hashCode and display
 * all cover both fields.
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

public class NewUserStreamerRecommendParam
    extends JceStruct
    implements Cloneable, Parcelable
{
    /**
     * Template passed to the stream when reading tag 0; created on the first readFrom call and
     * shared by all instances.
     */
    static BaseParam cache_baseParam;
    /**
     * Rebuilds the object by decoding, with readFrom, the byte array that writeToParcel stored.
     */
    public static final Parcelable.Creator<NewUserStreamerRecommendParam> CREATOR = new Parcelable.Creator<NewUserStreamerRecommendParam>() {
        public NewUserStreamerRecommendParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            NewUserStreamerRecommendParam newUserStreamerRecommendParam = new NewUserStreamerRecommendParam();
            newUserStreamerRecommendParam.readFrom(jceInputStream);
            return newUserStreamerRecommendParam;
        }

        public NewUserStreamerRecommendParam[] newArray(int size) {
            return new NewUserStreamerRecommendParam[size];
        }
    };
    /**
     * Always written, even at 0, so the reading side cannot tell an unset id from an id of 0.
     */
    public long anchorId = 0;
    public BaseParam baseParam = null;

    /**
     * Each setter gets the field's declared default, leaving baseParam null and anchorId at 0.
     */
    public NewUserStreamerRecommendParam() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
    }

    /**
     * The BaseParam is kept by reference, not copied.
     */
    public NewUserStreamerRecommendParam(BaseParam baseParam, long anchorId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.NewUserStreamerRecommendParam";
    }

    /**
     * Shallow copy that shares baseParam with the original. Returns null if super.clone throws.
     */
    public Object clone() {
        Object copy;
        Object none = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            copy = none;
        }
        return copy;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.anchorId, "anchorId");
    }

    /**
     * Compares both fields, the same ones hashCode uses, and requires the exact same class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NewUserStreamerRecommendParam newUserStreamerRecommendParam = (NewUserStreamerRecommendParam) obj;
        return JceUtil.equals(this.baseParam, newUserStreamerRecommendParam.baseParam) && JceUtil.equals(this.anchorId, newUserStreamerRecommendParam.anchorId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NewUserStreamerRecommendParam";
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * For hashes a and b of baseParam and anchorId, Arrays.hashCode gives 31 * (31 + a) + b. For
     * example, a = 0 and b = 5 gives 961 + 5 = 966.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId)});
    }

    /**
     * Both tags are optional; a missing tag 1 leaves anchorId at its current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * With baseParam null, only tag 1 is written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        jceOutputStream.write(this.anchorId, 1);
    }

    /**
     * Encodes with writeTo into a fresh stream and stores the bytes as one array for CREATOR to
     * read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
