package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetShowRoomOfflineRecommendForNewReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public long anchorId = 0;
    public long currentRoomId = 0;
    public String region = "";
    public String language = "";

    public GetShowRoomOfflineRecommendForNewReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setCurrentRoomId(this.currentRoomId);
        setRegion(this.region);
    }

    public GetShowRoomOfflineRecommendForNewReq(BaseParam baseParam, long anchorId, long currentRoomId, String region) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setCurrentRoomId(currentRoomId);
        setRegion(region);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetShowRoomOfflineRecommendForNewReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetShowRoomOfflineRecommendForNewReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.currentRoomId, "currentRoomId");
        displayer.display(this.region, "region");
        displayer.display(this.language, "language");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetShowRoomOfflineRecommendForNewReq that = (GetShowRoomOfflineRecommendForNewReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.currentRoomId, that.currentRoomId) && JceUtil.equals(this.region, that.region);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.currentRoomId), JceUtil.hashCode(this.region)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getCurrentRoomId() {
        return this.currentRoomId;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.anchorId, 1);
        _os.write(this.currentRoomId, 2);
        if (this.region != null) {
            _os.write(this.region, 3);
        }
        if (this.language != null) {
            _os.write(this.language, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setAnchorId(_is.read(this.anchorId, 1, false));
        setCurrentRoomId(_is.read(this.currentRoomId, 2, false));
        setRegion(_is.readString(3, false));
        this.language = _is.readString(4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetShowRoomOfflineRecommendForNewReq> CREATOR = new Parcelable.Creator<GetShowRoomOfflineRecommendForNewReq>() {
        public GetShowRoomOfflineRecommendForNewReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetShowRoomOfflineRecommendForNewReq jceStruct = new GetShowRoomOfflineRecommendForNewReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetShowRoomOfflineRecommendForNewReq[] newArray(int i) {
            return new GetShowRoomOfflineRecommendForNewReq[i];
        }
    };
}
