package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class StreamerIdInfo extends JceStruct implements Cloneable, Parcelable {


    public long roomId = 0;
    public long uid = 0;

    public StreamerIdInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.StreamerIdInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.StreamerIdInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.uid, "uid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamerIdInfo that = (StreamerIdInfo) o;
        return this.roomId == that.roomId && this.uid == that.uid;
    }

    public int hashCode() {
        return JceUtil.hashCode(this.roomId) * 31 + JceUtil.hashCode(this.uid);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.uid, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.roomId = _is.read(this.roomId, 0, false);
        this.uid = _is.read(this.uid, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StreamerIdInfo> CREATOR = new Parcelable.Creator<StreamerIdInfo>() {
        public StreamerIdInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StreamerIdInfo jceStruct = new StreamerIdInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StreamerIdInfo[] newArray(int i) {
            return new StreamerIdInfo[i];
        }
    };
}
