package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetRoomLevelPageReq extends JceStruct implements Cloneable, Parcelable {
    public long lAnchorUid = 0;
    public com.calnorel.wup.nimobase.UserId tUserId = null;

    public GetRoomLevelPageReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomLevelPageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.GetRoomLevelPageReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomLevelPageReq t = (GetRoomLevelPageReq) o;
        return JceUtil.equals(this.lAnchorUid, t.lAnchorUid) && JceUtil.equals(this.tUserId, t.tUserId);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.tUserId)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.lAnchorUid = _is.read(this.lAnchorUid, 0, false);
        this.tUserId = (com.calnorel.wup.nimobase.UserId) _is.read(new com.calnorel.wup.nimobase.UserId(), 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRoomLevelPageReq> CREATOR = new Parcelable.Creator<GetRoomLevelPageReq>() {
        public GetRoomLevelPageReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRoomLevelPageReq jceStruct = new GetRoomLevelPageReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRoomLevelPageReq[] newArray(int i) {
            return new GetRoomLevelPageReq[i];
        }
    };
}
