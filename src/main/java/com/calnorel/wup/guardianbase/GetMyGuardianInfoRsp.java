package com.calnorel.wup.guardianbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetMyGuardianInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    static GuardianUserInfo cache_tSelfInfo;
    public GuardianUserInfo tSelfInfo = null;
    public int iWillGetPoint = 0;
    public String sGuardianIconUrl = "";


    public GetMyGuardianInfoRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetMyGuardianInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.guardianbase.GetMyGuardianInfoRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.tSelfInfo, "tSelfInfo");
        displayer.display(this.iWillGetPoint, "iWillGetPoint");
        displayer.display(this.sGuardianIconUrl, "sGuardianIconUrl");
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
        if (this.tSelfInfo != null) {
            _os.write(this.tSelfInfo, 1);
        }
        _os.write(this.iWillGetPoint, 2);
        if (this.sGuardianIconUrl != null) {
            _os.write(this.sGuardianIconUrl, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
        if (cache_tSelfInfo == null) {
            cache_tSelfInfo = new GuardianUserInfo();
        }
        this.tSelfInfo = (GuardianUserInfo) _is.read(cache_tSelfInfo, 1, false);
        this.iWillGetPoint = _is.read(this.iWillGetPoint, 2, false);
        this.sGuardianIconUrl = _is.readString(3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMyGuardianInfoRsp> CREATOR = new Parcelable.Creator<GetMyGuardianInfoRsp>() {
        public GetMyGuardianInfoRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetMyGuardianInfoRsp jceStruct = new GetMyGuardianInfoRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetMyGuardianInfoRsp[] newArray(int i) {
            return new GetMyGuardianInfoRsp[i];
        }
    };
}
