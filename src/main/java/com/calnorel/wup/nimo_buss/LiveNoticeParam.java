package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveNoticeParam extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long anchorId = 0;
    public BaseParam baseParam = null;
    public long nextLiveNoticeTimestamp = 0;
    public long roomId = 0;
    public long userId = 0;
    public String countryCode = "";
    public String language = "";

    public LiveNoticeParam() {
        setAnchorId(this.anchorId);
        setBaseParam(this.baseParam);
        setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
        setRoomId(this.roomId);
        setUserId(this.userId);
        setCountryCode(this.countryCode);
        setLanguage(this.language);
    }

    public LiveNoticeParam(long anchorId, BaseParam baseParam, long nextLiveNoticeTimestamp, long roomId, long userId, String countryCode, String language) {
        setAnchorId(anchorId);
        setBaseParam(baseParam);
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setRoomId(roomId);
        setUserId(userId);
        setCountryCode(countryCode);
        setLanguage(language);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveNoticeParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveNoticeParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.userId, "userId");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.language, "language");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveNoticeParam that = (LiveNoticeParam) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.nextLiveNoticeTimestamp, that.nextLiveNoticeTimestamp) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.language, that.language);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.nextLiveNoticeTimestamp), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.language)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 1);
        }
        _os.write(this.nextLiveNoticeTimestamp, 2);
        _os.write(this.roomId, 3);
        _os.write(this.userId, 4);
        if (this.countryCode != null) {
            _os.write(this.countryCode, 5);
        }
        if (this.language != null) {
            _os.write(this.language, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 1, false));
        setNextLiveNoticeTimestamp(_is.read(this.nextLiveNoticeTimestamp, 2, false));
        setRoomId(_is.read(this.roomId, 3, false));
        setUserId(_is.read(this.userId, 4, false));
        setCountryCode(_is.readString(5, false));
        setLanguage(_is.readString(6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveNoticeParam> CREATOR = new Parcelable.Creator<LiveNoticeParam>() {
        public LiveNoticeParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveNoticeParam jceStruct = new LiveNoticeParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveNoticeParam[] newArray(int i) {
            return new LiveNoticeParam[i];
        }
    };
}
