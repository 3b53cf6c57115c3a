package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetBirthdayActivityStatusRspV2 extends JceStruct implements Cloneable, Parcelable {

    static BirthdayActivityStatusData cache_data;

    public BirthdayActivityStatusData data = null;

    public GetBirthdayActivityStatusRspV2() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRankActivity.GetBirthdayActivityStatusRspV2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.GetBirthdayActivityStatusRspV2";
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
        if (this.data != null) {
            _os.write(this.data, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_data == null) {
            cache_data = new BirthdayActivityStatusData();
        }
        this.data = (BirthdayActivityStatusData) _is.read(cache_data, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetBirthdayActivityStatusRspV2> CREATOR = new Parcelable.Creator<GetBirthdayActivityStatusRspV2>() {
        public GetBirthdayActivityStatusRspV2 createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetBirthdayActivityStatusRspV2 jceStruct = new GetBirthdayActivityStatusRspV2();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetBirthdayActivityStatusRspV2[] newArray(int i) {
            return new GetBirthdayActivityStatusRspV2[i];
        }
    };
}
