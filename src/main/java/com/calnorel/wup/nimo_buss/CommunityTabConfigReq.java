package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CommunityTabConfigReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    static BaseParam cache_baseParam;
    public String countryCode = "";


    public CommunityTabConfigReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CommunityTabConfigReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabConfigReq";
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
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) _is.read(cache_baseParam, 0, false);
        this.countryCode = _is.readString(1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommunityTabConfigReq> CREATOR = new Parcelable.Creator<CommunityTabConfigReq>() {
        public CommunityTabConfigReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CommunityTabConfigReq jceStruct = new CommunityTabConfigReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CommunityTabConfigReq[] newArray(int i) {
            return new CommunityTabConfigReq[i];
        }
    };
}
