/*
 * Carries a response made of an integer code and an optional list of AnchorLevelConfig entries,
 * and converts it to and from Jce binary form and Android Parcels. writeTo and readFrom fix the
 * wire layout by tag number, with the code at tag 0 and the list at tag 1. The Parcel methods
 * reuse them: writeToParcel stores the Jce bytes as one byte array, and CREATOR.createFromParcel
 * unwraps that array and calls readFrom on a fresh instance. The static list template is shared by
 * every instance and is built lazily on the first read.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorLevelConfigRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list handed to the Jce reader; its single AnchorLevelConfig element tells the
     * reader which element type to build for tag 1.
     */
    static ArrayList<AnchorLevelConfig> cache_vConfig;
    public int iCode;
    public ArrayList<AnchorLevelConfig> vConfig;
    public static final Parcelable.Creator<AnchorLevelConfigRsp> CREATOR = new Parcelable.Creator<AnchorLevelConfigRsp>() {
        @Override // android.os.Parcelable.Creator
        public AnchorLevelConfigRsp createFromParcel(Parcel p) {
            // This mirrors writeToParcel, where the parcel holds exactly one byte array containing
            // the whole Jce encoding, so the two methods must change together.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AnchorLevelConfigRsp ret = new AnchorLevelConfigRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorLevelConfigRsp[] newArray(int size) {
            return new AnchorLevelConfigRsp[size];
        }
    };
    public AnchorLevelConfigRsp() {
        this.iCode = 0;
        this.vConfig = null;
        setICode(this.iCode);
        setVConfig(this.vConfig);
    }
    /**
     * The fields first get their defaults, and then the setters overwrite them with the supplied
     * values.
     */
    public AnchorLevelConfigRsp(int iCode, ArrayList<AnchorLevelConfig> vConfig) {
        this.iCode = 0;
        this.vConfig = null;
        setICode(iCode);
        setVConfig(vConfig);
    }
    public String className() {
        return "Nimo.AnchorLevelConfigRsp";
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.vConfig, "vConfig");
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLevelConfigRsp that = (AnchorLevelConfigRsp) o;
        // Two responses are equal only when both the code and the list compare equal through
        // JceUtil; the getClass check rejects instances of subclasses.
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.vConfig, that.vConfig);
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        // Combines per-field hashes over the same fields that equals compares, so equal objects
        // keep equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vConfig)});
    }
    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null list is left out, so the encoding then holds only tag 0; the tags written here
        // must stay in step with the tags read in readFrom.
        if (this.vConfig != null) {
            _os.write(this.vConfig, 1);
        }
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The false argument marks the tag as optional, and the current iCode is passed as the
        // fallback value.
        setICode(_is.read(this.iCode, 0, false));
        // The template is built once on the first read and is then reused by all later reads on
        // any instance.
        if (cache_vConfig == null) {
            cache_vConfig = new ArrayList<>();
            cache_vConfig.add(new AnchorLevelConfig());
        }
        setVConfig((ArrayList) _is.read(cache_vConfig, 1, false));
    }
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // flags plays no part, so the parcel always receives the same Jce byte array.
        p.writeByteArray(os.toByteArray());
    }
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AnchorLevelConfigRsp";
    }
    public int getICode() {
        return this.iCode;
    }
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    public ArrayList<AnchorLevelConfig> getVConfig() {
        return this.vConfig;
    }
    public void setVConfig(ArrayList<AnchorLevelConfig> vConfig) {
        this.vConfig = vConfig;
    }
}
