/*
 * A request carrying a BaseParam and a streamer id, encoded as JCE tags 0 and 1. writeTo and
 * readFrom must use the same tag numbers. The parcel path (writeToParcel and CREATOR) only wraps
 * those JCE bytes, and display, equals and hashCode cover the same two fields. On the wire
 * BaseParam is optional, while the id is always written.
 */
package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class StreamerPatrolRecommendationSystemPermissionReq
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Returns 0 because the parcel carries only a plain byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo and places the resulting bytes in the parcel as one array;
        // the flags value i is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StreamerPatrolRecommendationSystemPermissionReq> CREATOR =
            new Creator<StreamerPatrolRecommendationSystemPermissionReq>() {
                @Override
                public StreamerPatrolRecommendationSystemPermissionReq createFromParcel(Parcel parcel) {
                    // Mirrors writeToParcel: takes the byte array back and fills a new instance
                    // through readFrom.
                    byte[]               bytes                = parcel.createByteArray();
                    JceInputStream       jceInputStream       = new JceInputStream();
                    jceInputStream.warp(bytes);
                    StreamerPatrolRecommendationSystemPermissionReq jceStruct = new StreamerPatrolRecommendationSystemPermissionReq();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                @Override
                public StreamerPatrolRecommendationSystemPermissionReq[] newArray(int n) {
                    return new StreamerPatrolRecommendationSystemPermissionReq[n];
                }
            };

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Writes both fields, labeled, into the builder at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(baseParam, "baseParam");
        jceDisplayer.display(streamerId, "streamerId");
    }

    public BaseParam baseParam = null;

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public long streamerId = 0L;

    public long getStreamerId() {
        return streamerId;
    }

    /**
     * Leaves baseParam null and streamerId 0; the setter calls reassign those same defaults.
     */
    public StreamerPatrolRecommendationSystemPermissionReq() {
        setBaseParam(baseParam);
        setStreamerId(streamerId);
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setStreamerId(long streamerId) {
        this.streamerId = streamerId;
    }

    /**
     * Stores the arguments as given; baseParam may be null, in which case writeTo omits tag 0.
     */
    public StreamerPatrolRecommendationSystemPermissionReq(BaseParam baseParam,
                                                           long streamerId) {
        setBaseParam(baseParam);
        setStreamerId(streamerId);
    }

    public String className() {
        return "NimoBuss.StreamerPatrolRecommendationSystemPermissionReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass yields null rather than a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // The exact-class check keeps subclass instances from ever comparing equal.
        if (getClass() != obj.getClass())
            return false;

        StreamerPatrolRecommendationSystemPermissionReq other = (StreamerPatrolRecommendationSystemPermissionReq) obj;
        return JceUtil.equals(baseParam, other.baseParam) &&
                JceUtil.equals(streamerId, other.streamerId);
    }

    @Override
    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode yields 31*(31 + a) + b, so a = 1 and b = 2
        // give 31*32 + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam), JceUtil.hashCode(streamerId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A static sample BaseParam, created once and shared by all instances, tells the reader
        // which struct type to decode at tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam(
                (BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The current streamerId is passed in as the fallback, so when tag 1 is absent a fresh
        // instance keeps the default 0.
        setStreamerId(
                jceInputStream.read(streamerId, 1, false));
    }

    static BaseParam cache_baseParam;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null baseParam is skipped, so readFrom must accept tag 0 as optional.
        if (null != baseParam) {
            jceOutputStream.write(baseParam, 0);
        }
        // streamerId is written every time, even when it is 0.
        jceOutputStream.write(streamerId, 1);
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemPermissionReq";
    }
}
