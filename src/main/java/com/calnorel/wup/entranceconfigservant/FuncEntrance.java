/*
 * Represents a function entrance: an integer id, a name, an icon string, an integer jump type and
 * an address string, encoded in the JCE tagged binary format under tags 0 to 4 in that order.
 * writeTo always writes both ints and writes each of the three strings only when it is non-null.
 * readFrom treats all five tags as optional. The Parcelable path wraps that same encoding as a
 * single byte array in the parcel, so the tag numbers in writeTo and readFrom must stay paired for
 * both network and parcel round trips.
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

public class FuncEntrance extends JceStruct implements Cloneable, Parcelable {

    public int iId;
    public String sName;
    public String sIcon;
    public int iJumpType;
    public String sAddress;

    /**
     * The strings start as empty, so a default instance writes all five tags. The setter calls
     * afterwards reassign the same values.
     */
    public FuncEntrance() {
        this.iId = 0;
        this.sName = "";
        this.sIcon = "";
        this.iJumpType = 0;
        this.sAddress = "";
        setIId(this.iId);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIJumpType(this.iJumpType);
        setSAddress(this.sAddress);
    }

    /**
     * Stores the arguments as given; a null string here means writeTo leaves that tag out.
     */
    public FuncEntrance(int iId, String sName, String sIcon, int iJumpType, String sAddress) {
        setIId(iId);
        setSName(sName);
        setSIcon(sIcon);
        setIJumpType(iJumpType);
        setSAddress(sAddress);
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

    public static final Parcelable.Creator<FuncEntrance> CREATOR = new Parcelable.Creator<FuncEntrance>() {

        @Override
        public FuncEntrance createFromParcel(Parcel parcel) {
            // Order matters here: the stream must wrap the bytes before readFrom runs. The fresh
            // default instance's int fields supply the defaults for any missing int tags.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            FuncEntrance funcEntrance = new FuncEntrance();
            funcEntrance.readFrom(jceInputStream);
            return funcEntrance;
        }

        @Override
        public FuncEntrance[] newArray(int i) {
            return new FuncEntrance[i];
        }

    };

    public String className() {
        return "Nimo.FuncEntrance";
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
        FuncEntrance funcEntrance = (FuncEntrance) object;
        // All five fields must match, and the getClass check above keeps subclasses unequal.
        return (JceUtil.equals(this.iId, funcEntrance.iId)) && (JceUtil.equals(this.sName, funcEntrance.sName)) && (JceUtil.equals(this.sIcon, funcEntrance.sIcon)) && (JceUtil.equals(this.iJumpType, funcEntrance.iJumpType)) && (JceUtil.equals(this.sAddress, funcEntrance.sAddress));
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with Arrays.hashCode, which starts from 1 and multiplies by
        // 31 before adding each field. It covers the same fields as equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iJumpType), JceUtil.hashCode(this.sAddress)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Ints are read with the current field values as defaults; strings use readString, which
        // takes no default.
        setIId(jceInputStream.read(this.iId, 0, false));
        setSName(jceInputStream.readString(1, false));
        setSIcon(jceInputStream.readString(2, false));
        setIJumpType(jceInputStream.read(this.iJumpType, 3, false));
        setSAddress(jceInputStream.readString(4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, with sIcon null and sAddress set, the output carries tags 0, 1, 3 and 4,
        // and readFrom then finds no tag 2.
        jceOutputStream.write(this.iId, 0);
        String str = this.sName;
        if (str != null) {
            jceOutputStream.write(this.sName, 1);
        }
        String str2 = this.sIcon;
        if (str2 != null) {
            jceOutputStream.write(this.sIcon, 2);
        }
        jceOutputStream.write(this.iJumpType, 3);
        String str3 = this.sAddress;
        if (str3 != null) {
            jceOutputStream.write(this.sAddress, 4);
        }
    }

    public int getIId() {
        return iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getIJumpType() {
        return iJumpType;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public String getSAddress() {
        return sAddress;
    }

    public void setSAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.FuncEntrance";
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Labels are appended in tag order, one per field.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.iJumpType, "iJumpType");
        jceDisplayer.display(this.sAddress, "sAddress");
    }

}
