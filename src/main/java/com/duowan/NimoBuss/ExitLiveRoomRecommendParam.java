/*
 * Carries a nested BaseParam, six numeric fields and three strings, encoded with Jce tags 0 to 9
 * and passed between Android components through a Parcel. writeTo emits the fields in tag order
 * and readFrom reads them back in that same order. writeToParcel stores writeTo's output as one
 * byte array, and CREATOR feeds that array to readFrom on a new instance. A static
 * cache_baseParam, created on the first readFrom, is shared by every instance of the class.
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

public class ExitLiveRoomRecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so all instances share one object. readFrom creates it once and then passes that
     * same BaseParam to every tag-0 read.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<ExitLiveRoomRecommendParam> CREATOR = new Parcelable.Creator<ExitLiveRoomRecommendParam>() {
        @Override
        public ExitLiveRoomRecommendParam createFromParcel(Parcel parcel) {
            // This is the byte array that writeToParcel wrote. readFrom then runs on a new
            // instance, so the values it passes for tags 1 to 6 are the zero defaults.
            byte[] readCreatorByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readCreatorByteArray);
            ExitLiveRoomRecommendParam jceStruct = new ExitLiveRoomRecommendParam();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ExitLiveRoomRecommendParam[] newArray(int i) {
            return new ExitLiveRoomRecommendParam[i];
        }
    };
    /**
     * Starts null, and writeTo leaves tag 0 out while it stays null. The four fields after isNewer
     * have setters only, and neither constructor sets them.
     */
    public BaseParam baseParam = null;
    public int isBuy = 0;
    public long roomType = 0;
    public int lcid = 0;
    public long roomId = 0;
    public int isNewer = 0;
    public int shortTimeRecommend = 0;
    public String region = "";
    public String group = "";
    public String mid = "";

    /**
     * Reassigns the first six fields to their own initial values. shortTimeRecommend, region,
     * group and mid keep their initializers: 0 and empty strings.
     */
    public ExitLiveRoomRecommendParam() {
        setBaseParam(this.baseParam);
        setIsBuy(this.isBuy);
        setRoomType(this.roomType);
        setLcid(this.lcid);
        setRoomId(this.roomId);
        setIsNewer(this.isNewer);
    }

    /**
     * Sets the first six fields as given. shortTimeRecommend stays 0, and region, group and mid
     * stay empty strings until their setters are called.
     */
    public ExitLiveRoomRecommendParam(BaseParam baseParam, int isBuy, long roomType, int lcid, long roomId, int isNewer) {
        setBaseParam(baseParam);
        setIsBuy(isBuy);
        setRoomType(roomType);
        setLcid(lcid);
        setRoomId(roomId);
        setIsNewer(isNewer);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getIsBuy() {
        return this.isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getIsNewer() {
        return this.isNewer;
    }

    public void setIsNewer(int isNewer) {
        this.isNewer = isNewer;
    }

    public void setShortTimeRecommend(int shortTimeRecommend) {
        this.shortTimeRecommend = shortTimeRecommend;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExitLiveRoomRecommendParam exitLiveRoomRecommendParam = (ExitLiveRoomRecommendParam) obj;
        return JceUtil.a(this.baseParam, exitLiveRoomRecommendParam.baseParam) && JceUtil.a(this.isBuy, exitLiveRoomRecommendParam.isBuy) && JceUtil.a(this.roomType, exitLiveRoomRecommendParam.roomType) && JceUtil.a(this.lcid, exitLiveRoomRecommendParam.lcid) && JceUtil.a(this.roomId, exitLiveRoomRecommendParam.roomId) && JceUtil.a(this.isNewer, exitLiveRoomRecommendParam.isNewer) && JceUtil.a(this.shortTimeRecommend, exitLiveRoomRecommendParam.shortTimeRecommend) && JceUtil.a(this.region, exitLiveRoomRecommendParam.region) && JceUtil.a(this.group, exitLiveRoomRecommendParam.group) && JceUtil.a(this.mid, exitLiveRoomRecommendParam.mid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.isBuy), JceUtil.a(this.roomType), JceUtil.a(this.lcid), JceUtil.a(this.roomId), JceUtil.a(this.isNewer), JceUtil.a(this.shortTimeRecommend), JceUtil.a(this.region), JceUtil.a(this.group)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null BaseParam leaves tag 0 off the wire. Tags 1 to 6 are always written, zeros
        // included; a null region or group is left off.
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        jceOutputStream.a(this.isBuy, 1);
        jceOutputStream.a(this.roomType, 2);
        jceOutputStream.a(this.lcid, 3);
        jceOutputStream.a(this.roomId, 4);
        jceOutputStream.a(this.isNewer, 5);
        jceOutputStream.a(this.shortTimeRecommend, 6);
        if (this.region != null) {
            jceOutputStream.c(this.region, 7);
        }
        if (this.group != null) {
            jceOutputStream.c(this.group, 8);
        }
        // mid at tag 9 follows the same rule as region and group: it is left off when null.
        if (this.mid != null) {
            jceOutputStream.c(this.mid, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily creates the shared BaseParam on first use. Later reads on any instance reuse the
        // same object.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The tag-0 read gets the cached BaseParam, and the returned object is cast and stored,
        // replacing any earlier baseParam.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // The current field values are passed as fallbacks for tags 1 to 8, and no tag is
        // required.
        setIsBuy(jceInputStream.a(this.isBuy, 1, false));
        setRoomType(jceInputStream.a(this.roomType, 2, false));
        setLcid(jceInputStream.a(this.lcid, 3, false));
        setRoomId(jceInputStream.a(this.roomId, 4, false));
        setIsNewer(jceInputStream.a(this.isNewer, 5, false));
        // Tags 6 to 9 are assigned straight to the fields, so no setter runs for them, unlike tags
        // 0 to 5.
        this.shortTimeRecommend = jceInputStream.a(this.shortTimeRecommend, 6, false);
        // The string reads pass only the tag and false, with no current value.
        this.region = jceInputStream.a(7, false);
        this.group = jceInputStream.a(8, false);
        this.mid = jceInputStream.a(9, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Each field goes to one JceDisplayer on sb and i, labelled with its name, in tag order
        // starting from baseParam.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.isBuy, "isBuy");
        jceDisplayer.a(this.roomType, "roomType");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.isNewer, "isNewer");
        jceDisplayer.a(this.shortTimeRecommend, "shortTimeRecommend");
        jceDisplayer.a(this.region, "region");
        jceDisplayer.a(this.group, "group");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo, then stores the bytes from b() as one byte array for CREATOR to
        // read back. The flags in i are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Fixed literals; neither this nor fullClassName follows a rename or package move.
     */
    public String className() {
        return "NimoBuss.ExitLiveRoomRecommendParam";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.ExitLiveRoomRecommendParam";
    }
}
