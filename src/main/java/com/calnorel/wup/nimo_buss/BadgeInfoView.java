package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BadgeInfoView extends JceStruct implements Cloneable, Parcelable {

    public int wear = 0;
    public int badgeStatus = 0;
    public int level = 0;
    public long badgeId = 0;
    public String avatar = "";
    public String dynamicAvatarBoxUrl = "";
    public int onLive = 0;
    public int currentRoom = 0;
    public String leftBadgeIconV2 = "";
    public String badgeName = "";
    public String badgeIcon = "";
    public long anchorId = 0;
    public String anchorName = "";
    public long nowIntimate = 0;
    public long nextNeedIntimate = 0;
    public long limitGrowthValue = 0;
    public long growthValue = 0;
    public long freeGrowthValue = 0;
    public long freeGrowthValueLimit = 0;
    public long roomId = 0;
    public int templateType = 0;

    public BadgeInfoView() {
        setWear(this.wear);
        setBadgeStatus(this.badgeStatus);
        setLevel(this.level);
        setBadgeId(this.badgeId);
        setAvatar(this.avatar);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setOnLive(this.onLive);
        setCurrentRoom(this.currentRoom);
        setLeftBadgeIconV2(this.leftBadgeIconV2);
        setBadgeName(this.badgeName);
        setBadgeIcon(this.badgeIcon);
        setAnchorId(this.anchorId);
        setAnchorName(this.anchorName);
        setNowIntimate(this.nowIntimate);
        setNextNeedIntimate(this.nextNeedIntimate);
        setLimitGrowthValue(this.limitGrowthValue);
        setGrowthValue(this.growthValue);
        setFreeGrowthValue(this.freeGrowthValue);
        setFreeGrowthValueLimit(this.freeGrowthValueLimit);
        setRoomId(this.roomId);
        setTemplateType(this.templateType);
    }

    public BadgeInfoView(int wear, int badgeStatus, int level, long badgeId, String avatar, String dynamicAvatarBoxUrl, int onLive, int currentRoom, String leftBadgeIconV2, String badgeName, String badgeIcon, long anchorId, String anchorName, long nowIntimate, long nextNeedIntimate, long limitGrowthValue, long growthValue, long freeGrowthValue, long freeGrowthValueLimit, long roomId, int templateType) {
        setWear(wear);
        setBadgeStatus(badgeStatus);
        setLevel(level);
        setBadgeId(badgeId);
        setAvatar(avatar);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setOnLive(onLive);
        setCurrentRoom(currentRoom);
        setLeftBadgeIconV2(leftBadgeIconV2);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setAnchorId(anchorId);
        setAnchorName(anchorName);
        setNowIntimate(nowIntimate);
        setNextNeedIntimate(nextNeedIntimate);
        setLimitGrowthValue(limitGrowthValue);
        setGrowthValue(growthValue);
        setFreeGrowthValue(freeGrowthValue);
        setFreeGrowthValueLimit(freeGrowthValueLimit);
        setRoomId(roomId);
        setTemplateType(templateType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.BadgeInfoView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BadgeInfoView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.wear, "wear");
        displayer.display(this.badgeStatus, "badgeStatus");
        displayer.display(this.level, "level");
        displayer.display(this.badgeId, "badgeId");
        displayer.display(this.avatar, "avatar");
        displayer.display(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        displayer.display(this.onLive, "onLive");
        displayer.display(this.currentRoom, "currentRoom");
        displayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
        displayer.display(this.badgeName, "badgeName");
        displayer.display(this.badgeIcon, "badgeIcon");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.anchorName, "anchorName");
        displayer.display(this.nowIntimate, "nowIntimate");
        displayer.display(this.nextNeedIntimate, "nextNeedIntimate");
        displayer.display(this.limitGrowthValue, "limitGrowthValue");
        displayer.display(this.growthValue, "growthValue");
        displayer.display(this.freeGrowthValue, "freeGrowthValue");
        displayer.display(this.freeGrowthValueLimit, "freeGrowthValueLimit");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.templateType, "templateType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BadgeInfoView that = (BadgeInfoView) o;
        return JceUtil.equals(this.wear, that.wear) && JceUtil.equals(this.badgeStatus, that.badgeStatus) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.badgeId, that.badgeId) && JceUtil.equals(this.avatar, that.avatar) && JceUtil.equals(this.dynamicAvatarBoxUrl, that.dynamicAvatarBoxUrl) && JceUtil.equals(this.onLive, that.onLive) && JceUtil.equals(this.currentRoom, that.currentRoom) && JceUtil.equals(this.leftBadgeIconV2, that.leftBadgeIconV2) && JceUtil.equals(this.badgeName, that.badgeName) && JceUtil.equals(this.badgeIcon, that.badgeIcon) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.anchorName, that.anchorName) && JceUtil.equals(this.nowIntimate, that.nowIntimate) && JceUtil.equals(this.nextNeedIntimate, that.nextNeedIntimate) && JceUtil.equals(this.limitGrowthValue, that.limitGrowthValue) && JceUtil.equals(this.growthValue, that.growthValue) && JceUtil.equals(this.freeGrowthValue, that.freeGrowthValue) && JceUtil.equals(this.freeGrowthValueLimit, that.freeGrowthValueLimit) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.templateType, that.templateType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.wear), JceUtil.hashCode(this.badgeStatus), JceUtil.hashCode(this.level), JceUtil.hashCode(this.badgeId), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.dynamicAvatarBoxUrl), JceUtil.hashCode(this.onLive), JceUtil.hashCode(this.currentRoom), JceUtil.hashCode(this.leftBadgeIconV2), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.anchorName), JceUtil.hashCode(this.nowIntimate), JceUtil.hashCode(this.nextNeedIntimate), JceUtil.hashCode(this.limitGrowthValue), JceUtil.hashCode(this.growthValue), JceUtil.hashCode(this.freeGrowthValue), JceUtil.hashCode(this.freeGrowthValueLimit), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.templateType)});
    }

    public int getWear() {
        return this.wear;
    }

    public void setWear(int wear) {
        this.wear = wear;
    }

    public int getBadgeStatus() {
        return this.badgeStatus;
    }

    public void setBadgeStatus(int badgeStatus) {
        this.badgeStatus = badgeStatus;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getBadgeId() {
        return this.badgeId;
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public int getOnLive() {
        return this.onLive;
    }

    public void setOnLive(int onLive) {
        this.onLive = onLive;
    }

    public int getCurrentRoom() {
        return this.currentRoom;
    }

    public void setCurrentRoom(int currentRoom) {
        this.currentRoom = currentRoom;
    }

    public String getLeftBadgeIconV2() {
        return this.leftBadgeIconV2;
    }

    public void setLeftBadgeIconV2(String leftBadgeIconV2) {
        this.leftBadgeIconV2 = leftBadgeIconV2;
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

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public long getNowIntimate() {
        return this.nowIntimate;
    }

    public void setNowIntimate(long nowIntimate) {
        this.nowIntimate = nowIntimate;
    }

    public long getNextNeedIntimate() {
        return this.nextNeedIntimate;
    }

    public void setNextNeedIntimate(long nextNeedIntimate) {
        this.nextNeedIntimate = nextNeedIntimate;
    }

    public long getLimitGrowthValue() {
        return this.limitGrowthValue;
    }

    public void setLimitGrowthValue(long limitGrowthValue) {
        this.limitGrowthValue = limitGrowthValue;
    }

    public long getGrowthValue() {
        return this.growthValue;
    }

    public void setGrowthValue(long growthValue) {
        this.growthValue = growthValue;
    }

    public long getFreeGrowthValue() {
        return this.freeGrowthValue;
    }

    public void setFreeGrowthValue(long freeGrowthValue) {
        this.freeGrowthValue = freeGrowthValue;
    }

    public long getFreeGrowthValueLimit() {
        return this.freeGrowthValueLimit;
    }

    public void setFreeGrowthValueLimit(long freeGrowthValueLimit) {
        this.freeGrowthValueLimit = freeGrowthValueLimit;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.wear, 0);
        _os.write(this.badgeStatus, 1);
        _os.write(this.level, 2);
        _os.write(this.badgeId, 3);
        if (this.avatar != null) {
            _os.write(this.avatar, 4);
        }
        if (this.dynamicAvatarBoxUrl != null) {
            _os.write(this.dynamicAvatarBoxUrl, 5);
        }
        _os.write(this.onLive, 6);
        _os.write(this.currentRoom, 7);
        if (this.leftBadgeIconV2 != null) {
            _os.write(this.leftBadgeIconV2, 8);
        }
        if (this.badgeName != null) {
            _os.write(this.badgeName, 9);
        }
        if (this.badgeIcon != null) {
            _os.write(this.badgeIcon, 10);
        }
        _os.write(this.anchorId, 11);
        if (this.anchorName != null) {
            _os.write(this.anchorName, 12);
        }
        _os.write(this.nowIntimate, 13);
        _os.write(this.nextNeedIntimate, 14);
        _os.write(this.limitGrowthValue, 15);
        _os.write(this.growthValue, 16);
        _os.write(this.freeGrowthValue, 17);
        _os.write(this.freeGrowthValueLimit, 18);
        _os.write(this.roomId, 19);
        _os.write(this.templateType, 20);
    }

    public void readFrom(JceInputStream _is) {
        setWear(_is.read(this.wear, 0, false));
        setBadgeStatus(_is.read(this.badgeStatus, 1, false));
        setLevel(_is.read(this.level, 2, false));
        setBadgeId(_is.read(this.badgeId, 3, false));
        setAvatar(_is.readString(4, false));
        setDynamicAvatarBoxUrl(_is.readString(5, false));
        setOnLive(_is.read(this.onLive, 6, false));
        setCurrentRoom(_is.read(this.currentRoom, 7, false));
        setLeftBadgeIconV2(_is.readString(8, false));
        setBadgeName(_is.readString(9, false));
        setBadgeIcon(_is.readString(10, false));
        setAnchorId(_is.read(this.anchorId, 11, false));
        setAnchorName(_is.readString(12, false));
        setNowIntimate(_is.read(this.nowIntimate, 13, false));
        setNextNeedIntimate(_is.read(this.nextNeedIntimate, 14, false));
        setLimitGrowthValue(_is.read(this.limitGrowthValue, 15, false));
        setGrowthValue(_is.read(this.growthValue, 16, false));
        setFreeGrowthValue(_is.read(this.freeGrowthValue, 17, false));
        setFreeGrowthValueLimit(_is.read(this.freeGrowthValueLimit, 18, false));
        setRoomId(_is.read(this.roomId, 19, false));
        setTemplateType(_is.read(this.templateType, 20, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BadgeInfoView> CREATOR = new Parcelable.Creator<BadgeInfoView>() {
        public BadgeInfoView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BadgeInfoView jceStruct = new BadgeInfoView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BadgeInfoView[] newArray(int i) {
            return new BadgeInfoView[i];
        }
    };
}
