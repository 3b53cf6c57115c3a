package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import java.util.Map;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLevelPageInfo extends JceStruct implements Cloneable, Parcelable {

    public int iLevel = 0;
    public long lExp = 0;
    public long lExpLowerLimit = 0;
    public long lNextLevelExpLimit = 0;
    static Map<String, UserLevelTaskInfo> cache_mTaskInfo;
    public Map<String, UserLevelTaskInfo> mTaskInfo = null;

    public UserLevelPageInfo() {
        setILevel(this.iLevel);
        setLExp(this.lExp);
        setLExpLowerLimit(this.lExpLowerLimit);
        setLNextLevelExpLimit(this.lNextLevelExpLimit);
    }

    public UserLevelPageInfo(int iLevel, long lExp, long lExpLowerLimit, long lNextLevelExpLimit) {
        setILevel(iLevel);
        setLExp(lExp);
        setLExpLowerLimit(lExpLowerLimit);
        setLNextLevelExpLimit(lNextLevelExpLimit);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UserLevelPageInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevelPageInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.lExp, "lExp");
        displayer.display(this.lExpLowerLimit, "lExpLowerLimit");
        displayer.display(this.lNextLevelExpLimit, "lNextLevelExpLimit");
        displayer.display(this.mTaskInfo, "mTaskInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserLevelPageInfo that = (UserLevelPageInfo) o;
        return JceUtil.equals(this.iLevel, that.iLevel) && JceUtil.equals(this.lExp, that.lExp) && JceUtil.equals(this.lExpLowerLimit, that.lExpLowerLimit) && JceUtil.equals(this.lNextLevelExpLimit, that.lNextLevelExpLimit);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lExpLowerLimit), JceUtil.hashCode(this.lNextLevelExpLimit)});
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public long getLExp() {
        return this.lExp;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public long getLExpLowerLimit() {
        return this.lExpLowerLimit;
    }

    public void setLExpLowerLimit(long lExpLowerLimit) {
        this.lExpLowerLimit = lExpLowerLimit;
    }

    public long getLNextLevelExpLimit() {
        return this.lNextLevelExpLimit;
    }

    public void setLNextLevelExpLimit(long lNextLevelExpLimit) {
        this.lNextLevelExpLimit = lNextLevelExpLimit;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
        _os.write(this.lExp, 1);
        _os.write(this.lExpLowerLimit, 2);
        _os.write(this.lNextLevelExpLimit, 3);
        if (this.mTaskInfo != null) {
            _os.write(this.mTaskInfo, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setILevel(_is.read(this.iLevel, 0, false));
        setLExp(_is.read(this.lExp, 1, false));
        setLExpLowerLimit(_is.read(this.lExpLowerLimit, 2, false));
        setLNextLevelExpLimit(_is.read(this.lNextLevelExpLimit, 3, false));
        if (cache_mTaskInfo == null) {
            cache_mTaskInfo = new java.util.HashMap<>();
            cache_mTaskInfo.put("", new UserLevelTaskInfo());
        }
        this.mTaskInfo = (Map<String, UserLevelTaskInfo>) _is.read(cache_mTaskInfo, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelPageInfo> CREATOR = new Parcelable.Creator<UserLevelPageInfo>() {
        public UserLevelPageInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserLevelPageInfo jceStruct = new UserLevelPageInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserLevelPageInfo[] newArray(int i) {
            return new UserLevelPageInfo[i];
        }
    };
}
