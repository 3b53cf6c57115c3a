package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetNoticePermissionRewardReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public String sDeviceId = "";
    public String sMid = "";
    public UserId tUser = null;

    public GetNoticePermissionRewardReq() {
        setSDeviceId(this.sDeviceId);
        setSMid(this.sMid);
        setTUser(this.tUser);
    }

    public GetNoticePermissionRewardReq(String sDeviceId, String sMid, UserId tUser) {
        setSDeviceId(sDeviceId);
        setSMid(sMid);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetNoticePermissionRewardReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetNoticePermissionRewardReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sDeviceId, "sDeviceId");
        displayer.display(this.sMid, "sMid");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNoticePermissionRewardReq that = (GetNoticePermissionRewardReq) o;
        return JceUtil.equals(this.sDeviceId, that.sDeviceId) && JceUtil.equals(this.sMid, that.sMid) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDeviceId), JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.tUser)});
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public String getSMid() {
        return this.sMid;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sDeviceId != null) {
            _os.write(this.sDeviceId, 0);
        }
        if (this.sMid != null) {
            _os.write(this.sMid, 1);
        }
        if (this.tUser != null) {
            _os.write(this.tUser, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSDeviceId(_is.readString(0, false));
        setSMid(_is.readString(1, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetNoticePermissionRewardReq> CREATOR = new Parcelable.Creator<GetNoticePermissionRewardReq>() {
        public GetNoticePermissionRewardReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetNoticePermissionRewardReq jceStruct = new GetNoticePermissionRewardReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetNoticePermissionRewardReq[] newArray(int i) {
            return new GetNoticePermissionRewardReq[i];
        }
    };
}
