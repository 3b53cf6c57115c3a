package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowAllListParam extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int refreshCache = 0;
    public int languageId = 0;
    public int deviceType = 0;
    public BaseParam baseParam = null;
    public String countryCode = "";

    public FollowAllListParam() {
        setRefreshCache(this.refreshCache);
        setLanguageId(this.languageId);
        setDeviceType(this.deviceType);
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
    }

    public FollowAllListParam(int refreshCache, int languageId, int deviceType, BaseParam baseParam, String countryCode) {
        setRefreshCache(refreshCache);
        setLanguageId(languageId);
        setDeviceType(deviceType);
        setBaseParam(baseParam);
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
        return "NimoBuss.FollowAllListParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowAllListParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.refreshCache, "refreshCache");
        displayer.display(this.languageId, "languageId");
        displayer.display(this.deviceType, "deviceType");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.countryCode, "countryCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowAllListParam that = (FollowAllListParam) o;
        return JceUtil.equals(this.refreshCache, that.refreshCache) && JceUtil.equals(this.languageId, that.languageId) && JceUtil.equals(this.deviceType, that.deviceType) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.countryCode, that.countryCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.refreshCache), JceUtil.hashCode(this.languageId), JceUtil.hashCode(this.deviceType), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.countryCode)});
    }

    public int getRefreshCache() {
        return this.refreshCache;
    }

    public void setRefreshCache(int refreshCache) {
        this.refreshCache = refreshCache;
    }

    public int getLanguageId() {
        return this.languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.refreshCache, 0);
        _os.write(this.languageId, 1);
        _os.write(this.deviceType, 2);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 3);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRefreshCache(_is.read(this.refreshCache, 0, false));
        setLanguageId(_is.read(this.languageId, 1, false));
        setDeviceType(_is.read(this.deviceType, 2, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 3, false));
        setCountryCode(_is.readString(4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowAllListParam> CREATOR = new Parcelable.Creator<FollowAllListParam>() {
        public FollowAllListParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowAllListParam jceStruct = new FollowAllListParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowAllListParam[] newArray(int i) {
            return new FollowAllListParam[i];
        }
    };
}
