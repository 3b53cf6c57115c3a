package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FanGroupRankInfo extends JceStruct implements Cloneable, Parcelable {

    public int index = 0;
    public String avatar = "";
    public int royalLevel = 0;
    public String leftBadgeIconV2 = "";
    public int level = 0;
    public String badgeName = "";
    public String badgeIcon = "";
    public String dynamicAvatarBoxUrl = "";
    public long udbUserId = 0;
    public String nickName = "";

    public FanGroupRankInfo() {
        setIndex(this.index);
        setAvatar(this.avatar);
        setRoyalLevel(this.royalLevel);
        setLeftBadgeIconV2(this.leftBadgeIconV2);
        setLevel(this.level);
        setBadgeName(this.badgeName);
        setBadgeIcon(this.badgeIcon);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setUdbUserId(this.udbUserId);
        setNickName(this.nickName);
    }

    public FanGroupRankInfo(int index, String avatar, int royalLevel, String leftBadgeIconV2, int level, String badgeName, String badgeIcon, String dynamicAvatarBoxUrl, long udbUserId, String nickName) {
        setIndex(index);
        setAvatar(avatar);
        setRoyalLevel(royalLevel);
        setLeftBadgeIconV2(leftBadgeIconV2);
        setLevel(level);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setUdbUserId(udbUserId);
        setNickName(nickName);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FanGroupRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FanGroupRankInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.index, "index");
        displayer.display(this.avatar, "avatar");
        displayer.display(this.royalLevel, "royalLevel");
        displayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
        displayer.display(this.level, "level");
        displayer.display(this.badgeName, "badgeName");
        displayer.display(this.badgeIcon, "badgeIcon");
        displayer.display(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.nickName, "nickName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FanGroupRankInfo that = (FanGroupRankInfo) o;
        return JceUtil.equals(this.index, that.index) && JceUtil.equals(this.avatar, that.avatar) && JceUtil.equals(this.royalLevel, that.royalLevel) && JceUtil.equals(this.leftBadgeIconV2, that.leftBadgeIconV2) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.badgeName, that.badgeName) && JceUtil.equals(this.badgeIcon, that.badgeIcon) && JceUtil.equals(this.dynamicAvatarBoxUrl, that.dynamicAvatarBoxUrl) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.nickName, that.nickName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.index), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.royalLevel), JceUtil.hashCode(this.leftBadgeIconV2), JceUtil.hashCode(this.level), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.dynamicAvatarBoxUrl), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.nickName)});
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRoyalLevel() {
        return this.royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public String getLeftBadgeIconV2() {
        return this.leftBadgeIconV2;
    }

    public void setLeftBadgeIconV2(String leftBadgeIconV2) {
        this.leftBadgeIconV2 = leftBadgeIconV2;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBadgeName() {
        return this.badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.index, 0);
        if (this.avatar != null) {
            _os.write(this.avatar, 1);
        }
        _os.write(this.royalLevel, 2);
        if (this.leftBadgeIconV2 != null) {
            _os.write(this.leftBadgeIconV2, 3);
        }
        _os.write(this.level, 4);
        if (this.badgeName != null) {
            _os.write(this.badgeName, 5);
        }
        if (this.badgeIcon != null) {
            _os.write(this.badgeIcon, 6);
        }
        if (this.dynamicAvatarBoxUrl != null) {
            _os.write(this.dynamicAvatarBoxUrl, 7);
        }
        _os.write(this.udbUserId, 8);
        if (this.nickName != null) {
            _os.write(this.nickName, 9);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIndex(_is.read(this.index, 0, false));
        setAvatar(_is.readString(1, false));
        setRoyalLevel(_is.read(this.royalLevel, 2, false));
        setLeftBadgeIconV2(_is.readString(3, false));
        setLevel(_is.read(this.level, 4, false));
        setBadgeName(_is.readString(5, false));
        setBadgeIcon(_is.readString(6, false));
        setDynamicAvatarBoxUrl(_is.readString(7, false));
        setUdbUserId(_is.read(this.udbUserId, 8, false));
        setNickName(_is.readString(9, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FanGroupRankInfo> CREATOR = new Parcelable.Creator<FanGroupRankInfo>() {
        public FanGroupRankInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FanGroupRankInfo jceStruct = new FanGroupRankInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FanGroupRankInfo[] newArray(int i) {
            return new FanGroupRankInfo[i];
        }
    };
}
