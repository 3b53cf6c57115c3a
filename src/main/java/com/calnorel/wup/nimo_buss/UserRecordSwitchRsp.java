package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserRecordSwitchRsp extends JceStruct implements Cloneable, Parcelable {

    public int userRecordSwitch = 0;

    public UserRecordSwitchRsp() {
        setUserRecordSwitch(this.userRecordSwitch);
    }

    public UserRecordSwitchRsp(int userRecordSwitch) {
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
        return "NimoBuss.UserRecordSwitchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserRecordSwitchRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.userRecordSwitch, "userRecordSwitch");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRecordSwitchRsp that = (UserRecordSwitchRsp) o;
        return JceUtil.equals(this.userRecordSwitch, that.userRecordSwitch);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userRecordSwitch)});
    }

    public int getUserRecordSwitch() {
        return this.userRecordSwitch;
    }

    public void setUserRecordSwitch(int userRecordSwitch) {
        this.userRecordSwitch = userRecordSwitch;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userRecordSwitch, 0);
    }

    public void readFrom(JceInputStream _is) {
        setUserRecordSwitch(_is.read(this.userRecordSwitch, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserRecordSwitchRsp> CREATOR = new Parcelable.Creator<UserRecordSwitchRsp>() {
        public UserRecordSwitchRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserRecordSwitchRsp jceStruct = new UserRecordSwitchRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserRecordSwitchRsp[] newArray(int i) {
            return new UserRecordSwitchRsp[i];
        }
    };
}
