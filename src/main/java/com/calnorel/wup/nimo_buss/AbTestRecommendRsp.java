package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AbTestRecommendRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<AbTestRecommendInfo> cache_abTestRecommendList;
    public ArrayList<AbTestRecommendInfo> abTestRecommendList = null;

    public AbTestRecommendRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AbTestRecommendRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AbTestRecommendRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.abTestRecommendList, "abTestRecommendList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AbTestRecommendRsp that = (AbTestRecommendRsp) o;
        return JceUtil.equals(this.abTestRecommendList, that.abTestRecommendList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.abTestRecommendList)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.abTestRecommendList != null) {
            _os.write(this.abTestRecommendList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_abTestRecommendList == null) {
            cache_abTestRecommendList = new ArrayList<>();
            cache_abTestRecommendList.add(new AbTestRecommendInfo());
        }
        this.abTestRecommendList = (ArrayList<AbTestRecommendInfo>) _is.read(cache_abTestRecommendList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AbTestRecommendRsp> CREATOR = new Parcelable.Creator<AbTestRecommendRsp>() {
        public AbTestRecommendRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AbTestRecommendRsp jceStruct = new AbTestRecommendRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AbTestRecommendRsp[] newArray(int i) {
            return new AbTestRecommendRsp[i];
        }
    };
}
