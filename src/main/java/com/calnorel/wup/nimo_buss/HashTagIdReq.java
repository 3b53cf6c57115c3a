package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class HashTagIdReq extends JceStruct implements Cloneable, Parcelable {
    static java.util.ArrayList<String> cache_hashIdList;
    public java.util.ArrayList<String> hashIdList = null;

    public HashTagIdReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.HashTagIdReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HashTagIdReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.hashIdList, "hashIdList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.hashIdList, ((HashTagIdReq) o).hashIdList);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.hashIdList);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.hashIdList != null) {
            _os.write(this.hashIdList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_hashIdList == null) {
            cache_hashIdList = new java.util.ArrayList<>();
            cache_hashIdList.add("");
        }
        this.hashIdList = (java.util.ArrayList<String>) _is.read(cache_hashIdList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<HashTagIdReq> CREATOR = new Parcelable.Creator<HashTagIdReq>() {
        public HashTagIdReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            HashTagIdReq jceStruct = new HashTagIdReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public HashTagIdReq[] newArray(int i) {
            return new HashTagIdReq[i];
        }
    };
}
