package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CancelOrderRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;

    public CancelOrderRsp() {
        setCode(this.code);
    }

    public CancelOrderRsp(int code) {
        setCode(code);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CancelOrderRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CancelOrderRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.code, "code");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CancelOrderRsp that = (CancelOrderRsp) o;
        return JceUtil.equals(this.code, that.code);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code)});
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
    }

    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CancelOrderRsp> CREATOR = new Parcelable.Creator<CancelOrderRsp>() {
        public CancelOrderRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CancelOrderRsp jceStruct = new CancelOrderRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CancelOrderRsp[] newArray(int i) {
            return new CancelOrderRsp[i];
        }
    };
}
