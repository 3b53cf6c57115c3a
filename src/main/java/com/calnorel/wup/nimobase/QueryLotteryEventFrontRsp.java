package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryLotteryEventFrontRsp extends JceStruct implements Cloneable, Parcelable {

    static LotteryEventData cache_tData;

    public int iErrCode = 0;
    public LotteryEventData tData = null;
    public boolean bFansGroup = false;
    public boolean bSubs = false;
    public boolean bFollower = false;

    public QueryLotteryEventFrontRsp() {
        setIErrCode(this.iErrCode);
        setTData(this.tData);
        setBFansGroup(this.bFansGroup);
        setBSubs(this.bSubs);
        setBFollower(this.bFollower);
    }

    public QueryLotteryEventFrontRsp(int iErrCode, LotteryEventData tData, boolean bFansGroup, boolean bSubs, boolean bFollower) {
        setIErrCode(iErrCode);
        setTData(tData);
        setBFansGroup(bFansGroup);
        setBSubs(bSubs);
        setBFollower(bFollower);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryLotteryEventFrontRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iErrCode, "iErrCode");
        displayer.display(this.tData, "tData");
        displayer.display(this.bFansGroup, "bFansGroup");
        displayer.display(this.bSubs, "bSubs");
        displayer.display(this.bFollower, "bFollower");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventFrontRsp that = (QueryLotteryEventFrontRsp) o;
        return JceUtil.equals(this.iErrCode, that.iErrCode) && JceUtil.equals(this.tData, that.tData) && JceUtil.equals(this.bFansGroup, that.bFansGroup) && JceUtil.equals(this.bSubs, that.bSubs) && JceUtil.equals(this.bFollower, that.bFollower);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.tData), JceUtil.hashCode(this.bFansGroup), JceUtil.hashCode(this.bSubs), JceUtil.hashCode(this.bFollower)});
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public LotteryEventData getTData() {
        return this.tData;
    }

    public void setTData(LotteryEventData tData) {
        this.tData = tData;
    }

    public boolean getBFansGroup() {
        return this.bFansGroup;
    }

    public void setBFansGroup(boolean bFansGroup) {
        this.bFansGroup = bFansGroup;
    }

    public boolean getBSubs() {
        return this.bSubs;
    }

    public void setBSubs(boolean bSubs) {
        this.bSubs = bSubs;
    }

    public boolean getBFollower() {
        return this.bFollower;
    }

    public void setBFollower(boolean bFollower) {
        this.bFollower = bFollower;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        if (this.tData != null) {
            _os.write(this.tData, 1);
        }
        _os.write(this.bFansGroup, 2);
        _os.write(this.bSubs, 3);
        _os.write(this.bFollower, 4);
    }

    public void readFrom(JceInputStream _is) {
        setIErrCode(_is.read(this.iErrCode, 0, false));
        if (cache_tData == null) {
            cache_tData = new LotteryEventData();
        }
        setTData((LotteryEventData) _is.read(cache_tData, 1, false));
        setBFansGroup(_is.read(this.bFansGroup, 2, false));
        setBSubs(_is.read(this.bSubs, 3, false));
        setBFollower(_is.read(this.bFollower, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryLotteryEventFrontRsp> CREATOR = new Parcelable.Creator<QueryLotteryEventFrontRsp>() {
        public QueryLotteryEventFrontRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            QueryLotteryEventFrontRsp jceStruct = new QueryLotteryEventFrontRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public QueryLotteryEventFrontRsp[] newArray(int i) {
            return new QueryLotteryEventFrontRsp[i];
        }
    };
}
