package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorPushSwitchStatusParam extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public long streamerId = 0;

    public AnchorPushSwitchStatusParam() {
        setBaseParam(this.baseParam);
        setStreamerId(this.streamerId);
    }

    public AnchorPushSwitchStatusParam(BaseParam baseParam, long streamerId) {
        setBaseParam(baseParam);
        setStreamerId(streamerId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnchorPushSwitchStatusParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.streamerId, "streamerId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorPushSwitchStatusParam that = (AnchorPushSwitchStatusParam) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.streamerId, that.streamerId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.streamerId)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getStreamerId() {
        return this.streamerId;
    }

    public void setStreamerId(long streamerId) {
        this.streamerId = streamerId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.streamerId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setStreamerId(_is.read(this.streamerId, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorPushSwitchStatusParam> CREATOR = new Parcelable.Creator<AnchorPushSwitchStatusParam>() {
        public AnchorPushSwitchStatusParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorPushSwitchStatusParam jceStruct = new AnchorPushSwitchStatusParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorPushSwitchStatusParam[] newArray(int i) {
            return new AnchorPushSwitchStatusParam[i];
        }
    };
}
