package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserSettingItem extends JceStruct implements Cloneable, Parcelable {

    public String sKey = "";
    public String sValue = "";

    public UserSettingItem() {
        setSKey(this.sKey);
        setSValue(this.sValue);
    }

    public UserSettingItem(String sKey, String sValue) {
        setSKey(sKey);
        setSValue(sValue);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UserSettingItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.usersettingbase.UserSettingItem";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sKey, "sKey");
        displayer.display(this.sValue, "sValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserSettingItem that = (UserSettingItem) o;
        return JceUtil.equals(this.sKey, that.sKey) && JceUtil.equals(this.sValue, that.sValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKey), JceUtil.hashCode(this.sValue)});
    }

    public String getSKey() {
        return this.sKey;
    }

    public void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public String getSValue() {
        return this.sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sKey != null) {
            _os.write(this.sKey, 0);
        }
        if (this.sValue != null) {
            _os.write(this.sValue, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSKey(_is.readString(0, false));
        setSValue(_is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserSettingItem> CREATOR = new Parcelable.Creator<UserSettingItem>() {
        public UserSettingItem createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserSettingItem jceStruct = new UserSettingItem();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserSettingItem[] newArray(int i) {
            return new UserSettingItem[i];
        }
    };
}
