package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SpecialFavorRes extends JceStruct implements Cloneable, Parcelable {

    public String sUrl = "";
    public long lValidDate = 0;

    public SpecialFavorRes() {
        setSUrl(this.sUrl);
        setLValidDate(this.lValidDate);
    }

    public SpecialFavorRes(String sUrl, long lValidDate) {
        setSUrl(sUrl);
        setLValidDate(lValidDate);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SpecialFavorRes";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SpecialFavorRes";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.lValidDate, "lValidDate");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpecialFavorRes that = (SpecialFavorRes) o;
        return JceUtil.equals(this.sUrl, that.sUrl) && JceUtil.equals(this.lValidDate, that.lValidDate);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.lValidDate)});
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public long getLValidDate() {
        return this.lValidDate;
    }

    public void setLValidDate(long lValidDate) {
        this.lValidDate = lValidDate;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sUrl != null) {
            _os.write(this.sUrl, 0);
        }
        _os.write(this.lValidDate, 1);
    }

    public void readFrom(JceInputStream _is) {
        setSUrl(_is.readString(0, false));
        setLValidDate(_is.read(this.lValidDate, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SpecialFavorRes> CREATOR = new Parcelable.Creator<SpecialFavorRes>() {
        public SpecialFavorRes createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SpecialFavorRes jceStruct = new SpecialFavorRes();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SpecialFavorRes[] newArray(int i) {
            return new SpecialFavorRes[i];
        }
    };
}
