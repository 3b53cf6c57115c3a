package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserRecordSwitchChange extends JceStruct implements Cloneable, Parcelable {

    public long roomId = 0;
    public int userRecordSwitch = 0;

    public UserRecordSwitchChange() {
        setRoomId(this.roomId);
        setUserRecordSwitch(this.userRecordSwitch);
    }

    public UserRecordSwitchChange(long roomId, int userRecordSwitch) {
        setRoomId(roomId);
        setUserRecordSwitch(userRecordSwitch);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.UserRecordSwitchChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserRecordSwitchChange";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.userRecordSwitch, "userRecordSwitch");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRecordSwitchChange that = (UserRecordSwitchChange) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.userRecordSwitch, that.userRecordSwitch);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.userRecordSwitch)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getUserRecordSwitch() {
        return this.userRecordSwitch;
    }

    public void setUserRecordSwitch(int userRecordSwitch) {
        this.userRecordSwitch = userRecordSwitch;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.userRecordSwitch, 1);
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setUserRecordSwitch(_is.read(this.userRecordSwitch, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserRecordSwitchChange> CREATOR = new Parcelable.Creator<UserRecordSwitchChange>() {
        public UserRecordSwitchChange createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserRecordSwitchChange jceStruct = new UserRecordSwitchChange();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserRecordSwitchChange[] newArray(int i) {
            return new UserRecordSwitchChange[i];
        }
    };
}
