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

public class AdsEntity extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<Integer> cache_adsPosition;

    public int adsSpaceType = 0;
    public ArrayList<Integer> adsPosition = null;
    public String adsSoltId = "";

    public AdsEntity() {
        setAdsSpaceType(this.adsSpaceType);
        setAdsPosition(this.adsPosition);
        setAdsSoltId(this.adsSoltId);
    }

    public AdsEntity(int adsSpaceType, ArrayList<Integer> adsPosition, String adsSoltId) {
        setAdsSpaceType(adsSpaceType);
        setAdsPosition(adsPosition);
        setAdsSoltId(adsSoltId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AdsEntity";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AdsEntity";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.adsSpaceType, "adsSpaceType");
        displayer.display(this.adsPosition, "adsPosition");
        displayer.display(this.adsSoltId, "adsSoltId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdsEntity that = (AdsEntity) o;
        return JceUtil.equals(this.adsSpaceType, that.adsSpaceType) && JceUtil.equals(this.adsPosition, that.adsPosition) && JceUtil.equals(this.adsSoltId, that.adsSoltId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.adsSpaceType), JceUtil.hashCode(this.adsPosition), JceUtil.hashCode(this.adsSoltId)});
    }

    public int getAdsSpaceType() {
        return this.adsSpaceType;
    }

    public void setAdsSpaceType(int adsSpaceType) {
        this.adsSpaceType = adsSpaceType;
    }

    public ArrayList<Integer> getAdsPosition() {
        return this.adsPosition;
    }

    public void setAdsPosition(ArrayList<Integer> adsPosition) {
        this.adsPosition = adsPosition;
    }

    public String getAdsSoltId() {
        return this.adsSoltId;
    }

    public void setAdsSoltId(String adsSoltId) {
        this.adsSoltId = adsSoltId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.adsSpaceType, 0);
        if (this.adsPosition != null) {
            _os.write(this.adsPosition, 1);
        }
        if (this.adsSoltId != null) {
            _os.write(this.adsSoltId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAdsSpaceType(_is.read(this.adsSpaceType, 0, false));
        if (cache_adsPosition == null) {
            ArrayList<Integer> __var = new ArrayList<>();
            __var.add(0);
            cache_adsPosition = __var;
        }
        setAdsPosition((ArrayList) _is.read(cache_adsPosition, 1, false));
        setAdsSoltId(_is.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdsEntity> CREATOR = new Parcelable.Creator<AdsEntity>() {
        public AdsEntity createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AdsEntity jceStruct = new AdsEntity();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AdsEntity[] newArray(int i) {
            return new AdsEntity[i];
        }
    };
}
