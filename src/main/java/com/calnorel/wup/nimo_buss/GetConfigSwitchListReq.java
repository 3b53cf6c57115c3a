package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetConfigSwitchListReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int clientType = 0;
    public int language = 0;
    public BaseParam baseParam = null;
    public String countryCode = "";

    public GetConfigSwitchListReq() {
        setClientType(this.clientType);
        setLanguage(this.language);
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
    }

    public GetConfigSwitchListReq(int clientType, int language, BaseParam baseParam, String countryCode) {
        setClientType(clientType);
        setLanguage(language);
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
        return "NimoBuss.GetConfigSwitchListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetConfigSwitchListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.clientType, "clientType");
        displayer.display(this.language, "language");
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
        GetConfigSwitchListReq that = (GetConfigSwitchListReq) o;
        return JceUtil.equals(this.clientType, that.clientType) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.countryCode, that.countryCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.clientType), JceUtil.hashCode(this.language), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.countryCode)});
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getLanguage() {
        return this.language;
    }

    public void setLanguage(int language) {
        this.language = language;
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
        _os.write(this.clientType, 0);
        _os.write(this.language, 1);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 2);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setClientType(_is.read(this.clientType, 0, false));
        setLanguage(_is.read(this.language, 1, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 2, false));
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

    public static final Parcelable.Creator<GetConfigSwitchListReq> CREATOR = new Parcelable.Creator<GetConfigSwitchListReq>() {
        public GetConfigSwitchListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetConfigSwitchListReq jceStruct = new GetConfigSwitchListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetConfigSwitchListReq[] newArray(int i) {
            return new GetConfigSwitchListReq[i];
        }
    };
}
