/*
 * Packs a user identifier and a props id into a tagged JCE struct. writeTo emits them under tags 0
 * and 1, and readFrom reads the same tags back. The Parcelable hooks send the struct through an
 * Android Parcel as that same JCE byte encoding.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLuckyGiftInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom. It is only handed to the stream
     * as the template for the struct type decoded at tag 0.
     */
    static UserId cache_userId;
    public UserId userId = null;
    public int iPropsId = 0;

    public GetLuckyGiftInfoReq() {
        this.setUserId(this.userId);
        this.setIPropsId(this.iPropsId);
    }

    public GetLuckyGiftInfoReq(UserId userId, int iPropsId) {
        this.setUserId(userId);
        this.setIPropsId(iPropsId);
    }

    public String className() {
        return "Nimo.GetLuckyGiftInfoReq";
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.iPropsId, "iPropsId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetLuckyGiftInfoReq other = (GetLuckyGiftInfoReq)o;
            // Short-circuits on userId, so two requests with the same user but props ids 5 and 6
            // fail only at the second comparison.
            return !JceUtil.equals(this.userId, other.userId)?false:JceUtil.equals(this.iPropsId, other.iPropsId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetLuckyGiftInfoReq";
    }

    public int getIPropsId() {
        return this.iPropsId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public int hashCode() {
        // Combines the same two fields that equals compares, in tag order, so equal requests hash
        // alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.iPropsId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_userId == null) {
            cache_userId = new UserId();
        }

        // Tags must match writeTo. Both reads are optional, and the current iPropsId is passed in
        // as the default for tag 1.
        this.setUserId((UserId)stream.read(cache_userId, 0, false));
        this.setIPropsId(stream.read(this.iPropsId, 1, false));
    }

    public void setIPropsId(int iPropsId) {
        this.iPropsId = iPropsId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream stream) {
        // A null userId is omitted from the output, while iPropsId is always written.
        if(this.userId != null) {
            stream.write(this.userId, 0);
        }

        stream.write(this.iPropsId, 1);
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds the whole JCE encoding as one byte array, so any change to writeTo also
        // changes the parcel format.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLuckyGiftInfoReq> CREATOR = new Creator<GetLuckyGiftInfoReq>() {
        public GetLuckyGiftInfoReq createFromParcel(Parcel source) {
            // Reverses writeToParcel by wrapping the bytes in a stream and decoding them into a
            // freshly default-constructed response.
            byte[] bf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bf);
            GetLuckyGiftInfoReq retObj = new GetLuckyGiftInfoReq();
            retObj.readFrom(is);
            return retObj;
        }

        public GetLuckyGiftInfoReq[] newArray(int size) {
            return new GetLuckyGiftInfoReq[size];
        }
    };
}
