/*
 * Carries a request made of a BaseParam plus three string identifiers, and converts it to and from
 * the tagged JCE binary form under tags 0 to 3. Every field is a reference, so writeTo writes only
 * the non-null ones, and readFrom treats all four tags as optional. Parcelling wraps the same
 * encoding in one byte array. equals and hashCode both use all four fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class UnLikeTopicReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;

    public String bizId = "";

    public String appId = "";

    public String topicId = "";

    /**
     * Leaves baseParam null and the three identifiers empty; while baseParam is null, writeTo
     * leaves out tag 0.
     */
    public UnLikeTopicReq() {
        setBaseParam(baseParam);
        setBizId(bizId);
        setAppId(appId);
        setTopicId(topicId);
    }

    /**
     * Shallow copy, so the clone and the original share the same BaseParam object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(baseParam, "baseParam");
        jceDisplayer.display(bizId, "bizId");
        jceDisplayer.display(appId, "appId");
        jceDisplayer.display(topicId, "topicId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UnLikeTopicReq unLikeTopicReq = (UnLikeTopicReq) object;
        if (JceUtil.equals(baseParam, unLikeTopicReq.baseParam) && JceUtil.equals(bizId, unLikeTopicReq.bizId) && JceUtil.equals(appId, unLikeTopicReq.appId) && JceUtil.equals(topicId, unLikeTopicReq.topicId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UnLikeTopicReq";
    }


    public String getAppId() {
        return appId;
    }


    public BaseParam getBaseParam() {
        return baseParam;
    }


    public String getBizId() {
        return bizId;
    }


    public String getTopicId() {
        return topicId;
    }


    public int hashCode() {
        return  Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam), JceUtil.hashCode(bizId), JceUtil.hashCode(appId), JceUtil.hashCode(topicId)});
    }

    /**
     * A static prototype, created on the first readFrom and shared by all instances, that tells
     * the stream which struct type to decode for tag 0.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceInputStream) {
        if (this.cache_baseParam == null) {
            this.cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) jceInputStream.read((JceStruct) this.cache_baseParam, 0, false));
        // readString takes no default argument, so an absent tag 1, 2 or 3 does not keep the
        // earlier value.
        this.setBizId(jceInputStream.readString(1, false));
        this.setAppId(jceInputStream.readString(2, false));
        this.setTopicId(jceInputStream.readString(3, false));
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }


    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }


    public void setBizId(String bizId) {
        this.bizId = bizId;
    }


    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Because every field is checked for null, an instance whose four fields are all null encodes
     * to no fields at all; readFrom still accepts that, since it reads each tag as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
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

    /**
     * Stores the BaseParam reference itself, not a copy, so later changes the caller makes to it
     * show in this instance.
     */
    public UnLikeTopicReq(BaseParam baseParam, String bizId, String appId, String topicId) {
        setBaseParam(baseParam);
        setBizId(bizId);
        setAppId(appId);
        setTopicId(topicId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UnLikeTopicReq> CREATOR = new Parcelable.Creator<UnLikeTopicReq>() {

        // Rebuilds the request from the byte array that writeToParcel stored, using readFrom on a
        // new instance.
        public UnLikeTopicReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UnLikeTopicReq unLikeTopicReq = new UnLikeTopicReq();
            unLikeTopicReq.readFrom(jceInputStream);
            return unLikeTopicReq;
        }

        public UnLikeTopicReq[] newArray(int size) {
            return new UnLikeTopicReq[size];
        }
    };

    public String className() {
        return "NimoBuss.UnLikeTopicReq";
    }
}
