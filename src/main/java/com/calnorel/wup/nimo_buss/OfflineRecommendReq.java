package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OfflineRecommendReq extends JceStruct implements Cloneable, Parcelable {

    public long roomType = 0;
    public long roomId = 0;
    public int licd = 0;
    public String group = "";
    public long anchorId = 0;
    public String groupOfGameType = "";
    public String region = "";
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String mid = "";

    public OfflineRecommendReq() {
        setRoomType(this.roomType);
        setRoomId(this.roomId);
        setLicd(this.licd);
        setGroup(this.group);
        setAnchorId(this.anchorId);
        setGroupOfGameType(this.groupOfGameType);
        setRegion(this.region);
    }

    public OfflineRecommendReq(long roomType, long roomId, int licd, String group, long anchorId, String groupOfGameType, String region) {
        setRoomType(roomType);
        setRoomId(roomId);
        setLicd(licd);
        setGroup(group);
        setAnchorId(anchorId);
        setGroupOfGameType(groupOfGameType);
        setRegion(region);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.OfflineRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OfflineRecommendReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomType, "roomType");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.licd, "licd");
        displayer.display(this.group, "group");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.groupOfGameType, "groupOfGameType");
        displayer.display(this.region, "region");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OfflineRecommendReq that = (OfflineRecommendReq) o;
        return JceUtil.equals(this.roomType, that.roomType) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.licd, that.licd) && JceUtil.equals(this.group, that.group) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.groupOfGameType, that.groupOfGameType) && JceUtil.equals(this.region, that.region);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomType), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.licd), JceUtil.hashCode(this.group), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.groupOfGameType), JceUtil.hashCode(this.region)});
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getLicd() {
        return this.licd;
    }

    public void setLicd(int licd) {
        this.licd = licd;
    }

    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getGroupOfGameType() {
        return this.groupOfGameType;
    }

    public void setGroupOfGameType(String groupOfGameType) {
        this.groupOfGameType = groupOfGameType;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomType, 0);
        _os.write(this.roomId, 1);
        _os.write(this.licd, 2);
        if (this.group != null) {
            _os.write(this.group, 3);
        }
        _os.write(this.anchorId, 4);
        if (this.groupOfGameType != null) {
            _os.write(this.groupOfGameType, 5);
        }
        if (this.region != null) {
            _os.write(this.region, 6);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 7);
        }
        if (this.mid != null) {
            _os.write(this.mid, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRoomType(_is.read(this.roomType, 0, false));
        setRoomId(_is.read(this.roomId, 1, false));
        setLicd(_is.read(this.licd, 2, false));
        setGroup(_is.readString(3, false));
        setAnchorId(_is.read(this.anchorId, 4, false));
        setGroupOfGameType(_is.readString(5, false));
        setRegion(_is.readString(6, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) _is.read(cache_baseParam, 7, false);
        this.mid = _is.readString(8, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<OfflineRecommendReq> CREATOR = new Parcelable.Creator<OfflineRecommendReq>() {
        public OfflineRecommendReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            OfflineRecommendReq jceStruct = new OfflineRecommendReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public OfflineRecommendReq[] newArray(int i) {
            return new OfflineRecommendReq[i];
        }
    };
}
