/*
 * Carries a room id, a user nickname and a fan level as a JCE struct that can also travel through
 * Android Parcels. writeTo and readFrom use tags 0, 1 and 2 for lRoomId, sUserNick and iFansLevel.
 * The Parcel methods reuse those methods: they encode the whole struct to JCE bytes and decode
 * those bytes back, so the Parcel form is exactly the JCE form. Equality, hashing and display all
 * walk the same three fields.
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

public class FansLevelUpNotice extends JceStruct implements Cloneable, Parcelable {

    public long lRoomId = 0;

    public String sUserNick = "";

    public int iFansLevel = 0;

    /**
     * Leaves lRoomId and iFansLevel at 0 and sUserNick empty. CREATOR relies on this no-arg form
     * before readFrom fills the object.
     */
    public FansLevelUpNotice() {

        setLRoomId(lRoomId);

        setSUserNick(sUserNick);

        setIFansLevel(iFansLevel);

    }

    public String className() {
        return "Nimo.FansLevelUpNotice";
    }

    public Object clone() {
        Object o = null;
        try
        {
            o = (FansLevelUpNotice) super.clone();
        }catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sUserNick, "sUserNick");
        _ds.display(iFansLevel, "iFansLevel");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        FansLevelUpNotice t = (FansLevelUpNotice) o;

        return (
                   JceUtil.equals(lRoomId, t.lRoomId) && 
         JceUtil.equals(sUserNick, t.sUserNick) && 
         JceUtil.equals(iFansLevel, t.iFansLevel) 
        );
    }

    /**
     * Arrays.hashCode over three field hashes gives 31*(31*(31+h0)+h1)+h2, so the order of the
     * fields matters to the result.
     */
    public int hashCode() {
        final int[] _seed = {JceUtil.hashCode(lRoomId), JceUtil.hashCode(sUserNick),
                JceUtil.hashCode(iFansLevel)};
        return Arrays.hashCode(_seed);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FansLevelUpNotice";
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long __lRoomId) {
        lRoomId = __lRoomId;
    }

    public String getSUserNick() {
        return sUserNick;
    }

    public void setSUserNick(String __sUserNick) {
        sUserNick = __sUserNick;
    }

    public int getIFansLevel() {
        return iFansLevel;
    }

    public void setIFansLevel(int __iFansLevel) {
        iFansLevel = __iFansLevel;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        // A null nickname is skipped, so tag 1 is absent from the encoding rather than written as
        // an empty string.
        if (null != sUserNick) {
            _os.write(sUserNick, 1);
        }
        _os.write(iFansLevel, 2);
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(lRoomId, 0, false));
        // Unlike the numeric reads, readString takes no fallback value, so whatever the stream
        // yields for tag 1 replaces the current nickname.
        setSUserNick(_is.readString(1, false));
        setIFansLevel(_is.read(iFansLevel, 2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Builds the JCE bytes first and writes them as one length-prefixed byte array, which
        // createFromParcel reads back with createByteArray; flags are not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansLevelUpNotice> CREATOR = new Parcelable.Creator<FansLevelUpNotice>() {
        public FansLevelUpNotice createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            FansLevelUpNotice t = new FansLevelUpNotice();
            t.readFrom(_is);
            return t;
        }

        public FansLevelUpNotice[] newArray(int size) {
            return new FansLevelUpNotice[size];
        }
    };
    public FansLevelUpNotice(long lRoomId, String sUserNick, int iFansLevel) {
        setLRoomId(lRoomId);
        setSUserNick(sUserNick);
        setIFansLevel(iFansLevel);
    }
}
