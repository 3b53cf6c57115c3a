package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OpenLotteryPrizeRecord extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;
    public int iAmount = 0;
    public String sIcon = "";
    public String sAvatarUrl = "";
    public String sNickName = "";

    public OpenLotteryPrizeRecord() {
        setLUid(this.lUid);
        setIAmount(this.iAmount);
        setSIcon(this.sIcon);
    }

    public OpenLotteryPrizeRecord(long lUid, int iAmount, String sIcon) {
        setLUid(lUid);
        setIAmount(iAmount);
        setSIcon(sIcon);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.OpenLotteryPrizeRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.OpenLotteryPrizeRecord";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iAmount, "iAmount");
        displayer.display(this.sIcon, "sIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OpenLotteryPrizeRecord that = (OpenLotteryPrizeRecord) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.iAmount, that.iAmount) && JceUtil.equals(this.sIcon, that.sIcon);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iAmount), JceUtil.hashCode(this.sIcon)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIAmount() {
        return this.iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iAmount, 1);
        if (this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
        if (this.sNickName != null) {
            _os.write(this.sNickName, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setIAmount(_is.read(this.iAmount, 1, false));
        setSIcon(_is.readString(2, false));
        this.sAvatarUrl = _is.readString(3, false);
        this.sNickName = _is.readString(4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<OpenLotteryPrizeRecord> CREATOR = new Parcelable.Creator<OpenLotteryPrizeRecord>() {
        public OpenLotteryPrizeRecord createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            OpenLotteryPrizeRecord jceStruct = new OpenLotteryPrizeRecord();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public OpenLotteryPrizeRecord[] newArray(int i) {
            return new OpenLotteryPrizeRecord[i];
        }
    };
}
