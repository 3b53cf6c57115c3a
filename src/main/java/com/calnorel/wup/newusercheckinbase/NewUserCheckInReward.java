package com.calnorel.wup.newusercheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NewUserCheckInReward extends JceStruct implements Cloneable, Parcelable {

    public String sDescription = "";
    public String sIcon = "";
    public String sSupDescription = "";
    public int iCheckInRewardType = 0;
    public String sJumpUrl = "";
    public String sInActiveIcon = "";

    public NewUserCheckInReward() {
        setSDescription(this.sDescription);
        setSIcon(this.sIcon);
        setSSupDescription(this.sSupDescription);
    }

    public NewUserCheckInReward(String sDescription, String sIcon, String sSupDescription) {
        setSDescription(sDescription);
        setSIcon(sIcon);
        setSSupDescription(sSupDescription);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.NewUserCheckInReward";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.NewUserCheckInReward";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sDescription, "sDescription");
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.sSupDescription, "sSupDescription");
        displayer.display(this.iCheckInRewardType, "iCheckInRewardType");
        displayer.display(this.sJumpUrl, "sJumpUrl");
        displayer.display(this.sInActiveIcon, "sInActiveIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewUserCheckInReward that = (NewUserCheckInReward) o;
        return JceUtil.equals(this.sDescription, that.sDescription) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.sSupDescription, that.sSupDescription);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sSupDescription)});
    }

    public String getSDescription() {
        return this.sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSSupDescription() {
        return this.sSupDescription;
    }

    public void setSSupDescription(String sSupDescription) {
        this.sSupDescription = sSupDescription;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sDescription != null) {
            _os.write(this.sDescription, 0);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 1);
        }
        if (this.sSupDescription != null) {
            _os.write(this.sSupDescription, 2);
        }
        _os.write(this.iCheckInRewardType, 3);
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 4);
        }
        if (this.sInActiveIcon != null) {
            _os.write(this.sInActiveIcon, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSDescription(_is.readString(0, false));
        setSIcon(_is.readString(1, false));
        setSSupDescription(_is.readString(2, false));
        this.iCheckInRewardType = _is.read(this.iCheckInRewardType, 3, false);
        this.sJumpUrl = _is.readString(4, false);
        this.sInActiveIcon = _is.readString(5, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NewUserCheckInReward> CREATOR = new Parcelable.Creator<NewUserCheckInReward>() {
        public NewUserCheckInReward createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NewUserCheckInReward jceStruct = new NewUserCheckInReward();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NewUserCheckInReward[] newArray(int i) {
            return new NewUserCheckInReward[i];
        }
    };
}
