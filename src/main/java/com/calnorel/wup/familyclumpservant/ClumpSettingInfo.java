/*
 * Carries three int codes and a title string, and converts them to and from JCE bytes at tags 0 to
 * 3. Android parcelling is layered on that same encoding. Only sTitle can be null: writeTo skips
 * it in that case, while the three ints always appear. FamilyClumpSimpleInfo embeds this struct at
 * its tag 4, so this tag layout is also part of that record's encoding.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ClumpSettingInfo extends JceStruct implements Cloneable, Parcelable {
    public int iCreateType;
    public int iClumpType;
    public String sTitle;
    public int iREType;

    /**
     * Because each numeric read in readFrom passes the current field value as its fallback, these
     * zeros are what a decoded fresh instance keeps for any missing int tag.
     */
    public ClumpSettingInfo() {
        this.iCreateType = 0;
        this.iClumpType = 0;
        this.sTitle = "";
        this.iREType = 0;
        setICreateType(this.iCreateType);
        setIClumpType(this.iClumpType);
        setSTitle(this.sTitle);
        setIREType(this.iREType);
    }

    /**
     * Neither the int codes nor the title are validated. A null title is stored as given and later
     * omitted by writeTo.
     */
    public ClumpSettingInfo(int createType, int clumpType, String title, int reType) {
        setICreateType(createType);
        setIClumpType(clumpType);
        setSTitle(title);
        setIREType(reType);
    }

    public String className() {
        return "Nimo.ClumpSettingInfo";
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected; null is returned
        }
        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCreateType, "iCreateType");
        displayer.display(this.iClumpType, "iClumpType");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.iREType, "iREType");
    }

    /**
     * Requires an exact runtime class match and agreement on all four fields under JceUtil.equals.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else {
            if ((other != null) && (getClass() == other.getClass())) {
                ClumpSettingInfo that = (ClumpSettingInfo) other;
                if (!(JceUtil.equals(this.iCreateType, that.iCreateType)) || !(JceUtil.equals(this.iClumpType, that.iClumpType)) || !(JceUtil.equals(this.sTitle, that.sTitle)) || !(JceUtil.equals(this.iREType, that.iREType)))
                    result = false;
            } else {
                result = false;
            }
        }
        return result;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.ClumpSettingInfo";
    }

    public int getIClumpType() {
        return this.iClumpType;
    }

    public int getICreateType() {
        return this.iCreateType;
    }

    public int getIREType() {
        return this.iREType;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    /**
     * Arrays.hashCode depends on element order, and this order mirrors the field order used in
     * equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCreateType), JceUtil.hashCode(this.iClumpType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iREType) });
    }

    /**
     * The tags must stay 0 for create type, 1 for clump type, 2 for title and 3 for the last int,
     * matching writeTo. None is required, so data lacking any of them still decodes.
     */
    public void readFrom(JceInputStream inputStream) {
        setICreateType(inputStream.read(this.iCreateType, 0, false));
        setIClumpType(inputStream.read(this.iClumpType, 1, false));
        setSTitle(inputStream.readString(2, false));
        setIREType(inputStream.read(this.iREType, 3, false));
    }

    public void setIClumpType(int iClumpType) {
        this.iClumpType = iClumpType;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public void setIREType(int iREType) {
        this.iREType = iREType;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    /**
     * The ints are written even when zero. For example, a default instance emits tags 0, 1 and 3,
     * plus tag 2 holding the empty title.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iCreateType, 0);
        outputStream.write(this.iClumpType, 1);
        if (this.sTitle != null)
            outputStream.write(this.sTitle, 2);
        outputStream.write(this.iREType, 3);
    }

    /**
     * The parcel holds only the JCE bytes, so parcel compatibility follows the tag layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<ClumpSettingInfo> CREATOR = new Parcelable.Creator<ClumpSettingInfo>() {
        // Decodes the byte array into a default instance, so any tag absent from the data keeps
        // its constructor value.
        public ClumpSettingInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ClumpSettingInfo info = new ClumpSettingInfo();
            info.readFrom(inputStream);
            return info;
        }

        public ClumpSettingInfo[] newArray(int size) {
            return new ClumpSettingInfo[size];
        }
    };
}
