package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansDayIntimateReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long fanId = 0;
    public long anchorId = 0;
    public BaseParam baseParam = null;

    public FansDayIntimateReq() {
        setFanId(this.fanId);
        setAnchorId(this.anchorId);
        setBaseParam(this.baseParam);
    }

    public FansDayIntimateReq(long fanId, long anchorId, BaseParam baseParam) {
        setFanId(fanId);
        setAnchorId(anchorId);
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
        return "NimoBuss.FansDayIntimateReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FansDayIntimateReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.fanId, "fanId");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FansDayIntimateReq that = (FansDayIntimateReq) o;
        return JceUtil.equals(this.fanId, that.fanId) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.fanId), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.baseParam)});
    }

    public long getFanId() {
        return this.fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.fanId, 0);
        _os.write(this.anchorId, 1);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setFanId(_is.read(this.fanId, 0, false));
        setAnchorId(_is.read(this.anchorId, 1, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansDayIntimateReq> CREATOR = new Parcelable.Creator<FansDayIntimateReq>() {
        public FansDayIntimateReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FansDayIntimateReq jceStruct = new FansDayIntimateReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FansDayIntimateReq[] newArray(int i) {
            return new FansDayIntimateReq[i];
        }
    };
}
