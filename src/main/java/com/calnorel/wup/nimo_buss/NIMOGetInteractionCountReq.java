/*
 * Holds a three-field request and converts it to and from the Jce tagged binary format: a
 * BaseParam at tag 0, a list of topic id strings at tag 1 and an int comment type at tag 2.
 * writeTo and readFrom use those same tags. writeToParcel and CREATOR carry the encoded bytes
 * through an Android Parcel as one byte array. The static cache fields are lazily built templates,
 * shared by all instances and used only when reading.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NIMOGetInteractionCountReq
    extends JceStruct
    implements Cloneable, Parcelable
{
    static BaseParam cache_baseParam;
    /**
     * Template for tag 1; the one empty-string element added in readFrom tells the stream to
     * decode the list elements as Strings.
     */
    static ArrayList<String> cache_vTopicId;
    /**
     * Takes back the byte array written by writeToParcel and decodes it with readFrom, so both
     * sides must agree on the Jce encoding.
     */
    public static final Parcelable.Creator<NIMOGetInteractionCountReq> CREATOR = new Parcelable.Creator<NIMOGetInteractionCountReq>() {
        public NIMOGetInteractionCountReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            NIMOGetInteractionCountReq req = new NIMOGetInteractionCountReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public NIMOGetInteractionCountReq[] newArray(int size) {
            return new NIMOGetInteractionCountReq[size];
        }
    };
    public BaseParam baseParam = null;
    public int commentType = 0;
    /**
     * Null until set. While it is null, writeTo omits tag 1 entirely rather than writing an empty
     * list.
     */
    public ArrayList<String> vTopicId = null;

    /**
     * Passes each field its declared default, leaving baseParam and vTopicId null and commentType
     * at 0.
     */
    public NIMOGetInteractionCountReq() {
        setBaseParam(this.baseParam);
        setVTopicId(this.vTopicId);
        setCommentType(this.commentType);
    }

    public NIMOGetInteractionCountReq(BaseParam baseParam, ArrayList<String> vTopicId, int commentType) {
        setBaseParam(baseParam);
        setVTopicId(vTopicId);
        setCommentType(commentType);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.NIMOGetInteractionCountReq";
    }

    /**
     * Shallow copy: the clone shares the same BaseParam and topic id list. Returns null if
     * super.clone throws.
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
        jceDisplayer.display(this.vTopicId, "vTopicId");
        jceDisplayer.display(this.commentType, "commentType");
    }

    /**
     * Compares the same three fields that hashCode uses, with an exact class match, so equal
     * requests hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NIMOGetInteractionCountReq req = (NIMOGetInteractionCountReq) obj;
        return JceUtil.equals(this.baseParam, req.baseParam) && JceUtil.equals(this.vTopicId, req.vTopicId) && JceUtil.equals(this.commentType, req.commentType);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NIMOGetInteractionCountReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int getCommentType() {
        return this.commentType;
    }

    public ArrayList<String> getVTopicId() {
        return this.vTopicId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.vTopicId), JceUtil.hashCode(this.commentType)});
    }

    /**
     * Reads tags 0 to 2, none of them required; commentType falls back to its current value when
     * tag 2 is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        if (cache_vTopicId == null) {
            cache_vTopicId = new ArrayList<>();
            cache_vTopicId.add("");
        }
        setVTopicId((ArrayList) jceInputStream.read(cache_vTopicId, 1, false));
        setCommentType(jceInputStream.read(this.commentType, 2, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setVTopicId(ArrayList<String> vTopicId) {
        this.vTopicId = vTopicId;
    }

    /**
     * Skips null object fields but always writes commentType, so a default request encodes only
     * tag 2, with value 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        if (this.vTopicId != null) {
            jceOutputStream.write(this.vTopicId, 1);
        }
        jceOutputStream.write(this.commentType, 2);
    }

    /**
     * Wraps the writeTo output in a single Parcel byte array for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
