package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivitySubscribeListReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int appLanguage = 0;
    public BaseParam baseParam = null;
    public String regionCountryCode = "";

    public ActivitySubscribeListReq() {
        setAppLanguage(this.appLanguage);
        setBaseParam(this.baseParam);
        setRegionCountryCode(this.regionCountryCode);
    }

    public ActivitySubscribeListReq(int appLanguage, BaseParam baseParam, String regionCountryCode) {
        setAppLanguage(appLanguage);
        setBaseParam(baseParam);
        setRegionCountryCode(regionCountryCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ActivitySubscribeListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivitySubscribeListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.appLanguage, "appLanguage");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.regionCountryCode, "regionCountryCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivitySubscribeListReq that = (ActivitySubscribeListReq) o;
        return JceUtil.equals(this.appLanguage, that.appLanguage) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.regionCountryCode, that.regionCountryCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appLanguage), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.regionCountryCode)});
    }

    public int getAppLanguage() {
        return this.appLanguage;
    }

    public void setAppLanguage(int appLanguage) {
        this.appLanguage = appLanguage;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRegionCountryCode() {
        return this.regionCountryCode;
    }

    public void setRegionCountryCode(String regionCountryCode) {
        this.regionCountryCode = regionCountryCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.appLanguage, 0);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 1);
        }
        if (this.regionCountryCode != null) {
            _os.write(this.regionCountryCode, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAppLanguage(_is.read(this.appLanguage, 0, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 1, false));
        setRegionCountryCode(_is.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ActivitySubscribeListReq> CREATOR = new Parcelable.Creator<ActivitySubscribeListReq>() {
        public ActivitySubscribeListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ActivitySubscribeListReq jceStruct = new ActivitySubscribeListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ActivitySubscribeListReq[] newArray(int i) {
            return new ActivitySubscribeListReq[i];
        }
    };
}
