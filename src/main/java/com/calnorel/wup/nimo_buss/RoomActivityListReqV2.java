package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomActivityListReqV2 extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int gameType = 0;
    public long roomId = 0;
    public String countryCode = "";
    public String language = "";
    public int lcid = 0;
    public BaseParam baseParam = null;

    public RoomActivityListReqV2() {
        setGameType(this.gameType);
        setRoomId(this.roomId);
        setCountryCode(this.countryCode);
        setLanguage(this.language);
        setLcid(this.lcid);
        setBaseParam(this.baseParam);
    }

    public RoomActivityListReqV2(int gameType, long roomId, String countryCode, String language, int lcid, BaseParam baseParam) {
        setGameType(gameType);
        setRoomId(roomId);
        setCountryCode(countryCode);
        setLanguage(language);
        setLcid(lcid);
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
        return "NimoBuss.RoomActivityListReqV2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomActivityListReqV2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.gameType, "gameType");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.language, "language");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomActivityListReqV2 that = (RoomActivityListReqV2) o;
        return JceUtil.equals(this.gameType, that.gameType) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.language), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.baseParam)});
    }

    public int getGameType() {
        return this.gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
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

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameType, 0);
        _os.write(this.roomId, 1);
        if (this.countryCode != null) {
            _os.write(this.countryCode, 2);
        }
        if (this.language != null) {
            _os.write(this.language, 3);
        }
        _os.write(this.lcid, 4);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setGameType(_is.read(this.gameType, 0, false));
        setRoomId(_is.read(this.roomId, 1, false));
        setCountryCode(_is.readString(2, false));
        setLanguage(_is.readString(3, false));
        setLcid(_is.read(this.lcid, 4, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RoomActivityListReqV2> CREATOR = new Parcelable.Creator<RoomActivityListReqV2>() {
        public RoomActivityListReqV2 createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RoomActivityListReqV2 jceStruct = new RoomActivityListReqV2();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RoomActivityListReqV2[] newArray(int i) {
            return new RoomActivityListReqV2[i];
        }
    };
}
