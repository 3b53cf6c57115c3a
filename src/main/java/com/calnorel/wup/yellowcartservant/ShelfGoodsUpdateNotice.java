package com.calnorel.wup.yellowcartservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ShelfGoodsUpdateNotice extends JceStruct implements Cloneable, Parcelable {


    public ShelfGoodsUpdateNotice() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ShelfGoodsUpdateNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.yellowcartservant.ShelfGoodsUpdateNotice";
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

    public static final Parcelable.Creator<ShelfGoodsUpdateNotice> CREATOR = new Parcelable.Creator<ShelfGoodsUpdateNotice>() {
        public ShelfGoodsUpdateNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ShelfGoodsUpdateNotice jceStruct = new ShelfGoodsUpdateNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ShelfGoodsUpdateNotice[] newArray(int i) {
            return new ShelfGoodsUpdateNotice[i];
        }
    };
}
