/*
 * Holds a BaseParam, a comment id string, an author id string and an int comment type as a JCE
 * struct that can also be passed through an Android Parcel. Fields are encoded by writeTo and
 * decoded by readFrom under tags 0 to 3, and the two methods must use the same tag for each field.
 * For the Parcelable path, writeToParcel wraps the JCE bytes in one byte array, and CREATOR
 * unwraps them and calls readFrom.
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

public class NimoDelCommentReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NimoDelCommentReq> CREATOR = new Creator<NimoDelCommentReq>() {
        // Mirrors writeToParcel by wrapping the parcel's byte array in a JceInputStream and
        // filling a new instance through readFrom.
        public NimoDelCommentReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(bytes);
            NimoDelCommentReq temp = new NimoDelCommentReq();
            temp.readFrom(bs);
            return temp;
        }

        public NimoDelCommentReq[] newArray(int size) {
            return new NimoDelCommentReq[size];
        }
    };
    /**
     * Lazily created once and shared across all instances; readFrom passes it to the stream as the
     * template for the tag 0 struct.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public int commentType = 0;
    public String sAuthorId = "";
    public String sCommentId = "";

    /**
     * Null arguments are kept as null; writeTo then omits the matching tags.
     */
    public NimoDelCommentReq(BaseParam baseParam, String sCommentId, String sAuthorId, int commentType) {
        setBaseParam(baseParam);
        setSCommentId(sCommentId);
        setSAuthorId(sAuthorId);
        setCommentType(commentType);
    }

    /**
     * Reassigns each field its own initial value: baseParam null, empty strings and commentType 0.
     */
    public NimoDelCommentReq() {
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
        // Requiring the exact same class keeps equality symmetric between this type and any
        // subclass.
        if (oThat == null || getClass() != oThat.getClass()) {
            return false;
        }
        NimoDelCommentReq lThat = (NimoDelCommentReq) oThat;
        return JceUtil.equals(this.baseParam, lThat.baseParam) && JceUtil.equals(this.sCommentId, lThat.sCommentId) && JceUtil.equals(this.sAuthorId, lThat.sAuthorId) && JceUtil.equals(this.commentType, lThat.commentType);
    }

    public int hashCode() {
        // Uses the same fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.sCommentId), JceUtil.hashCode(this.sAuthorId), JceUtil.hashCode(this.commentType)});
    }

    public Object clone() {
        try {
            // On CloneNotSupportedException the method returns null rather than throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoDelCommentReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoDelCommentReq";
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
     * Null object fields produce no tag, while the int commentType is always written under tag 3.
     * For example, a request built from the no-argument constructor writes tags 1, 2 and 3,
     * because baseParam is null and both strings are empty but non-null.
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
        // With the optional flag false, a missing tag 0 does not stop decoding of the remaining
        // fields.
        setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
        setSCommentId(is.readString(1, false));
        setSAuthorId(is.readString(2, false));
        // The existing commentType value is handed over as the fallback value for tag 3.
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
