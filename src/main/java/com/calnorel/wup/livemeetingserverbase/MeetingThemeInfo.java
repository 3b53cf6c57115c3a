package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingThemeInfo extends JceStruct implements Cloneable, Parcelable {

    public String sThemeURL = "";
    public int iThemeID = 0;
    public String sThemePreview = "";

    public MeetingThemeInfo() {
        setSThemeURL(this.sThemeURL);
        setIThemeID(this.iThemeID);
    }

    public MeetingThemeInfo(String sThemeURL, int iThemeID) {
        setSThemeURL(sThemeURL);
        setIThemeID(iThemeID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MeetingThemeInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sThemeURL, "sThemeURL");
        displayer.display(this.iThemeID, "iThemeID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingThemeInfo that = (MeetingThemeInfo) o;
        return JceUtil.equals(this.sThemeURL, that.sThemeURL) && JceUtil.equals(this.iThemeID, that.iThemeID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sThemeURL), JceUtil.hashCode(this.iThemeID)});
    }

    public String getSThemeURL() {
        return this.sThemeURL;
    }

    public void setSThemeURL(String sThemeURL) {
        this.sThemeURL = sThemeURL;
    }

    public int getIThemeID() {
        return this.iThemeID;
    }

    public void setIThemeID(int iThemeID) {
        this.iThemeID = iThemeID;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sThemeURL != null) {
            _os.write(this.sThemeURL, 0);
        }
        _os.write(this.iThemeID, 1);
        if (this.sThemePreview != null) {
            _os.write(this.sThemePreview, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSThemeURL(_is.readString(0, false));
        setIThemeID(_is.read(this.iThemeID, 1, false));
        this.sThemePreview = _is.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MeetingThemeInfo> CREATOR = new Parcelable.Creator<MeetingThemeInfo>() {
        public MeetingThemeInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MeetingThemeInfo jceStruct = new MeetingThemeInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MeetingThemeInfo[] newArray(int i) {
            return new MeetingThemeInfo[i];
        }
    };
}
