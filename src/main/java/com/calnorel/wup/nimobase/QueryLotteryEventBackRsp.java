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

public class QueryLotteryEventBackRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<LotteryEventData> cache_vData;

    public ArrayList<LotteryEventData> vData = null;

    public QueryLotteryEventBackRsp() {
        setVData(this.vData);
    }

    public QueryLotteryEventBackRsp(ArrayList<LotteryEventData> vData) {
        setVData(vData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryLotteryEventBackRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventBackRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vData, "vData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventBackRsp that = (QueryLotteryEventBackRsp) o;
        return JceUtil.equals(this.vData, that.vData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vData)});
    }

    public ArrayList<LotteryEventData> getVData() {
        return this.vData;
    }

    public void setVData(ArrayList<LotteryEventData> vData) {
        this.vData = vData;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vData != null) {
            _os.write(this.vData, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vData == null) {
            ArrayList<LotteryEventData> __var = new ArrayList<>();
            __var.add(new LotteryEventData());
            cache_vData = __var;
        }
        setVData((ArrayList) _is.read(cache_vData, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryLotteryEventBackRsp> CREATOR = new Parcelable.Creator<QueryLotteryEventBackRsp>() {
        public QueryLotteryEventBackRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            QueryLotteryEventBackRsp jceStruct = new QueryLotteryEventBackRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public QueryLotteryEventBackRsp[] newArray(int i) {
            return new QueryLotteryEventBackRsp[i];
        }
    };
}
