package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LotterySwitchView extends JceStruct implements Cloneable, Parcelable {

    public int status = 0;
    public String orderBatchId = "";
    public String directUrl = "";
    public long activityId = 0;

    public LotterySwitchView() {
        setStatus(this.status);
        setOrderBatchId(this.orderBatchId);
        setDirectUrl(this.directUrl);
        setActivityId(this.activityId);
    }

    public LotterySwitchView(int status, String orderBatchId, String directUrl, long activityId) {
        setStatus(status);
        setOrderBatchId(orderBatchId);
        setDirectUrl(directUrl);
        setActivityId(activityId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LotterySwitchView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LotterySwitchView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.status, "status");
        displayer.display(this.orderBatchId, "orderBatchId");
        displayer.display(this.directUrl, "directUrl");
        displayer.display(this.activityId, "activityId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LotterySwitchView that = (LotterySwitchView) o;
        return JceUtil.equals(this.status, that.status) && JceUtil.equals(this.orderBatchId, that.orderBatchId) && JceUtil.equals(this.directUrl, that.directUrl) && JceUtil.equals(this.activityId, that.activityId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.orderBatchId), JceUtil.hashCode(this.directUrl), JceUtil.hashCode(this.activityId)});
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderBatchId() {
        return this.orderBatchId;
    }

    public void setOrderBatchId(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public String getDirectUrl() {
        return this.directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public long getActivityId() {
        return this.activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        if (this.orderBatchId != null) {
            _os.write(this.orderBatchId, 1);
        }
        if (this.directUrl != null) {
            _os.write(this.directUrl, 2);
        }
        _os.write(this.activityId, 3);
    }

    public void readFrom(JceInputStream _is) {
        setStatus(_is.read(this.status, 0, false));
        setOrderBatchId(_is.readString(1, false));
        setDirectUrl(_is.readString(2, false));
        setActivityId(_is.read(this.activityId, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LotterySwitchView> CREATOR = new Parcelable.Creator<LotterySwitchView>() {
        public LotterySwitchView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LotterySwitchView jceStruct = new LotterySwitchView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LotterySwitchView[] newArray(int i) {
            return new LotterySwitchView[i];
        }
    };
}
