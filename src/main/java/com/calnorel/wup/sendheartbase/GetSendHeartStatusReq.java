package com.calnorel.wup.sendheartbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSendHeartStatusReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public long lAnchorUID = 0;
    public UserId tUser = null;

    public GetSendHeartStatusReq() {
        setLAnchorUID(this.lAnchorUID);
        setTUser(this.tUser);
    }

    public GetSendHeartStatusReq(long lAnchorUID, UserId tUser) {
        setLAnchorUID(lAnchorUID);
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
        return "Nimo.GetSendHeartStatusReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendheartbase.GetSendHeartStatusReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUID, "lAnchorUID");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetSendHeartStatusReq that = (GetSendHeartStatusReq) o;
        return JceUtil.equals(this.lAnchorUID, that.lAnchorUID) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.tUser)});
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUID, 0);
        if (this.tUser != null) {
            _os.write(this.tUser, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUID(_is.read(this.lAnchorUID, 0, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetSendHeartStatusReq> CREATOR = new Parcelable.Creator<GetSendHeartStatusReq>() {
        public GetSendHeartStatusReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetSendHeartStatusReq jceStruct = new GetSendHeartStatusReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetSendHeartStatusReq[] newArray(int i) {
            return new GetSendHeartStatusReq[i];
        }
    };
}
