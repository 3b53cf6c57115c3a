/*
 * Describes one linked platform entry: a numeric platform type plus strings for the platform name,
 * user nickname and home page URL. Values move through JCE tags 0 to 3, the int first and then the
 * three strings, and writeTo and readFrom must keep that mapping. For Android IPC, writeToParcel
 * stores the writeTo output as a single byte array. CREATOR rebuilds an instance by wrapping those
 * bytes and calling readFrom on a fresh object. Value equality and hashing cover all four fields.
 */
package com.calnorel.wup.personalplatformservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlatformInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PlatformInfo> CREATOR = new Creator<PlatformInfo>() {
        public PlatformInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PlatformInfo platformInfo = new PlatformInfo();
            platformInfo.readFrom(jceInputStream);
            return platformInfo;
        }

        // Allocates an array of i null slots for the parcel framework to fill.
        public PlatformInfo[] newArray(int i) {
            return new PlatformInfo[i];
        }
    };
    public int iPlatformType;
    public String sHomePageUrl;
    public String sPlatformName;
    public String sPlatformUserNick;

    /**
     * The default gives three empty strings rather than nulls, so a default object encodes every
     * tag.
     */
    public PlatformInfo() {
        this.iPlatformType = 0;
        this.sPlatformName = "";
        this.sPlatformUserNick = "";
        this.sHomePageUrl = "";
        setIPlatformType(0);
        setSPlatformName(this.sPlatformName);
        setSPlatformUserNick(this.sPlatformUserNick);
        setSHomePageUrl(this.sHomePageUrl);
    }

    /**
     * Null string arguments are kept as they are, and writeTo later omits their tags.
     */
    public PlatformInfo(int platformType, String platformName, String platformUserNick, String homePageUrl) {
        this.iPlatformType = 0;
        this.sPlatformName = "";
        this.sPlatformUserNick = "";
        this.sHomePageUrl = "";
        setIPlatformType(platformType);
        setSPlatformName(platformName);
        setSPlatformUserNick(platformUserNick);
        setSHomePageUrl(homePageUrl);
    }

    public String className() {
        return "Nimo.PlatformInfo";
    }

    /**
     * Returns the copy from super.clone(), or null when that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Appends each field with its label to the builder in tag order, at the level given by i.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iPlatformType, "iPlatformType");
        jceDisplayer.display(this.sPlatformName, "sPlatformName");
        jceDisplayer.display(this.sPlatformUserNick, "sPlatformUserNick");
        jceDisplayer.display(this.sHomePageUrl, "sHomePageUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlatformInfo platformInfo = (PlatformInfo) obj;
        // A null string on one side equals only a null on the other, and the int type is compared
        // first.
        return JceUtil.equals(this.iPlatformType, platformInfo.iPlatformType) && JceUtil.equals(this.sPlatformName, platformInfo.sPlatformName) && JceUtil.equals(this.sPlatformUserNick, platformInfo.sPlatformUserNick) && JceUtil.equals(this.sHomePageUrl, platformInfo.sHomePageUrl);
    }

    public String fullClassName() {
        return "com.calnorel.wup.personalplatformservant.PlatformInfo";
    }

    public int getIPlatformType() {
        return this.iPlatformType;
    }

    public String getSHomePageUrl() {
        return this.sHomePageUrl;
    }

    public String getSPlatformName() {
        return this.sPlatformName;
    }

    public String getSPlatformUserNick() {
        return this.sPlatformUserNick;
    }

    public int hashCode() {
        // Example: two objects with the same strings but platform types 1 and 2 differ in the
        // first array slot, so their hashes usually differ and equals is false.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPlatformType), JceUtil.hashCode(this.sPlatformName), JceUtil.hashCode(this.sPlatformUserNick), JceUtil.hashCode(this.sHomePageUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every read is marked not required, so absent tags do not throw. Each value replaces its
        // field through the setter in tag order 0 to 3.
        setIPlatformType(jceInputStream.read(this.iPlatformType, 0, false));
        setSPlatformName(jceInputStream.readString(1, false));
        setSPlatformUserNick(jceInputStream.readString(2, false));
        setSHomePageUrl(jceInputStream.readString(3, false));
    }

    public void setIPlatformType(int platformType) {
        this.iPlatformType = platformType;
    }

    public void setSHomePageUrl(String homePageUrl) {
        this.sHomePageUrl = homePageUrl;
    }

    public void setSPlatformName(String platformName) {
        this.sPlatformName = platformName;
    }

    public void setSPlatformUserNick(String platformUserNick) {
        this.sPlatformUserNick = platformUserNick;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPlatformType, 0);
        // Each string is checked for null before it is written. For example, a null nickname with
        // the others set yields tags 0, 1 and 3 in the output.
        String str = this.sPlatformName;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        str = this.sPlatformUserNick;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        str = this.sHomePageUrl;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Each call begins with an empty stream, so the byte array written to the parcel contains
        // only this struct's fields.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
