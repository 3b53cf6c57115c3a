package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StreamerPatrolRecommendationSystemCancelOperationRsp extends JceStruct implements Cloneable, Parcelable {

    public String msg = "";

    public StreamerPatrolRecommendationSystemCancelOperationRsp() {
        setMsg(this.msg);
    }

    public StreamerPatrolRecommendationSystemCancelOperationRsp(String msg) {
        setMsg(msg);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.StreamerPatrolRecommendationSystemCancelOperationRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.msg, "msg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamerPatrolRecommendationSystemCancelOperationRsp that = (StreamerPatrolRecommendationSystemCancelOperationRsp) o;
        return JceUtil.equals(this.msg, that.msg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg)});
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.msg != null) {
            _os.write(this.msg, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setMsg(_is.readString(0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StreamerPatrolRecommendationSystemCancelOperationRsp> CREATOR = new Parcelable.Creator<StreamerPatrolRecommendationSystemCancelOperationRsp>() {
        public StreamerPatrolRecommendationSystemCancelOperationRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StreamerPatrolRecommendationSystemCancelOperationRsp jceStruct = new StreamerPatrolRecommendationSystemCancelOperationRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StreamerPatrolRecommendationSystemCancelOperationRsp[] newArray(int i) {
            return new StreamerPatrolRecommendationSystemCancelOperationRsp[i];
        }
    };
}
