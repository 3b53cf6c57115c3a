package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowNewUserParam extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public String countryCode = "";
    public String regionCode = "";
    public String language = "";
    public long gameType = 0;
    public int pageNum = 0;
    public int sortType = 0;
    public int size = 0;

    public ShowNewUserParam() {
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setGameType(this.gameType);
        setPageNum(this.pageNum);
        setSortType(this.sortType);
    }

    public ShowNewUserParam(BaseParam baseParam, String countryCode, String regionCode, String language, long gameType, int pageNum, int sortType) {
        setBaseParam(baseParam);
        setCountryCode(countryCode);
        setRegionCode(regionCode);
        setLanguage(language);
        setGameType(gameType);
        setPageNum(pageNum);
        setSortType(sortType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ShowNewUserParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ShowNewUserParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.regionCode, "regionCode");
        displayer.display(this.language, "language");
        displayer.display(this.gameType, "gameType");
        displayer.display(this.pageNum, "pageNum");
        displayer.display(this.sortType, "sortType");
        displayer.display(this.size, "size");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShowNewUserParam that = (ShowNewUserParam) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.regionCode, that.regionCode) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.gameType, that.gameType) && JceUtil.equals(this.pageNum, that.pageNum) && JceUtil.equals(this.sortType, that.sortType) && JceUtil.equals(this.size, that.size);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.language), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.sortType), JceUtil.hashCode(this.size)});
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

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getSortType() {
        return this.sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 1);
        }
        if (this.regionCode != null) {
            _os.write(this.regionCode, 2);
        }
        if (this.language != null) {
            _os.write(this.language, 3);
        }
        _os.write(this.gameType, 4);
        _os.write(this.pageNum, 5);
        _os.write(this.sortType, 6);
        _os.write(this.size, 7);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setCountryCode(_is.readString(1, false));
        setRegionCode(_is.readString(2, false));
        setLanguage(_is.readString(3, false));
        setGameType(_is.read(this.gameType, 4, false));
        setPageNum(_is.read(this.pageNum, 5, false));
        setSortType(_is.read(this.sortType, 6, false));
        this.size = _is.read(this.size, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ShowNewUserParam> CREATOR = new Parcelable.Creator<ShowNewUserParam>() {
        public ShowNewUserParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ShowNewUserParam jceStruct = new ShowNewUserParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ShowNewUserParam[] newArray(int i) {
            return new ShowNewUserParam[i];
        }
    };
}
