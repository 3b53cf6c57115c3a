package com.calnorel.wup.dailycheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetDailyCheckInStatusRsp extends JceStruct implements Cloneable, Parcelable {
    static DailyCheckInData cache_tNowData;
    static ArrayList<String> cache_vEntranceIcon;
    static ArrayList<String> cache_vRewardIcon;

    public int iCode = 0;
    public DailyCheckInData tNowData = null;
    public long lLastCheckinTime = 0;
    public String sPopupUrl = "";
    public ArrayList<String> vEntranceIcon = null;
    public ArrayList<String> vRewardIcon = null;

    public GetDailyCheckInStatusRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetDailyCheckInStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.dailycheckinbase.GetDailyCheckInStatusRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.tNowData, "tNowData");
        displayer.display(this.lLastCheckinTime, "lLastCheckinTime");
        displayer.display(this.sPopupUrl, "sPopupUrl");
        displayer.display(this.vEntranceIcon, "vEntranceIcon");
        displayer.display(this.vRewardIcon, "vRewardIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetDailyCheckInStatusRsp that = (GetDailyCheckInStatusRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.tNowData, that.tNowData) && JceUtil.equals(this.lLastCheckinTime, that.lLastCheckinTime) && JceUtil.equals(this.sPopupUrl, that.sPopupUrl) && JceUtil.equals(this.vEntranceIcon, that.vEntranceIcon) && JceUtil.equals(this.vRewardIcon, that.vRewardIcon);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.tNowData), JceUtil.hashCode(this.lLastCheckinTime), JceUtil.hashCode(this.sPopupUrl), JceUtil.hashCode(this.vEntranceIcon), JceUtil.hashCode(this.vRewardIcon)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.tNowData != null) {
            _os.write(this.tNowData, 1);
        }
        _os.write(this.lLastCheckinTime, 2);
        if (this.sPopupUrl != null) {
            _os.write(this.sPopupUrl, 3);
        }
        if (this.vEntranceIcon != null) {
            _os.write(this.vEntranceIcon, 4);
        }
        if (this.vRewardIcon != null) {
            _os.write(this.vRewardIcon, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
        if (cache_tNowData == null) {
            cache_tNowData = new DailyCheckInData();
        }
        this.tNowData = (DailyCheckInData) _is.read(cache_tNowData, 1, false);
        this.lLastCheckinTime = _is.read(this.lLastCheckinTime, 2, false);
        this.sPopupUrl = _is.readString(3, false);
        if (cache_vEntranceIcon == null) {
            cache_vEntranceIcon = new ArrayList<>();
            cache_vEntranceIcon.add("");
        }
        this.vEntranceIcon = (ArrayList<String>) _is.read(cache_vEntranceIcon, 4, false);
        if (cache_vRewardIcon == null) {
            cache_vRewardIcon = new ArrayList<>();
            cache_vRewardIcon.add("");
        }
        this.vRewardIcon = (ArrayList<String>) _is.read(cache_vRewardIcon, 5, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetDailyCheckInStatusRsp> CREATOR = new Parcelable.Creator<GetDailyCheckInStatusRsp>() {
        public GetDailyCheckInStatusRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetDailyCheckInStatusRsp jceStruct = new GetDailyCheckInStatusRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetDailyCheckInStatusRsp[] newArray(int i) {
            return new GetDailyCheckInStatusRsp[i];
        }
    };
}
