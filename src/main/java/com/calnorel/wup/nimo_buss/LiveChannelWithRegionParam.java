package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveChannelWithRegionParam extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<Long> cache_subGameTypeList;
    static BaseParam cache_baseParam;

    public int pageNum = 0;
    public long gameType = 0;
    public int entertainmentLabel = 0;
    public String language = "";
    public int size = 0;
    public int labelType = 0;
    public ArrayList<Long> subGameTypeList = null;
    public String regionCode = "";
    public int labelId = 0;
    public BaseParam baseParam = null;

    public LiveChannelWithRegionParam() {
        setPageNum(this.pageNum);
        setGameType(this.gameType);
        setEntertainmentLabel(this.entertainmentLabel);
        setLanguage(this.language);
        setSize(this.size);
        setLabelType(this.labelType);
        setSubGameTypeList(this.subGameTypeList);
        setRegionCode(this.regionCode);
        setLabelId(this.labelId);
        setBaseParam(this.baseParam);
    }

    public LiveChannelWithRegionParam(int pageNum, long gameType, int entertainmentLabel, String language, int size, int labelType, ArrayList<Long> subGameTypeList, String regionCode, int labelId, BaseParam baseParam) {
        setPageNum(pageNum);
        setGameType(gameType);
        setEntertainmentLabel(entertainmentLabel);
        setLanguage(language);
        setSize(size);
        setLabelType(labelType);
        setSubGameTypeList(subGameTypeList);
        setRegionCode(regionCode);
        setLabelId(labelId);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveChannelWithRegionParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.pageNum, "pageNum");
        displayer.display(this.gameType, "gameType");
        displayer.display(this.entertainmentLabel, "entertainmentLabel");
        displayer.display(this.language, "language");
        displayer.display(this.size, "size");
        displayer.display(this.labelType, "labelType");
        displayer.display(this.subGameTypeList, "subGameTypeList");
        displayer.display(this.regionCode, "regionCode");
        displayer.display(this.labelId, "labelId");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveChannelWithRegionParam that = (LiveChannelWithRegionParam) o;
        return JceUtil.equals(this.pageNum, that.pageNum) && JceUtil.equals(this.gameType, that.gameType) && JceUtil.equals(this.entertainmentLabel, that.entertainmentLabel) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.size, that.size) && JceUtil.equals(this.labelType, that.labelType) && JceUtil.equals(this.subGameTypeList, that.subGameTypeList) && JceUtil.equals(this.regionCode, that.regionCode) && JceUtil.equals(this.labelId, that.labelId) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.entertainmentLabel), JceUtil.hashCode(this.language), JceUtil.hashCode(this.size), JceUtil.hashCode(this.labelType), JceUtil.hashCode(this.subGameTypeList), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.labelId), JceUtil.hashCode(this.baseParam)});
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

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLabelType() {
        return this.labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public ArrayList<Long> getSubGameTypeList() {
        return this.subGameTypeList;
    }

    public void setSubGameTypeList(ArrayList<Long> subGameTypeList) {
        this.subGameTypeList = subGameTypeList;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getLabelId() {
        return this.labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pageNum, 0);
        _os.write(this.gameType, 1);
        _os.write(this.entertainmentLabel, 2);
        if (this.language != null) {
            _os.write(this.language, 3);
        }
        _os.write(this.size, 4);
        _os.write(this.labelType, 5);
        if (this.subGameTypeList != null) {
            _os.write(this.subGameTypeList, 6);
        }
        if (this.regionCode != null) {
            _os.write(this.regionCode, 7);
        }
        _os.write(this.labelId, 8);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 9);
        }
    }

    public void readFrom(JceInputStream _is) {
        setPageNum(_is.read(this.pageNum, 0, false));
        setGameType(_is.read(this.gameType, 1, false));
        setEntertainmentLabel(_is.read(this.entertainmentLabel, 2, false));
        setLanguage(_is.readString(3, false));
        setSize(_is.read(this.size, 4, false));
        setLabelType(_is.read(this.labelType, 5, false));
        if (cache_subGameTypeList == null) {
            ArrayList<Long> __var = new ArrayList<>();
            __var.add(0L);
            cache_subGameTypeList = __var;
        }
        setSubGameTypeList((ArrayList) _is.read(cache_subGameTypeList, 6, false));
        setRegionCode(_is.readString(7, false));
        setLabelId(_is.read(this.labelId, 8, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 9, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveChannelWithRegionParam> CREATOR = new Parcelable.Creator<LiveChannelWithRegionParam>() {
        public LiveChannelWithRegionParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveChannelWithRegionParam jceStruct = new LiveChannelWithRegionParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveChannelWithRegionParam[] newArray(int i) {
            return new LiveChannelWithRegionParam[i];
        }
    };
}
