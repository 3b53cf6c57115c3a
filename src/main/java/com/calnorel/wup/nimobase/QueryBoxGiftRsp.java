package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryBoxGiftRsp extends JceStruct implements Cloneable, Parcelable {

    public int iStatus = 0;
    public int iCountDown = 0;
    public int iBoxNum = 0;
    public int iAwardingTime = 0;
    public String sBoxIcon = "";
    public long lEndTime = 0;
    public long lDataTime = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public long lCurSeqId = 0;
    public int iGiftId = 0;
    public int iCode = 0;

    public QueryBoxGiftRsp() {
        setIStatus(this.iStatus);
        setICountDown(this.iCountDown);
        setIBoxNum(this.iBoxNum);
        setIAwardingTime(this.iAwardingTime);
        setSBoxIcon(this.sBoxIcon);
        setLEndTime(this.lEndTime);
        setLDataTime(this.lDataTime);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setLCurSeqId(this.lCurSeqId);
        setIGiftId(this.iGiftId);
        setICode(this.iCode);
    }

    public QueryBoxGiftRsp(int iStatus, int iCountDown, int iBoxNum, int iAwardingTime, String sBoxIcon, long lEndTime, long lDataTime, String sNickName, String sAvatarUrl, long lCurSeqId, int iGiftId, int iCode) {
        setIStatus(iStatus);
        setICountDown(iCountDown);
        setIBoxNum(iBoxNum);
        setIAwardingTime(iAwardingTime);
        setSBoxIcon(sBoxIcon);
        setLEndTime(lEndTime);
        setLDataTime(lDataTime);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setLCurSeqId(lCurSeqId);
        setIGiftId(iGiftId);
        setICode(iCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryBoxGiftRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryBoxGiftRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iCountDown, "iCountDown");
        displayer.display(this.iBoxNum, "iBoxNum");
        displayer.display(this.iAwardingTime, "iAwardingTime");
        displayer.display(this.sBoxIcon, "sBoxIcon");
        displayer.display(this.lEndTime, "lEndTime");
        displayer.display(this.lDataTime, "lDataTime");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.lCurSeqId, "lCurSeqId");
        displayer.display(this.iGiftId, "iGiftId");
        displayer.display(this.iCode, "iCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryBoxGiftRsp that = (QueryBoxGiftRsp) o;
        return JceUtil.equals(this.iStatus, that.iStatus) && JceUtil.equals(this.iCountDown, that.iCountDown) && JceUtil.equals(this.iBoxNum, that.iBoxNum) && JceUtil.equals(this.iAwardingTime, that.iAwardingTime) && JceUtil.equals(this.sBoxIcon, that.sBoxIcon) && JceUtil.equals(this.lEndTime, that.lEndTime) && JceUtil.equals(this.lDataTime, that.lDataTime) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.lCurSeqId, that.lCurSeqId) && JceUtil.equals(this.iGiftId, that.iGiftId) && JceUtil.equals(this.iCode, that.iCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iCountDown), JceUtil.hashCode(this.iBoxNum), JceUtil.hashCode(this.iAwardingTime), JceUtil.hashCode(this.sBoxIcon), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.lDataTime), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lCurSeqId), JceUtil.hashCode(this.iGiftId), JceUtil.hashCode(this.iCode)});
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getICountDown() {
        return this.iCountDown;
    }

    public void setICountDown(int iCountDown) {
        this.iCountDown = iCountDown;
    }

    public int getIBoxNum() {
        return this.iBoxNum;
    }

    public void setIBoxNum(int iBoxNum) {
        this.iBoxNum = iBoxNum;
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

    public long getLCurSeqId() {
        return this.lCurSeqId;
    }

    public void setLCurSeqId(long lCurSeqId) {
        this.lCurSeqId = lCurSeqId;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.iCountDown, 1);
        _os.write(this.iBoxNum, 2);
        _os.write(this.iAwardingTime, 3);
        if (this.sBoxIcon != null) {
            _os.write(this.sBoxIcon, 4);
        }
        _os.write(this.lEndTime, 5);
        _os.write(this.lDataTime, 6);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 7);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 8);
        }
        _os.write(this.lCurSeqId, 9);
        _os.write(this.iGiftId, 10);
        _os.write(this.iCode, 11);
    }

    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(this.iStatus, 0, false));
        setICountDown(_is.read(this.iCountDown, 1, false));
        setIBoxNum(_is.read(this.iBoxNum, 2, false));
        setIAwardingTime(_is.read(this.iAwardingTime, 3, false));
        setSBoxIcon(_is.readString(4, false));
        setLEndTime(_is.read(this.lEndTime, 5, false));
        setLDataTime(_is.read(this.lDataTime, 6, false));
        setSNickName(_is.readString(7, false));
        setSAvatarUrl(_is.readString(8, false));
        setLCurSeqId(_is.read(this.lCurSeqId, 9, false));
        setIGiftId(_is.read(this.iGiftId, 10, false));
        setICode(_is.read(this.iCode, 11, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryBoxGiftRsp> CREATOR = new Parcelable.Creator<QueryBoxGiftRsp>() {
        public QueryBoxGiftRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            QueryBoxGiftRsp jceStruct = new QueryBoxGiftRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public QueryBoxGiftRsp[] newArray(int i) {
            return new QueryBoxGiftRsp[i];
        }
    };
}
