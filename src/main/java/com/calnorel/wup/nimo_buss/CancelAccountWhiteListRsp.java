package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CancelAccountWhiteListRsp extends JceStruct implements Cloneable, Parcelable {
    static java.util.ArrayList<String> cache_cancelAccountWhiteList;
    public java.util.ArrayList<String> cancelAccountWhiteList = null;

    public CancelAccountWhiteListRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CancelAccountWhiteListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.cancelAccountWhiteList, "cancelAccountWhiteList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.cancelAccountWhiteList, ((CancelAccountWhiteListRsp) o).cancelAccountWhiteList);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.cancelAccountWhiteList);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.cancelAccountWhiteList != null) {
            _os.write(this.cancelAccountWhiteList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_cancelAccountWhiteList == null) {
            cache_cancelAccountWhiteList = new java.util.ArrayList<>();
            cache_cancelAccountWhiteList.add("");
        }
        this.cancelAccountWhiteList = (java.util.ArrayList<String>) _is.read(cache_cancelAccountWhiteList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CancelAccountWhiteListRsp> CREATOR = new Parcelable.Creator<CancelAccountWhiteListRsp>() {
        public CancelAccountWhiteListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CancelAccountWhiteListRsp jceStruct = new CancelAccountWhiteListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CancelAccountWhiteListRsp[] newArray(int i) {
            return new CancelAccountWhiteListRsp[i];
        }
    };
}
