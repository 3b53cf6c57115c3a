/*
 * Holds one string, name, under tag 0; writeTo and readFrom provide the encoding, with a
 * byte-array parcel wrapper on top. equals, hashCode and display all use only that field.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoyalLevelConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to the empty string; setName also stores null, and writeTo then omits tag 0.
     */
    public String name = "";

    public RoyalLevelConfig() {
        setName(this.name);
    }

    public RoyalLevelConfig(String name) {
        setName(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Writes the writeTo encoding as one byte array, which CREATOR reads back into a default
     * instance.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoyalLevelConfig> CREATOR = new Parcelable.Creator<RoyalLevelConfig>() {
        @Override // android.os.Parcelable.Creator
        public RoyalLevelConfig createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RoyalLevelConfig result = new RoyalLevelConfig();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public RoyalLevelConfig[] newArray(int size) {
            return new RoyalLevelConfig[size];
        }
    };

    /**
     * Only a non-null name is written, so an object whose name is null encodes to an empty stream.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String name = this.name;
        if (name != null) {
            _os.write(name, 0);
        }
    }

    /**
     * Replaces name with the result of readString for optional tag 0; the old value is not passed
     * as a fallback.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setName(_is.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.name, "name");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RoyalLevelConfig that = (RoyalLevelConfig) other;
        if (JceUtil.equals(this.name, that.name)) {
            return true;
        }
        return false;
    }

    /**
     * One element gives 31 + h, where h is the JceUtil hash of name, so equal names give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.name))});
    }

    /**
     * Returns null rather than throwing if CloneNotSupportedException is raised.
     */
    @Override
    public Object clone() {
        try {
            return (RoyalLevelConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RoyalLevelConfig";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoyalLevelConfig";
    }
}
