package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommunityTabPostListReq extends JceStruct implements Cloneable, Parcelable {
    public int curPage = 0;
    public String deeplinkPostId = "";
    public java.util.ArrayList<String> topPostIds = null;
    static java.util.ArrayList<String> cache_topPostIds;
    public int size = 0;

    static BaseParam cache_baseParam;

    public String countryCode = "";
    public BaseParam baseParam = null;
    public int gameId = 0;
    public int sortType = 0;
    public int isSupportAt = 0;

    public CommunityTabPostListReq() {
        setCountryCode(this.countryCode);
        setBaseParam(this.baseParam);
        setGameId(this.gameId);
        setSortType(this.sortType);
        setIsSupportAt(this.isSupportAt);
    }

    public CommunityTabPostListReq(String countryCode, BaseParam baseParam, int gameId, int sortType, int isSupportAt) {
        setCountryCode(countryCode);
        setBaseParam(baseParam);
        setGameId(gameId);
        setSortType(sortType);
        setIsSupportAt(isSupportAt);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CommunityTabPostListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabPostListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.sortType, "sortType");
        displayer.display(this.isSupportAt, "isSupportAt");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityTabPostListReq that = (CommunityTabPostListReq) o;
        return JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.sortType, that.sortType) && JceUtil.equals(this.isSupportAt, that.isSupportAt);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.sortType), JceUtil.hashCode(this.isSupportAt)});
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getSortType() {
        return this.sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getIsSupportAt() {
        return this.isSupportAt;
    }

    public void setIsSupportAt(int isSupportAt) {
        this.isSupportAt = isSupportAt;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.countryCode != null) {
            _os.write(this.countryCode, 0);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 1);
        }
        _os.write(this.gameId, 2);
        _os.write(this.sortType, 3);
        _os.write(this.isSupportAt, 4);
        _os.write(this.curPage, 5);
        if (this.deeplinkPostId != null) {
            _os.write(this.deeplinkPostId, 6);
        }
        if (this.topPostIds != null) {
            _os.write(this.topPostIds, 7);
        }
        _os.write(this.size, 8);
    }

    public void readFrom(JceInputStream _is) {
        setCountryCode(_is.readString(0, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 1, false));
        setGameId(_is.read(this.gameId, 2, false));
        setSortType(_is.read(this.sortType, 3, false));
        setIsSupportAt(_is.read(this.isSupportAt, 4, false));
        this.curPage = _is.read(this.curPage, 5, false);
        this.deeplinkPostId = _is.readString(6, false);
        if (cache_topPostIds == null) {
            cache_topPostIds = new java.util.ArrayList<>();
            cache_topPostIds.add("");
        }
        this.topPostIds = (java.util.ArrayList<String>) _is.read(cache_topPostIds, 7, false);
        this.size = _is.read(this.size, 8, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommunityTabPostListReq> CREATOR = new Parcelable.Creator<CommunityTabPostListReq>() {
        public CommunityTabPostListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CommunityTabPostListReq jceStruct = new CommunityTabPostListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CommunityTabPostListReq[] newArray(int i) {
            return new CommunityTabPostListReq[i];
        }
    };
}
