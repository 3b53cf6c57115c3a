/*
 * A request pairing a BaseParam with a streamer id, encoded under JCE tags 0 and 1. readFrom and
 * writeTo share that tag layout. The parcel path serializes through writeTo and rebuilds through
 * readFrom. A null BaseParam is left out of the encoding, but the id is always included.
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

public class StreamerRecommendationStatusReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Returns 0; the parcel content is a plain byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Packs the writeTo output into the parcel as one byte array, without using the flags.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StreamerRecommendationStatusReq> CREATOR =
            new Creator<StreamerRecommendationStatusReq>() {
                @Override
                public StreamerRecommendationStatusReq createFromParcel(Parcel parcel) {
                    // Unpacks the byte array written by writeToParcel and decodes it with readFrom
                    // on a new instance.
                    byte[]               bytes                = parcel.createByteArray();
                    JceInputStream       jceInputStream       = new JceInputStream();
                    jceInputStream.warp(bytes);
                    StreamerRecommendationStatusReq jceStruct = new StreamerRecommendationStatusReq();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                @Override
                public StreamerRecommendationStatusReq[] newArray(int n) {
                    return new StreamerRecommendationStatusReq[n];
                }
            };

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Appends baseParam and streamerId, labeled, at indent level i.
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
     * Keeps the defaults, a null baseParam and a streamerId of 0.
     */
    public StreamerRecommendationStatusReq() {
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
     * Stores the given BaseParam reference as it is; a null value is allowed and is later omitted
     * by writeTo.
     */
    public StreamerRecommendationStatusReq(BaseParam baseParam, long streamerId) {
        setBaseParam(baseParam);
        setStreamerId(streamerId);
    }

    public String className() {
        return "NimoBuss.StreamerRecommendationStatusReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException from the superclass, null is returned.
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
        // The exact-class check rules out equality with subclass instances.
        if (getClass() != obj.getClass())
            return false;

        StreamerRecommendationStatusReq other = (StreamerRecommendationStatusReq) obj;
        return JceUtil.equals(baseParam, other.baseParam) &&
                JceUtil.equals(streamerId, other.streamerId);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes a and b as 31*(31 + a) + b, so 0 and 7 give 968.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam), JceUtil.hashCode(streamerId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static BaseParam sample is built once, on the first read, and then reused by every
        // instance to type tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // Passing the current id as the fallback keeps it unchanged when tag 1 is missing.
        setStreamerId(jceInputStream.read(streamerId, 1, false));
    }

    static BaseParam cache_baseParam;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // baseParam goes out only when non-null, which matches the optional read of tag 0.
        if (null != baseParam) {
            jceOutputStream.write(baseParam, 0);
        }
        // streamerId is always written under tag 1.
        jceOutputStream.write(streamerId, 1);
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusReq";
    }
}
