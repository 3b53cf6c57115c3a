package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomActivityListReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int gameType = 0;
    public long roomId = 0;
    public String language = "";
    public BaseParam baseParam = null;
    public String countryCode = "";
    public int lcid = 0;

    public RoomActivityListReq() {
        setGameType(this.gameType);
        setRoomId(this.roomId);
        setLanguage(this.language);
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
    }

    public RoomActivityListReq(int gameType, long roomId, String language, BaseParam baseParam, String countryCode, int lcid) {
        setGameType(gameType);
        setRoomId(roomId);
        setLanguage(language);
        setBaseParam(baseParam);
        setCountryCode(countryCode);
        setLcid(lcid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RoomActivityListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomActivityListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.gameType, "gameType");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.language, "language");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.lcid, "lcid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomActivityListReq that = (RoomActivityListReq) o;
        return JceUtil.equals(this.gameType, that.gameType) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.lcid, that.lcid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.lcid)});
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameType, 0);
        _os.write(this.roomId, 1);
        if (this.language != null) {
            _os.write(this.language, 2);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 3);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 4);
        }
        _os.write(this.lcid, 5);
    }

    public void readFrom(JceInputStream _is) {
        setGameType(_is.read(this.gameType, 0, false));
        setRoomId(_is.read(this.roomId, 1, false));
        setLanguage(_is.readString(2, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 3, false));
        setCountryCode(_is.readString(4, false));
        setLcid(_is.read(this.lcid, 5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RoomActivityListReq> CREATOR = new Parcelable.Creator<RoomActivityListReq>() {
        public RoomActivityListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RoomActivityListReq jceStruct = new RoomActivityListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RoomActivityListReq[] newArray(int i) {
            return new RoomActivityListReq[i];
        }
    };
}
