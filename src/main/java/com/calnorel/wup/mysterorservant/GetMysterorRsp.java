package com.calnorel.wup.mysterorservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetMysterorRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public MysterorResult tResult = null;

    public GetMysterorRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetMysterorRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.GetMysterorRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.tResult, "tResult");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMysterorRsp that = (GetMysterorRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.tResult, that.tResult);
    }

    public int hashCode() {
        return 31 * JceUtil.hashCode(this.iCode) + JceUtil.hashCode(this.tResult);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.tResult != null) {
            _os.write(this.tResult, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
        this.tResult = (MysterorResult) _is.read(new MysterorResult(), 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMysterorRsp> CREATOR = new Parcelable.Creator<GetMysterorRsp>() {
        public GetMysterorRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetMysterorRsp jceStruct = new GetMysterorRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetMysterorRsp[] newArray(int i) {
            return new GetMysterorRsp[i];
        }
    };
}
