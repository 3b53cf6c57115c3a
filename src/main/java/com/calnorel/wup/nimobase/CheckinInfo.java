/*
 * Holds an activity id, a check-in state and an activity URL as a JCE struct with tags 0, 1 and 2,
 * and passes it through Android Parcels as one JCE-encoded byte array. writeTo and readFrom use
 * the same tag numbers. The URL is skipped on write when null, while both ints are always written.
 * CREATOR builds a fresh instance and calls readFrom, so missing int tags stay 0.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckinInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel, relying on it having been written with the
     * same tag layout.
     */
    public static final Parcelable.Creator<CheckinInfo> CREATOR = new Parcelable.Creator<CheckinInfo>() {
        @Override
        public CheckinInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CheckinInfo _object = new CheckinInfo();
            _object.readFrom(stream);
            return _object;
        }

        @Override
        public CheckinInfo[] newArray(int size) {
            return new CheckinInfo[size];
        }
    };
    public int iActivityID = 0;
    public int iIsCheckin = 0;
    /**
     * Empty string by default, so a default object still writes tag 2.
     */
    public String sActivityUrl = "";

    /**
     * Each setter receives the field's own initializer, leaving 0, 0 and "".
     */
    public CheckinInfo() {
        setIActivityID(this.iActivityID);
        setIIsCheckin(this.iIsCheckin);
        setSActivityUrl(this.sActivityUrl);
    }

    public CheckinInfo(int iActivityID, int iIsCheckin, String sActivityUrl) {
        setIActivityID(iActivityID);
        setIIsCheckin(iIsCheckin);
        setSActivityUrl(sActivityUrl);
    }

    public String className() {
        return "Nimo.CheckinInfo";
    }

    @Override
    public Object clone() {
        try {
            return (CheckinInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.iActivityID, "iActivityID");
        disPlayer.display(this.iIsCheckin, "iIsCheckin");
        disPlayer.display(this.sActivityUrl, "sActivityUrl");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CheckinInfo t = (CheckinInfo) other;
        // Equality needs all three fields to match through JceUtil; hashCode uses the same three.
        if (!JceUtil.equals(this.iActivityID, t.iActivityID) || !JceUtil.equals(this.iIsCheckin, t.iIsCheckin) || !JceUtil.equals(this.sActivityUrl, t.sActivityUrl)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckinInfo";
    }

    public int getIActivityID() {
        return this.iActivityID;
    }

    public int getIIsCheckin() {
        return this.iIsCheckin;
    }

    public String getSActivityUrl() {
        return this.sActivityUrl;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the three field hashes as 31*(31*(31+h0)+h1)+h2, so field order
        // affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iActivityID), JceUtil.hashCode(this.iIsCheckin), JceUtil.hashCode(this.sActivityUrl)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The int reads keep the current value when their optional tag is absent.
        setIActivityID(inputStream.read(this.iActivityID, 0, false));
        setIIsCheckin(inputStream.read(this.iIsCheckin, 1, false));
        // The URL read takes no fallback, so its result replaces "" even when tag 2 is missing.
        setSActivityUrl(inputStream.readString(2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIActivityID(int iActivityID) {
        this.iActivityID = iActivityID;
    }

    public void setIIsCheckin(int iIsCheckin) {
        this.iIsCheckin = iIsCheckin;
    }

    public void setSActivityUrl(String sActivityUrl) {
        this.sActivityUrl = sActivityUrl;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iActivityID, 0);
        outputStream.write(this.iIsCheckin, 1);
        // A null URL omits tag 2; on the next readFrom, the value then comes from readString for a
        // missing tag.
        String sActivityUrl = this.sActivityUrl;
        if (sActivityUrl != null) {
            outputStream.write(sActivityUrl, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and writes the bytes as a single array; flags is unused.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
