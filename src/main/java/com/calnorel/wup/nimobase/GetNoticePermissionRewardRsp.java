package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetNoticePermissionRewardRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public int iCoin = 0;

    public GetNoticePermissionRewardRsp() {
        setICode(this.iCode);
        setICoin(this.iCoin);
    }

    public GetNoticePermissionRewardRsp(int iCode, int iCoin) {
        setICode(iCode);
        setICoin(iCoin);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetNoticePermissionRewardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.iCoin, "iCoin");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNoticePermissionRewardRsp that = (GetNoticePermissionRewardRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.iCoin, that.iCoin);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.iCoin)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICoin() {
        return this.iCoin;
    }

    public void setICoin(int iCoin) {
        this.iCoin = iCoin;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        _os.write(this.iCoin, 1);
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setICoin(_is.read(this.iCoin, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetNoticePermissionRewardRsp> CREATOR = new Parcelable.Creator<GetNoticePermissionRewardRsp>() {
        public GetNoticePermissionRewardRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetNoticePermissionRewardRsp jceStruct = new GetNoticePermissionRewardRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetNoticePermissionRewardRsp[] newArray(int i) {
            return new GetNoticePermissionRewardRsp[i];
        }
    };
}
