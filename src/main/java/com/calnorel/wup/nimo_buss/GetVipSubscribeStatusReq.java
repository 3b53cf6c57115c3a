/*
 * Request payload with a BaseParam under Jce tag 0, a long anchorId under tag 1 and an int
 * channelId under tag 2. writeTo skips baseParam when it is null but always writes both numbers,
 * and readFrom reads all three tags back as optional. A static BaseParam prototype, built on the
 * first decode and shared across instances, gives the reader the struct type. Parcel transport
 * stores the Jce bytes as one array, and CREATOR rebuilds an instance from them through readFrom.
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

public class GetVipSubscribeStatusReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    public long anchorId = 0;
    public int channelId = 0;

    /**
     * Defaults are baseParam null, anchorId 0 and channelId 0.
     */
    public GetVipSubscribeStatusReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setChannelId(this.channelId);
    }

    public String className() {
        return "NimoBuss.GetVipSubscribeStatusReq";
    }

    /**
     * Returns null instead of throwing if super.clone refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.channelId, "channelId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetVipSubscribeStatusReq getVipSubscribeStatusReq = (GetVipSubscribeStatusReq) obj;
        // The long and int fields are compared by value through JceUtil, alongside baseParam.
        return JceUtil.equals(this.baseParam, getVipSubscribeStatusReq.baseParam) && JceUtil.equals(this.anchorId, getVipSubscribeStatusReq.anchorId) && JceUtil.equals(this.channelId, getVipSubscribeStatusReq.channelId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetVipSubscribeStatusReq";
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public int hashCode() {
        // Combines the hashes of the same three fields that equals compares, so equal requests
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.channelId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype only tells the reader which struct type tag 0 holds, and it is created
        // only once.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The current field value is passed in as the fallback, so if tag 1 is absent anchorId
        // keeps its value, which is 0 on a fresh instance.
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
        // Same fallback rule for tag 2: a missing channelId leaves the existing value in place.
        setChannelId(jceInputStream.read(this.channelId, 2, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        // The numbers have no null state, so they are written every time, even when 0. For
        // example, a request built as (null, 5, 0) encodes tags 1 and 2 but not tag 0.
        jceOutputStream.write(this.anchorId, 1);
        jceOutputStream.write(this.channelId, 2);
    }

    public GetVipSubscribeStatusReq(BaseParam baseParam, long anchorId, int channelId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setChannelId(channelId);
    }

    /**
     * The flags argument is ignored; the struct goes into the parcel as one Jce byte array.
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

    public static final Creator<GetVipSubscribeStatusReq> CREATOR = new Creator<GetVipSubscribeStatusReq>() {
        // Decodes the array from writeToParcel into a new default instance, so absent numeric tags
        // stay 0.
        public GetVipSubscribeStatusReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVipSubscribeStatusReq getVipSubscribeStatusReq = new GetVipSubscribeStatusReq();
            getVipSubscribeStatusReq.readFrom(jceInputStream);
            return getVipSubscribeStatusReq;
        }

        public GetVipSubscribeStatusReq[] newArray(int i) {
            return new GetVipSubscribeStatusReq[i];
        }
    };
}
