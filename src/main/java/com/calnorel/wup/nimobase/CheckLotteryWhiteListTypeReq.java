package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CheckLotteryWhiteListTypeReq extends JceStruct implements Cloneable, Parcelable {
    static UserId cache_tUser;
    static java.util.ArrayList<Integer> cache_vType;

    public UserId tUser = null;
    public java.util.ArrayList<Integer> vType = null;

    public CheckLotteryWhiteListTypeReq() {
    }

    public CheckLotteryWhiteListTypeReq(UserId tUser, java.util.ArrayList<Integer> vType) {
        this.tUser = tUser;
        this.vType = vType;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CheckLotteryWhiteListTypeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.vType, "vType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckLotteryWhiteListTypeReq that = (CheckLotteryWhiteListTypeReq) o;
        return JceUtil.equals(this.tUser, that.tUser) && JceUtil.equals(this.vType, that.vType);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.vType)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        if (this.vType != null) {
            _os.write(this.vType, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.tUser = (UserId) _is.read(cache_tUser, 0, false);
        if (cache_vType == null) {
            cache_vType = new java.util.ArrayList<>(java.util.Collections.singletonList(0));
        }
        this.vType = (java.util.ArrayList<Integer>) _is.read(cache_vType, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CheckLotteryWhiteListTypeReq> CREATOR = new Parcelable.Creator<CheckLotteryWhiteListTypeReq>() {
        public CheckLotteryWhiteListTypeReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CheckLotteryWhiteListTypeReq jceStruct = new CheckLotteryWhiteListTypeReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CheckLotteryWhiteListTypeReq[] newArray(int i) {
            return new CheckLotteryWhiteListTypeReq[i];
        }
    };
}
