package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CancelOrderParamV2 extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public String bussinessOrderId = "";
    public BaseParam baseParam = null;

    public CancelOrderParamV2() {
        setBussinessOrderId(this.bussinessOrderId);
        setBaseParam(this.baseParam);
    }

    public CancelOrderParamV2(String bussinessOrderId, BaseParam baseParam) {
        setBussinessOrderId(bussinessOrderId);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CancelOrderParamV2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CancelOrderParamV2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.bussinessOrderId, "bussinessOrderId");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CancelOrderParamV2 that = (CancelOrderParamV2) o;
        return JceUtil.equals(this.bussinessOrderId, that.bussinessOrderId) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bussinessOrderId), JceUtil.hashCode(this.baseParam)});
    }

    public String getBussinessOrderId() {
        return this.bussinessOrderId;
    }

    public void setBussinessOrderId(String bussinessOrderId) {
        this.bussinessOrderId = bussinessOrderId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.bussinessOrderId != null) {
            _os.write(this.bussinessOrderId, 0);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setBussinessOrderId(_is.readString(0, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CancelOrderParamV2> CREATOR = new Parcelable.Creator<CancelOrderParamV2>() {
        public CancelOrderParamV2 createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CancelOrderParamV2 jceStruct = new CancelOrderParamV2();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CancelOrderParamV2[] newArray(int i) {
            return new CancelOrderParamV2[i];
        }
    };
}
