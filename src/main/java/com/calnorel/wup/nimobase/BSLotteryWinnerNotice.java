package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BSLotteryWinnerNotice extends JceStruct implements Cloneable, Parcelable {

    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public String sCustomAwardDesc = "";
    public String sAudienceGameID = "";
    public String sAudienceGamePassword = "";
    public int iEventType = 0;
    public long lRoomId = 0;

    public BSLotteryWinnerNotice() {
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setSAudienceGameID(this.sAudienceGameID);
        setSAudienceGamePassword(this.sAudienceGamePassword);
        setIEventType(this.iEventType);
    }

    public BSLotteryWinnerNotice(int iAwardType, long lAwardAmount, String sCustomAwardDesc, String sAudienceGameID, String sAudienceGamePassword, int iEventType) {
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSAudienceGameID(sAudienceGameID);
        setSAudienceGamePassword(sAudienceGamePassword);
        setIEventType(iEventType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BSLotteryWinnerNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryWinnerNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.lAwardAmount, "lAwardAmount");
        displayer.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        displayer.display(this.sAudienceGameID, "sAudienceGameID");
        displayer.display(this.sAudienceGamePassword, "sAudienceGamePassword");
        displayer.display(this.iEventType, "iEventType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BSLotteryWinnerNotice that = (BSLotteryWinnerNotice) o;
        return JceUtil.equals(this.iAwardType, that.iAwardType) && JceUtil.equals(this.lAwardAmount, that.lAwardAmount) && JceUtil.equals(this.sCustomAwardDesc, that.sCustomAwardDesc) && JceUtil.equals(this.sAudienceGameID, that.sAudienceGameID) && JceUtil.equals(this.sAudienceGamePassword, that.sAudienceGamePassword) && JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.lRoomId, that.lRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lAwardAmount), JceUtil.hashCode(this.sCustomAwardDesc), JceUtil.hashCode(this.sAudienceGameID), JceUtil.hashCode(this.sAudienceGamePassword), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.lRoomId)});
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

    public String getSAudienceGameID() {
        return this.sAudienceGameID;
    }

    public void setSAudienceGameID(String sAudienceGameID) {
        this.sAudienceGameID = sAudienceGameID;
    }

    public String getSAudienceGamePassword() {
        return this.sAudienceGamePassword;
    }

    public void setSAudienceGamePassword(String sAudienceGamePassword) {
        this.sAudienceGamePassword = sAudienceGamePassword;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAwardType, 0);
        _os.write(this.lAwardAmount, 1);
        if (this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc, 2);
        }
        if (this.sAudienceGameID != null) {
            _os.write(this.sAudienceGameID, 3);
        }
        if (this.sAudienceGamePassword != null) {
            _os.write(this.sAudienceGamePassword, 4);
        }
        _os.write(this.iEventType, 5);
        _os.write(this.lRoomId, 6);
    }

    public void readFrom(JceInputStream _is) {
        setIAwardType(_is.read(this.iAwardType, 0, false));
        setLAwardAmount(_is.read(this.lAwardAmount, 1, false));
        setSCustomAwardDesc(_is.readString(2, false));
        setSAudienceGameID(_is.readString(3, false));
        setSAudienceGamePassword(_is.readString(4, false));
        setIEventType(_is.read(this.iEventType, 5, false));
        setLRoomId(_is.read(this.lRoomId, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BSLotteryWinnerNotice> CREATOR = new Parcelable.Creator<BSLotteryWinnerNotice>() {
        public BSLotteryWinnerNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BSLotteryWinnerNotice jceStruct = new BSLotteryWinnerNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BSLotteryWinnerNotice[] newArray(int i) {
            return new BSLotteryWinnerNotice[i];
        }
    };
}
