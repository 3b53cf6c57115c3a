package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StreamerPatrolRecommendationSystemOperationRecordReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public int position = 0;
    public int slot = 0;
    public int operationType = 0;

    public StreamerPatrolRecommendationSystemOperationRecordReq() {
        setBaseParam(this.baseParam);
        setPosition(this.position);
    }

    public StreamerPatrolRecommendationSystemOperationRecordReq(BaseParam baseParam, int position) {
        setBaseParam(baseParam);
        setPosition(position);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.StreamerPatrolRecommendationSystemOperationRecordReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.position, "position");
        displayer.display(this.slot, "slot");
        displayer.display(this.operationType, "operationType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamerPatrolRecommendationSystemOperationRecordReq that = (StreamerPatrolRecommendationSystemOperationRecordReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.position, that.position);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.position)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.position, 1);
        _os.write(this.slot, 2);
        _os.write(this.operationType, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setPosition(_is.read(this.position, 1, false));
        this.slot = _is.read(this.slot, 2, false);
        this.operationType = _is.read(this.operationType, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StreamerPatrolRecommendationSystemOperationRecordReq> CREATOR = new Parcelable.Creator<StreamerPatrolRecommendationSystemOperationRecordReq>() {
        public StreamerPatrolRecommendationSystemOperationRecordReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StreamerPatrolRecommendationSystemOperationRecordReq jceStruct = new StreamerPatrolRecommendationSystemOperationRecordReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StreamerPatrolRecommendationSystemOperationRecordReq[] newArray(int i) {
            return new StreamerPatrolRecommendationSystemOperationRecordReq[i];
        }
    };
}
