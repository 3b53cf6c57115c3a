/*
 * Request struct with a BaseParam at JCE tag 0 and an int lcid at tag 1. It travels both in the
 * JCE wire format and inside Android parcels. readFrom and writeTo must use matching tags.
 * BaseParam is written only when it is non-null, while lcid is always written. Parceling stores
 * the writeTo output as one byte array, and CREATOR rebuilds an instance from it through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class GetFriendCanLinkCountReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0. It is shared by all instances and created on the first
     * readFrom.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public int lcid = 0;

    /**
     * Calling the setters with the current defaults leaves baseParam null and lcid at 0.
     */
    public GetFriendCanLinkCountReq() {
        this.setBaseParam(null);
        this.setLcid(this.lcid);
    }

    public String className() {
        return "NimoBuss.GetFriendCanLinkCountReq";
    }

    /**
     * Shallow copy: the clone shares the same BaseParam object. If cloning throws, null is
     * returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.lcid, "lcid");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            GetFriendCanLinkCountReq req = (GetFriendCanLinkCountReq) other;
            return JceUtil.equals(this.baseParam, req.baseParam) && JceUtil.equals(this.lcid, req.lcid);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.GetFriendCanLinkCountReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int getLcid() {
        return this.lcid;
    }

    public int hashCode() {
        // Covers the same two fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.lcid)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        this.setBaseParam((BaseParam) stream.read(cache_baseParam, 0, false));
        // If tag 1 is missing, read returns the default passed in, so lcid keeps its prior value.
        // That value is 0 on a fresh object from CREATOR.
        this.setLcid(stream.read(this.lcid, 1, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.baseParam) {
            stream.write(this.baseParam, 0);
        }

        // lcid is written even when it is 0, unlike a null baseParam.
        stream.write(this.lcid, 1);
    }

    public GetFriendCanLinkCountReq(BaseParam baseParam, int lcid) {
        this.setBaseParam(baseParam);
        this.setLcid(lcid);
    }

    public static final Creator<GetFriendCanLinkCountReq> CREATOR = new Creator<GetFriendCanLinkCountReq>() {
        public GetFriendCanLinkCountReq createFromParcel(Parcel source) {
            // Reads the single byte array written by writeToParcel and decodes it with readFrom.
            byte[] buffer = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            GetFriendCanLinkCountReq obj = new GetFriendCanLinkCountReq();
            obj.readFrom(inputStream);
            return obj;
        }

        public GetFriendCanLinkCountReq[] newArray(int size) {
            return new GetFriendCanLinkCountReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
