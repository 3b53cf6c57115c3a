package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveChannelToCParam extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long anchorId = 0;
    public long channelId = 0;
    public int lcid = 0;
    public int searchType = 0;
    public BaseParam baseParam = null;
    public String countryCode = "";
    public String language = "";
    public String aliase = "";

    public LiveChannelToCParam() {
        setAnchorId(this.anchorId);
        setChannelId(this.channelId);
        setLcid(this.lcid);
        setSearchType(this.searchType);
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
        setLanguage(this.language);
    }

    public LiveChannelToCParam(long anchorId, long channelId, int lcid, int searchType, BaseParam baseParam, String countryCode, String language) {
        setAnchorId(anchorId);
        setChannelId(channelId);
        setLcid(lcid);
        setSearchType(searchType);
        setBaseParam(baseParam);
        setCountryCode(countryCode);
        setLanguage(language);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveChannelToCParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelToCParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.channelId, "channelId");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.searchType, "searchType");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.language, "language");
        displayer.display(this.aliase, "aliase");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveChannelToCParam that = (LiveChannelToCParam) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.channelId, that.channelId) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.searchType, that.searchType) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.language, that.language);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.channelId), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.searchType), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.language)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getChannelId() {
        return this.channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public int getSearchType() {
        return this.searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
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

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        _os.write(this.channelId, 1);
        _os.write(this.lcid, 2);
        _os.write(this.searchType, 3);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 4);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 5);
        }
        if (this.language != null) {
            _os.write(this.language, 6);
        }
        if (this.aliase != null) {
            _os.write(this.aliase, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setChannelId(_is.read(this.channelId, 1, false));
        setLcid(_is.read(this.lcid, 2, false));
        setSearchType(_is.read(this.searchType, 3, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 4, false));
        setCountryCode(_is.readString(5, false));
        setLanguage(_is.readString(6, false));
        this.aliase = _is.readString(7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveChannelToCParam> CREATOR = new Parcelable.Creator<LiveChannelToCParam>() {
        public LiveChannelToCParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveChannelToCParam jceStruct = new LiveChannelToCParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveChannelToCParam[] newArray(int i) {
            return new LiveChannelToCParam[i];
        }
    };
}
