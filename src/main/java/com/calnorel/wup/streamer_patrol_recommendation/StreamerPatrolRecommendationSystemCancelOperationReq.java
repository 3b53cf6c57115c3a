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

public class StreamerPatrolRecommendationSystemCancelOperationReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public long operationId = 0;

    public StreamerPatrolRecommendationSystemCancelOperationReq() {
        setBaseParam(this.baseParam);
        setOperationId(this.operationId);
    }

    public StreamerPatrolRecommendationSystemCancelOperationReq(BaseParam baseParam, long operationId) {
        setBaseParam(baseParam);
        setOperationId(operationId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.StreamerPatrolRecommendationSystemCancelOperationReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.operationId, "operationId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamerPatrolRecommendationSystemCancelOperationReq that = (StreamerPatrolRecommendationSystemCancelOperationReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.operationId, that.operationId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.operationId)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getOperationId() {
        return this.operationId;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.operationId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setOperationId(_is.read(this.operationId, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StreamerPatrolRecommendationSystemCancelOperationReq> CREATOR = new Parcelable.Creator<StreamerPatrolRecommendationSystemCancelOperationReq>() {
        public StreamerPatrolRecommendationSystemCancelOperationReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StreamerPatrolRecommendationSystemCancelOperationReq jceStruct = new StreamerPatrolRecommendationSystemCancelOperationReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StreamerPatrolRecommendationSystemCancelOperationReq[] newArray(int i) {
            return new StreamerPatrolRecommendationSystemCancelOperationReq[i];
        }
    };
}
