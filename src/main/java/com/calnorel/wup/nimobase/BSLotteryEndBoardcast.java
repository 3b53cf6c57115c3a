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

public class BSLotteryEndBoardcast extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<WinnerData> cache_vWinners;

    public ArrayList<WinnerData> vWinners = null;
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public String sCustomAwardDesc = "";
    public long lRoomId = 0;
    public int iEventType = 0;
    public int iOperType = 0;
    public String sUserName = "";

    public BSLotteryEndBoardcast() {
        setVWinners(this.vWinners);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setLRoomId(this.lRoomId);
        setIEventType(this.iEventType);
        setIOperType(this.iOperType);
        setSUserName(this.sUserName);
    }

    public BSLotteryEndBoardcast(ArrayList<WinnerData> vWinners, int iAwardType, long lAwardAmount, String sCustomAwardDesc, long lRoomId, int iEventType, int iOperType, String sUserName) {
        setVWinners(vWinners);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setSCustomAwardDesc(sCustomAwardDesc);
        setLRoomId(lRoomId);
        setIEventType(iEventType);
        setIOperType(iOperType);
        setSUserName(sUserName);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BSLotteryEndBoardcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryEndBoardcast";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vWinners, "vWinners");
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.lAwardAmount, "lAwardAmount");
        displayer.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.iOperType, "iOperType");
        displayer.display(this.sUserName, "sUserName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BSLotteryEndBoardcast that = (BSLotteryEndBoardcast) o;
        return JceUtil.equals(this.vWinners, that.vWinners) && JceUtil.equals(this.iAwardType, that.iAwardType) && JceUtil.equals(this.lAwardAmount, that.lAwardAmount) && JceUtil.equals(this.sCustomAwardDesc, that.sCustomAwardDesc) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.iOperType, that.iOperType) && JceUtil.equals(this.sUserName, that.sUserName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWinners), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lAwardAmount), JceUtil.hashCode(this.sCustomAwardDesc), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.iOperType), JceUtil.hashCode(this.sUserName)});
    }

    public ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }

    public void setVWinners(ArrayList<WinnerData> vWinners) {
        this.vWinners = vWinners;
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

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getIOperType() {
        return this.iOperType;
    }

    public void setIOperType(int iOperType) {
        this.iOperType = iOperType;
    }

    public String getSUserName() {
        return this.sUserName;
    }

    public void setSUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vWinners != null) {
            _os.write(this.vWinners, 0);
        }
        _os.write(this.iAwardType, 1);
        _os.write(this.lAwardAmount, 2);
        if (this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc, 3);
        }
        _os.write(this.lRoomId, 4);
        _os.write(this.iEventType, 5);
        _os.write(this.iOperType, 6);
        if (this.sUserName != null) {
            _os.write(this.sUserName, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vWinners == null) {
            ArrayList<WinnerData> __var = new ArrayList<>();
            __var.add(new WinnerData());
            cache_vWinners = __var;
        }
        setVWinners((ArrayList) _is.read(cache_vWinners, 0, false));
        setIAwardType(_is.read(this.iAwardType, 1, false));
        setLAwardAmount(_is.read(this.lAwardAmount, 2, false));
        setSCustomAwardDesc(_is.readString(3, false));
        setLRoomId(_is.read(this.lRoomId, 4, false));
        setIEventType(_is.read(this.iEventType, 5, false));
        setIOperType(_is.read(this.iOperType, 6, false));
        setSUserName(_is.readString(7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BSLotteryEndBoardcast> CREATOR = new Parcelable.Creator<BSLotteryEndBoardcast>() {
        public BSLotteryEndBoardcast createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BSLotteryEndBoardcast jceStruct = new BSLotteryEndBoardcast();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BSLotteryEndBoardcast[] newArray(int i) {
            return new BSLotteryEndBoardcast[i];
        }
    };
}
