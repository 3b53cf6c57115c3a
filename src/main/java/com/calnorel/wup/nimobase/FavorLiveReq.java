/*
 * Encodes a request made of a UserId, a room id and a favor count as a JCE struct, with Parcel
 * support layered on top of the JCE bytes. Tags 0, 1 and 2 map to tUser, lRoomId and iFavorNum in
 * both writeTo and readFrom, and display, equality and hashing follow the same field order. The
 * nested UserId is decoded through a lazily built static prototype.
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

public class FavorLiveReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;

    public long lRoomId = 0;

    public int iFavorNum = 0;

    /**
     * tUser starts null, so an instance that never gets a user encodes without tag 0.
     */
    public FavorLiveReq() {

        setTUser(tUser);

        setLRoomId(lRoomId);

        setIFavorNum(iFavorNum);

    }

    public String className() {
        return "Nimo.FavorLiveReq";
    }

    public Object clone() {
        Object o = null;
        try
        {
            o = (FavorLiveReq) super.clone();
        }catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tUser, "tUser");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iFavorNum, "iFavorNum");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        FavorLiveReq t = (FavorLiveReq) o;

        return (
                   JceUtil.equals(tUser, t.tUser) && 
         JceUtil.equals(lRoomId, t.lRoomId) && 
         JceUtil.equals(iFavorNum, t.iFavorNum) 
        );
    }

    /**
     * With field hashes h0, h1 and h2, Arrays.hashCode yields 29791 + 961*h0 + 31*h1 + h2.
     */
    public int hashCode() {
        final int[] _seed = {JceUtil.hashCode(tUser), JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iFavorNum)};
        return Arrays.hashCode(_seed);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FavorLiveReq";
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId __tUser) {
        tUser = __tUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long __lRoomId) {
        lRoomId = __lRoomId;
    }

    public int getIFavorNum() {
        return iFavorNum;
    }

    public void setIFavorNum(int __iFavorNum) {
        iFavorNum = __iFavorNum;
    }
    /**
     * Shared prototype for decoding tag 0 as a UserId. One instance serves every FavorLiveReq and
     * is built on the first readFrom.
     */
    static UserId cache_tUser;

    public void writeTo(JceOutputStream _os) {
        // A missing user is omitted rather than encoded, while room id and favor count are written
        // unconditionally.
        if (null != tUser) {
            _os.write(tUser, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(iFavorNum, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // Because tag 0 is read as optional, a request encoded without a user still decodes its
        // room id and favor count.
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setIFavorNum(_is.read(iFavorNum, 2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel carries the JCE encoding as a single byte array, so CREATOR must decode it
        // with readFrom using the same tags.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FavorLiveReq> CREATOR = new Parcelable.Creator<FavorLiveReq>() {
        public FavorLiveReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            FavorLiveReq t = new FavorLiveReq();
            t.readFrom(_is);
            return t;
        }

        public FavorLiveReq[] newArray(int size) {
            return new FavorLiveReq[size];
        }
    };
    public FavorLiveReq(com.calnorel.wup.nimobase.UserId tUser, long lRoomId, int iFavorNum) {
        setTUser(tUser);
        setLRoomId(lRoomId);
        setIFavorNum(iFavorNum);
    }
}
