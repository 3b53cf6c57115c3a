package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FollowHashTagRsp extends JceStruct implements Cloneable, Parcelable {
    public int hashTagId = 0;
    public String hashTagName = "";

    public FollowHashTagRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowHashTagRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowHashTagRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.hashTagId, "hashTagId");
        displayer.display(this.hashTagName, "hashTagName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowHashTagRsp that = (FollowHashTagRsp) o;
        return JceUtil.equals(this.hashTagId, that.hashTagId) && JceUtil.equals(this.hashTagName, that.hashTagName);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.hashTagId), JceUtil.hashCode(this.hashTagName)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.hashTagId, 1);
        if (this.hashTagName != null) {
            _os.write(this.hashTagName, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.hashTagId = _is.read(this.hashTagId, 1, false);
        this.hashTagName = _is.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowHashTagRsp> CREATOR = new Parcelable.Creator<FollowHashTagRsp>() {
        public FollowHashTagRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowHashTagRsp jceStruct = new FollowHashTagRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowHashTagRsp[] newArray(int i) {
            return new FollowHashTagRsp[i];
        }
    };
}
