package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class NobleConfig extends JceStruct implements Cloneable, Parcelable {
    public int iLevel = 0;
    public String sName = "";
    public String sIcon = "";
    public String sColor = "";
    public String sColorNight = "";


    public NobleConfig() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.NobleConfig";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.NobleConfig";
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
        _os.write(this.iLevel, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }
        if (this.sColor != null) {
            _os.write(this.sColor, 3);
        }
        if (this.sColorNight != null) {
            _os.write(this.sColorNight, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iLevel = _is.read(this.iLevel, 0, false);
        this.sName = _is.readString(1, false);
        this.sIcon = _is.readString(2, false);
        this.sColor = _is.readString(3, false);
        this.sColorNight = _is.readString(4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NobleConfig> CREATOR = new Parcelable.Creator<NobleConfig>() {
        public NobleConfig createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NobleConfig jceStruct = new NobleConfig();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NobleConfig[] newArray(int i) {
            return new NobleConfig[i];
        }
    };
}
