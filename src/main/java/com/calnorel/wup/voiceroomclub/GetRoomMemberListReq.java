package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetRoomMemberListReq extends JceStruct implements Cloneable, Parcelable {
    public long lOwnerUid = 0;
    public int iPage = 0;
    public int iPageSize = 0;
    public com.calnorel.wup.nimobase.UserId tUser = null;

    public GetRoomMemberListReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomMemberListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetRoomMemberListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lOwnerUid, "lOwnerUid");
        displayer.display(this.iPage, "iPage");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomMemberListReq t = (GetRoomMemberListReq) o;
        return JceUtil.equals(this.lOwnerUid, t.lOwnerUid) && JceUtil.equals(this.iPage, t.iPage) && JceUtil.equals(this.iPageSize, t.iPageSize) && JceUtil.equals(this.tUser, t.tUser);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.tUser)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lOwnerUid, 0);
        _os.write(this.iPage, 1);
        _os.write(this.iPageSize, 2);
        if (this.tUser != null) {
            _os.write(this.tUser, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.lOwnerUid = _is.read(this.lOwnerUid, 0, false);
        this.iPage = _is.read(this.iPage, 1, false);
        this.iPageSize = _is.read(this.iPageSize, 2, false);
        this.tUser = (com.calnorel.wup.nimobase.UserId) _is.read(new com.calnorel.wup.nimobase.UserId(), 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRoomMemberListReq> CREATOR = new Parcelable.Creator<GetRoomMemberListReq>() {
        public GetRoomMemberListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRoomMemberListReq jceStruct = new GetRoomMemberListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRoomMemberListReq[] newArray(int i) {
            return new GetRoomMemberListReq[i];
        }
    };
}
