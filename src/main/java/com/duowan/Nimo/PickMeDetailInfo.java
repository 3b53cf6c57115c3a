package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PickMeDetailInfo extends JceStruct implements Cloneable, Parcelable {

    static PickMeRestInfo cache_tRestInfo;

    public PickMeRestInfo tRestInfo = null;

    public PickMeDetailInfo() {
        setTRestInfo(this.tRestInfo);
    }

    public PickMeDetailInfo(PickMeRestInfo tRestInfo) {
        setTRestInfo(tRestInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PickMeDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PickMeDetailInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tRestInfo, "tRestInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PickMeDetailInfo that = (PickMeDetailInfo) o;
        return JceUtil.equals(this.tRestInfo, that.tRestInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRestInfo)});
    }

    public PickMeRestInfo getTRestInfo() {
        return this.tRestInfo;
    }

    public void setTRestInfo(PickMeRestInfo tRestInfo) {
        this.tRestInfo = tRestInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tRestInfo != null) {
            _os.write(this.tRestInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tRestInfo == null) {
            cache_tRestInfo = new PickMeRestInfo();
        }
        setTRestInfo((PickMeRestInfo) _is.read(cache_tRestInfo, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PickMeDetailInfo> CREATOR = new Parcelable.Creator<PickMeDetailInfo>() {
        public PickMeDetailInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PickMeDetailInfo jceStruct = new PickMeDetailInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PickMeDetailInfo[] newArray(int i) {
            return new PickMeDetailInfo[i];
        }
    };
}
