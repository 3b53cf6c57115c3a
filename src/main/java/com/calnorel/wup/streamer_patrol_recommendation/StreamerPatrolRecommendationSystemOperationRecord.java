package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StreamerPatrolRecommendationSystemOperationRecord extends JceStruct implements Cloneable, Parcelable {

    public long operationId = 0;
    public String streamerAvatar = "";
    public String streamerNickname = "";
    public long endTime = 0;
    public int effectiveTimeRange = 0;

    public StreamerPatrolRecommendationSystemOperationRecord() {
        setOperationId(this.operationId);
        setStreamerAvatar(this.streamerAvatar);
        setStreamerNickname(this.streamerNickname);
        setEndTime(this.endTime);
    }

    public StreamerPatrolRecommendationSystemOperationRecord(long operationId, String streamerAvatar, String streamerNickname, long endTime) {
        setOperationId(operationId);
        setStreamerAvatar(streamerAvatar);
        setStreamerNickname(streamerNickname);
        setEndTime(endTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.StreamerPatrolRecommendationSystemOperationRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecord";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.operationId, "operationId");
        displayer.display(this.streamerAvatar, "streamerAvatar");
        displayer.display(this.streamerNickname, "streamerNickname");
        displayer.display(this.endTime, "endTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamerPatrolRecommendationSystemOperationRecord that = (StreamerPatrolRecommendationSystemOperationRecord) o;
        return JceUtil.equals(this.operationId, that.operationId) && JceUtil.equals(this.streamerAvatar, that.streamerAvatar) && JceUtil.equals(this.streamerNickname, that.streamerNickname) && JceUtil.equals(this.endTime, that.endTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.operationId), JceUtil.hashCode(this.streamerAvatar), JceUtil.hashCode(this.streamerNickname), JceUtil.hashCode(this.endTime)});
    }

    public long getOperationId() {
        return this.operationId;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public String getStreamerAvatar() {
        return this.streamerAvatar;
    }

    public void setStreamerAvatar(String streamerAvatar) {
        this.streamerAvatar = streamerAvatar;
    }

    public String getStreamerNickname() {
        return this.streamerNickname;
    }

    public void setStreamerNickname(String streamerNickname) {
        this.streamerNickname = streamerNickname;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.operationId, 0);
        if (this.streamerAvatar != null) {
            _os.write(this.streamerAvatar, 1);
        }
        if (this.streamerNickname != null) {
            _os.write(this.streamerNickname, 2);
        }
        _os.write(this.endTime, 3);
        _os.write(this.effectiveTimeRange, 4);
    }

    public void readFrom(JceInputStream _is) {
        setOperationId(_is.read(this.operationId, 0, false));
        setStreamerAvatar(_is.readString(1, false));
        setStreamerNickname(_is.readString(2, false));
        setEndTime(_is.read(this.endTime, 3, false));
        this.effectiveTimeRange = _is.read(this.effectiveTimeRange, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StreamerPatrolRecommendationSystemOperationRecord> CREATOR = new Parcelable.Creator<StreamerPatrolRecommendationSystemOperationRecord>() {
        public StreamerPatrolRecommendationSystemOperationRecord createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StreamerPatrolRecommendationSystemOperationRecord jceStruct = new StreamerPatrolRecommendationSystemOperationRecord();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StreamerPatrolRecommendationSystemOperationRecord[] newArray(int i) {
            return new StreamerPatrolRecommendationSystemOperationRecord[i];
        }
    };
}
