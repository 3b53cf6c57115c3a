/*
 * Carries one link-mic session snapshot: a session state object, a list of seat states, a version
 * number and two identifier strings. writeTo and readFrom pass the five fields in the same order,
 * at positions 0 to 4. The Parcelable path reuses both methods: writeToParcel serializes through
 * writeTo into one byte array, and CREATOR rebuilds a fresh instance from that array through
 * readFrom. A change to any field's position or order must be made in both methods, or parcel
 * round trips and stream reads will pair values with the wrong fields.
 */
package com.dallevex.live.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LinkMicSessionStatNotify extends JceStruct implements Parcelable,Cloneable{

    //会话状态
    public LinkMicSessionStat tStat = null;
    //座位信息
    public ArrayList<LinkMicSessionSeatStat> vSeats = null;
    //消息版本
    public int iVersion = 0;
    //业务ID
    public String sBizId = "";
    //AppId
    public String sAppId = "";

    /**
     * Passes each field's own initializer back through its setter, so a new instance keeps null
     * for tStat and vSeats, 0 for iVersion and empty strings for the two ids.
     */
    public LinkMicSessionStatNotify() {
        setTStat(tStat);
        setVSeats(vSeats);
        setIVersion(iVersion);
        setSBizId(sBizId);
        setSAppId(sAppId);
    }

    public LinkMicSessionStatNotify(LinkMicSessionStat tStat, ArrayList<LinkMicSessionSeatStat> vSeats, int iVersion, String sBizId, String sAppId) {
        setTStat(tStat);
        setVSeats(vSeats);
        setIVersion(iVersion);
        setSBizId(sBizId);
        setSAppId(sAppId);
    }

    public LinkMicSessionStat getTStat() {
        return tStat;
    }

    public void setTStat(LinkMicSessionStat tStat) {
        this.tStat = tStat;
    }

    public ArrayList<LinkMicSessionSeatStat> getVSeats() {
        return vSeats;
    }

    public void setVSeats(ArrayList<LinkMicSessionSeatStat> vSeats) {
        this.vSeats = vSeats;
    }

    public int getIVersion() {
        return iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public String getSBizId() {
        return sBizId;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    /**
     * Compares the same five fields that hashCode combines; a field added to one method needs
     * adding to the other so that equal objects keep equal hashes.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LinkMicSessionStatNotify t = (LinkMicSessionStatNotify) o;
        return (JceUtil.a(tStat, t.tStat))
        && (JceUtil.a((Object) vSeats, (Object) t.vSeats))
        && (JceUtil.a(iVersion, t.iVersion))
        && (JceUtil.a((Object) sBizId, (Object) t.sBizId))
        && (JceUtil.a((Object) sAppId, (Object) t.sAppId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
         JceUtil.a(tStat)
        , JceUtil.a(vSeats)
        , JceUtil.a(iVersion)
        , JceUtil.a(sBizId)
        , JceUtil.a(sAppId)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The two object fields and the two strings are passed only when non-null, while iVersion is
     * passed on every call; the positions 0 to 4 must match those read in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (tStat != null) {
            _os.a(tStat, 0);
        }

        if (vSeats != null) {
            _os.a(vSeats, 1);
        }

        _os.a(iVersion, 2);
        if (sBizId != null) {
            _os.c(sBizId, 3);
        }
        if (sAppId != null) {
            _os.c(sAppId, 4);
        }
    }

    /**
     * These are static and shared by every instance; readFrom creates them lazily on its first
     * call and passes the same objects on each later read.
     */
    static LinkMicSessionStat cache_tStat;
    static ArrayList<LinkMicSessionSeatStat> cache_vSeats;

    public void readFrom(JceInputStream _is) {
        if (cache_tStat == null) {
            cache_tStat = new LinkMicSessionStat();
        }
        setTStat((LinkMicSessionStat) _is.b(cache_tStat, 0, false));
        if (cache_vSeats == null) {
            cache_vSeats = new ArrayList<LinkMicSessionSeatStat>();
            // The cached list gets one default seat entry, added once when the list is first
            // built.
            LinkMicSessionSeatStat vSeats = new LinkMicSessionSeatStat();

            cache_vSeats.add(vSeats);
        }
        setVSeats((ArrayList<LinkMicSessionSeatStat>) _is.a((Object) cache_vSeats, 1, false));
        // The current iVersion is passed with position 2, so on an instance fresh from the no-arg
        // constructor that value is 0.
        setIVersion((int) (_is.a(iVersion, 2, false)));
        setSBizId((String) _is.a(3, false));
        setSAppId((String) _is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.a(tStat, "tStat");
        _ds.a(vSeats, "vSeats");
        _ds.a(iVersion, "iVersion");
        _ds.a(sBizId, "sBizId");
        _ds.a(sAppId, "sAppId");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as a single byte array; flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bao = new JceOutputStream();
        writeTo(bao);
        dest.writeByteArray(bao.b());
    }

    public String className() {
        return "HYCOMM.LinkMicSessionStatNotify";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionStatNotify";
    }

    public static final Creator<LinkMicSessionStatNotify> CREATOR = new Creator<LinkMicSessionStatNotify>(){        
        @Override
        public LinkMicSessionStatNotify[] newArray(int size) {
            return new LinkMicSessionStatNotify[size];
        }
        
        @Override
        public LinkMicSessionStatNotify createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel, then fills a new no-arg
            // instance from it through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.a(data);
            LinkMicSessionStatNotify cls = new LinkMicSessionStatNotify();
            cls.readFrom(bais);
            return cls;
        }
    };
}
