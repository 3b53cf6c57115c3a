package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class LevelPrivilegeConfig extends JceStruct implements Cloneable, Parcelable {


    static java.util.ArrayList<String> cache_vHomePageSkin;

    public int iMinLevel = 0;
    public int iMaxLevel = 0;
    /** Page skin image urls: day first, night second. */
    public java.util.ArrayList<String> vHomePageSkin = null;

    public LevelPrivilegeConfig() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.LevelPrivilegeConfig";
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.LevelPrivilegeConfig";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iMinLevel, "iMinLevel");
        displayer.display(this.iMaxLevel, "iMaxLevel");
        displayer.display(this.vHomePageSkin, "vHomePageSkin");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LevelPrivilegeConfig that = (LevelPrivilegeConfig) o;
        return JceUtil.equals(this.iMinLevel, that.iMinLevel) && JceUtil.equals(this.iMaxLevel, that.iMaxLevel) && JceUtil.equals(this.vHomePageSkin, that.vHomePageSkin);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMinLevel), JceUtil.hashCode(this.iMaxLevel), JceUtil.hashCode(this.vHomePageSkin)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMinLevel, 0);
        _os.write(this.iMaxLevel, 1);
        if (this.vHomePageSkin != null) {
            _os.write(this.vHomePageSkin, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iMinLevel = _is.read(this.iMinLevel, 0, false);
        this.iMaxLevel = _is.read(this.iMaxLevel, 1, false);
        if (cache_vHomePageSkin == null) {
            cache_vHomePageSkin = new java.util.ArrayList<>();
            cache_vHomePageSkin.add("");
        }
        this.vHomePageSkin = (java.util.ArrayList<String>) _is.read(cache_vHomePageSkin, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LevelPrivilegeConfig> CREATOR = new Parcelable.Creator<LevelPrivilegeConfig>() {
        public LevelPrivilegeConfig createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LevelPrivilegeConfig jceStruct = new LevelPrivilegeConfig();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LevelPrivilegeConfig[] newArray(int i) {
            return new LevelPrivilegeConfig[i];
        }
    };
}
