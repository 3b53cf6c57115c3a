/*
 * Holds a BaseParam, two string identifiers and an int comment type as a JCE struct that can also
 * be passed through an Android Parcel. writeTo and readFrom encode and decode the fields under
 * tags 0 to 3. The Parcelable path reuses them: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR wraps those bytes and calls readFrom. The tags in writeTo and readFrom must
 * match for a round trip to restore the fields.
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

public class NimoDelCommentLikeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NimoDelCommentLikeReq> CREATOR = new Creator<NimoDelCommentLikeReq>() {
        // Reverses writeToParcel: the single byte array read from the parcel is wrapped in a fresh
        // JceInputStream and decoded into a new instance through readFrom.
        public NimoDelCommentLikeReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(bytes);
            NimoDelCommentLikeReq temp = new NimoDelCommentLikeReq();
            temp.readFrom(bs);
            return temp;
        }

        public NimoDelCommentLikeReq[] newArray(int size) {
            return new NimoDelCommentLikeReq[size];
        }
    };
    /**
     * Shared by every instance of this class and created lazily on the first readFrom call; it
     * serves only as the template handed to the stream when decoding tag 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public int commentType = 0;
    public String sAuthorId = "";
    public String sCommentId = "";

    /**
     * Values are stored as given, including null; a null object field is later left out by writeTo
     * rather than encoded.
     */
    public NimoDelCommentLikeReq(BaseParam baseParam, String sCommentId, String sAuthorId, int commentType) {
        setBaseParam(baseParam);
        setSCommentId(sCommentId);
        setSAuthorId(sAuthorId);
        setCommentType(commentType);
    }

    /**
     * Each setter receives the field's own initial value, so a new instance keeps baseParam null,
     * both strings empty and commentType 0.
     */
    public NimoDelCommentLikeReq() {
        setBaseParam(this.baseParam);
        setSCommentId(this.sCommentId);
        setSAuthorId(this.sAuthorId);
        setCommentType(this.commentType);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public boolean equals(Object oThat) {
        if (this == oThat) {
            return true;
        }
        // The exact class comparison means an instance of a subclass is never equal to this one,
        // even when its fields match.
        if (oThat == null || getClass() != oThat.getClass()) {
            return false;
        }
        NimoDelCommentLikeReq lThat = (NimoDelCommentLikeReq) oThat;
        return JceUtil.equals(this.baseParam, lThat.baseParam) && JceUtil.equals(this.sCommentId, lThat.sCommentId) && JceUtil.equals(this.sAuthorId, lThat.sAuthorId) && JceUtil.equals(this.commentType, lThat.commentType);
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests yield equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.sCommentId), JceUtil.hashCode(this.sAuthorId), JceUtil.hashCode(this.commentType)});
    }

    public Object clone() {
        try {
            // A CloneNotSupportedException is swallowed and null is returned, so callers must
            // check the result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoDelCommentLikeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoDelCommentLikeReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getSCommentId() {
        return this.sCommentId;
    }

    public void setSCommentId(String sCommentId) {
        this.sCommentId = sCommentId;
    }

    public String getSAuthorId() {
        return this.sAuthorId;
    }

    public void setSAuthorId(String sAuthorId) {
        this.sAuthorId = sAuthorId;
    }

    public int getCommentType() {
        return this.commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Object fields are written only when non-null, so their tags are then absent; commentType is
     * always written. For example, baseParam null, sCommentId "c1", sAuthorId null and commentType
     * 2 give data carrying tags 1 and 3 only.
     */
    public void writeTo(JceOutputStream os) {
        if (this.baseParam != null) {
            os.write(this.baseParam, 0);
        }
        if (this.sCommentId != null) {
            os.write(this.sCommentId, 1);
        }
        if (this.sAuthorId != null) {
            os.write(this.sAuthorId, 2);
        }
        os.write(this.commentType, 3);
    }

    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The false flag marks tag 0 as optional, which lets data written with a null baseParam
        // still be read.
        setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
        setSCommentId(is.readString(1, false));
        setSAuthorId(is.readString(2, false));
        // The current commentType is passed as the value to fall back on for tag 3.
        setCommentType(is.read(this.commentType, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.sCommentId, "sCommentId");
        _ds.display(this.sAuthorId, "sAuthorId");
        _ds.display(this.commentType, "commentType");
    }
}
