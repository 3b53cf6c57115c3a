/*
 * Builds a request that pairs a BaseParam struct at tag 0 with a bio string at tag 1, for Jce
 * encoding. writeTo writes each field only when it is non-null, and readFrom reads both as
 * optional. The nested struct is decoded through the shared static cache_baseParam. Parcel support
 * carries the Jce bytes as a byte array and rebuilds the object through readFrom, so the tag
 * numbers in writeTo and readFrom must stay in step.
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

public class UpdateUserBioReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam;
    public String bio;
    /**
     * A BaseParam object handed to the stream so that it knows which struct type to decode at tag
     * 0. Because it is static, every instance shares it.
     */
    static BaseParam cache_baseParam;

    /**
     * baseParam starts as null and bio as empty, so a default object writes only the bio tag.
     */
    public UpdateUserBioReq() {
        this.baseParam = null;
        this.bio = "";
        this.setBaseParam(this.baseParam);
        this.setBio(this.bio);
    }

    public UpdateUserBioReq(BaseParam baseParam, String bio) {
        this.baseParam = null;
        this.bio = "";
        this.setBaseParam(baseParam);
        this.setBio(bio);
    }

    public String className() {
        return "NimoBuss.UpdateUserBioReq";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.bio, "bio");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            UpdateUserBioReq other = (UpdateUserBioReq)o;
            // The nested BaseParam is compared through JceUtil.equals, and bio is checked only
            // when those match.
            return !JceUtil.equals(this.baseParam, other.baseParam)?false:JceUtil.equals(this.bio, other.bio);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UpdateUserBioReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getBio() {
        return this.bio;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.bio)});
    }

    public void readFrom(JceInputStream stream) {
        // Created on the first read and reused by every later read, on any instance.
        if(cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        this.setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
        this.setBio(stream.readString(1, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void writeTo(JceOutputStream stream) {
        // A null baseParam is left out of the stream, so a reader finds tag 0 missing.
        if(null != this.baseParam) {
            stream.write(this.baseParam, 0);
        }

        // An empty bio is still written; only null skips tag 1.
        if(null != this.bio) {
            stream.write(this.bio, 1);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<UpdateUserBioReq> CREATOR = new Parcelable.Creator<UpdateUserBioReq>() {
        public UpdateUserBioReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UpdateUserBioReq req = new UpdateUserBioReq();
            req.readFrom(stream);
            return req;
        }

        public UpdateUserBioReq[] newArray(int size) {
            return new UpdateUserBioReq[size];
        }
    };
}
