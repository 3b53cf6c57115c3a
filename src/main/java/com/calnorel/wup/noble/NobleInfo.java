package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class NobleInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public int iNobleLevel = 0;
    public int iValidDayRemain = 0;


    public NobleInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.NobleInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.NobleInfo";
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
        _os.write(this.lUid, 0);
        _os.write(this.iNobleLevel, 1);
        _os.write(this.iValidDayRemain, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 1, false);
        this.iValidDayRemain = _is.read(this.iValidDayRemain, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NobleInfo> CREATOR = new Parcelable.Creator<NobleInfo>() {
        public NobleInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NobleInfo jceStruct = new NobleInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NobleInfo[] newArray(int i) {
            return new NobleInfo[i];
        }
    };
}
