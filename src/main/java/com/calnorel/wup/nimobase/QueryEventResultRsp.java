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

public class QueryEventResultRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<WinnerData> cache_vWinners;

    public int iErrCode = 0;
    public int iEventStatus = 0;
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public String sCustomAwardDesc = "";
    public ArrayList<WinnerData> vWinners = null;

    public QueryEventResultRsp() {
        setIErrCode(this.iErrCode);
        setIEventStatus(this.iEventStatus);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setVWinners(this.vWinners);
    }

    public QueryEventResultRsp(int iErrCode, int iEventStatus, int iAwardType, long lAwardAmount, String sCustomAwardDesc, ArrayList<WinnerData> vWinners) {
        setIErrCode(iErrCode);
        setIEventStatus(iEventStatus);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setSCustomAwardDesc(sCustomAwardDesc);
        setVWinners(vWinners);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryEventResultRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryEventResultRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iErrCode, "iErrCode");
        displayer.display(this.iEventStatus, "iEventStatus");
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.lAwardAmount, "lAwardAmount");
        displayer.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        displayer.display(this.vWinners, "vWinners");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryEventResultRsp that = (QueryEventResultRsp) o;
        return JceUtil.equals(this.iErrCode, that.iErrCode) && JceUtil.equals(this.iEventStatus, that.iEventStatus) && JceUtil.equals(this.iAwardType, that.iAwardType) && JceUtil.equals(this.lAwardAmount, that.lAwardAmount) && JceUtil.equals(this.sCustomAwardDesc, that.sCustomAwardDesc) && JceUtil.equals(this.vWinners, that.vWinners);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.iEventStatus), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lAwardAmount), JceUtil.hashCode(this.sCustomAwardDesc), JceUtil.hashCode(this.vWinners)});
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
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

    public ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }

    public void setVWinners(ArrayList<WinnerData> vWinners) {
        this.vWinners = vWinners;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        _os.write(this.iEventStatus, 1);
        _os.write(this.iAwardType, 2);
        _os.write(this.lAwardAmount, 3);
        if (this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc, 4);
        }
        if (this.vWinners != null) {
            _os.write(this.vWinners, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIErrCode(_is.read(this.iErrCode, 0, false));
        setIEventStatus(_is.read(this.iEventStatus, 1, false));
        setIAwardType(_is.read(this.iAwardType, 2, false));
        setLAwardAmount(_is.read(this.lAwardAmount, 3, false));
        setSCustomAwardDesc(_is.readString(4, false));
        if (cache_vWinners == null) {
            ArrayList<WinnerData> __var = new ArrayList<>();
            __var.add(new WinnerData());
            cache_vWinners = __var;
        }
        setVWinners((ArrayList) _is.read(cache_vWinners, 5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryEventResultRsp> CREATOR = new Parcelable.Creator<QueryEventResultRsp>() {
        public QueryEventResultRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            QueryEventResultRsp jceStruct = new QueryEventResultRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public QueryEventResultRsp[] newArray(int i) {
            return new QueryEventResultRsp[i];
        }
    };
}
