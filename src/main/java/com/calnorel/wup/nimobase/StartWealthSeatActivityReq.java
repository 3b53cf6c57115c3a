package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.wealthseatservant.WealthSeatSetting;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartWealthSeatActivityReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;
    static WealthSeatSetting cache_tSettingInfo;

    public long lAnchorUid = 0;
    public long lRoomId = 0;
    public UserId tUserId = null;
    public WealthSeatSetting tSettingInfo = null;

    public StartWealthSeatActivityReq() {
        setLAnchorUid(this.lAnchorUid);
        setLRoomId(this.lRoomId);
        setTUserId(this.tUserId);
        setTSettingInfo(this.tSettingInfo);
    }

    public StartWealthSeatActivityReq(long lAnchorUid, long lRoomId, UserId tUserId, WealthSeatSetting tSettingInfo) {
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setTUserId(tUserId);
        setTSettingInfo(tSettingInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.StartWealthSeatActivityReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StartWealthSeatActivityReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.tSettingInfo, "tSettingInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StartWealthSeatActivityReq that = (StartWealthSeatActivityReq) o;
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.tUserId, that.tUserId) && JceUtil.equals(this.tSettingInfo, that.tSettingInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tSettingInfo)});
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public WealthSeatSetting getTSettingInfo() {
        return this.tSettingInfo;
    }

    public void setTSettingInfo(WealthSeatSetting tSettingInfo) {
        this.tSettingInfo = tSettingInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        _os.write(this.lRoomId, 1);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 2);
        }
        if (this.tSettingInfo != null) {
            _os.write(this.tSettingInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 2, false));
        if (cache_tSettingInfo == null) {
            cache_tSettingInfo = new WealthSeatSetting();
        }
        setTSettingInfo((WealthSeatSetting) _is.read(cache_tSettingInfo, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StartWealthSeatActivityReq> CREATOR = new Parcelable.Creator<StartWealthSeatActivityReq>() {
        public StartWealthSeatActivityReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StartWealthSeatActivityReq jceStruct = new StartWealthSeatActivityReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StartWealthSeatActivityReq[] newArray(int i) {
            return new StartWealthSeatActivityReq[i];
        }
    };
}
