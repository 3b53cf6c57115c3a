/*
 * Holds the parameters of a comment list query as a JCE struct that can also be passed through an
 * Android Parcel: a BaseParam, a topic id, a sync key, three ints and a comment id. writeTo and
 * readFrom map these to tags 0 to 6 in constructor argument order, not in field declaration order.
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them back through
 * readFrom. Any added field needs a new tag in both writeTo and readFrom, and in equals, hashCode
 * and display as well.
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

public class NimoGetCommentListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NimoGetCommentListReq> CREATOR = new Creator<NimoGetCommentListReq>() {
        // Undoes writeToParcel by wrapping the parcel's byte array in a JceInputStream and
        // decoding it with readFrom into a new instance.
        public NimoGetCommentListReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(bytes);
            NimoGetCommentListReq temp = new NimoGetCommentListReq();
            temp.readFrom(bs);
            return temp;
        }

        public NimoGetCommentListReq[] newArray(int size) {
            return new NimoGetCommentListReq[size];
        }
    };
    /**
     * Static and shared by all instances, it is built on the first readFrom call and passed to the
     * stream as the template for decoding tag 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public int commentType = 0;
    public String commentId = "";
    public int iCount = 0;
    public String sSyncKey = "";
    public String sTopicId = "";
    public int sortType = 0;

    /**
     * Parameter order matches the tag numbers used by writeTo and readFrom, from baseParam at tag
     * 0 to commentId at tag 6. Arguments are stored unchanged, so null strings or a null baseParam
     * are later skipped by writeTo.
     */
    public NimoGetCommentListReq(BaseParam baseParam, String sTopicId, String sSyncKey, int iCount, int sortType, int commentType, String commentId) {
        setBaseParam(baseParam);
        setSTopicId(sTopicId);
        setSSyncKey(sSyncKey);
        setICount(iCount);
        setSortType(sortType);
        setCommentType(commentType);
        setCommentId(commentId);
    }

    /**
     * Each setter receives the field's current initial value, so a new query has baseParam null,
     * empty strings and zero for all three ints.
     */
    public NimoGetCommentListReq() {
        setBaseParam(this.baseParam);
        setSTopicId(this.sTopicId);
        setSSyncKey(this.sSyncKey);
        setICount(this.iCount);
        setSortType(this.sortType);
        setCommentType(this.commentType);
        setCommentId(this.commentId);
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
        // The exact class check keeps an instance of a subclass from ever comparing equal.
        if (oThat == null || getClass() != oThat.getClass()) {
            return false;
        }
        NimoGetCommentListReq lThat = (NimoGetCommentListReq) oThat;
        return JceUtil.equals(this.baseParam, lThat.baseParam) && JceUtil.equals(this.sTopicId, lThat.sTopicId) && JceUtil.equals(this.sSyncKey, lThat.sSyncKey) && JceUtil.equals(this.iCount, lThat.iCount) && JceUtil.equals(this.sortType, lThat.sortType) && JceUtil.equals(this.commentType, lThat.commentType) && JceUtil.equals(this.commentId, lThat.commentId);
    }

    public int hashCode() {
        // Combines the same seven fields that equals checks, so equal queries produce equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.sTopicId), JceUtil.hashCode(this.sSyncKey), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.sortType), JceUtil.hashCode(this.commentType), JceUtil.hashCode(this.commentId)});
    }

    public Object clone() {
        try {
            // Any CloneNotSupportedException results in null, which callers must check for.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoGetCommentListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoGetCommentListReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getSTopicId() {
        return this.sTopicId;
    }

    public void setSTopicId(String sTopicId) {
        this.sTopicId = sTopicId;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int getSortType() {
        return this.sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getCommentType() {
        return this.commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * The three ints are always written, at tags 3, 4 and 5. The four object fields appear only
     * when non-null. For example, new NimoGetCommentListReq(null, "t", null, 20, 1, 0, "x") writes
     * tags 1, 3, 4, 5 and 6, and omits tags 0 and 2.
     */
    public void writeTo(JceOutputStream os) {
        if (this.baseParam != null) {
            os.write(this.baseParam, 0);
        }
        if (this.sTopicId != null) {
            os.write(this.sTopicId, 1);
        }
        if (this.sSyncKey != null) {
            os.write(this.sSyncKey, 2);
        }
        os.write(this.iCount, 3);
        os.write(this.sortType, 4);
        os.write(this.commentType, 5);
        if (this.commentId != null) {
            os.write(this.commentId, 6);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Every read passes false as the required flag, so any tag may be missing from the data
        // without stopping decoding.
        setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
        setSTopicId(is.readString(1, false));
        setSSyncKey(is.readString(2, false));
        // For the three int tags, the field's current value is passed as the fallback for a
        // missing tag.
        setICount(is.read(this.iCount, 3, false));
        setSortType(is.read(this.sortType, 4, false));
        setCommentType(is.read(this.commentType, 5, false));
        setCommentId(is.readString(6, false));
    }

    /**
     * Lists the fields in tag order with their names as labels, for text output built into the
     * given StringBuilder.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.sTopicId, "sTopicId");
        _ds.display(this.sSyncKey, "sSyncKey");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.sortType, "sortType");
        _ds.display(this.commentType, "commentType");
        _ds.display(this.commentId, "commentId");
    }
}
