/*
 * Carries a request naming a comment and its author by string ids, with a BaseParam block and an
 * integer comment type, and converts it to and from the JCE tagged format and Android Parcels. The
 * fields take tags 0 to 3 in declaration order in writeTo, readFrom and display. The Parcel
 * methods store that encoding as one byte array. The static cache_baseParam is shared by all
 * instances and is created on the first decode.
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

public class NimoAddCommentLikeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; it is created on the first readFrom call and reused afterwards.
     */
    static BaseParam cache_baseParam;
    /**
     * Null by default, in which case writeTo omits tag 0.
     */
    public BaseParam baseParam = null;
    public String sCommentId = "";
    public String sAuthorId = "";
    public int commentType = 0;

    /**
     * Routes each default through its setter, giving a null baseParam, two empty ids and a comment
     * type of 0.
     */
    public NimoAddCommentLikeReq() {
        setBaseParam(this.baseParam);
        setSCommentId(this.sCommentId);
        setSAuthorId(this.sAuthorId);
        setCommentType(this.commentType);
    }

    public NimoAddCommentLikeReq(BaseParam baseParam, String sCommentId, String sAuthorId, int commentType) {
        setBaseParam(baseParam);
        setSCommentId(sCommentId);
        setSAuthorId(sAuthorId);
        setCommentType(commentType);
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

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NimoAddCommentLikeReq nimoAddCommentLikeReq = (NimoAddCommentLikeReq) obj;
        // Compares all four fields, so the same comment id with a different commentType is a
        // different request.
        return JceUtil.equals(this.baseParam, nimoAddCommentLikeReq.baseParam) && JceUtil.equals(this.sCommentId, nimoAddCommentLikeReq.sCommentId) && JceUtil.equals(this.sAuthorId, nimoAddCommentLikeReq.sAuthorId) && JceUtil.equals(this.commentType, nimoAddCommentLikeReq.commentType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the four field hashes in tag order, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.sCommentId), JceUtil.hashCode(this.sAuthorId), JceUtil.hashCode(this.commentType)});
    }

    @Override // java.lang.Object
    public Object clone() {
        // The null return happens only if super.clone throws, and the class declares Cloneable, so
        // callers normally get a copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoAddCommentLikeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoAddCommentLikeReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null references are skipped instead of written, so a request with a null sAuthorId
        // encodes tags 0, 1 and 3 but not 2.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        String sCommentId = this.sCommentId;
        if (sCommentId != null) {
            jceOutputStream.write(sCommentId, 1);
        }
        String sAuthorId = this.sAuthorId;
        if (sAuthorId != null) {
            jceOutputStream.write(sAuthorId, 2);
        }
        // The int comment type is always written, so tag 3 is present even when it is 0.
        jceOutputStream.write(this.commentType, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Lazy creation means the first decode pays for building the template, and every later
        // decode shares it.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Reading tag 0 as optional lets input without a BaseParam decode without failing.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        setSCommentId(jceInputStream.readString(1, false));
        setSAuthorId(jceInputStream.readString(2, false));
        // The current commentType is passed in as the value kept when tag 3 is absent, which is 0
        // on a fresh object.
        setCommentType(jceInputStream.read(this.commentType, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.sCommentId, "sCommentId");
        jceDisplayer.display(this.sAuthorId, "sAuthorId");
        jceDisplayer.display(this.commentType, "commentType");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NimoAddCommentLikeReq> CREATOR = new Parcelable.Creator<NimoAddCommentLikeReq>() {

        @Override // android.os.Parcelable.Creator
        public NimoAddCommentLikeReq[] newArray(int i) {
            return new NimoAddCommentLikeReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public NimoAddCommentLikeReq createFromParcel(Parcel parcel) {
            // Decodes into a new default instance, so a missing tag 3 leaves commentType at 0.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            NimoAddCommentLikeReq nimoAddCommentLikeReq = new NimoAddCommentLikeReq();
            nimoAddCommentLikeReq.readFrom(jceInputStream);
            return nimoAddCommentLikeReq;
        }
    };
}
