package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class FlashParam extends JceStruct implements Cloneable, Parcelable {

    public String language = "";
    public int deviceType = 0;
    static UserId cache_userId;

    public UserId userId = null;
    public String countryCode = "";

    public FlashParam() {
        setLanguage(this.language);
        setDeviceType(this.deviceType);
        setUserId(this.userId);
        setCountryCode(this.countryCode);
    }

    public FlashParam(String language, int deviceType, UserId userId, String countryCode) {
        setLanguage(language);
        setDeviceType(deviceType);
        setUserId(userId);
        setCountryCode(countryCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FlashParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FlashParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.language, "language");
        displayer.display(this.deviceType, "deviceType");
        displayer.display(this.userId, "userId");
        displayer.display(this.countryCode, "countryCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FlashParam that = (FlashParam) o;
        return JceUtil.equals(this.language, that.language) && JceUtil.equals(this.deviceType, that.deviceType) && JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.countryCode, that.countryCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.language), JceUtil.hashCode(this.deviceType), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.countryCode)});
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.language != null) {
            _os.write(this.language, 0);
        }
        _os.write(this.deviceType, 1);
        if (this.userId != null) {
            _os.write(this.userId, 2);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLanguage(_is.readString(0, false));
        setDeviceType(_is.read(this.deviceType, 1, false));
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 2, false));
        setCountryCode(_is.readString(3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FlashParam> CREATOR = new Parcelable.Creator<FlashParam>() {
        public FlashParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FlashParam jceStruct = new FlashParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FlashParam[] newArray(int i) {
            return new FlashParam[i];
        }
    };
}
