package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TurntableStartBroadcast extends JceStruct implements Cloneable, Parcelable {


    public TurntableStartBroadcast() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.TurntableStartBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableStartBroadcast";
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

    public static final Parcelable.Creator<TurntableStartBroadcast> CREATOR = new Parcelable.Creator<TurntableStartBroadcast>() {
        public TurntableStartBroadcast createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            TurntableStartBroadcast jceStruct = new TurntableStartBroadcast();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public TurntableStartBroadcast[] newArray(int i) {
            return new TurntableStartBroadcast[i];
        }
    };
}
