package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearcheRecommendReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int isBuy = 0;
    public int isNewer = 0;
    public long roomId = 0;
    public String language = "";
    public BaseParam baseParam = null;
    public int lcid = 0;
    public String region = "";

    public SearcheRecommendReq() {
        setIsBuy(this.isBuy);
        setIsNewer(this.isNewer);
        setRoomId(this.roomId);
        setLanguage(this.language);
        setBaseParam(this.baseParam);
        setLcid(this.lcid);
        setRegion(this.region);
    }

    public SearcheRecommendReq(int isBuy, int isNewer, long roomId, String language, BaseParam baseParam, int lcid, String region) {
        setIsBuy(isBuy);
        setIsNewer(isNewer);
        setRoomId(roomId);
        setLanguage(language);
        setBaseParam(baseParam);
        setLcid(lcid);
        setRegion(region);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.SearcheRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SearcheRecommendReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.isBuy, "isBuy");
        displayer.display(this.isNewer, "isNewer");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.language, "language");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.region, "region");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearcheRecommendReq that = (SearcheRecommendReq) o;
        return JceUtil.equals(this.isBuy, that.isBuy) && JceUtil.equals(this.isNewer, that.isNewer) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.region, that.region);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.isBuy), JceUtil.hashCode(this.isNewer), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.region)});
    }

    public int getIsBuy() {
        return this.isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsNewer() {
        return this.isNewer;
    }

    public void setIsNewer(int isNewer) {
        this.isNewer = isNewer;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.isBuy, 0);
        _os.write(this.isNewer, 1);
        _os.write(this.roomId, 2);
        if (this.language != null) {
            _os.write(this.language, 3);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 4);
        }
        _os.write(this.lcid, 5);
        if (this.region != null) {
            _os.write(this.region, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIsBuy(_is.read(this.isBuy, 0, false));
        setIsNewer(_is.read(this.isNewer, 1, false));
        setRoomId(_is.read(this.roomId, 2, false));
        setLanguage(_is.readString(3, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 4, false));
        setLcid(_is.read(this.lcid, 5, false));
        setRegion(_is.readString(6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SearcheRecommendReq> CREATOR = new Parcelable.Creator<SearcheRecommendReq>() {
        public SearcheRecommendReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SearcheRecommendReq jceStruct = new SearcheRecommendReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SearcheRecommendReq[] newArray(int i) {
            return new SearcheRecommendReq[i];
        }
    };
}
