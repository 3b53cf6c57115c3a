/*
 * Represents one entrance entry: an integer id, a name, an icon URL string and an integer
 * position, encoded in the JCE tagged binary format under tags 0 to 3 in that order. writeTo
 * always writes the two ints and writes each string only when it is non-null. readFrom reads the
 * same tags back, treating all of them as optional. The Parcelable methods reuse that encoding,
 * putting the JCE bytes into the parcel as one byte array. EntranceConf decodes lists of these as
 * the values of its map.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EntranceSetting extends JceStruct implements Cloneable, Parcelable {

    public int iEntranceId;
    public String sName;
    public String sIconUrl;
    public int iPostion;

    /**
     * The strings start as empty rather than null, so a default instance writes all four tags. The
     * setter calls then store the same values again.
     */
    public EntranceSetting() {
        this.iEntranceId = 0;
        this.sName = "";
        this.sIconUrl = "";
        this.iPostion = 0;
        setIEntranceId(this.iEntranceId);
        setSName(this.sName);
        setSIconUrl(this.sIconUrl);
        setIPostion(this.iPostion);
    }

    /**
     * Stores the arguments as given, including null strings, which writeTo will then leave out.
     */
    public EntranceSetting(int iEntranceId, String sName, String sIconUrl, int iPostion) {
        setIEntranceId(iEntranceId);
        setSName(sName);
        setSIconUrl(sIconUrl);
        setIPostion(iPostion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EntranceSetting> CREATOR = new Parcelable.Creator<EntranceSetting>() {

        @Override
        public EntranceSetting createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            EntranceSetting entranceSetting = new EntranceSetting();
            entranceSetting.readFrom(jceInputStream);
            return entranceSetting;
        }

        @Override
        public EntranceSetting[] newArray(int i) {
            return new EntranceSetting[i];
        }

    };

    public String className() {
        return "Nimo.EntranceSetting";
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EntranceSetting entranceSetting = (EntranceSetting) object;
        // All four fields must match, and the getClass check above keeps subclasses unequal.
        return (JceUtil.equals(this.iEntranceId, entranceSetting.iEntranceId)) && (JceUtil.equals(this.sName, entranceSetting.sName)) && (JceUtil.equals(this.sIconUrl, entranceSetting.sIconUrl)) && (JceUtil.equals(this.iPostion, entranceSetting.iPostion));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, folded by Arrays.hashCode, so equal
        // objects always produce the same hash.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iEntranceId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.iPostion)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current field value as the default for its tag. Strings go
        // through readString, which takes no default.
        setIEntranceId(jceInputStream.read(this.iEntranceId, 0, false));
        setSName(jceInputStream.readString(1, false));
        setSIconUrl(jceInputStream.readString(2, false));
        setIPostion(jceInputStream.read(this.iPostion, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, an instance whose sName is null writes only tags 0, 2 and 3, so tag 1 is
        // absent when the bytes are read back.
        jceOutputStream.write(this.iEntranceId, 0);
        String str = this.sName;
        if (str != null) {
            jceOutputStream.write(this.sName, 1);
        }
        String str2 = this.sIconUrl;
        if (str2 != null) {
            jceOutputStream.write(this.sIconUrl, 2);
        }
        jceOutputStream.write(this.iPostion, 3);
    }

    public int getIEntranceId() {
        return iEntranceId;
    }

    public void setIEntranceId(int iEntranceId) {
        this.iEntranceId = iEntranceId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIconUrl() {
        return sIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public int getIPostion() {
        return iPostion;
    }

    public void setIPostion(int iPostion) {
        this.iPostion = iPostion;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.EntranceSetting";
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Labels are appended in tag order, one per field.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iEntranceId, "iEntranceId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.iPostion, "iPostion");
    }

}
