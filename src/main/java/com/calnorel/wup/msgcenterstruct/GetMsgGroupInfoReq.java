package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public class GetMsgGroupInfoReq extends JceStruct implements Cloneable, Parcelable {


    public UserId tUserId = null;
    public long lMsgGroupId = 0;
    public String sVersion = "";

    public GetMsgGroupInfoReq() {
    }

    public GetMsgGroupInfoReq(UserId tUserId, long lMsgGroupId, String sVersion) {
        this.tUserId = tUserId;
        this.lMsgGroupId = lMsgGroupId;
        this.sVersion = sVersion;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetMsgGroupInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lMsgGroupId, 1);
        if (this.sVersion != null) {
            _os.write(this.sVersion, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tUserId = (UserId) _is.read(new UserId(), 0, false);
        this.lMsgGroupId = _is.read(this.lMsgGroupId, 1, false);
        this.sVersion = _is.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMsgGroupInfoReq> CREATOR = new Parcelable.Creator<GetMsgGroupInfoReq>() {
        public GetMsgGroupInfoReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetMsgGroupInfoReq jceStruct = new GetMsgGroupInfoReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetMsgGroupInfoReq[] newArray(int i) {
            return new GetMsgGroupInfoReq[i];
        }
    };
}
