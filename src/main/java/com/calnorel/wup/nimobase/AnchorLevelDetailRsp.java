/*
 * Carries a response code, an optional AnchorLevelDetail and an optional list of AnchorLevelConfig
 * entries, nesting other Jce structs from this package. writeTo emits them under tags 0, 1 and 2
 * and skips any object field that is null. readFrom reads the same tags, using two static
 * templates, a detail instance and a one-element list, to tell the decoder which types to build.
 * Parcel support stores the whole Jce encoding as one byte array, so the nested structs travel
 * inside the same bytes.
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

public class AnchorLevelDetailRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decode templates for tags 1 and 2; each is built lazily on the first readFrom and
     * reused by every instance.
     */
    static AnchorLevelDetail cache_detail;
    static ArrayList<AnchorLevelConfig> cache_vConfig;
    public int iCode;
    public AnchorLevelDetail detail;
    public ArrayList<AnchorLevelConfig> vConfig;
    public static final Parcelable.Creator<AnchorLevelDetailRsp> CREATOR = new Parcelable.Creator<AnchorLevelDetailRsp>() {
        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetailRsp createFromParcel(Parcel p) {
            // The array read here must be the one writeToParcel produced, holding the full nested
            // Jce encoding.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AnchorLevelDetailRsp ret = new AnchorLevelDetailRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetailRsp[] newArray(int size) {
            return new AnchorLevelDetailRsp[size];
        }
    };
    public AnchorLevelDetailRsp() {
        this.iCode = 0;
        this.detail = null;
        this.vConfig = null;
        setICode(this.iCode);
        setDetail(this.detail);
        setVConfig(this.vConfig);
    }
    /**
     * The defaults are written first, and then the setters install the given code, detail and
     * list.
     */
    public AnchorLevelDetailRsp(int iCode, AnchorLevelDetail detail, ArrayList<AnchorLevelConfig> vConfig) {
        this.iCode = 0;
        this.detail = null;
        this.vConfig = null;
        setICode(iCode);
        setDetail(detail);
        setVConfig(vConfig);
    }
    public String className() {
        return "Nimo.AnchorLevelDetailRsp";
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.detail, "detail");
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
        AnchorLevelDetailRsp that = (AnchorLevelDetailRsp) o;
        // All three fields must match for two responses to be equal, with the detail and the list
        // compared through JceUtil.equals.
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.detail, that.detail) && JceUtil.equals(this.vConfig, that.vConfig);
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        // Combines the hashes of code, detail and list in that order, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.detail), JceUtil.hashCode(this.vConfig)});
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
        // The code is always written; for example, with detail set and vConfig null, the output
        // holds only tags 0 and 1.
        _os.write(this.iCode, 0);
        if (this.detail != null) {
            _os.write(this.detail, 1);
        }
        if (this.vConfig != null) {
            _os.write(this.vConfig, 2);
        }
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        // The detail template must exist before the tag 1 read, and the list template is prepared
        // afterwards for tag 2, following the write order.
        if (cache_detail == null) {
            cache_detail = new AnchorLevelDetail();
        }
        // The false argument makes tag 1 optional, so encodings that lack a detail can still be
        // read.
        setDetail((AnchorLevelDetail) _is.read(cache_detail, 1, false));
        if (cache_vConfig == null) {
            cache_vConfig = new ArrayList<>();
            // The single element only marks the element type that the decoder builds for each list
            // entry.
            cache_vConfig.add(new AnchorLevelConfig());
        }
        setVConfig((ArrayList) _is.read(cache_vConfig, 2, false));
    }
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The flags value is not used, and nested structs are encoded inside this one byte array.
        p.writeByteArray(os.toByteArray());
    }
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AnchorLevelDetailRsp";
    }
    public int getICode() {
        return this.iCode;
    }
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    public AnchorLevelDetail getDetail() {
        return this.detail;
    }
    public void setDetail(AnchorLevelDetail detail) {
        this.detail = detail;
    }
    public ArrayList<AnchorLevelConfig> getVConfig() {
        return this.vConfig;
    }
    public void setVConfig(ArrayList<AnchorLevelConfig> vConfig) {
        this.vConfig = vConfig;
    }
}
