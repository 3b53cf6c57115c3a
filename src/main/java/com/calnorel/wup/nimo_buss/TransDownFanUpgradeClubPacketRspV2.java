package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TransDownFanUpgradeClubPacketRspV2 extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<FansEmoticonView> cache_nowGetFansEmoticons;
    static ArrayList<FansEmoticonView> cache_nextGetFansEmoticons;

    public int nowLevel = 0;
    public long fanId = 0;
    public int notPop = 0;
    public String badgeName = "";
    public String badgeIcon = "";
    public String leftBadgeIconV2 = "";
    public int oldLevel = 0;
    public int nowGetBarrageColor = 0;
    public int nextGetBarrageColor = 0;
    public ArrayList<FansEmoticonView> nowGetFansEmoticons = null;
    public ArrayList<FansEmoticonView> nextGetFansEmoticons = null;
    public long anchorId = 0;
    public int nextLevel = 0;
    public long nextGetFansEmoticonLevel = 0;

    public TransDownFanUpgradeClubPacketRspV2() {
        setNowLevel(this.nowLevel);
        setFanId(this.fanId);
        setNotPop(this.notPop);
        setBadgeName(this.badgeName);
        setBadgeIcon(this.badgeIcon);
        setLeftBadgeIconV2(this.leftBadgeIconV2);
        setOldLevel(this.oldLevel);
        setNowGetBarrageColor(this.nowGetBarrageColor);
        setNextGetBarrageColor(this.nextGetBarrageColor);
        setNowGetFansEmoticons(this.nowGetFansEmoticons);
        setNextGetFansEmoticons(this.nextGetFansEmoticons);
        setAnchorId(this.anchorId);
        setNextLevel(this.nextLevel);
        setNextGetFansEmoticonLevel(this.nextGetFansEmoticonLevel);
    }

    public TransDownFanUpgradeClubPacketRspV2(int nowLevel, long fanId, int notPop, String badgeName, String badgeIcon, String leftBadgeIconV2, int oldLevel, int nowGetBarrageColor, int nextGetBarrageColor, ArrayList<FansEmoticonView> nowGetFansEmoticons, ArrayList<FansEmoticonView> nextGetFansEmoticons, long anchorId, int nextLevel, long nextGetFansEmoticonLevel) {
        setNowLevel(nowLevel);
        setFanId(fanId);
        setNotPop(notPop);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setLeftBadgeIconV2(leftBadgeIconV2);
        setOldLevel(oldLevel);
        setNowGetBarrageColor(nowGetBarrageColor);
        setNextGetBarrageColor(nextGetBarrageColor);
        setNowGetFansEmoticons(nowGetFansEmoticons);
        setNextGetFansEmoticons(nextGetFansEmoticons);
        setAnchorId(anchorId);
        setNextLevel(nextLevel);
        setNextGetFansEmoticonLevel(nextGetFansEmoticonLevel);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.TransDownFanUpgradeClubPacketRspV2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TransDownFanUpgradeClubPacketRspV2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.nowLevel, "nowLevel");
        displayer.display(this.fanId, "fanId");
        displayer.display(this.notPop, "notPop");
        displayer.display(this.badgeName, "badgeName");
        displayer.display(this.badgeIcon, "badgeIcon");
        displayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
        displayer.display(this.oldLevel, "oldLevel");
        displayer.display(this.nowGetBarrageColor, "nowGetBarrageColor");
        displayer.display(this.nextGetBarrageColor, "nextGetBarrageColor");
        displayer.display(this.nowGetFansEmoticons, "nowGetFansEmoticons");
        displayer.display(this.nextGetFansEmoticons, "nextGetFansEmoticons");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.nextLevel, "nextLevel");
        displayer.display(this.nextGetFansEmoticonLevel, "nextGetFansEmoticonLevel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TransDownFanUpgradeClubPacketRspV2 that = (TransDownFanUpgradeClubPacketRspV2) o;
        return JceUtil.equals(this.nowLevel, that.nowLevel) && JceUtil.equals(this.fanId, that.fanId) && JceUtil.equals(this.notPop, that.notPop) && JceUtil.equals(this.badgeName, that.badgeName) && JceUtil.equals(this.badgeIcon, that.badgeIcon) && JceUtil.equals(this.leftBadgeIconV2, that.leftBadgeIconV2) && JceUtil.equals(this.oldLevel, that.oldLevel) && JceUtil.equals(this.nowGetBarrageColor, that.nowGetBarrageColor) && JceUtil.equals(this.nextGetBarrageColor, that.nextGetBarrageColor) && JceUtil.equals(this.nowGetFansEmoticons, that.nowGetFansEmoticons) && JceUtil.equals(this.nextGetFansEmoticons, that.nextGetFansEmoticons) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.nextLevel, that.nextLevel) && JceUtil.equals(this.nextGetFansEmoticonLevel, that.nextGetFansEmoticonLevel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nowLevel), JceUtil.hashCode(this.fanId), JceUtil.hashCode(this.notPop), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.leftBadgeIconV2), JceUtil.hashCode(this.oldLevel), JceUtil.hashCode(this.nowGetBarrageColor), JceUtil.hashCode(this.nextGetBarrageColor), JceUtil.hashCode(this.nowGetFansEmoticons), JceUtil.hashCode(this.nextGetFansEmoticons), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.nextLevel), JceUtil.hashCode(this.nextGetFansEmoticonLevel)});
    }

    public int getNowLevel() {
        return this.nowLevel;
    }

    public void setNowLevel(int nowLevel) {
        this.nowLevel = nowLevel;
    }

    public long getFanId() {
        return this.fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public int getNotPop() {
        return this.notPop;
    }

    public void setNotPop(int notPop) {
        this.notPop = notPop;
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

    public int getOldLevel() {
        return this.oldLevel;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public int getNowGetBarrageColor() {
        return this.nowGetBarrageColor;
    }

    public void setNowGetBarrageColor(int nowGetBarrageColor) {
        this.nowGetBarrageColor = nowGetBarrageColor;
    }

    public int getNextGetBarrageColor() {
        return this.nextGetBarrageColor;
    }

    public void setNextGetBarrageColor(int nextGetBarrageColor) {
        this.nextGetBarrageColor = nextGetBarrageColor;
    }

    public ArrayList<FansEmoticonView> getNowGetFansEmoticons() {
        return this.nowGetFansEmoticons;
    }

    public void setNowGetFansEmoticons(ArrayList<FansEmoticonView> nowGetFansEmoticons) {
        this.nowGetFansEmoticons = nowGetFansEmoticons;
    }

    public ArrayList<FansEmoticonView> getNextGetFansEmoticons() {
        return this.nextGetFansEmoticons;
    }

    public void setNextGetFansEmoticons(ArrayList<FansEmoticonView> nextGetFansEmoticons) {
        this.nextGetFansEmoticons = nextGetFansEmoticons;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getNextLevel() {
        return this.nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public long getNextGetFansEmoticonLevel() {
        return this.nextGetFansEmoticonLevel;
    }

    public void setNextGetFansEmoticonLevel(long nextGetFansEmoticonLevel) {
        this.nextGetFansEmoticonLevel = nextGetFansEmoticonLevel;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.nowLevel, 0);
        _os.write(this.fanId, 1);
        _os.write(this.notPop, 2);
        if (this.badgeName != null) {
            _os.write(this.badgeName, 3);
        }
        if (this.badgeIcon != null) {
            _os.write(this.badgeIcon, 4);
        }
        if (this.leftBadgeIconV2 != null) {
            _os.write(this.leftBadgeIconV2, 5);
        }
        _os.write(this.oldLevel, 6);
        _os.write(this.nowGetBarrageColor, 7);
        _os.write(this.nextGetBarrageColor, 8);
        if (this.nowGetFansEmoticons != null) {
            _os.write(this.nowGetFansEmoticons, 9);
        }
        if (this.nextGetFansEmoticons != null) {
            _os.write(this.nextGetFansEmoticons, 10);
        }
        _os.write(this.anchorId, 11);
        _os.write(this.nextLevel, 12);
        _os.write(this.nextGetFansEmoticonLevel, 13);
    }

    public void readFrom(JceInputStream _is) {
        setNowLevel(_is.read(this.nowLevel, 0, false));
        setFanId(_is.read(this.fanId, 1, false));
        setNotPop(_is.read(this.notPop, 2, false));
        setBadgeName(_is.readString(3, false));
        setBadgeIcon(_is.readString(4, false));
        setLeftBadgeIconV2(_is.readString(5, false));
        setOldLevel(_is.read(this.oldLevel, 6, false));
        setNowGetBarrageColor(_is.read(this.nowGetBarrageColor, 7, false));
        setNextGetBarrageColor(_is.read(this.nextGetBarrageColor, 8, false));
        if (cache_nowGetFansEmoticons == null) {
            ArrayList<FansEmoticonView> __var = new ArrayList<>();
            __var.add(new FansEmoticonView());
            cache_nowGetFansEmoticons = __var;
        }
        setNowGetFansEmoticons((ArrayList) _is.read(cache_nowGetFansEmoticons, 9, false));
        if (cache_nextGetFansEmoticons == null) {
            ArrayList<FansEmoticonView> __var = new ArrayList<>();
            __var.add(new FansEmoticonView());
            cache_nextGetFansEmoticons = __var;
        }
        setNextGetFansEmoticons((ArrayList) _is.read(cache_nextGetFansEmoticons, 10, false));
        setAnchorId(_is.read(this.anchorId, 11, false));
        setNextLevel(_is.read(this.nextLevel, 12, false));
        setNextGetFansEmoticonLevel(_is.read(this.nextGetFansEmoticonLevel, 13, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TransDownFanUpgradeClubPacketRspV2> CREATOR = new Parcelable.Creator<TransDownFanUpgradeClubPacketRspV2>() {
        public TransDownFanUpgradeClubPacketRspV2 createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            TransDownFanUpgradeClubPacketRspV2 jceStruct = new TransDownFanUpgradeClubPacketRspV2();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public TransDownFanUpgradeClubPacketRspV2[] newArray(int i) {
            return new TransDownFanUpgradeClubPacketRspV2[i];
        }
    };
}
