/*
 * Holds the five request fields (a nested BaseParam, an anchor id, a pay channel, an lcid and a
 * room type) and converts them to and from the tagged JCE binary form. writeTo emits each field
 * under a fixed tag from 0 to 4, and readFrom reads them back by the same tags, so the two methods
 * must change together. Android parceling reuses this path: writeToParcel stores the encoded bytes
 * and CREATOR decodes them into a fresh instance. equals and hashCode cover the same five fields.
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

public class OneDiamondActivityReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype instance handed to the reader when it decodes tag 0. It is created on the first
     * readFrom call and then shared by every instance of the class.
     */
    static BaseParam cache_baseParam;
    public static final Creator<OneDiamondActivityReq> CREATOR = new Creator<OneDiamondActivityReq>() {
        // Reverses writeToParcel by wrapping the stored byte array in a JCE input stream and
        // decoding it into a new default-constructed request, so any tag absent from the bytes
        // keeps its default value.
        public OneDiamondActivityReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            OneDiamondActivityReq result = new OneDiamondActivityReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public OneDiamondActivityReq[] newArray(int size) {
            return new OneDiamondActivityReq[size];
        }
    };
    public long anchorId = 0;
    public BaseParam baseParam = null;
    public int payChannel = 0;
    public long lcid = 0;
    public int roomType = 0;

    /**
     * Routes each field's initializer value through its setter, which leaves baseParam null and
     * every number at 0.
     */
    public OneDiamondActivityReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setPayChannel(this.payChannel);
        setLcid(this.lcid);
        setRoomType(this.roomType);
    }

    public OneDiamondActivityReq(BaseParam baseParam, long anchorId, int payChannel, long lcid, int roomType) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setPayChannel(payChannel);
        setLcid(lcid);
        setRoomType(roomType);
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayChannel() {
        return this.payChannel;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public long getLcid() {
        return this.lcid;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public String className() {
        return "NimoBuss.OneDiamondActivityReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OneDiamondActivityReq";
    }

    /**
     * Readers match fields by tag number, not by write order, so changing a tag here breaks
     * decoding for any peer that uses the old number. A null baseParam is skipped and tag 0 is
     * simply absent, while the numeric fields are written every time, zeros included. For example,
     * a default request writes only tags 1 to 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        jceOutputStream.write(this.anchorId, 1);
        jceOutputStream.write(this.payChannel, 2);
        jceOutputStream.write(this.lcid, 3);
        jceOutputStream.write(this.roomType, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Each numeric read passes the field's current value as its fallback, so a tag missing
        // from the stream leaves that field as it was. Every read is marked not required, so a
        // short stream is not rejected.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
        setPayChannel(jceInputStream.read(this.payChannel, 2, false));
        setLcid(jceInputStream.read(this.lcid, 3, false));
        setRoomType(jceInputStream.read(this.roomType, 4, false));
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order, to produce a
     * readable dump.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.payChannel, "payChannel");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.roomType, "roomType");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OneDiamondActivityReq o = (OneDiamondActivityReq) other;
        // Compares all five fields with JceUtil.equals. These are the same fields that hashCode
        // combines, so equal requests hash alike.
        if (JceUtil.equals(this.baseParam, o.baseParam) && JceUtil.equals(this.anchorId, o.anchorId) && JceUtil.equals(this.payChannel, o.payChannel) && JceUtil.equals(this.lcid, o.lcid) && JceUtil.equals(this.roomType, o.roomType)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.payChannel), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.roomType)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the whole JCE encoding as a single byte array instead of writing each field
     * separately. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
