package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserRoomBackgroundInfo extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_mExtraData;

    public String sShowUrl = "";
    public String sUrl = "";
    public String sUrlDark = "";
    public Map<String, String> mExtraData = null;

    public UserRoomBackgroundInfo() {
        setSShowUrl(this.sShowUrl);
        setMExtraData(this.mExtraData);
    }

    public UserRoomBackgroundInfo(String sShowUrl, Map<String, String> mExtraData) {
        setSShowUrl(sShowUrl);
        setMExtraData(mExtraData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UserRoomBackgroundInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserRoomBackgroundInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sShowUrl, "sShowUrl");
        displayer.display(this.mExtraData, "mExtraData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRoomBackgroundInfo that = (UserRoomBackgroundInfo) o;
        return JceUtil.equals(this.sShowUrl, that.sShowUrl) && JceUtil.equals(this.mExtraData, that.mExtraData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sShowUrl), JceUtil.hashCode(this.mExtraData)});
    }

    public String getSShowUrl() {
        return this.sShowUrl;
    }

    public void setSShowUrl(String sShowUrl) {
        this.sShowUrl = sShowUrl;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sShowUrl != null) {
            _os.write(this.sShowUrl, 0);
        }
        if (this.mExtraData != null) {
            _os.write(this.mExtraData, 1);
        }
        if (this.sUrl != null) {
            _os.write(this.sUrl, 2);
        }
        if (this.sUrlDark != null) {
            _os.write(this.sUrlDark, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSShowUrl(_is.readString(0, false));
        if (cache_mExtraData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mExtraData = __var;
        }
        setMExtraData((Map) _is.read(cache_mExtraData, 1, false));
        this.sUrl = _is.readString(2, false);
        this.sUrlDark = _is.readString(3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserRoomBackgroundInfo> CREATOR = new Parcelable.Creator<UserRoomBackgroundInfo>() {
        public UserRoomBackgroundInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserRoomBackgroundInfo jceStruct = new UserRoomBackgroundInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserRoomBackgroundInfo[] newArray(int i) {
            return new UserRoomBackgroundInfo[i];
        }
    };
}
