package com.calnorel.wup.virtualprops;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VirtualPropsInfo extends JceStruct implements Cloneable, Parcelable {

    public int iIsUsing = 0;
    public String sID = "";
    public int iShowUpgrade = 0;
    public int iType = 0;
    public String sName = "";
    public String sIcon = "";
    public int iValidTime = 0;
    public int iUpgradeValidTime = 0;
    public long lGetTime = 0;

    public VirtualPropsInfo() {
        setIIsUsing(this.iIsUsing);
        setSID(this.sID);
        setIShowUpgrade(this.iShowUpgrade);
        setIType(this.iType);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIValidTime(this.iValidTime);
    }

    public VirtualPropsInfo(int iIsUsing, String sID, int iShowUpgrade, int iType, String sName, String sIcon, int iValidTime) {
        setIIsUsing(iIsUsing);
        setSID(sID);
        setIShowUpgrade(iShowUpgrade);
        setIType(iType);
        setSName(sName);
        setSIcon(sIcon);
        setIValidTime(iValidTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.VirtualPropsInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.virtualprops.VirtualPropsInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iIsUsing, "iIsUsing");
        displayer.display(this.sID, "sID");
        displayer.display(this.iShowUpgrade, "iShowUpgrade");
        displayer.display(this.iType, "iType");
        displayer.display(this.sName, "sName");
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.iValidTime, "iValidTime");
        displayer.display(this.iUpgradeValidTime, "iUpgradeValidTime");
        displayer.display(this.lGetTime, "lGetTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VirtualPropsInfo that = (VirtualPropsInfo) o;
        return JceUtil.equals(this.iIsUsing, that.iIsUsing) && JceUtil.equals(this.sID, that.sID) && JceUtil.equals(this.iShowUpgrade, that.iShowUpgrade) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.iValidTime, that.iValidTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsUsing), JceUtil.hashCode(this.sID), JceUtil.hashCode(this.iShowUpgrade), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iValidTime)});
    }

    public int getIIsUsing() {
        return this.iIsUsing;
    }

    public void setIIsUsing(int iIsUsing) {
        this.iIsUsing = iIsUsing;
    }

    public String getSID() {
        return this.sID;
    }

    public void setSID(String sID) {
        this.sID = sID;
    }

    public int getIShowUpgrade() {
        return this.iShowUpgrade;
    }

    public void setIShowUpgrade(int iShowUpgrade) {
        this.iShowUpgrade = iShowUpgrade;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getIValidTime() {
        return this.iValidTime;
    }

    public void setIValidTime(int iValidTime) {
        this.iValidTime = iValidTime;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsUsing, 0);
        if (this.sID != null) {
            _os.write(this.sID, 1);
        }
        _os.write(this.iShowUpgrade, 2);
        _os.write(this.iType, 3);
        if (this.sName != null) {
            _os.write(this.sName, 4);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 5);
        }
        _os.write(this.iValidTime, 6);
        _os.write(this.iUpgradeValidTime, 7);
        _os.write(this.lGetTime, 8);
    }

    public void readFrom(JceInputStream _is) {
        setIIsUsing(_is.read(this.iIsUsing, 0, false));
        setSID(_is.readString(1, false));
        setIShowUpgrade(_is.read(this.iShowUpgrade, 2, false));
        setIType(_is.read(this.iType, 3, false));
        setSName(_is.readString(4, false));
        setSIcon(_is.readString(5, false));
        setIValidTime(_is.read(this.iValidTime, 6, false));
        this.iUpgradeValidTime = _is.read(this.iUpgradeValidTime, 7, false);
        this.lGetTime = _is.read(this.lGetTime, 8, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VirtualPropsInfo> CREATOR = new Parcelable.Creator<VirtualPropsInfo>() {
        public VirtualPropsInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VirtualPropsInfo jceStruct = new VirtualPropsInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VirtualPropsInfo[] newArray(int i) {
            return new VirtualPropsInfo[i];
        }
    };
}
