package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameTypeLiveRoomReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public String language = "";
    public int labelId = 0;
    public String gameAbbr = "";
    public int size = 0;
    public int pageNum = 0;
    public long gameType = 0;
    public int entertainmentLabel = 0;
    public BaseParam baseParam = null;
    public String countryCode = "";
    public int lcid = 0;
    public String regionCode = "";

    public GameTypeLiveRoomReq() {
        setLanguage(this.language);
        setLabelId(this.labelId);
        setGameAbbr(this.gameAbbr);
        setSize(this.size);
        setPageNum(this.pageNum);
        setGameType(this.gameType);
        setEntertainmentLabel(this.entertainmentLabel);
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
        setRegionCode(this.regionCode);
    }

    public GameTypeLiveRoomReq(String language, int labelId, String gameAbbr, int size, int pageNum, long gameType, int entertainmentLabel, BaseParam baseParam, String countryCode, int lcid, String regionCode) {
        setLanguage(language);
        setLabelId(labelId);
        setGameAbbr(gameAbbr);
        setSize(size);
        setPageNum(pageNum);
        setGameType(gameType);
        setEntertainmentLabel(entertainmentLabel);
        setBaseParam(baseParam);
        setCountryCode(countryCode);
        setLcid(lcid);
        setRegionCode(regionCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GameTypeLiveRoomReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTypeLiveRoomReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.language, "language");
        displayer.display(this.labelId, "labelId");
        displayer.display(this.gameAbbr, "gameAbbr");
        displayer.display(this.size, "size");
        displayer.display(this.pageNum, "pageNum");
        displayer.display(this.gameType, "gameType");
        displayer.display(this.entertainmentLabel, "entertainmentLabel");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.regionCode, "regionCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameTypeLiveRoomReq that = (GameTypeLiveRoomReq) o;
        return JceUtil.equals(this.language, that.language) && JceUtil.equals(this.labelId, that.labelId) && JceUtil.equals(this.gameAbbr, that.gameAbbr) && JceUtil.equals(this.size, that.size) && JceUtil.equals(this.pageNum, that.pageNum) && JceUtil.equals(this.gameType, that.gameType) && JceUtil.equals(this.entertainmentLabel, that.entertainmentLabel) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.regionCode, that.regionCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.language), JceUtil.hashCode(this.labelId), JceUtil.hashCode(this.gameAbbr), JceUtil.hashCode(this.size), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.entertainmentLabel), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.regionCode)});
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLabelId() {
        return this.labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getGameAbbr() {
        return this.gameAbbr;
    }

    public void setGameAbbr(String gameAbbr) {
        this.gameAbbr = gameAbbr;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public int getEntertainmentLabel() {
        return this.entertainmentLabel;
    }

    public void setEntertainmentLabel(int entertainmentLabel) {
        this.entertainmentLabel = entertainmentLabel;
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

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.language != null) {
            _os.write(this.language, 0);
        }
        _os.write(this.labelId, 1);
        if (this.gameAbbr != null) {
            _os.write(this.gameAbbr, 2);
        }
        _os.write(this.size, 3);
        _os.write(this.pageNum, 4);
        _os.write(this.gameType, 5);
        _os.write(this.entertainmentLabel, 6);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 7);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 8);
        }
        _os.write(this.lcid, 9);
        if (this.regionCode != null) {
            _os.write(this.regionCode, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLanguage(_is.readString(0, false));
        setLabelId(_is.read(this.labelId, 1, false));
        setGameAbbr(_is.readString(2, false));
        setSize(_is.read(this.size, 3, false));
        setPageNum(_is.read(this.pageNum, 4, false));
        setGameType(_is.read(this.gameType, 5, false));
        setEntertainmentLabel(_is.read(this.entertainmentLabel, 6, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 7, false));
        setCountryCode(_is.readString(8, false));
        setLcid(_is.read(this.lcid, 9, false));
        setRegionCode(_is.readString(10, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GameTypeLiveRoomReq> CREATOR = new Parcelable.Creator<GameTypeLiveRoomReq>() {
        public GameTypeLiveRoomReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GameTypeLiveRoomReq jceStruct = new GameTypeLiveRoomReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GameTypeLiveRoomReq[] newArray(int i) {
            return new GameTypeLiveRoomReq[i];
        }
    };
}
