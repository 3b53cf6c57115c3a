package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UpgradeVoiceRoomRsp extends JceStruct implements Cloneable, Parcelable {


    public UpgradeVoiceRoomRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UpgradeVoiceRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
    }

    public void readFrom(JceInputStream _is) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UpgradeVoiceRoomRsp> CREATOR = new Parcelable.Creator<UpgradeVoiceRoomRsp>() {
        public UpgradeVoiceRoomRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UpgradeVoiceRoomRsp jceStruct = new UpgradeVoiceRoomRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UpgradeVoiceRoomRsp[] newArray(int i) {
            return new UpgradeVoiceRoomRsp[i];
        }
    };
}
