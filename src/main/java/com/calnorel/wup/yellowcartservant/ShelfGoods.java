package com.calnorel.wup.yellowcartservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ShelfGoods extends JceStruct implements Cloneable, Parcelable {


    public int shelfStatus = 0;
    public int startTime = 0;
    public int endTime = 0;
    public GoodsAttr goodsAttr = null;
    public int hot = 0;

    static GoodsAttr cache_goodsAttr;

    public ShelfGoods() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ShelfGoods";
    }

    public String fullClassName() {
        return "com.calnorel.wup.yellowcartservant.ShelfGoods";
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
        _os.write(this.shelfStatus, 0);
        _os.write(this.startTime, 1);
        _os.write(this.endTime, 2);
        if (this.goodsAttr != null) {
            _os.write(this.goodsAttr, 3);
        }
        _os.write(this.hot, 4);
    }

    public void readFrom(JceInputStream _is) {
        this.shelfStatus = _is.read(this.shelfStatus, 0, false);
        this.startTime = _is.read(this.startTime, 1, false);
        this.endTime = _is.read(this.endTime, 2, false);
        if (cache_goodsAttr == null) {
            cache_goodsAttr = new GoodsAttr();
        }
        this.goodsAttr = (GoodsAttr) _is.read(cache_goodsAttr, 3, false);
        this.hot = _is.read(this.hot, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ShelfGoods> CREATOR = new Parcelable.Creator<ShelfGoods>() {
        public ShelfGoods createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ShelfGoods jceStruct = new ShelfGoods();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ShelfGoods[] newArray(int i) {
            return new ShelfGoods[i];
        }
    };
}
