package com.calnorel.wup.sendheartbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetSendHeartStatusRsp extends JceStruct implements Cloneable, Parcelable {

    static SendHeartStatus cache_tNowCountdownStatus;

    public int iCode = 0;
    public int iNowHeartCount = 0;
    public int iAnchorHeartCount = 0;
    public SendHeartStatus tNowCountdownStatus = null;
    public long lMaxHeartAttendee = 0;

    public GetSendHeartStatusRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetSendHeartStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendheartbase.GetSendHeartStatusRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.iNowHeartCount, "iNowHeartCount");
        displayer.display(this.iAnchorHeartCount, "iAnchorHeartCount");
        displayer.display(this.tNowCountdownStatus, "tNowCountdownStatus");
        displayer.display(this.lMaxHeartAttendee, "lMaxHeartAttendee");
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
        _os.write(this.iCode, 0);
        _os.write(this.iNowHeartCount, 1);
        _os.write(this.iAnchorHeartCount, 2);
        if (this.tNowCountdownStatus != null) {
            _os.write(this.tNowCountdownStatus, 3);
        }
        _os.write(this.lMaxHeartAttendee, 4);
    }

    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
        this.iNowHeartCount = _is.read(this.iNowHeartCount, 1, false);
        this.iAnchorHeartCount = _is.read(this.iAnchorHeartCount, 2, false);
        if (cache_tNowCountdownStatus == null) {
            cache_tNowCountdownStatus = new SendHeartStatus();
        }
        this.tNowCountdownStatus = (SendHeartStatus) _is.read(cache_tNowCountdownStatus, 3, false);
        this.lMaxHeartAttendee = _is.read(this.lMaxHeartAttendee, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetSendHeartStatusRsp> CREATOR = new Parcelable.Creator<GetSendHeartStatusRsp>() {
        public GetSendHeartStatusRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetSendHeartStatusRsp jceStruct = new GetSendHeartStatusRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetSendHeartStatusRsp[] newArray(int i) {
            return new GetSendHeartStatusRsp[i];
        }
    };
}
