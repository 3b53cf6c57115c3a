package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomBackgroundReq extends JceStruct implements Cloneable, Parcelable {

    public long lAnchorUID = 0;
    static UserId cache_tUser;
    public UserId tUser = null;

    public GetRoomBackgroundReq() {
        setLAnchorUID(this.lAnchorUID);
    }

    public GetRoomBackgroundReq(long lAnchorUID) {
        setLAnchorUID(lAnchorUID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomBackgroundReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomBackgroundReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUID, "lAnchorUID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomBackgroundReq that = (GetRoomBackgroundReq) o;
        return JceUtil.equals(this.lAnchorUID, that.lAnchorUID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUID)});
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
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
        this.tUser = (UserId) _is.read(cache_tUser, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRoomBackgroundReq> CREATOR = new Parcelable.Creator<GetRoomBackgroundReq>() {
        public GetRoomBackgroundReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRoomBackgroundReq jceStruct = new GetRoomBackgroundReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRoomBackgroundReq[] newArray(int i) {
            return new GetRoomBackgroundReq[i];
        }
    };
}
