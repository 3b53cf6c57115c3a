package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TransDownFanJoinClubPacketRspV2 extends JceStruct implements Cloneable, Parcelable {

    public int fanType = 0;
    public String avatarUrl = "";
    public int isQualified = 0;
    public int level = 0;
    public String badgeName = "";
    public String badgeIcon = "";
    public String leftBadgeIconV2 = "";
    public int discount = 0;

    public TransDownFanJoinClubPacketRspV2() {
        setFanType(this.fanType);
        setAvatarUrl(this.avatarUrl);
        setIsQualified(this.isQualified);
        setLevel(this.level);
        setBadgeName(this.badgeName);
        setBadgeIcon(this.badgeIcon);
        setLeftBadgeIconV2(this.leftBadgeIconV2);
        setDiscount(this.discount);
    }

    public TransDownFanJoinClubPacketRspV2(int fanType, String avatarUrl, int isQualified, int level, String badgeName, String badgeIcon, String leftBadgeIconV2, int discount) {
        setFanType(fanType);
        setAvatarUrl(avatarUrl);
        setIsQualified(isQualified);
        setLevel(level);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setLeftBadgeIconV2(leftBadgeIconV2);
        setDiscount(discount);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.TransDownFanJoinClubPacketRspV2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TransDownFanJoinClubPacketRspV2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.fanType, "fanType");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.isQualified, "isQualified");
        displayer.display(this.level, "level");
        displayer.display(this.badgeName, "badgeName");
        displayer.display(this.badgeIcon, "badgeIcon");
        displayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
        displayer.display(this.discount, "discount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TransDownFanJoinClubPacketRspV2 that = (TransDownFanJoinClubPacketRspV2) o;
        return JceUtil.equals(this.fanType, that.fanType) && JceUtil.equals(this.avatarUrl, that.avatarUrl) && JceUtil.equals(this.isQualified, that.isQualified) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.badgeName, that.badgeName) && JceUtil.equals(this.badgeIcon, that.badgeIcon) && JceUtil.equals(this.leftBadgeIconV2, that.leftBadgeIconV2) && JceUtil.equals(this.discount, that.discount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.fanType), JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.isQualified), JceUtil.hashCode(this.level), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.leftBadgeIconV2), JceUtil.hashCode(this.discount)});
    }

    public int getFanType() {
        return this.fanType;
    }

    public void setFanType(int fanType) {
        this.fanType = fanType;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getIsQualified() {
        return this.isQualified;
    }

    public void setIsQualified(int isQualified) {
        this.isQualified = isQualified;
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

    public String getLeftBadgeIconV2() {
        return this.leftBadgeIconV2;
    }

    public void setLeftBadgeIconV2(String leftBadgeIconV2) {
        this.leftBadgeIconV2 = leftBadgeIconV2;
    }

    public int getDiscount() {
        return this.discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.fanType, 0);
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 1);
        }
        _os.write(this.isQualified, 2);
        _os.write(this.level, 3);
        if (this.badgeName != null) {
            _os.write(this.badgeName, 4);
        }
        if (this.badgeIcon != null) {
            _os.write(this.badgeIcon, 5);
        }
        if (this.leftBadgeIconV2 != null) {
            _os.write(this.leftBadgeIconV2, 6);
        }
        _os.write(this.discount, 7);
    }

    public void readFrom(JceInputStream _is) {
        setFanType(_is.read(this.fanType, 0, false));
        setAvatarUrl(_is.readString(1, false));
        setIsQualified(_is.read(this.isQualified, 2, false));
        setLevel(_is.read(this.level, 3, false));
        setBadgeName(_is.readString(4, false));
        setBadgeIcon(_is.readString(5, false));
        setLeftBadgeIconV2(_is.readString(6, false));
        setDiscount(_is.read(this.discount, 7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TransDownFanJoinClubPacketRspV2> CREATOR = new Parcelable.Creator<TransDownFanJoinClubPacketRspV2>() {
        public TransDownFanJoinClubPacketRspV2 createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            TransDownFanJoinClubPacketRspV2 jceStruct = new TransDownFanJoinClubPacketRspV2();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public TransDownFanJoinClubPacketRspV2[] newArray(int i) {
            return new TransDownFanJoinClubPacketRspV2[i];
        }
    };
}
