package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetEntertainmentLableReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long gameId = 0;
    public String language = "";
    public String region = "";
    public BaseParam baseParam = null;

    public GetEntertainmentLableReq() {
        setGameId(this.gameId);
        setLanguage(this.language);
        setRegion(this.region);
        setBaseParam(this.baseParam);
    }

    public GetEntertainmentLableReq(long gameId, String language, String region, BaseParam baseParam) {
        setGameId(gameId);
        setLanguage(language);
        setRegion(region);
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
        return "NimoBuss.GetEntertainmentLableReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetEntertainmentLableReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.gameId, "gameId");
        displayer.display(this.language, "language");
        displayer.display(this.region, "region");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetEntertainmentLableReq that = (GetEntertainmentLableReq) o;
        return JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.region, that.region) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.region), JceUtil.hashCode(this.baseParam)});
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        if (this.language != null) {
            _os.write(this.language, 1);
        }
        if (this.region != null) {
            _os.write(this.region, 2);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setGameId(_is.read(this.gameId, 0, false));
        setLanguage(_is.readString(1, false));
        setRegion(_is.readString(2, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetEntertainmentLableReq> CREATOR = new Parcelable.Creator<GetEntertainmentLableReq>() {
        public GetEntertainmentLableReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetEntertainmentLableReq jceStruct = new GetEntertainmentLableReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetEntertainmentLableReq[] newArray(int i) {
            return new GetEntertainmentLableReq[i];
        }
    };
}
