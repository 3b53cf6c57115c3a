/*
 * A Parcelable JCE struct that carries a single string field, name. writeTo and readFrom move that
 * field through a JCE stream at index 0. The Parcel methods reuse them: writeToParcel stores the
 * struct's encoding as one byte array, and CREATOR reads that array back into a freshly built
 * instance. equals, hashCode and display each look only at name.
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

public class RoyalLevelConfig extends JceStruct implements Parcelable, Cloneable {
    public String name;

    /**
     * Starts name as the empty string, so a default instance holds null only if setName is later
     * given null.
     */
    public RoyalLevelConfig() {
        this.name = "";
        setName(this.name);
    }

    public RoyalLevelConfig(String name) {
        this.name = "";
        setName(name);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoyalLevelConfig royalLevelConfig = (RoyalLevelConfig) obj;
        return JceUtil.a((Object) this.name, (Object) royalLevelConfig.name);
    }

    /**
     * Arrays.hashCode over a one-element array gives 31 plus that element, so a JceUtil.a result
     * of 5 yields a hash of 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.name)});
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * A null name is left out of the encoding rather than written. readFrom reads the same index
     * 0, so the two methods must be changed together.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.c(this.name, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setName(jceInputStream.a(0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).a(this.name, "name");
    }

    public String className() {
        return "NimoBuss.RoyalLevelConfig";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RoyalLevelConfig";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<RoyalLevelConfig> CREATOR = new Creator<RoyalLevelConfig>() {
        @Override
        public RoyalLevelConfig createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote. The new instance starts
            // from the default constructor before readFrom overwrites name.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            RoyalLevelConfig royalLevelConfig = new RoyalLevelConfig();
            royalLevelConfig.readFrom(jceInputStream);
            return royalLevelConfig;
        }

        @Override
        public RoyalLevelConfig[] newArray(int i) {
            return new RoyalLevelConfig[i];
        }
    };
}
