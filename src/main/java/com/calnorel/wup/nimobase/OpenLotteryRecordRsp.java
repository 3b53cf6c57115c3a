package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class OpenLotteryRecordRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<OpenLotteryPrizeRecord> cache_vPrizeRecord;

    public ArrayList<OpenLotteryPrizeRecord> vPrizeRecord = null;
    public int iResultType = 0;
    public long lLeftTime = 0;

    public OpenLotteryRecordRsp() {
        setVPrizeRecord(this.vPrizeRecord);
        setIResultType(this.iResultType);
        setLLeftTime(this.lLeftTime);
    }

    public OpenLotteryRecordRsp(ArrayList<OpenLotteryPrizeRecord> vPrizeRecord, int iResultType, long lLeftTime) {
        setVPrizeRecord(vPrizeRecord);
        setIResultType(iResultType);
        setLLeftTime(lLeftTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.OpenLotteryRecordRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.OpenLotteryRecordRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vPrizeRecord, "vPrizeRecord");
        displayer.display(this.iResultType, "iResultType");
        displayer.display(this.lLeftTime, "lLeftTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OpenLotteryRecordRsp that = (OpenLotteryRecordRsp) o;
        return JceUtil.equals(this.vPrizeRecord, that.vPrizeRecord) && JceUtil.equals(this.iResultType, that.iResultType) && JceUtil.equals(this.lLeftTime, that.lLeftTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPrizeRecord), JceUtil.hashCode(this.iResultType), JceUtil.hashCode(this.lLeftTime)});
    }

    public ArrayList<OpenLotteryPrizeRecord> getVPrizeRecord() {
        return this.vPrizeRecord;
    }

    public void setVPrizeRecord(ArrayList<OpenLotteryPrizeRecord> vPrizeRecord) {
        this.vPrizeRecord = vPrizeRecord;
    }

    public int getIResultType() {
        return this.iResultType;
    }

    public void setIResultType(int iResultType) {
        this.iResultType = iResultType;
    }

    public long getLLeftTime() {
        return this.lLeftTime;
    }

    public void setLLeftTime(long lLeftTime) {
        this.lLeftTime = lLeftTime;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vPrizeRecord != null) {
            _os.write(this.vPrizeRecord, 0);
        }
        _os.write(this.iResultType, 1);
        _os.write(this.lLeftTime, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vPrizeRecord == null) {
            ArrayList<OpenLotteryPrizeRecord> __var = new ArrayList<>();
            __var.add(new OpenLotteryPrizeRecord());
            cache_vPrizeRecord = __var;
        }
        setVPrizeRecord((ArrayList) _is.read(cache_vPrizeRecord, 0, false));
        setIResultType(_is.read(this.iResultType, 1, false));
        setLLeftTime(_is.read(this.lLeftTime, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<OpenLotteryRecordRsp> CREATOR = new Parcelable.Creator<OpenLotteryRecordRsp>() {
        public OpenLotteryRecordRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            OpenLotteryRecordRsp jceStruct = new OpenLotteryRecordRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public OpenLotteryRecordRsp[] newArray(int i) {
            return new OpenLotteryRecordRsp[i];
        }
    };
}
