/*
 * Wraps a map from integer keys to RoyalLevelConfig entries so it can travel as a JCE struct and
 * as an Android Parcelable. writeTo puts the map at index 0 when it is non-null. readFrom fills it
 * back from index 0, handing the stream a sample map kept in a static field. The Parcel path
 * stores the JCE encoding as one byte array, and CREATOR rebuilds an instance from it through
 * readFrom, so both paths depend on writeTo and readFrom staying matched.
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
import java.util.HashMap;
import java.util.Map;

public class RoyalLevelConfigRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and assigned only inside readFrom. Once built, it holds one entry:
     * key 0 mapped to an empty RoyalLevelConfig.
     */
    static Map<Integer, RoyalLevelConfig> cache_royalLeveConfig;
    public Map<Integer, RoyalLevelConfig> royalLeveConfig;

    /**
     * Unlike the field in RoyalLevelConfig, the map starts as null, so writeTo emits nothing for a
     * default instance.
     */
    public RoyalLevelConfigRsp() {
        this.royalLeveConfig = null;
        setRoyalLeveConfig(this.royalLeveConfig);
    }

    public RoyalLevelConfigRsp(Map<Integer, RoyalLevelConfig> map) {
        this.royalLeveConfig = null;
        setRoyalLeveConfig(map);
    }

    public Map<Integer, RoyalLevelConfig> getRoyalLeveConfig() {
        return this.royalLeveConfig;
    }

    /**
     * Stores the reference exactly as given, without copying, so later changes to the caller's map
     * show up in this object.
     */
    public void setRoyalLeveConfig(Map<Integer, RoyalLevelConfig> map) {
        this.royalLeveConfig = map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoyalLevelConfigRsp royalLevelConfigRsp = (RoyalLevelConfigRsp) obj;
        return JceUtil.a(this.royalLeveConfig, royalLevelConfigRsp.royalLeveConfig);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.royalLeveConfig)});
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

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.royalLeveConfig != null) {
            jceOutputStream.a(this.royalLeveConfig, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample map is built on the first readFrom call only. Every later call passes that
        // same map object to the stream read.
        if (cache_royalLeveConfig == null) {
            cache_royalLeveConfig = new HashMap();
            cache_royalLeveConfig.put(Integer.valueOf(0), new RoyalLevelConfig());
        }
        // The result is cast to a raw Map before it is stored, so the key and value types are not
        // checked at this point.
        setRoyalLeveConfig((Map) jceInputStream.a((Object) cache_royalLeveConfig, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).a(this.royalLeveConfig, "royalLeveConfig");
    }

    public String className() {
        return "NimoBuss.RoyalLevelConfigRsp";
    }

    public String fullClassName() {
        return "RoyalLevelConfigRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<RoyalLevelConfigRsp> CREATOR = new Creator<RoyalLevelConfigRsp>() {
        @Override
        public RoyalLevelConfigRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            RoyalLevelConfigRsp royalLevelConfigRsp = new RoyalLevelConfigRsp();
            royalLevelConfigRsp.readFrom(jceInputStream);
            return royalLevelConfigRsp;
        }

        @Override
        public RoyalLevelConfigRsp[] newArray(int i) {
            return new RoyalLevelConfigRsp[i];
        }
    };
}
