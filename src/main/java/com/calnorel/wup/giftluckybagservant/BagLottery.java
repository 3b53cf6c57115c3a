package com.calnorel.wup.giftluckybagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class BagLottery extends JceStruct implements Cloneable, Parcelable {

    /** The bag's id (tag 0) and the seconds left before its draw (tag 1). */
    public String sBagId = "";

    public int iCountDownSec = 0;

    public BagLottery() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BagLottery";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftluckybagservant.BagLottery";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sBagId, "sBagId");
        displayer.display(this.iCountDownSec, "iCountDownSec");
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
        if (this.sBagId != null) {
            _os.write(this.sBagId, 0);
        }
        _os.write(this.iCountDownSec, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.sBagId = _is.readString(0, false);
        this.iCountDownSec = _is.read(this.iCountDownSec, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BagLottery> CREATOR = new Parcelable.Creator<BagLottery>() {
        public BagLottery createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BagLottery jceStruct = new BagLottery();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BagLottery[] newArray(int i) {
            return new BagLottery[i];
        }
    };
}
