/*
 * Holds a request for a feed by author, made of a BaseParam, four strings (bizId, appId, authorId
 * and syncKey) and two ints (feedCount and isSupportAt). These are encoded as JCE tags 0 to 6, in
 * that order. writeTo leaves out tags whose object or string field is null but always writes both
 * ints. readFrom reads every tag as optional, using a static template for the BaseParam.
 * Parcelable support puts the JCE bytes into a byte array, and CREATOR decodes them back through
 * readFrom on a default instance. equals, hashCode and display all cover the same seven fields.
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

public class GetInformationFeedByAuthorIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static template for decoding tag 0. It is lazily created and shared across every instance
     * of this class.
     */
    static BaseParam cache_baseParam;
    public String appId;
    public BaseParam baseParam;
    public String bizId;
    /**
     * These field initializers run before the constructor body, which then assigns the same
     * defaults again.
     */
    public int feedCount = 0;
    public int isSupportAt = 0;
    public String authorId = "";
    public String syncKey = "";

    /**
     * Gives every string the default "" and both ints 0. Only baseParam starts as null, so a
     * default request writes tags 1 to 6 but not tag 0.
     */
    public GetInformationFeedByAuthorIdReq() {
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.authorId = "";
        this.syncKey = "";
        this.feedCount = 0;
        this.isSupportAt = 0;
        // The setters only assign, so re-applying the defaults here leaves the values unchanged.
        setBaseParam(this.baseParam);
        setBizId(this.bizId);
        setAppId(this.appId);
        setAuthorId(this.authorId);
        setSyncKey(this.syncKey);
        setFeedCount(this.feedCount);
        setIsSupportAt(this.isSupportAt);
    }

    public String className() {
        return "NimoBuss.GetInformationFeedByAuthorIdReq";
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.bizId, "bizId");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.authorId, "authorId");
        jceDisplayer.display(this.syncKey, "syncKey");
        jceDisplayer.display(this.feedCount, "feedCount");
        jceDisplayer.display(this.isSupportAt, "isSupportAt");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetInformationFeedByAuthorIdReq getInformationFeedByAuthorIdReq = (GetInformationFeedByAuthorIdReq) obj;
        // All seven fields must match under JceUtil.equals. A difference in any one of them, such
        // as feedCount 10 against 20, makes the result false.
        return (!JceUtil.equals(this.baseParam, getInformationFeedByAuthorIdReq.baseParam) || !JceUtil.equals(this.bizId, getInformationFeedByAuthorIdReq.bizId) || !JceUtil.equals(this.appId, getInformationFeedByAuthorIdReq.appId) || !JceUtil.equals(this.authorId, getInformationFeedByAuthorIdReq.authorId) || !JceUtil.equals(this.syncKey, getInformationFeedByAuthorIdReq.syncKey) || !JceUtil.equals(this.feedCount, getInformationFeedByAuthorIdReq.feedCount) || !JceUtil.equals(this.isSupportAt, getInformationFeedByAuthorIdReq.isSupportAt)) ? false : true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq";
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getBizId() {
        return this.bizId;
    }

    public int getFeedCount() {
        return this.feedCount;
    }

    public int getIsSupportAt() {
        return this.isSupportAt;
    }

    public String getSyncKey() {
        return this.syncKey;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same seven fields that equals checks, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.bizId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.authorId), JceUtil.hashCode(this.syncKey), JceUtil.hashCode(this.feedCount), JceUtil.hashCode(this.isSupportAt)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once, and every later readFrom call on any instance passes this
        // same object.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // Tags 1 to 4 are strings read as optional. A missing tag sets the field to whatever
        // readString returns, and the "" default is not restored here.
        setBizId(jceInputStream.readString(1, false));
        setAppId(jceInputStream.readString(2, false));
        setAuthorId(jceInputStream.readString(3, false));
        setSyncKey(jceInputStream.readString(4, false));
        // The current feedCount is the fallback if tag 5 is absent. On a default instance that
        // fallback is 0.
        setFeedCount(jceInputStream.read(this.feedCount, 5, false));
        // Tag 6 follows the same pattern, keeping the current isSupportAt when the tag is missing.
        setIsSupportAt(jceInputStream.read(this.isSupportAt, 6, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole parcel payload is this single byte array, so the parcel format stays identical
        // to the JCE encoding.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public void setIsSupportAt(int isSupportAt) {
        this.isSupportAt = isSupportAt;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only null fields are skipped. An empty string "" is still written. For example, a null
        // syncKey drops tag 4, while authorId "" keeps tag 3.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        if (this.bizId != null) {
            jceOutputStream.write(this.bizId, 1);
        }
        if (this.appId != null) {
            jceOutputStream.write(this.appId, 2);
        }
        if (this.authorId != null) {
            jceOutputStream.write(this.authorId, 3);
        }
        if (this.syncKey != null) {
            jceOutputStream.write(this.syncKey, 4);
        }
        // Both int tags are written every time, even when they are 0.
        jceOutputStream.write(this.feedCount, 5);
        jceOutputStream.write(this.isSupportAt, 6);
    }

    /**
     * The parameters follow tag order 0 to 6. Defaults are assigned first and then replaced by the
     * arguments, including any nulls.
     */
    public GetInformationFeedByAuthorIdReq(BaseParam baseParam, String bizId, String appId, String authorId, String syncKey, int feedCount, int isSupportAt) {
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.authorId = "";
        this.syncKey = "";
        this.feedCount = 0;
        this.isSupportAt = 0;
        // A null argument stays null here and is then skipped by writeTo.
        setBaseParam(baseParam);
        setBizId(bizId);
        setAppId(appId);
        setAuthorId(authorId);
        setSyncKey(syncKey);
        setFeedCount(feedCount);
        setIsSupportAt(isSupportAt);
    }

    public static final Parcelable.Creator<GetInformationFeedByAuthorIdReq> CREATOR = new Parcelable.Creator<GetInformationFeedByAuthorIdReq>() {
        @Override
        public GetInformationFeedByAuthorIdReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // The decoded request starts from the defaults, so any tag absent from the bytes keeps
            // or replaces a default as readFrom allows.
            GetInformationFeedByAuthorIdReq getInformationFeedByAuthorIdReq = new GetInformationFeedByAuthorIdReq();
            getInformationFeedByAuthorIdReq.readFrom(jceInputStream);
            return getInformationFeedByAuthorIdReq;
        }

        @Override
        public GetInformationFeedByAuthorIdReq[] newArray(int i) {
            return new GetInformationFeedByAuthorIdReq[i];
        }
    };
}
