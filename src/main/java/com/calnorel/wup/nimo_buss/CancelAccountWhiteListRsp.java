package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CancelAccountWhiteListRsp extends JceStruct implements Cloneable, Parcelable {


    public CancelAccountWhiteListRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CancelAccountWhiteListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp";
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

    public static final Parcelable.Creator<CancelAccountWhiteListRsp> CREATOR = new Parcelable.Creator<CancelAccountWhiteListRsp>() {
        public CancelAccountWhiteListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CancelAccountWhiteListRsp jceStruct = new CancelAccountWhiteListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CancelAccountWhiteListRsp[] newArray(int i) {
            return new CancelAccountWhiteListRsp[i];
        }
    };
}
