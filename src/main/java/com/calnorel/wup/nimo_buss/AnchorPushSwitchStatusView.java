package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorPushSwitchStatusView extends JceStruct implements Cloneable, Parcelable {

    public int switchStatus = 0;
    public int anchorPushSwitchStatus = 0;

    public AnchorPushSwitchStatusView() {
        setSwitchStatus(this.switchStatus);
        setAnchorPushSwitchStatus(this.anchorPushSwitchStatus);
    }

    public AnchorPushSwitchStatusView(int switchStatus, int anchorPushSwitchStatus) {
        setSwitchStatus(switchStatus);
        setAnchorPushSwitchStatus(anchorPushSwitchStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnchorPushSwitchStatusView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.switchStatus, "switchStatus");
        displayer.display(this.anchorPushSwitchStatus, "anchorPushSwitchStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorPushSwitchStatusView that = (AnchorPushSwitchStatusView) o;
        return JceUtil.equals(this.switchStatus, that.switchStatus) && JceUtil.equals(this.anchorPushSwitchStatus, that.anchorPushSwitchStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.switchStatus), JceUtil.hashCode(this.anchorPushSwitchStatus)});
    }

    public int getSwitchStatus() {
        return this.switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getAnchorPushSwitchStatus() {
        return this.anchorPushSwitchStatus;
    }

    public void setAnchorPushSwitchStatus(int anchorPushSwitchStatus) {
        this.anchorPushSwitchStatus = anchorPushSwitchStatus;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.switchStatus, 0);
        _os.write(this.anchorPushSwitchStatus, 1);
    }

    public void readFrom(JceInputStream _is) {
        setSwitchStatus(_is.read(this.switchStatus, 0, false));
        setAnchorPushSwitchStatus(_is.read(this.anchorPushSwitchStatus, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorPushSwitchStatusView> CREATOR = new Parcelable.Creator<AnchorPushSwitchStatusView>() {
        public AnchorPushSwitchStatusView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorPushSwitchStatusView jceStruct = new AnchorPushSwitchStatusView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorPushSwitchStatusView[] newArray(int i) {
            return new AnchorPushSwitchStatusView[i];
        }
    };
}
