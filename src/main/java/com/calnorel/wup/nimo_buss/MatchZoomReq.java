package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchZoomReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public String language = "";
    public long gameId = 0;
    public int pageSize = 0;
    public int offset = 0;
    public BaseParam baseParam = null;
    public String regionCode = "";
    public String countryCode = "";

    public MatchZoomReq() {
        setLanguage(this.language);
        setGameId(this.gameId);
        setPageSize(this.pageSize);
        setOffset(this.offset);
        setBaseParam(this.baseParam);
        setRegionCode(this.regionCode);
        setCountryCode(this.countryCode);
    }

    public MatchZoomReq(String language, long gameId, int pageSize, int offset, BaseParam baseParam, String regionCode, String countryCode) {
        setLanguage(language);
        setGameId(gameId);
        setPageSize(pageSize);
        setOffset(offset);
        setBaseParam(baseParam);
        setRegionCode(regionCode);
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
        return "NimoBuss.MatchZoomReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchZoomReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.language, "language");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.pageSize, "pageSize");
        displayer.display(this.offset, "offset");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.regionCode, "regionCode");
        displayer.display(this.countryCode, "countryCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchZoomReq that = (MatchZoomReq) o;
        return JceUtil.equals(this.language, that.language) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.pageSize, that.pageSize) && JceUtil.equals(this.offset, that.offset) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.regionCode, that.regionCode) && JceUtil.equals(this.countryCode, that.countryCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.language), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.offset), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.countryCode)});
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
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
        _os.write(this.gameId, 1);
        _os.write(this.pageSize, 2);
        _os.write(this.offset, 3);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 4);
        }
        if (this.regionCode != null) {
            _os.write(this.regionCode, 5);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLanguage(_is.readString(0, false));
        setGameId(_is.read(this.gameId, 1, false));
        setPageSize(_is.read(this.pageSize, 2, false));
        setOffset(_is.read(this.offset, 3, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 4, false));
        setRegionCode(_is.readString(5, false));
        setCountryCode(_is.readString(6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MatchZoomReq> CREATOR = new Parcelable.Creator<MatchZoomReq>() {
        public MatchZoomReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MatchZoomReq jceStruct = new MatchZoomReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchZoomReq[] newArray(int i) {
            return new MatchZoomReq[i];
        }
    };
}
