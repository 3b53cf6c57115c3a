package com.calnorel.wup.newuseractivityservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RecvNewUserWatchRewardRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sErrMsg = "";

    public int iStatus = 0;

    public RecvNewUserWatchRewardRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.RecvNewUserWatchRewardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newuseractivityservant.RecvNewUserWatchRewardRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecvNewUserWatchRewardRsp other = (RecvNewUserWatchRewardRsp) o;
        return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.iStatus, other.iStatus);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iStatus)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.iStatus, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RecvNewUserWatchRewardRsp> CREATOR = new Parcelable.Creator<RecvNewUserWatchRewardRsp>() {
        public RecvNewUserWatchRewardRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RecvNewUserWatchRewardRsp jceStruct = new RecvNewUserWatchRewardRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RecvNewUserWatchRewardRsp[] newArray(int i) {
            return new RecvNewUserWatchRewardRsp[i];
        }
    };
}
