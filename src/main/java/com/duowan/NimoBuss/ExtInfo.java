/*
 * Wraps a single string, titleType, as a one-field Jce struct at tag 0 that can also travel in an
 * Android Parcel. writeToParcel stores writeTo's bytes, and CREATOR rebuilds a new instance from
 * them through readFrom.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an ExtInfo from the single byte array that writeToParcel put in the Parcel.
     */
    public static final Parcelable.Creator<ExtInfo> CREATOR = new Parcelable.Creator<ExtInfo>() {
        @Override
        public ExtInfo createFromParcel(Parcel parcel) {
            byte[] readCreatorByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readCreatorByteArray);
            ExtInfo jceStruct = new ExtInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ExtInfo[] newArray(int i) {
            return new ExtInfo[i];
        }
    };
    /**
     * Starts empty. writeTo skips it only when it is null, so an empty string is still written at
     * tag 0.
     */
    public String titleType = "";

    public ExtInfo() {
        setTitleType(this.titleType);
    }

    public ExtInfo(String titleType) {
        setTitleType(titleType);
    }

    public String getTitleType() {
        return this.titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a((Object) this.titleType, (Object) ((ExtInfo) obj).titleType);
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode gives 31*1 + x, that is 31 plus the field's value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.titleType)});
    }

    @Override
    public Object clone() {
        // Returns super.clone() as Object, or null if CloneNotSupportedException is thrown.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String titleType = this.titleType;
        if (titleType != null) {
            jceOutputStream.c(titleType, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 with false and stores the result through the setter, replacing the current
        // value.
        setTitleType(jceInputStream.a(0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.titleType, "titleType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo into a new stream and stores the bytes from b() as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.ExtInfo";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.ExtInfo";
    }
}
