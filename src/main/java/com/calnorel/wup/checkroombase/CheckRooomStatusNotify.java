package com.calnorel.wup.checkroombase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckRooomStatusNotify extends JceStruct implements Cloneable, Parcelable {

    static CheckRoomStatus cache_tStatus;

    public CheckRoomStatus tStatus = null;

    public CheckRooomStatusNotify() {
        setTStatus(this.tStatus);
    }

    public CheckRooomStatusNotify(CheckRoomStatus tStatus) {
        setTStatus(tStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CheckRooomStatusNotify";
    }

    public String fullClassName() {
        return "com.calnorel.wup.checkroombase.CheckRooomStatusNotify";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tStatus, "tStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckRooomStatusNotify that = (CheckRooomStatusNotify) o;
        return JceUtil.equals(this.tStatus, that.tStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStatus)});
    }

    public CheckRoomStatus getTStatus() {
        return this.tStatus;
    }

    public void setTStatus(CheckRoomStatus tStatus) {
        this.tStatus = tStatus;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tStatus != null) {
            _os.write(this.tStatus, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tStatus == null) {
            cache_tStatus = new CheckRoomStatus();
        }
        setTStatus((CheckRoomStatus) _is.read(cache_tStatus, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CheckRooomStatusNotify> CREATOR = new Parcelable.Creator<CheckRooomStatusNotify>() {
        public CheckRooomStatusNotify createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CheckRooomStatusNotify jceStruct = new CheckRooomStatusNotify();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CheckRooomStatusNotify[] newArray(int i) {
            return new CheckRooomStatusNotify[i];
        }
    };
}
