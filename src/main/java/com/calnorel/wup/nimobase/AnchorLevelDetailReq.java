/*
 * Builds a request that names a user and carries two int values, and converts it to and from Jce
 * binary form and Android Parcels. The optional UserId goes at tag 0 and the two ints at tags 1
 * and 2, and readFrom consumes the same tags in the same order. For Parcel transport,
 * writeToParcel wraps the Jce bytes in one byte array, and CREATOR decodes that array through
 * readFrom. A static UserId template, shared by all instances, supports decoding.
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

public class AnchorLevelDetailReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decode template for tag 0; it is created lazily on the first readFrom, and after that every
     * instance's reads share it.
     */
    static UserId cache_user;
    public int iNeedLevelConfig;
    public int iNeedNextLevelConfig;
    public UserId user;
    public static final Parcelable.Creator<AnchorLevelDetailReq> CREATOR = new Parcelable.Creator<AnchorLevelDetailReq>() {
        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetailReq createFromParcel(Parcel p) {
            // Takes the single byte array written by writeToParcel and fills a new request from it
            // via readFrom.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AnchorLevelDetailReq ret = new AnchorLevelDetailReq();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetailReq[] newArray(int size) {
            return new AnchorLevelDetailReq[size];
        }
    };
    public AnchorLevelDetailReq() {
        this.user = null;
        this.iNeedLevelConfig = 0;
        this.iNeedNextLevelConfig = 0;
        setUser(this.user);
        setINeedLevelConfig(this.iNeedLevelConfig);
        setINeedNextLevelConfig(this.iNeedNextLevelConfig);
    }
    /**
     * The defaults are set first and then replaced through the setters with the caller's user and
     * the two int values.
     */
    public AnchorLevelDetailReq(UserId user, int iNeedLevelConfig, int iNeedNextLevelConfig) {
        this.user = null;
        this.iNeedLevelConfig = 0;
        this.iNeedNextLevelConfig = 0;
        setUser(user);
        setINeedLevelConfig(iNeedLevelConfig);
        setINeedNextLevelConfig(iNeedNextLevelConfig);
    }
    public String className() {
        return "Nimo.AnchorLevelDetailReq";
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.user, "user");
        _os.display(this.iNeedLevelConfig, "iNeedLevelConfig");
        _os.display(this.iNeedNextLevelConfig, "iNeedNextLevelConfig");
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLevelDetailReq that = (AnchorLevelDetailReq) o;
        // Requests are equal when the user compares equal via JceUtil and both int values match;
        // objects of a different runtime class never match.
        return JceUtil.equals(this.user, that.user) && JceUtil.equals(this.iNeedLevelConfig, that.iNeedLevelConfig) && JceUtil.equals(this.iNeedNextLevelConfig, that.iNeedNextLevelConfig);
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        // Hashes the same three fields that equals uses, in the same order, so equal requests
        // produce equal codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.iNeedLevelConfig), JceUtil.hashCode(this.iNeedNextLevelConfig)});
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
        // The user struct is written only when it is set, while the two ints are always written;
        // an empty request built by the no-argument constructor still encodes tags 1 and 2, both
        // holding zero.
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.iNeedLevelConfig, 1);
        _os.write(this.iNeedNextLevelConfig, 2);
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The template has to exist before the tag 0 read below, because the reader uses it to
        // know which struct type to build.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // Tag 0 is read first to match the write order; each int falls back to its current value
        // when its tag is absent, since the false argument makes the tags optional.
        setUser((UserId) _is.read(cache_user, 0, false));
        setINeedLevelConfig(_is.read(this.iNeedLevelConfig, 1, false));
        setINeedNextLevelConfig(_is.read(this.iNeedNextLevelConfig, 2, false));
    }
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The whole request, nested user included, is encoded into one Jce byte array rather than
        // separate parcel entries.
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AnchorLevelDetailReq";
    }
    public UserId getUser() {
        return this.user;
    }
    public void setUser(UserId user) {
        this.user = user;
    }
    public int getINeedLevelConfig() {
        return this.iNeedLevelConfig;
    }
    public void setINeedLevelConfig(int iNeedLevelConfig) {
        this.iNeedLevelConfig = iNeedLevelConfig;
    }
    public int getINeedNextLevelConfig() {
        return this.iNeedNextLevelConfig;
    }
    public void setINeedNextLevelConfig(int iNeedNextLevelConfig) {
        this.iNeedNextLevelConfig = iNeedNextLevelConfig;
    }
}
