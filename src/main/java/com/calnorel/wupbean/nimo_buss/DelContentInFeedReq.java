/*
 * Carries a request made of four id strings and a nested BaseParam, and converts it to and from
 * JCE bytes and Android Parcels. writeTo puts the five fields on tags 0 to 4 and skips any that
 * are null. readFrom reads the same tags back, using a lazily built static BaseParam as the
 * template for tag 0. Parcel transport wraps these two methods around one byte array, and equals,
 * hashCode and display cover the same five fields.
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

public class DelContentInFeedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom; it is handed to stream.read as
     * the struct template for tag 0.
     */
    static BaseParam cache_baseParam ;
    /**
     * Starts null, so a default instance writes no tag 0 at all.
     */
    public BaseParam baseParam = null;
    public String bizId = "";
    public String appId = "";
    public String authorId = "";
    public String contentId = "";

    public DelContentInFeedReq() {
        this.setBaseParam(this.baseParam);
        this.setBizId(this.bizId);
        this.setAppId(this.appId);
        this.setAuthorId(this.authorId);
        this.setContentId(this.contentId);
    }

    /**
     * Keeps the given BaseParam reference as is, so later changes to that object show through this
     * request.
     */
    public DelContentInFeedReq(BaseParam baseParam, String bizId, String appId, String authorId, String contentId) {
        this.setBaseParam(baseParam);
        this.setBizId(bizId);
        this.setAppId(appId);
        this.setAuthorId(authorId);
        this.setContentId(contentId);
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizId() {
        return this.bizId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return this.contentId;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            DelContentInFeedReq other = (DelContentInFeedReq)o;
            // All five fields must match, the nested BaseParam included, after an exact runtime
            // class check.
            return JceUtil.equals(this.baseParam, other.baseParam) && JceUtil.equals(this.bizId, other.bizId) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.authorId, other.authorId) && JceUtil.equals(this.contentId, other.contentId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // With five per-field hashes h0..h4, Arrays.hashCode gives 31^5 + 31^4*h0 + 31^3*h1 +
        // 31^2*h2 + 31*h3 + h4, wrapping on int overflow.
        int[] hashes = new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.bizId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.authorId), JceUtil.hashCode(this.contentId)};
        return Arrays.hashCode(hashes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DelContentInFeedReq";
    }

    public String className() {
        return "NimoBuss.DelContentInFeedReq";
    }

    /**
     * Every field is optional on the wire. A null field, including the default null baseParam,
     * produces no tag, and a reader then sees that field as absent.
     */
    public void writeTo(JceOutputStream stream) {
        if(null != this.baseParam) {
            stream.write(this.baseParam, 0);
        }

        if(null != this.bizId) {
            stream.write(this.bizId, 1);
        }

        if(null != this.appId) {
            stream.write(this.appId, 2);
        }

        if(null != this.authorId) {
            stream.write(this.authorId, 3);
        }

        if(null != this.contentId) {
            stream.write(this.contentId, 4);
        }
    }

    public void readFrom(JceInputStream stream) {
        // Builds the shared template once, on the first decode by any instance.
        if(null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }

        // Tag 0 is decoded as a struct of the template's type and cast back to BaseParam.
        this.setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
        this.setBizId(stream.readString(1, false));
        this.setAppId(stream.readString(2, false));
        this.setAuthorId(stream.readString(3, false));
        this.setContentId(stream.readString(4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.bizId, "bizId");
        displayer.display(this.appId, "appId");
        displayer.display(this.authorId, "authorId");
        displayer.display(this.contentId, "contentId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so the parcel holds exactly the JCE bytes, the nested BaseParam
     * included.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<DelContentInFeedReq> CREATOR = new Creator<DelContentInFeedReq>() {
        public DelContentInFeedReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            DelContentInFeedReq req = new DelContentInFeedReq();
            req.readFrom(stream);
            return req;
        }

        public DelContentInFeedReq[] newArray(int size) {
            return new DelContentInFeedReq[size];
        }
    };

    /**
     * Shallow copy, so the clone and the original share one BaseParam object.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

}
