package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExitRoomRecommendParam extends JceStruct implements Cloneable, Parcelable {

    public long anchorId = 0;
    public long udbUserId = 0;
    public long gameId = 0;
    public String regionCode = "";
    public String language = "";
    public long currentRoomId = 0;
    public String group = "";
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;

    public ExitRoomRecommendParam() {
        setAnchorId(this.anchorId);
        setUdbUserId(this.udbUserId);
        setGameId(this.gameId);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setCurrentRoomId(this.currentRoomId);
        setGroup(this.group);
    }

    public ExitRoomRecommendParam(long anchorId, long udbUserId, long gameId, String regionCode, String language, long currentRoomId, String group) {
        setAnchorId(anchorId);
        setUdbUserId(udbUserId);
        setGameId(gameId);
        setRegionCode(regionCode);
        setLanguage(language);
        setCurrentRoomId(currentRoomId);
        setGroup(group);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ExitRoomRecommendParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ExitRoomRecommendParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.regionCode, "regionCode");
        displayer.display(this.language, "language");
        displayer.display(this.currentRoomId, "currentRoomId");
        displayer.display(this.group, "group");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExitRoomRecommendParam that = (ExitRoomRecommendParam) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.regionCode, that.regionCode) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.currentRoomId, that.currentRoomId) && JceUtil.equals(this.group, that.group);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.language), JceUtil.hashCode(this.currentRoomId), JceUtil.hashCode(this.group)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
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

    public long getCurrentRoomId() {
        return this.currentRoomId;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        _os.write(this.udbUserId, 1);
        _os.write(this.gameId, 2);
        if (this.regionCode != null) {
            _os.write(this.regionCode, 3);
        }
        if (this.language != null) {
            _os.write(this.language, 4);
        }
        _os.write(this.currentRoomId, 5);
        if (this.group != null) {
            _os.write(this.group, 6);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setUdbUserId(_is.read(this.udbUserId, 1, false));
        setGameId(_is.read(this.gameId, 2, false));
        setRegionCode(_is.readString(3, false));
        setLanguage(_is.readString(4, false));
        setCurrentRoomId(_is.read(this.currentRoomId, 5, false));
        setGroup(_is.readString(6, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) _is.read(cache_baseParam, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ExitRoomRecommendParam> CREATOR = new Parcelable.Creator<ExitRoomRecommendParam>() {
        public ExitRoomRecommendParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ExitRoomRecommendParam jceStruct = new ExitRoomRecommendParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ExitRoomRecommendParam[] newArray(int i) {
            return new ExitRoomRecommendParam[i];
        }
    };
}
