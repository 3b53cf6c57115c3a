package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class BirthdayActivityPanelInfoRsp extends JceStruct implements Cloneable, Parcelable {

    static BirthdayActivityPanelInfoData cache_data;

    public BirthdayActivityPanelInfoData data = null;

    public BirthdayActivityPanelInfoRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRankActivity.BirthdayActivityPanelInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoRsp";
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
            cache_data = new BirthdayActivityPanelInfoData();
        }
        this.data = (BirthdayActivityPanelInfoData) _is.read(cache_data, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BirthdayActivityPanelInfoRsp> CREATOR = new Parcelable.Creator<BirthdayActivityPanelInfoRsp>() {
        public BirthdayActivityPanelInfoRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BirthdayActivityPanelInfoRsp jceStruct = new BirthdayActivityPanelInfoRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BirthdayActivityPanelInfoRsp[] newArray(int i) {
            return new BirthdayActivityPanelInfoRsp[i];
        }
    };
}
