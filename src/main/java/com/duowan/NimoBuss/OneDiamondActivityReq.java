/*
 * A request data holder that combines a BaseParam with an anchor id, a pay channel, lcid and a
 * room type, serialized through the JCE stream classes under the numbers 0 to 4. writeTo leaves
 * out a null baseParam and always writes the four numeric fields. readFrom reads each field back
 * under the same number. writeToParcel stores the writeTo output as one byte array, and CREATOR
 * rebuilds an instance by passing those bytes to readFrom. equals, hashCode and display go over
 * the same five fields in declaration order.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OneDiamondActivityReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 基本信息
     */
    static BaseParam cache_baseParam;
    /**
     * Starts as null. Unless a BaseParam is set, writeTo omits number 0.
     */
    public BaseParam baseParam = null;

    /**
     * 主播id
     */
    public long anchorId = 0;
    /**
     * 支付渠道
     */
    public int payChannel = 0;
    /**
     * A long written and read under number 3, with no other use in the shown code.
     */
    public long lcid = 0;
    /**
     * 房间类型
     */
    public int roomType = 0;

    /**
     * Runs the initializer values back through the setters, so baseParam is null and every numeric
     * field is 0.
     */
    public OneDiamondActivityReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setPayChannel(this.payChannel);
        setLcid(this.lcid);
        setRoomType(this.roomType);
    }

    /**
     * Stores each argument as given. A null baseParam makes writeTo skip number 0.
     */
    public OneDiamondActivityReq(BaseParam baseParam, long anchorId, int payChannel, long lcid, int roomType) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setPayChannel(payChannel);
        setLcid(lcid);
        setRoomType(roomType);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getPayChannel() {
        return this.payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public long getLcid() {
        return this.lcid;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only an object of exactly this runtime class can compare equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OneDiamondActivityReq t = (OneDiamondActivityReq) other;
        // Compares the five fields in declaration order and returns false at the first one that
        // differs.
        if (!JceUtil.a(this.baseParam, t.baseParam) || !JceUtil.a(this.anchorId, t.anchorId) || !JceUtil.a(this.payChannel, t.payChannel) || !JceUtil.a(this.lcid, t.lcid) || !JceUtil.a(this.roomType, t.roomType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the five per-field values as 31*result + value, starting from 1.
        // If every per-field value were 0, the result would be 28629151. Reordering the elements
        // changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.payChannel), JceUtil.a(this.lcid), JceUtil.a(this.roomType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os) {
        // baseParam is the only optional field in the output. anchorId, payChannel, lcid and
        // roomType are written even when they are 0.
        if (this.baseParam != null) {
            os.a(this.baseParam, 0);
        }
        os.a(this.anchorId, 1);
        os.a(this.payChannel, 2);
        os.a(this.lcid, 3);
        os.a(this.roomType, 4);
    }

    public void readFrom(JceInputStream is) {
        // Created once and then shared by all instances for every later readFrom call.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // These numbers must match writeTo, because CREATOR restores an object by reading with
        // readFrom exactly the bytes that writeTo produced.
        setBaseParam((BaseParam) is.b(cache_baseParam, 0, false));
        setAnchorId(is.a(this.anchorId, 1, false));
        setPayChannel(is.a(this.payChannel, 2, false));
        setLcid(is.a(this.lcid, 3, false));
        setRoomType(is.a(this.roomType, 4, false));
    }

    public void display(StringBuilder os, int level) {
        JceDisplayer ds = new JceDisplayer(os, level);
        ds.a(this.baseParam, "baseParam");
        ds.a(this.anchorId, "anchorId");
        ds.a(this.payChannel, "payChannel");
        ds.a(this.lcid, "lcid");
        ds.a(this.roomType, "roomType");
    }

    public String className() {
        return "NimoBuss.OneDiamondActivityReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.OneDiamondActivityReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The full struct goes into the parcel as a single byte array, and CREATOR reads it back
        // in one createByteArray call.
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<OneDiamondActivityReq> CREATOR = new Creator() {
        // Wraps the parcel's bytes in a JceInputStream and fills a newly constructed request
        // through readFrom. createFromParcel delegates to this method.
        public OneDiamondActivityReq readFromParcel(Parcel source) {
            JceInputStream __jis = new JceInputStream();
            __jis.a(source.createByteArray());
            OneDiamondActivityReq jceStruct = new OneDiamondActivityReq();
            jceStruct.readFrom(__jis);
            return jceStruct;
        }

        public OneDiamondActivityReq[] newTypedArray(int size) {
            return new OneDiamondActivityReq[size];
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }
    };
}
