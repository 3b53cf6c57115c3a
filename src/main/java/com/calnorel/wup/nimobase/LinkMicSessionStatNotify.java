/*
 * Carries a link-mic session statistic, two seat lists, a version number and two id strings, and
 * moves them between the JCE tagged binary format and Android parcels. writeTo emits each field
 * under its tag, and readFrom reads the same tags back, treating every one as optional. The parcel
 * path reuses this encoding: writeToParcel packs the struct into one byte array, and CREATOR
 * decodes that array through readFrom. The static cache fields are shared by every instance and
 * are built once, on the first readFrom call.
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
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStat;

/**
 * Wire struct with six optional fields under tags 0 to 5. readFrom and writeTo must give each
 * field the same tag, or a peer decodes values into the wrong fields.
 */
public class LinkMicSessionStatNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading the single byte array that writeToParcel
     * wrote, wrapping it in a fresh input stream and decoding it with readFrom, so both sides must
     * agree on the JCE layout.
     */
    public static final Creator<LinkMicSessionStatNotify> CREATOR = new Creator<LinkMicSessionStatNotify>() {
        public LinkMicSessionStatNotify createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LinkMicSessionStatNotify linkMicSessionStatNotify = new LinkMicSessionStatNotify();
            linkMicSessionStatNotify.readFrom(jceInputStream);
            return linkMicSessionStatNotify;
        }

        // Parcelable hook that allocates a typed array of the given size; its slots start as null.
        public LinkMicSessionStatNotify[] newArray(int size) {
            return new LinkMicSessionStatNotify[size];
        }
    };
    /**
     * Template instance that tells the stream which struct type to decode for tag 0; readFrom
     * creates it lazily and every instance shares it.
     */
    static LinkMicSessionStat cache_tStat;
    /**
     * Shared list used as the decode template for both tag 1 and tag 5, since both hold
     * LinkMicSessionSeatStat entries.
     */
    static ArrayList<LinkMicSessionSeatStat> cache_vSeats;
    public int iVersion = 0;
    public String sAppId = "";
    public String sBizId = "";
    public LinkMicSessionStat tStat = null;
    public ArrayList<LinkMicSessionSeatStat> vSeats = null;
    /**
     * Only readFrom sets this field, from tag 5; no constructor or setter takes it, yet equals,
     * hashCode, display and writeTo all include it.
     */
    public ArrayList<LinkMicSessionSeatStat> vExtra = null;

    /**
     * Passes each field's initializer value back through its setter, so the object starts with
     * version 0 and a null struct and null lists.
     */
    public LinkMicSessionStatNotify() {
        setTStat(this.tStat);
        setVSeats(this.vSeats);
        setIVersion(this.iVersion);
        setSBizId(this.sBizId);
        setSAppId(this.sAppId);
    }

    /**
     * Leaves vExtra null; only readFrom or direct field access sets it.
     */
    public LinkMicSessionStatNotify(LinkMicSessionStat stat, ArrayList<LinkMicSessionSeatStat> seats, int version, String bizId, String appId) {
        setTStat(stat);
        setVSeats(seats);
        setIVersion(version);
        setSBizId(bizId);
        setSAppId(appId);
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionStatNotify";
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException, so a caller must handle a
     * null copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name, in tag order, to the builder at the given indent level,
     * giving debug text.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tStat, "tStat");
        jceDisplayer.display(this.vSeats, "vSeats");
        jceDisplayer.display(this.iVersion, "iVersion");
        jceDisplayer.display(this.sBizId, "sBizId");
        jceDisplayer.display(this.sAppId, "sAppId");
        jceDisplayer.display(this.vExtra, "vExtra");
    }

    /**
     * equals and hashCode cover the same six fields. A new field has to be added to both, as well
     * as to display, readFrom and writeTo.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkMicSessionStatNotify linkMicSessionStatNotify = (LinkMicSessionStatNotify) obj;
        if (JceUtil.equals(this.tStat, linkMicSessionStatNotify.tStat) && JceUtil.equals(this.vSeats, linkMicSessionStatNotify.vSeats) && JceUtil.equals(this.iVersion, linkMicSessionStatNotify.iVersion) && JceUtil.equals(this.sBizId, linkMicSessionStatNotify.sBizId) && JceUtil.equals(this.sAppId, linkMicSessionStatNotify.sAppId) && JceUtil.equals(this.vExtra, linkMicSessionStatNotify.vExtra)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionStatNotify";
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public String getSBizId() {
        return this.sBizId;
    }

    public LinkMicSessionStat getTStat() {
        return this.tStat;
    }

    public ArrayList<LinkMicSessionSeatStat> getVSeats() {
        return this.vSeats;
    }

    /**
     * Combines the per-field JceUtil hashes of the same six fields that equals compares, so equal
     * objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStat), JceUtil.hashCode(this.vSeats), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.sBizId), JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.vExtra)});
    }

    /**
     * Decodes tags 0 to 5 with required set to false, so an absent tag does not stop decoding. For
     * iVersion the current value is passed as the default, so a message without tag 2 keeps it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tStat == null) {
            cache_tStat = new LinkMicSessionStat();
        }
        setTStat((LinkMicSessionStat) jceInputStream.read(cache_tStat, 0, false));
        if (cache_vSeats == null) {
            cache_vSeats = new ArrayList<>();
            // prototype element tells the stream how to decode list entries
            cache_vSeats.add(new LinkMicSessionSeatStat());
        }
        setVSeats((ArrayList) jceInputStream.read(cache_vSeats, 1, false));
        setIVersion(jceInputStream.read(this.iVersion, 2, false));
        // Strings need no template; the stream reads them by tag alone.
        setSBizId(jceInputStream.readString(3, false));
        setSAppId(jceInputStream.readString(4, false));
        // Reuses the tag 1 template because tag 5 has the same element type; the field is assigned
        // directly because it has no setter.
        this.vExtra = (ArrayList) jceInputStream.read(cache_vSeats, 5, false);
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public void setTStat(LinkMicSessionStat tStat) {
        this.tStat = tStat;
    }

    public void setVSeats(ArrayList<LinkMicSessionSeatStat> vSeats) {
        this.vSeats = vSeats;
    }

    /**
     * Null struct, list and string fields are skipped, which leaves their tags out of the output.
     * iVersion is a primitive and is always written; for example, a value of 3 still goes out
     * under tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        LinkMicSessionStat stat = this.tStat;
        if (stat != null) {
            jceOutputStream.write(stat, 0);
        }
        ArrayList<LinkMicSessionSeatStat> seats = this.vSeats;
        if (seats != null) {
            jceOutputStream.write(seats, 1);
        }
        jceOutputStream.write(this.iVersion, 2);
        String bizId = this.sBizId;
        if (bizId != null) {
            jceOutputStream.write(bizId, 3);
        }
        String appId = this.sAppId;
        if (appId != null) {
            jceOutputStream.write(appId, 4);
        }
        if (this.vExtra != null) {
            jceOutputStream.write(this.vExtra, 5);
        }
    }

    /**
     * Ignores flags and writes the whole struct as one JCE byte array, which CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
