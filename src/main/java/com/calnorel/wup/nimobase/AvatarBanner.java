package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AvatarBanner extends JceStruct implements Cloneable, Parcelable {

    public String sMajorAvatarUrl = "";
    public String sSuffixUrl = "";
    public String sAppVerticalPreUrl = "";
    public String sAppHorizontalPreUrl = "";
    public String sMinorAvatarUrl = "";

    public AvatarBanner() {
        setSMajorAvatarUrl(this.sMajorAvatarUrl);
        setSSuffixUrl(this.sSuffixUrl);
        setSAppVerticalPreUrl(this.sAppVerticalPreUrl);
        setSAppHorizontalPreUrl(this.sAppHorizontalPreUrl);
        setSMinorAvatarUrl(this.sMinorAvatarUrl);
    }

    public AvatarBanner(String sMajorAvatarUrl, String sSuffixUrl, String sAppVerticalPreUrl, String sAppHorizontalPreUrl, String sMinorAvatarUrl) {
        setSMajorAvatarUrl(sMajorAvatarUrl);
        setSSuffixUrl(sSuffixUrl);
        setSAppVerticalPreUrl(sAppVerticalPreUrl);
        setSAppHorizontalPreUrl(sAppHorizontalPreUrl);
        setSMinorAvatarUrl(sMinorAvatarUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AvatarBanner";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AvatarBanner";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sMajorAvatarUrl, "sMajorAvatarUrl");
        displayer.display(this.sSuffixUrl, "sSuffixUrl");
        displayer.display(this.sAppVerticalPreUrl, "sAppVerticalPreUrl");
        displayer.display(this.sAppHorizontalPreUrl, "sAppHorizontalPreUrl");
        displayer.display(this.sMinorAvatarUrl, "sMinorAvatarUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AvatarBanner that = (AvatarBanner) o;
        return JceUtil.equals(this.sMajorAvatarUrl, that.sMajorAvatarUrl) && JceUtil.equals(this.sSuffixUrl, that.sSuffixUrl) && JceUtil.equals(this.sAppVerticalPreUrl, that.sAppVerticalPreUrl) && JceUtil.equals(this.sAppHorizontalPreUrl, that.sAppHorizontalPreUrl) && JceUtil.equals(this.sMinorAvatarUrl, that.sMinorAvatarUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMajorAvatarUrl), JceUtil.hashCode(this.sSuffixUrl), JceUtil.hashCode(this.sAppVerticalPreUrl), JceUtil.hashCode(this.sAppHorizontalPreUrl), JceUtil.hashCode(this.sMinorAvatarUrl)});
    }

    public String getSMajorAvatarUrl() {
        return this.sMajorAvatarUrl;
    }

    public void setSMajorAvatarUrl(String sMajorAvatarUrl) {
        this.sMajorAvatarUrl = sMajorAvatarUrl;
    }

    public String getSSuffixUrl() {
        return this.sSuffixUrl;
    }

    public void setSSuffixUrl(String sSuffixUrl) {
        this.sSuffixUrl = sSuffixUrl;
    }

    public String getSAppVerticalPreUrl() {
        return this.sAppVerticalPreUrl;
    }

    public void setSAppVerticalPreUrl(String sAppVerticalPreUrl) {
        this.sAppVerticalPreUrl = sAppVerticalPreUrl;
    }

    public String getSAppHorizontalPreUrl() {
        return this.sAppHorizontalPreUrl;
    }

    public void setSAppHorizontalPreUrl(String sAppHorizontalPreUrl) {
        this.sAppHorizontalPreUrl = sAppHorizontalPreUrl;
    }

    public String getSMinorAvatarUrl() {
        return this.sMinorAvatarUrl;
    }

    public void setSMinorAvatarUrl(String sMinorAvatarUrl) {
        this.sMinorAvatarUrl = sMinorAvatarUrl;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMajorAvatarUrl != null) {
            _os.write(this.sMajorAvatarUrl, 0);
        }
        if (this.sSuffixUrl != null) {
            _os.write(this.sSuffixUrl, 1);
        }
        if (this.sAppVerticalPreUrl != null) {
            _os.write(this.sAppVerticalPreUrl, 2);
        }
        if (this.sAppHorizontalPreUrl != null) {
            _os.write(this.sAppHorizontalPreUrl, 3);
        }
        if (this.sMinorAvatarUrl != null) {
            _os.write(this.sMinorAvatarUrl, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSMajorAvatarUrl(_is.readString(0, false));
        setSSuffixUrl(_is.readString(1, false));
        setSAppVerticalPreUrl(_is.readString(2, false));
        setSAppHorizontalPreUrl(_is.readString(3, false));
        setSMinorAvatarUrl(_is.readString(4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AvatarBanner> CREATOR = new Parcelable.Creator<AvatarBanner>() {
        public AvatarBanner createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AvatarBanner jceStruct = new AvatarBanner();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AvatarBanner[] newArray(int i) {
            return new AvatarBanner[i];
        }
    };
}
