package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UserLevelTaskInfo extends JceStruct implements Cloneable, Parcelable {
    public int iNotLimit = 0;
    public long lLimitNum = 0;
    public long lGetNum = 0;
    public double dUserExpRate = 0;


    public UserLevelTaskInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UserLevelTaskInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevelTaskInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iNotLimit, "iNotLimit");
        displayer.display(this.lLimitNum, "lLimitNum");
        displayer.display(this.lGetNum, "lGetNum");
        displayer.display(this.dUserExpRate, "dUserExpRate");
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
        _os.write(this.iNotLimit, 0);
        _os.write(this.lLimitNum, 1);
        _os.write(this.lGetNum, 2);
        _os.write(this.dUserExpRate, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.iNotLimit = _is.read(this.iNotLimit, 0, false);
        this.lLimitNum = _is.read(this.lLimitNum, 1, false);
        this.lGetNum = _is.read(this.lGetNum, 2, false);
        this.dUserExpRate = _is.read(this.dUserExpRate, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelTaskInfo> CREATOR = new Parcelable.Creator<UserLevelTaskInfo>() {
        public UserLevelTaskInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserLevelTaskInfo jceStruct = new UserLevelTaskInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserLevelTaskInfo[] newArray(int i) {
            return new UserLevelTaskInfo[i];
        }
    };
}
