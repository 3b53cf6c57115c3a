package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;

    public AnchorReq() {
        setBaseParam(this.baseParam);
    }

    public AnchorReq(BaseParam baseParam) {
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
        return "NimoBuss.AnchorReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorReq that = (AnchorReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorReq> CREATOR = new Parcelable.Creator<AnchorReq>() {
        public AnchorReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorReq jceStruct = new AnchorReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorReq[] newArray(int i) {
            return new AnchorReq[i];
        }
    };
}
