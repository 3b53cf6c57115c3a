/*
 * Request naming a user and an anchor uid, converted to and from JCE tags 0 and 1. readFrom
 * decodes the nested UserId with a shared template instance, and writeTo emits the same two tags.
 * The Parcelable members carry the JCE bytes through a Parcel.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAnchorDramaListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template UserId, built on the first readFrom and then shared by every instance.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lAnchorUid = 0;

    /**
     * Reads both tags as optional. The cast to JceStruct picks the struct overload of read, and
     * the result is cast back to UserId before it is stored.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The template instance tells the stream which struct type to decode
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
        setLAnchorUid(jceInputStream.read(this.lAnchorUid, 1, false));
    }

    /**
     * lAnchorUid is always written at tag 1. tUser is written at tag 0 only when non-null, so a
     * default request carries just tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tUser = this.tUser;
        if (tUser != null) {
            jceOutputStream.write((JceStruct) tUser, 0);
        }
        jceOutputStream.write(this.lAnchorUid, 1);
    }

    /**
     * Leaves tUser null and lAnchorUid zero.
     */
    public GetAnchorDramaListReq() {
        setTUser(this.tUser);
        setLAnchorUid(this.lAnchorUid);
    }

    public GetAnchorDramaListReq(UserId userId, long anchorUid) {
        setTUser(userId);
        setLAnchorUid(anchorUid);
    }

    public String className() {
        return "Nimo.GetAnchorDramaListReq";
    }

    /**
     * The copy is shallow, so it shares the same UserId object as the original. If cloning throws,
     * the method returns null.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (GetAnchorDramaListReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.GetAnchorDramaListReq";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAnchorDramaListReq getAnchorDramaListReq = (GetAnchorDramaListReq) obj;
        return JceUtil.equals(this.tUser, getAnchorDramaListReq.tUser) && JceUtil.equals(this.lAnchorUid, getAnchorDramaListReq.lAnchorUid);
    }

    /**
     * For two field hashes a and b, Arrays.hashCode gives (31 + a) × 31 + b. For example, a = 0
     * and b = 5 give 31 × 31 + 5 = 966.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUid)});
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUser, "tUser");
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE form of this request as one byte array; flags are unused.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes by wrapping the parcel's bytes and running readFrom on a fresh default request.
     */
    public static final Parcelable.Creator<GetAnchorDramaListReq> CREATOR = new Parcelable.Creator<GetAnchorDramaListReq>() {
        @Override // android.os.Parcelable.Creator
        public GetAnchorDramaListReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetAnchorDramaListReq getAnchorDramaListReq = new GetAnchorDramaListReq();
            getAnchorDramaListReq.readFrom(jceInputStream);
            return getAnchorDramaListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetAnchorDramaListReq[] newArray(int size) {
            return new GetAnchorDramaListReq[size];
        }
    };
}
