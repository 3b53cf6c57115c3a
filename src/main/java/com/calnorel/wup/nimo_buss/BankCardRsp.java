package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BankCardRsp extends JceStruct implements Cloneable, Parcelable {

    public int bindType = 0;

    public BankCardRsp() {
        setBindType(this.bindType);
    }

    public BankCardRsp(int bindType) {
        setBindType(bindType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.BankCardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BankCardRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.bindType, "bindType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BankCardRsp that = (BankCardRsp) o;
        return JceUtil.equals(this.bindType, that.bindType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bindType)});
    }

    public int getBindType() {
        return this.bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.bindType, 0);
    }

    public void readFrom(JceInputStream _is) {
        setBindType(_is.read(this.bindType, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BankCardRsp> CREATOR = new Parcelable.Creator<BankCardRsp>() {
        public BankCardRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BankCardRsp jceStruct = new BankCardRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BankCardRsp[] newArray(int i) {
            return new BankCardRsp[i];
        }
    };
}
