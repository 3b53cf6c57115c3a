/*
 * Request payload whose only field is a BaseParam under Jce tag 0. writeTo emits it when it is not
 * null, and readFrom reads it back as optional, using a static prototype to learn the struct type.
 * For Parcel transport, writeToParcel stores the Jce bytes as one array, and CREATOR rebuilds an
 * instance from them through readFrom.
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

public class GetUnFollowListRecommendReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;

    /**
     * baseParam starts null, so a request built with this constructor writes no fields at all.
     */
    public GetUnFollowListRecommendReq() {
        setBaseParam(this.baseParam);
    }

    public String className() {
        return "NimoBuss.GetUnFollowListRecommendReq";
    }

    /**
     * Falls back to null, not an exception, when super.clone refuses to copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.baseParam, "baseParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.baseParam, ((GetUnFollowListRecommendReq) obj).baseParam);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetUnFollowListRecommendReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * Uses the same single field as equals, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created lazily on the first decode and then shared by every instance of
        // this class.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Tag 0 is read as optional, matching writeTo, which omits it when baseParam is null.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // Skipping null here is what makes the optional read above necessary.
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
    }

    public GetUnFollowListRecommendReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    /**
     * The flags argument is ignored; the Jce encoding is stored as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    // Prototype instance that tells the Jce reader which type to decode
    static BaseParam cache_baseParam;

    public static final Creator<GetUnFollowListRecommendReq> CREATOR = new Creator<GetUnFollowListRecommendReq>() {
        // Reads the byte array from writeToParcel and fills a fresh default instance through
        // readFrom.
        public GetUnFollowListRecommendReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUnFollowListRecommendReq getUnFollowListRecommendReq = new GetUnFollowListRecommendReq();
            getUnFollowListRecommendReq.readFrom(jceInputStream);
            return getUnFollowListRecommendReq;
        }

        public GetUnFollowListRecommendReq[] newArray(int i) {
            return new GetUnFollowListRecommendReq[i];
        }
    };
}
