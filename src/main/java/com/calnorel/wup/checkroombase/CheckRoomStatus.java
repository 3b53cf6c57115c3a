package com.calnorel.wup.checkroombase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CheckRoomStatus extends JceStruct implements Cloneable, Parcelable {
    public int iStatus = 0;
    public long lRoomID = 0;
    public long lAnchorUID = 0;
    public String sNickName = "";
    public String sAvatar = "";
    public int iTemplateType = 0;

    public CheckRoomStatus() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CheckRoomStatus";
    }

    public String fullClassName() {
        return "com.calnorel.wup.checkroombase.CheckRoomStatus";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.lAnchorUID, "lAnchorUID");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatar, "sAvatar");
        displayer.display(this.iTemplateType, "iTemplateType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckRoomStatus t = (CheckRoomStatus) o;
        return JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.lRoomID, t.lRoomID) && JceUtil.equals(this.lAnchorUID, t.lAnchorUID) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sAvatar, t.sAvatar) && JceUtil.equals(this.iTemplateType, t.iTemplateType);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iTemplateType)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.lRoomID, 1);
        _os.write(this.lAnchorUID, 2);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 3);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 4);
        }
        _os.write(this.iTemplateType, 5);
    }

    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.lRoomID = _is.read(this.lRoomID, 1, false);
        this.lAnchorUID = _is.read(this.lAnchorUID, 2, false);
        this.sNickName = _is.readString(3, false);
        this.sAvatar = _is.readString(4, false);
        this.iTemplateType = _is.read(this.iTemplateType, 5, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CheckRoomStatus> CREATOR = new Parcelable.Creator<CheckRoomStatus>() {
        public CheckRoomStatus createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CheckRoomStatus jceStruct = new CheckRoomStatus();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CheckRoomStatus[] newArray(int i) {
            return new CheckRoomStatus[i];
        }
    };
}
