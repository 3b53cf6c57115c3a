/*
 * Builds a request that pairs a BaseParam struct at tag 0 with a long roomId at tag 1, serialised
 * with JCE and shipped through Android Parcels as one byte array. readFrom fills the fields by
 * tag, using the static cache_baseParam as the struct template, and writeTo emits them under the
 * same tags. The Parcel pair only wraps those two methods, and equality and hashing cover both
 * fields in tag order.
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

public class GetExitLiveRoomRecommendOperatorConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * The byte array has to be pulled with createByteArray before warp hands it to the stream;
     * readFrom then runs on a fresh instance.
     */
    public static final Creator<GetExitLiveRoomRecommendOperatorConfigReq> CREATOR = new Creator<GetExitLiveRoomRecommendOperatorConfigReq>() {
        public GetExitLiveRoomRecommendOperatorConfigReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            jceInputStream.warp(createByteArray);
            GetExitLiveRoomRecommendOperatorConfigReq getExitLiveRoomRecommendOperatorConfigReq = new GetExitLiveRoomRecommendOperatorConfigReq();
            getExitLiveRoomRecommendOperatorConfigReq.readFrom(jceInputStream);
            return getExitLiveRoomRecommendOperatorConfigReq;
        }

        public GetExitLiveRoomRecommendOperatorConfigReq[] newArray(int i) {
            return new GetExitLiveRoomRecommendOperatorConfigReq[i];
        }
    };
    /**
     * Shared by every instance and created on the first readFrom; it names the struct type
     * expected at tag 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    /**
     * Defaults to 0; the default constructor keeps this value, and readFrom keeps the current
     * value when tag 1 is absent.
     */
    public long roomId = 0;

    public int describeContents() {
        return 0;
    }

    public GetExitLiveRoomRecommendOperatorConfigReq(BaseParam baseParam, long roomId) {
        setBaseParam(baseParam);
        setRoomId(roomId);
    }

    public GetExitLiveRoomRecommendOperatorConfigReq() {
        setBaseParam(this.baseParam);
        setRoomId(this.roomId);
    }

    public String className() {
        return "NimoBuss.GetExitLiveRoomRecommendOperatorConfigReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetExitLiveRoomRecommendOperatorConfigReq";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetExitLiveRoomRecommendOperatorConfigReq getExitLiveRoomRecommendOperatorConfigReq = (GetExitLiveRoomRecommendOperatorConfigReq) obj;
        // Equal only when both baseParam and roomId match under JceUtil.equals.
        if (JceUtil.equals(this.baseParam, getExitLiveRoomRecommendOperatorConfigReq.baseParam) && JceUtil.equals(this.roomId, getExitLiveRoomRecommendOperatorConfigReq.roomId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The long goes through JceUtil.hashCode to fit the int array; with field hashes 4 and 9,
        // the result is 31*(31+4)+9 = 1094.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.roomId)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.roomId, "roomId");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // roomId itself is passed as the default, so a stream without tag 1 leaves the current
        // value in place.
        setRoomId(jceInputStream.read(this.roomId, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        // roomId is written unconditionally while baseParam above is skipped when null, so only
        // tag 0 can be missing from the output.
        jceOutputStream.write(this.roomId, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
