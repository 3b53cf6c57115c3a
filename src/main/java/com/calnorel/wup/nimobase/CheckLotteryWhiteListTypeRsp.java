package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CheckLotteryWhiteListTypeRsp extends JceStruct implements Cloneable, Parcelable {

    static Map<Integer, Boolean> cache_mWhiteListResult;

    public int iCode = 0;
    public Map<Integer, Boolean> mWhiteListResult = null;

    public CheckLotteryWhiteListTypeRsp() {
        setICode(this.iCode);
        setMWhiteListResult(this.mWhiteListResult);
    }

    public CheckLotteryWhiteListTypeRsp(int iCode, Map<Integer, Boolean> mWhiteListResult) {
        setICode(iCode);
        setMWhiteListResult(mWhiteListResult);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CheckLotteryWhiteListTypeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.mWhiteListResult, "mWhiteListResult");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckLotteryWhiteListTypeRsp that = (CheckLotteryWhiteListTypeRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.mWhiteListResult, that.mWhiteListResult);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.mWhiteListResult)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Map<Integer, Boolean> getMWhiteListResult() {
        return this.mWhiteListResult;
    }

    public void setMWhiteListResult(Map<Integer, Boolean> mWhiteListResult) {
        this.mWhiteListResult = mWhiteListResult;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.mWhiteListResult != null) {
            _os.write(this.mWhiteListResult, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        if (cache_mWhiteListResult == null) {
            HashMap<Integer, Boolean> __var = new HashMap<>();
            __var.put(0, false);
            cache_mWhiteListResult = __var;
        }
        setMWhiteListResult((Map) _is.read(cache_mWhiteListResult, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CheckLotteryWhiteListTypeRsp> CREATOR = new Parcelable.Creator<CheckLotteryWhiteListTypeRsp>() {
        public CheckLotteryWhiteListTypeRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CheckLotteryWhiteListTypeRsp jceStruct = new CheckLotteryWhiteListTypeRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CheckLotteryWhiteListTypeRsp[] newArray(int i) {
            return new CheckLotteryWhiteListTypeRsp[i];
        }
    };
}
