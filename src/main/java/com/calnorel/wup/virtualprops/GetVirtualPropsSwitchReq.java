package com.calnorel.wup.virtualprops;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVirtualPropsSwitchReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public UserId tUser = null;

    public GetVirtualPropsSwitchReq() {
        setTUser(this.tUser);
    }

    public GetVirtualPropsSwitchReq(UserId tUser) {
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
        return "Nimo.GetVirtualPropsSwitchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.virtualprops.GetVirtualPropsSwitchReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVirtualPropsSwitchReq that = (GetVirtualPropsSwitchReq) o;
        return JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVirtualPropsSwitchReq> CREATOR = new Parcelable.Creator<GetVirtualPropsSwitchReq>() {
        public GetVirtualPropsSwitchReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetVirtualPropsSwitchReq jceStruct = new GetVirtualPropsSwitchReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetVirtualPropsSwitchReq[] newArray(int i) {
            return new GetVirtualPropsSwitchReq[i];
        }
    };
}
