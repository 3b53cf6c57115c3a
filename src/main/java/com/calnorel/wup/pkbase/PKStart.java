/*
 * Bundles lPKID, a PKBaseInfo, two PKUserDisplay values named from and to, a bToAnchor flag and
 * two PKRankInfo values into one JCE struct with Android Parcel support. writeTo emits the id and
 * the flag on every call, under tags 0 and 4. Each of the five nested structs goes under tags 1 to
 * 3, 5 and 6, but only when it is non-null. readFrom walks the same tags in the same order and
 * treats every one as optional. The five static caches are shared by all instances and created
 * lazily, each telling the stream which struct type to decode for its tag.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.Nimo.PKUserDisplay;

public class PKStart extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static type templates for the nested reads; each is built during the first readFrom and
     * reused afterwards by every instance.
     */
    static PKUserDisplay cache_from;
    static PKBaseInfo cache_pk;
    static PKRankInfo cache_tFromRank;
    static PKRankInfo cache_tToRank;
    static PKUserDisplay cache_to;
    public static final Creator<PKStart> CREATOR = new Creator() {
        public PKStart createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PKStart start = new PKStart();
            start.readFrom(stream);
            return start;
        }

        public PKStart[] newArray(int size) {
            return new PKStart[size];
        }
    };
    public long lPKID = 0L;
    public PKBaseInfo pk = null;
    public PKUserDisplay from = null;
    public PKUserDisplay to = null;
    /**
     * Defaults to true while every object field starts null, so a fresh PKStart encodes only tags
     * 0 and 4.
     */
    public boolean bToAnchor = true;
    public PKRankInfo tFromRank = null;
    public PKRankInfo tToRank = null;

    public PKStart() {
        this.setLPKID(0L);
        this.setPk(this.pk);
        this.setFrom(this.from);
        this.setTo(this.to);
        this.setBToAnchor(this.bToAnchor);
        this.setTFromRank(this.tFromRank);
        this.setTToRank(this.tToRank);
    }

    /**
     * Arguments are stored as given, with no copy and no null check. A null nested struct just
     * leaves its tag out of writeTo.
     */
    public PKStart(long lPKID, PKBaseInfo pk, PKUserDisplay from, PKUserDisplay to, boolean bToAnchor, PKRankInfo tFromRank, PKRankInfo tToRank) {
        this.setLPKID(lPKID);
        this.setPk(pk);
        this.setFrom(from);
        this.setTo(to);
        this.setBToAnchor(bToAnchor);
        this.setTFromRank(tFromRank);
        this.setTToRank(tToRank);
    }

    public String className() {
        return "Nimo.PKStart";
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPKID, "lPKID");
        displayer.display((JceStruct)this.pk, "pk");
        displayer.display((JceStruct)this.from, "from");
        displayer.display((JceStruct)this.to, "to");
        displayer.display(this.bToAnchor, "bToAnchor");
        displayer.display((JceStruct)this.tFromRank, "tFromRank");
        displayer.display((JceStruct)this.tToRank, "tToRank");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PKStart other = (PKStart)o;
            // Fields are compared in tag order and the chain stops at the first mismatch; nested
            // structs, including nulls, go through JceUtil.equals.
            return !JceUtil.equals(this.lPKID, other.lPKID)?false:(!JceUtil.equals(this.pk, other.pk)?false:(!JceUtil.equals(this.from, other.from)?false:(!JceUtil.equals(this.to, other.to)?false:(!JceUtil.equals(this.bToAnchor, other.bToAnchor)?false:(!JceUtil.equals(this.tFromRank, other.tFromRank)?false:JceUtil.equals(this.tToRank, other.tToRank))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKStart";
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public PKUserDisplay getFrom() {
        return this.from;
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public PKRankInfo getTFromRank() {
        return this.tFromRank;
    }

    public PKRankInfo getTToRank() {
        return this.tToRank;
    }

    public PKUserDisplay getTo() {
        return this.to;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.lPKID), JceUtil.hashCode(this.pk), JceUtil.hashCode(this.from), JceUtil.hashCode(this.to), JceUtil.hashCode(this.bToAnchor), JceUtil.hashCode(this.tFromRank), JceUtil.hashCode(this.tToRank)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        this.setLPKID(stream.read(this.lPKID, 0, false));
        if(cache_pk == null) {
            cache_pk = new PKBaseInfo();
        }

        // Tag 1 is optional; the stream decodes using the PKBaseInfo type of cache_pk, and
        // whatever it returns is stored in pk.
        this.setPk((PKBaseInfo)stream.read((JceStruct)cache_pk, 1, false));
        if(cache_from == null) {
            cache_from = new PKUserDisplay();
        }

        this.setFrom((PKUserDisplay)stream.read((JceStruct)cache_from, 2, false));
        if(cache_to == null) {
            cache_to = new PKUserDisplay();
        }

        this.setTo((PKUserDisplay)stream.read((JceStruct)cache_to, 3, false));
        // The flag sits between the nested structs at tag 4. Its current value is the fallback, so
        // a missing tag keeps true on a fresh instance.
        this.setBToAnchor(stream.read(this.bToAnchor, 4, false));
        if(cache_tFromRank == null) {
            cache_tFromRank = new PKRankInfo();
        }

        this.setTFromRank((PKRankInfo)stream.read((JceStruct)cache_tFromRank, 5, false));
        if(cache_tToRank == null) {
            cache_tToRank = new PKRankInfo();
        }

        this.setTToRank((PKRankInfo)stream.read((JceStruct)cache_tToRank, 6, false));
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    public void setFrom(PKUserDisplay from) {
        this.from = from;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public void setPk(PKBaseInfo pk) {
        this.pk = pk;
    }

    public void setTFromRank(PKRankInfo tFromRank) {
        this.tFromRank = tFromRank;
    }

    public void setTToRank(PKRankInfo tToRank) {
        this.tToRank = tToRank;
    }

    public void setTo(PKUserDisplay to) {
        this.to = to;
    }

    /**
     * Tags are written in ascending order, matching readFrom. Worked case: with lPKID 7, bToAnchor
     * false and only pk set, the output holds tags 0, 1 and 4, in that order.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lPKID, 0);
        if(this.pk != null) {
            stream.write((JceStruct)this.pk, 1);
        }

        if(this.from != null) {
            stream.write((JceStruct)this.from, 2);
        }

        if(this.to != null) {
            stream.write((JceStruct)this.to, 3);
        }

        stream.write(this.bToAnchor, 4);
        if(this.tFromRank != null) {
            stream.write((JceStruct)this.tFromRank, 5);
        }

        if(this.tToRank != null) {
            stream.write((JceStruct)this.tToRank, 6);
        }

    }

    /**
     * Carries the same JCE bytes that writeTo produces; CREATOR reverses this by wrapping the
     * array in a JceInputStream and calling readFrom on a new PKStart.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
