package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.WinnerData;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LotteryEventData extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<WinnerData> cache_vWinners;

    public long lCountDown = 0;
    public int iEventType = 0;
    public int iCreaterType = 0;
    public String sMutiLangShareContent = "";
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public String sCustomAwardDesc = "";
    public int iEventStatus = 0;
    public int iPopularityCount = 0;
    public int iPeopleCount = 0;
    public String sBulletContent = "";
    public int iGiftId = 0;
    public int iIdentityLimit = 0;
    public ArrayList<WinnerData> vWinners = null;
    public long lEndTime = 0;
    public long lRoomId = 0;
    public long lAnchorUid = 0;

    public LotteryEventData() {
        setLCountDown(this.lCountDown);
        setIEventType(this.iEventType);
        setICreaterType(this.iCreaterType);
        setSMutiLangShareContent(this.sMutiLangShareContent);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setIEventStatus(this.iEventStatus);
        setIPopularityCount(this.iPopularityCount);
        setIPeopleCount(this.iPeopleCount);
        setSBulletContent(this.sBulletContent);
        setIGiftId(this.iGiftId);
        setIIdentityLimit(this.iIdentityLimit);
        setVWinners(this.vWinners);
        setLEndTime(this.lEndTime);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
    }

    public LotteryEventData(long lCountDown, int iEventType, int iCreaterType, String sMutiLangShareContent, int iAwardType, long lAwardAmount, String sCustomAwardDesc, int iEventStatus, int iPopularityCount, int iPeopleCount, String sBulletContent, int iGiftId, int iIdentityLimit, ArrayList<WinnerData> vWinners, long lEndTime, long lRoomId, long lAnchorUid) {
        setLCountDown(lCountDown);
        setIEventType(iEventType);
        setICreaterType(iCreaterType);
        setSMutiLangShareContent(sMutiLangShareContent);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setSCustomAwardDesc(sCustomAwardDesc);
        setIEventStatus(iEventStatus);
        setIPopularityCount(iPopularityCount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setIGiftId(iGiftId);
        setIIdentityLimit(iIdentityLimit);
        setVWinners(vWinners);
        setLEndTime(lEndTime);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.LotteryEventData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LotteryEventData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lCountDown, "lCountDown");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.iCreaterType, "iCreaterType");
        displayer.display(this.sMutiLangShareContent, "sMutiLangShareContent");
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.lAwardAmount, "lAwardAmount");
        displayer.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        displayer.display(this.iEventStatus, "iEventStatus");
        displayer.display(this.iPopularityCount, "iPopularityCount");
        displayer.display(this.iPeopleCount, "iPeopleCount");
        displayer.display(this.sBulletContent, "sBulletContent");
        displayer.display(this.iGiftId, "iGiftId");
        displayer.display(this.iIdentityLimit, "iIdentityLimit");
        displayer.display(this.vWinners, "vWinners");
        displayer.display(this.lEndTime, "lEndTime");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lAnchorUid, "lAnchorUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LotteryEventData that = (LotteryEventData) o;
        return JceUtil.equals(this.lCountDown, that.lCountDown) && JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.iCreaterType, that.iCreaterType) && JceUtil.equals(this.sMutiLangShareContent, that.sMutiLangShareContent) && JceUtil.equals(this.iAwardType, that.iAwardType) && JceUtil.equals(this.lAwardAmount, that.lAwardAmount) && JceUtil.equals(this.sCustomAwardDesc, that.sCustomAwardDesc) && JceUtil.equals(this.iEventStatus, that.iEventStatus) && JceUtil.equals(this.iPopularityCount, that.iPopularityCount) && JceUtil.equals(this.iPeopleCount, that.iPeopleCount) && JceUtil.equals(this.sBulletContent, that.sBulletContent) && JceUtil.equals(this.iGiftId, that.iGiftId) && JceUtil.equals(this.iIdentityLimit, that.iIdentityLimit) && JceUtil.equals(this.vWinners, that.vWinners) && JceUtil.equals(this.lEndTime, that.lEndTime) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.lAnchorUid, that.lAnchorUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCountDown), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.iCreaterType), JceUtil.hashCode(this.sMutiLangShareContent), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lAwardAmount), JceUtil.hashCode(this.sCustomAwardDesc), JceUtil.hashCode(this.iEventStatus), JceUtil.hashCode(this.iPopularityCount), JceUtil.hashCode(this.iPeopleCount), JceUtil.hashCode(this.sBulletContent), JceUtil.hashCode(this.iGiftId), JceUtil.hashCode(this.iIdentityLimit), JceUtil.hashCode(this.vWinners), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lAnchorUid)});
    }

    public long getLCountDown() {
        return this.lCountDown;
    }

    public void setLCountDown(long lCountDown) {
        this.lCountDown = lCountDown;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getICreaterType() {
        return this.iCreaterType;
    }

    public void setICreaterType(int iCreaterType) {
        this.iCreaterType = iCreaterType;
    }

    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIPopularityCount() {
        return this.iPopularityCount;
    }

    public void setIPopularityCount(int iPopularityCount) {
        this.iPopularityCount = iPopularityCount;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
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

    public int getIIdentityLimit() {
        return this.iIdentityLimit;
    }

    public void setIIdentityLimit(int iIdentityLimit) {
        this.iIdentityLimit = iIdentityLimit;
    }

    public ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }

    public void setVWinners(ArrayList<WinnerData> vWinners) {
        this.vWinners = vWinners;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCountDown, 0);
        _os.write(this.iEventType, 1);
        _os.write(this.iCreaterType, 2);
        if (this.sMutiLangShareContent != null) {
            _os.write(this.sMutiLangShareContent, 3);
        }
        _os.write(this.iAwardType, 4);
        _os.write(this.lAwardAmount, 5);
        if (this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc, 6);
        }
        _os.write(this.iEventStatus, 7);
        _os.write(this.iPopularityCount, 8);
        _os.write(this.iPeopleCount, 9);
        if (this.sBulletContent != null) {
            _os.write(this.sBulletContent, 10);
        }
        _os.write(this.iGiftId, 11);
        _os.write(this.iIdentityLimit, 12);
        if (this.vWinners != null) {
            _os.write(this.vWinners, 13);
        }
        _os.write(this.lEndTime, 14);
        _os.write(this.lRoomId, 15);
        _os.write(this.lAnchorUid, 16);
    }

    public void readFrom(JceInputStream _is) {
        setLCountDown(_is.read(this.lCountDown, 0, false));
        setIEventType(_is.read(this.iEventType, 1, false));
        setICreaterType(_is.read(this.iCreaterType, 2, false));
        setSMutiLangShareContent(_is.readString(3, false));
        setIAwardType(_is.read(this.iAwardType, 4, false));
        setLAwardAmount(_is.read(this.lAwardAmount, 5, false));
        setSCustomAwardDesc(_is.readString(6, false));
        setIEventStatus(_is.read(this.iEventStatus, 7, false));
        setIPopularityCount(_is.read(this.iPopularityCount, 8, false));
        setIPeopleCount(_is.read(this.iPeopleCount, 9, false));
        setSBulletContent(_is.readString(10, false));
        setIGiftId(_is.read(this.iGiftId, 11, false));
        setIIdentityLimit(_is.read(this.iIdentityLimit, 12, false));
        if (cache_vWinners == null) {
            ArrayList<WinnerData> __var = new ArrayList<>();
            __var.add(new WinnerData());
            cache_vWinners = __var;
        }
        setVWinners((ArrayList) _is.read(cache_vWinners, 13, false));
        setLEndTime(_is.read(this.lEndTime, 14, false));
        setLRoomId(_is.read(this.lRoomId, 15, false));
        setLAnchorUid(_is.read(this.lAnchorUid, 16, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LotteryEventData> CREATOR = new Parcelable.Creator<LotteryEventData>() {
        public LotteryEventData createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LotteryEventData jceStruct = new LotteryEventData();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LotteryEventData[] newArray(int i) {
            return new LotteryEventData[i];
        }
    };
}
