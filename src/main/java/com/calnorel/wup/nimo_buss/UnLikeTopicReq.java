/*
 * Holds a request made of a nested BaseParam and three string ids, tagged 0 to 3, and converts it
 * to and from the JCE tagged binary format. readFrom decodes tag 0 against a static BaseParam
 * prototype that is created on first use and shared by all instances. writeTo writes each field
 * only when it is non-null. The Parcelable methods carry the JCE bytes as a single byte array and
 * decode them into a new default instance.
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

public class UnLikeTopicReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * A static prototype used only by readFrom for tag 0. It belongs to no instance's data and is
     * left out of equals, hashCode and writeTo.
     */
    static BaseParam cache_baseParam;
    /**
     * Defaults to null, unlike the three strings, so a default request carries no tag 0.
     */
    public BaseParam baseParam;
    public String bizId;
    public String appId;
    public String topicId;
    
    /**
     * Sets baseParam to null and the ids to empty strings, then passes them through the setters.
     */
    public UnLikeTopicReq() {
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.topicId = "";
        this.setBaseParam(this.baseParam);
        this.setBizId(this.bizId);
        this.setAppId(this.appId);
        this.setTopicId(this.topicId);
    }
    
    /**
     * Stores the arguments unchecked. A null argument simply leaves its tag out when the request
     * is written.
     */
    public UnLikeTopicReq(final BaseParam baseParam, final String bizId, final String appId, final String topicId) {
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.topicId = "";
        this.setBaseParam(baseParam);
        this.setBizId(bizId);
        this.setAppId(appId);
        this.setTopicId(topicId);
    }
    
    public String className() {
        return "NimoBuss.UnLikeTopicReq";
    }
    
    /**
     * Makes a shallow copy: the clone shares the original's BaseParam object, while the strings
     * are immutable.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.bizId, "bizId");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.topicId, "topicId");
    }
    
    /**
     * Checks for the exact class, then compares the four fields in tag order with JceUtil.equals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final UnLikeTopicReq unLikeTopicReq = (UnLikeTopicReq)o;
        return JceUtil.equals(this.baseParam, unLikeTopicReq.baseParam) && JceUtil.equals(this.bizId, unLikeTopicReq.bizId) && JceUtil.equals(this.appId, unLikeTopicReq.appId) && JceUtil.equals(this.topicId, unLikeTopicReq.topicId);
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UnLikeTopicReq";
    }
    
    public String getAppId() {
        return this.appId;
    }
    
    public BaseParam getBaseParam() {
        return this.baseParam;
    }
    
    public String getBizId() {
        return this.bizId;
    }
    
    public String getTopicId() {
        return this.topicId;
    }
    
    /**
     * Uses the same four fields as equals, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.bizId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.topicId) });
    }
    
    /**
     * All four tags are optional, so a stream holding only some of them still decodes.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        // Builds the shared prototype once; every later readFrom reuses it.
        if (UnLikeTopicReq.cache_baseParam == null) {
            UnLikeTopicReq.cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam)jceInputStream.read(UnLikeTopicReq.cache_baseParam, 0, false));
        this.setBizId(jceInputStream.readString(1, false));
        this.setAppId(jceInputStream.readString(2, false));
        this.setTopicId(jceInputStream.readString(3, false));
    }
    
    public void setAppId(final String appId) {
        this.appId = appId;
    }
    
    public void setBaseParam(final BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    
    public void setBizId(final String bizId) {
        this.bizId = bizId;
    }
    
    public void setTopicId(final String topicId) {
        this.topicId = topicId;
    }
    
    /**
     * Every field here is a reference, so each tag is conditional. For example, a request with
     * only topicId set and the rest null writes tag 3 alone.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        if (this.bizId != null) {
            jceOutputStream.write(this.bizId, 1);
        }
        if (this.appId != null) {
            jceOutputStream.write(this.appId, 2);
        }
        if (this.topicId != null) {
            jceOutputStream.write(this.topicId, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and stores the bytes as one array. The flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UnLikeTopicReq> CREATOR = new Parcelable.Creator<UnLikeTopicReq>() {
        // Reverses writeToParcel: it unwraps the byte array and decodes it with readFrom into a
        // default instance.
        public UnLikeTopicReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            UnLikeTopicReq unLikeTopicReq = new UnLikeTopicReq();
            unLikeTopicReq.readFrom(jceInputStream);
            return unLikeTopicReq;
        }

        public UnLikeTopicReq[] newArray(int i) {
            return new UnLikeTopicReq[i];
        }
    };
}
