package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BSLotteryStartBoardcast extends JceStruct implements Cloneable, Parcelable {

    public long lDuration = 0;
    public int iEventType = 0;
    public int iAwardType = 0;
    public long lRoomId = 0;
    public int iPeopleCount = 0;
    public long lAnchorUid = 0;
    public int iCreaterType = 0;
    public String sBulletContent = "";
    public int iGiftId = 0;
    public int iIsMatchLive = 0;

    public BSLotteryStartBoardcast() {
        setLDuration(this.lDuration);
        setIEventType(this.iEventType);
        setIAwardType(this.iAwardType);
        setLRoomId(this.lRoomId);
        setIPeopleCount(this.iPeopleCount);
        setLAnchorUid(this.lAnchorUid);
        setICreaterType(this.iCreaterType);
        setSBulletContent(this.sBulletContent);
        setIGiftId(this.iGiftId);
        setIIsMatchLive(this.iIsMatchLive);
    }

    public BSLotteryStartBoardcast(long lDuration, int iEventType, int iAwardType, long lRoomId, int iPeopleCount, long lAnchorUid, int iCreaterType, String sBulletContent, int iGiftId, int iIsMatchLive) {
        setLDuration(lDuration);
        setIEventType(iEventType);
        setIAwardType(iAwardType);
        setLRoomId(lRoomId);
        setIPeopleCount(iPeopleCount);
        setLAnchorUid(lAnchorUid);
        setICreaterType(iCreaterType);
        setSBulletContent(sBulletContent);
        setIGiftId(iGiftId);
        setIIsMatchLive(iIsMatchLive);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BSLotteryStartBoardcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryStartBoardcast";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lDuration, "lDuration");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iPeopleCount, "iPeopleCount");
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.iCreaterType, "iCreaterType");
        displayer.display(this.sBulletContent, "sBulletContent");
        displayer.display(this.iGiftId, "iGiftId");
        displayer.display(this.iIsMatchLive, "iIsMatchLive");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BSLotteryStartBoardcast that = (BSLotteryStartBoardcast) o;
        return JceUtil.equals(this.lDuration, that.lDuration) && JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.iAwardType, that.iAwardType) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.iPeopleCount, that.iPeopleCount) && JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.iCreaterType, that.iCreaterType) && JceUtil.equals(this.sBulletContent, that.sBulletContent) && JceUtil.equals(this.iGiftId, that.iGiftId) && JceUtil.equals(this.iIsMatchLive, that.iIsMatchLive);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lDuration), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iPeopleCount), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.iCreaterType), JceUtil.hashCode(this.sBulletContent), JceUtil.hashCode(this.iGiftId), JceUtil.hashCode(this.iIsMatchLive)});
    }

    public long getLDuration() {
        return this.lDuration;
    }

    public void setLDuration(long lDuration) {
        this.lDuration = lDuration;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getICreaterType() {
        return this.iCreaterType;
    }

    public void setICreaterType(int iCreaterType) {
        this.iCreaterType = iCreaterType;
    }

    public String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public int getIIsMatchLive() {
        return this.iIsMatchLive;
    }

    public void setIIsMatchLive(int iIsMatchLive) {
        this.iIsMatchLive = iIsMatchLive;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lDuration, 0);
        _os.write(this.iEventType, 1);
        _os.write(this.iAwardType, 2);
        _os.write(this.lRoomId, 3);
        _os.write(this.iPeopleCount, 4);
        _os.write(this.lAnchorUid, 5);
        _os.write(this.iCreaterType, 6);
        if (this.sBulletContent != null) {
            _os.write(this.sBulletContent, 7);
        }
        _os.write(this.iGiftId, 8);
        _os.write(this.iIsMatchLive, 9);
    }

    public void readFrom(JceInputStream _is) {
        setLDuration(_is.read(this.lDuration, 0, false));
        setIEventType(_is.read(this.iEventType, 1, false));
        setIAwardType(_is.read(this.iAwardType, 2, false));
        setLRoomId(_is.read(this.lRoomId, 3, false));
        setIPeopleCount(_is.read(this.iPeopleCount, 4, false));
        setLAnchorUid(_is.read(this.lAnchorUid, 5, false));
        setICreaterType(_is.read(this.iCreaterType, 6, false));
        setSBulletContent(_is.readString(7, false));
        setIGiftId(_is.read(this.iGiftId, 8, false));
        setIIsMatchLive(_is.read(this.iIsMatchLive, 9, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BSLotteryStartBoardcast> CREATOR = new Parcelable.Creator<BSLotteryStartBoardcast>() {
        public BSLotteryStartBoardcast createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BSLotteryStartBoardcast jceStruct = new BSLotteryStartBoardcast();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BSLotteryStartBoardcast[] newArray(int i) {
            return new BSLotteryStartBoardcast[i];
        }
    };
}
