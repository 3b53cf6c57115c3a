package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class OfflineRecommendMsg extends JceStruct implements Cloneable, Parcelable {


    public OfflineRecommendMsg() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.OfflineRecommendMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OfflineRecommendMsg";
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
    }

    public void readFrom(JceInputStream _is) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<OfflineRecommendMsg> CREATOR = new Parcelable.Creator<OfflineRecommendMsg>() {
        public OfflineRecommendMsg createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            OfflineRecommendMsg jceStruct = new OfflineRecommendMsg();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public OfflineRecommendMsg[] newArray(int i) {
            return new OfflineRecommendMsg[i];
        }
    };
}
