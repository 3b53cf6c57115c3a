/*
 * Pairs an optional UserId with an integer setting as a tagged JCE struct, placing the user at tag
 * 0 and the integer at tag 1. writeTo skips a null user but always writes the integer, and
 * readFrom reads both tags as optional. Parcel transfer encodes through writeTo into one byte
 * array, and CREATOR rebuilds through readFrom. A static UserId prototype, built on the first
 * decode and shared by all instances, tells the stream what type to read at tag 0.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetNobleInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel into a new object; the read and write sides
     * must stay a single-array pair.
     */
    public static final Parcelable.Creator<GetNobleInfoReq> CREATOR = new Parcelable.Creator<GetNobleInfoReq>() {
        @Override // android.os.Parcelable.Creator
        public GetNobleInfoReq createFromParcel(Parcel _aParcel) {
            byte[] vData = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(vData);
            GetNobleInfoReq obj = new GetNobleInfoReq();
            obj.readFrom(_jis);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public GetNobleInfoReq[] newArray(int _len) {
            return new GetNobleInfoReq[_len];
        }
    };
    /**
     * Type sample for decoding tag 0, created lazily in readFrom and shared across all instances
     * of the class.
     */
    static UserId cache_tUser;
    /**
     * Tag 1; defaults to 0 and is written on every encode.
     */
    public int iNeedAllConfig = 0;
    public UserId tUser = null;

    public GetNobleInfoReq() {
        setTUser(this.tUser);
        setINeedAllConfig(this.iNeedAllConfig);
    }

    /**
     * Stores the given references as they are; a null tUser is accepted and just drops tag 0 from
     * later encodings.
     */
    public GetNobleInfoReq(UserId tUser, int iNeedAllConfig) {
        setTUser(tUser);
        setINeedAllConfig(iNeedAllConfig);
    }

    public String className() {
        return "Nimo.GetNobleInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.GetNobleInfoReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int getINeedAllConfig() {
        return this.iNeedAllConfig;
    }

    public void setINeedAllConfig(int iNeedAllConfig) {
        this.iNeedAllConfig = iNeedAllConfig;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality rather than instanceof keeps subclass instances from ever matching.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNobleInfoReq that = (GetNobleInfoReq) o;
        // Both fields must match; the user comparison goes through JceUtil so a null tUser is
        // passed to it rather than dereferenced here.
        return JceUtil.equals(this.tUser, that.tUser) && JceUtil.equals(this.iNeedAllConfig, that.iNeedAllConfig);
    }

    public int hashCode() {
        // Combines two hashes u and n as (31 + u) * 31 + n, so the user hash is weighted before
        // the integer's.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iNeedAllConfig)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // A null user is left out entirely, so tag 0 never appears in that encoding.
        if (userId != null) {
            _os.write(userId, 0);
        }
        // Written without a null check because an int always has a value.
        _os.write(this.iNeedAllConfig, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The prototype is built once and kept in a static field, so later decodes of any instance
        // reuse it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        // Passing the current field as the default means an absent tag 1 keeps whatever value the
        // object already held, 0 on a new instance.
        setINeedAllConfig(_is.read(this.iNeedAllConfig, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.iNeedAllConfig, "iNeedAllConfig");
    }

    /**
     * Object.clone is shallow, so the copy and the original share one UserId object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int flags) {
        // Serialises through writeTo, so the parcel carries the same tags and null-skipping rules
        // as any other JCE encoding.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] vData = _jos.toByteArray();
        _aParcel.writeByteArray(vData);
    }
}
