package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BGBoardcastData extends JceStruct implements Cloneable, Parcelable {

    public int eBoardcastType = 0;
    public long lCurSeqId = 0;
    public int iAwardingTime = 0;
    public String sBoxIcon = "";
    public int iBoxNum = 0;
    public int iCountDown = 0;
    public long lEndTime = 0;
    public long lDataTime = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iGiftId = 0;
    public int iStatus = 0;
    public long lNextSeqId = 0;

    public BGBoardcastData() {
        setEBoardcastType(this.eBoardcastType);
        setLCurSeqId(this.lCurSeqId);
        setIAwardingTime(this.iAwardingTime);
        setSBoxIcon(this.sBoxIcon);
        setIBoxNum(this.iBoxNum);
        setICountDown(this.iCountDown);
        setLEndTime(this.lEndTime);
        setLDataTime(this.lDataTime);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setIGiftId(this.iGiftId);
        setIStatus(this.iStatus);
        setLNextSeqId(this.lNextSeqId);
    }

    public BGBoardcastData(int eBoardcastType, long lCurSeqId, int iAwardingTime, String sBoxIcon, int iBoxNum, int iCountDown, long lEndTime, long lDataTime, String sNickName, String sAvatarUrl, int iGiftId, int iStatus, long lNextSeqId) {
        setEBoardcastType(eBoardcastType);
        setLCurSeqId(lCurSeqId);
        setIAwardingTime(iAwardingTime);
        setSBoxIcon(sBoxIcon);
        setIBoxNum(iBoxNum);
        setICountDown(iCountDown);
        setLEndTime(lEndTime);
        setLDataTime(lDataTime);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIGiftId(iGiftId);
        setIStatus(iStatus);
        setLNextSeqId(lNextSeqId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BGBoardcastData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BGBoardcastData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.eBoardcastType, "eBoardcastType");
        displayer.display(this.lCurSeqId, "lCurSeqId");
        displayer.display(this.iAwardingTime, "iAwardingTime");
        displayer.display(this.sBoxIcon, "sBoxIcon");
        displayer.display(this.iBoxNum, "iBoxNum");
        displayer.display(this.iCountDown, "iCountDown");
        displayer.display(this.lEndTime, "lEndTime");
        displayer.display(this.lDataTime, "lDataTime");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iGiftId, "iGiftId");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.lNextSeqId, "lNextSeqId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BGBoardcastData that = (BGBoardcastData) o;
        return JceUtil.equals(this.eBoardcastType, that.eBoardcastType) && JceUtil.equals(this.lCurSeqId, that.lCurSeqId) && JceUtil.equals(this.iAwardingTime, that.iAwardingTime) && JceUtil.equals(this.sBoxIcon, that.sBoxIcon) && JceUtil.equals(this.iBoxNum, that.iBoxNum) && JceUtil.equals(this.iCountDown, that.iCountDown) && JceUtil.equals(this.lEndTime, that.lEndTime) && JceUtil.equals(this.lDataTime, that.lDataTime) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.iGiftId, that.iGiftId) && JceUtil.equals(this.iStatus, that.iStatus) && JceUtil.equals(this.lNextSeqId, that.lNextSeqId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eBoardcastType), JceUtil.hashCode(this.lCurSeqId), JceUtil.hashCode(this.iAwardingTime), JceUtil.hashCode(this.sBoxIcon), JceUtil.hashCode(this.iBoxNum), JceUtil.hashCode(this.iCountDown), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.lDataTime), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iGiftId), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lNextSeqId)});
    }

    public int getEBoardcastType() {
        return this.eBoardcastType;
    }

    public void setEBoardcastType(int eBoardcastType) {
        this.eBoardcastType = eBoardcastType;
    }

    public long getLCurSeqId() {
        return this.lCurSeqId;
    }

    public void setLCurSeqId(long lCurSeqId) {
        this.lCurSeqId = lCurSeqId;
    }

    public int getIAwardingTime() {
        return this.iAwardingTime;
    }

    public void setIAwardingTime(int iAwardingTime) {
        this.iAwardingTime = iAwardingTime;
    }

    public String getSBoxIcon() {
        return this.sBoxIcon;
    }

    public void setSBoxIcon(String sBoxIcon) {
        this.sBoxIcon = sBoxIcon;
    }

    public int getIBoxNum() {
        return this.iBoxNum;
    }

    public void setIBoxNum(int iBoxNum) {
        this.iBoxNum = iBoxNum;
    }

    public int getICountDown() {
        return this.iCountDown;
    }

    public void setICountDown(int iCountDown) {
        this.iCountDown = iCountDown;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public long getLDataTime() {
        return this.lDataTime;
    }

    public void setLDataTime(long lDataTime) {
        this.lDataTime = lDataTime;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLNextSeqId() {
        return this.lNextSeqId;
    }

    public void setLNextSeqId(long lNextSeqId) {
        this.lNextSeqId = lNextSeqId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.eBoardcastType, 0);
        _os.write(this.lCurSeqId, 1);
        _os.write(this.iAwardingTime, 2);
        if (this.sBoxIcon != null) {
            _os.write(this.sBoxIcon, 3);
        }
        _os.write(this.iBoxNum, 4);
        _os.write(this.iCountDown, 5);
        _os.write(this.lEndTime, 6);
        _os.write(this.lDataTime, 7);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 8);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 9);
        }
        _os.write(this.iGiftId, 10);
        _os.write(this.iStatus, 11);
        _os.write(this.lNextSeqId, 12);
    }

    public void readFrom(JceInputStream _is) {
        setEBoardcastType(_is.read(this.eBoardcastType, 0, false));
        setLCurSeqId(_is.read(this.lCurSeqId, 1, false));
        setIAwardingTime(_is.read(this.iAwardingTime, 2, false));
        setSBoxIcon(_is.readString(3, false));
        setIBoxNum(_is.read(this.iBoxNum, 4, false));
        setICountDown(_is.read(this.iCountDown, 5, false));
        setLEndTime(_is.read(this.lEndTime, 6, false));
        setLDataTime(_is.read(this.lDataTime, 7, false));
        setSNickName(_is.readString(8, false));
        setSAvatarUrl(_is.readString(9, false));
        setIGiftId(_is.read(this.iGiftId, 10, false));
        setIStatus(_is.read(this.iStatus, 11, false));
        setLNextSeqId(_is.read(this.lNextSeqId, 12, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BGBoardcastData> CREATOR = new Parcelable.Creator<BGBoardcastData>() {
        public BGBoardcastData createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BGBoardcastData jceStruct = new BGBoardcastData();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BGBoardcastData[] newArray(int i) {
            return new BGBoardcastData[i];
        }
    };
}
