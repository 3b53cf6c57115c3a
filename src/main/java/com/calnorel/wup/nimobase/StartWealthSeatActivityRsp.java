package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.duowan.NimoStreamer.CampSupportInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartWealthSeatActivityRsp extends JceStruct implements Cloneable, Parcelable {

    static CampSupportInfo cache_tInfo;
    static UserInfo cache_tUserInfo;

    public String sWealthSeatId = "";
    public CampSupportInfo tInfo = null;
    public UserInfo tUserInfo = null;

    public StartWealthSeatActivityRsp() {
        setSWealthSeatId(this.sWealthSeatId);
        setTInfo(this.tInfo);
        setTUserInfo(this.tUserInfo);
    }

    public StartWealthSeatActivityRsp(String sWealthSeatId, CampSupportInfo tInfo, UserInfo tUserInfo) {
        setSWealthSeatId(sWealthSeatId);
        setTInfo(tInfo);
        setTUserInfo(tUserInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.StartWealthSeatActivityRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StartWealthSeatActivityRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sWealthSeatId, "sWealthSeatId");
        displayer.display(this.tInfo, "tInfo");
        displayer.display(this.tUserInfo, "tUserInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StartWealthSeatActivityRsp that = (StartWealthSeatActivityRsp) o;
        return JceUtil.equals(this.sWealthSeatId, that.sWealthSeatId) && JceUtil.equals(this.tInfo, that.tInfo) && JceUtil.equals(this.tUserInfo, that.tUserInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sWealthSeatId), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.tUserInfo)});
    }

    public String getSWealthSeatId() {
        return this.sWealthSeatId;
    }

    public void setSWealthSeatId(String sWealthSeatId) {
        this.sWealthSeatId = sWealthSeatId;
    }

    public CampSupportInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(CampSupportInfo tInfo) {
        this.tInfo = tInfo;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sWealthSeatId != null) {
            _os.write(this.sWealthSeatId, 0);
        }
        if (this.tInfo != null) {
            _os.write(this.tInfo, 1);
        }
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSWealthSeatId(_is.readString(0, false));
        if (cache_tInfo == null) {
            cache_tInfo = new CampSupportInfo();
        }
        setTInfo((CampSupportInfo) _is.read(cache_tInfo, 1, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) _is.read(cache_tUserInfo, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StartWealthSeatActivityRsp> CREATOR = new Parcelable.Creator<StartWealthSeatActivityRsp>() {
        public StartWealthSeatActivityRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StartWealthSeatActivityRsp jceStruct = new StartWealthSeatActivityRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StartWealthSeatActivityRsp[] newArray(int i) {
            return new StartWealthSeatActivityRsp[i];
        }
    };
}
