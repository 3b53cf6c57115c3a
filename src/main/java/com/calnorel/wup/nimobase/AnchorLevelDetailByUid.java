/*
 * Pairs a numeric uid with an optional UserId object and serializes the pair in Jce format, with
 * the uid at tag 0 and the UserId at tag 1. Parcel support is built on top of this: writeToParcel
 * stores the Jce bytes as one byte array, and CREATOR decodes them through readFrom into a new
 * instance. readFrom relies on a static UserId template that all instances share.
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

public class AnchorLevelDetailByUid extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the Jce reader so it knows which struct type to decode at tag 1; it is
     * created on the first readFrom and shared by every instance afterwards.
     */
    static UserId cache_user;
    public long lUid;
    public UserId user;
    public static final Parcelable.Creator<AnchorLevelDetailByUid> CREATOR = new Parcelable.Creator<AnchorLevelDetailByUid>() {
        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetailByUid createFromParcel(Parcel p) {
            // The parcel must contain exactly the single byte array that writeToParcel wrote.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AnchorLevelDetailByUid ret = new AnchorLevelDetailByUid();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorLevelDetailByUid[] newArray(int size) {
            return new AnchorLevelDetailByUid[size];
        }
    };
    public AnchorLevelDetailByUid() {
        this.lUid = 0L;
        this.user = null;
        setLUid(this.lUid);
        setUser(this.user);
    }
    /**
     * The setters replace the initial defaults with the supplied uid and user.
     */
    public AnchorLevelDetailByUid(long lUid, UserId user) {
        this.lUid = 0L;
        this.user = null;
        setLUid(lUid);
        setUser(user);
    }
    public String className() {
        return "Nimo.AnchorLevelDetailByUid";
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.user, "user");
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLevelDetailByUid that = (AnchorLevelDetailByUid) o;
        // Equality needs the same uid and a user that compares equal through JceUtil.equals.
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.user, that.user);
    }
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.user)});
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
        _os.write(this.lUid, 0);
        // A null user is left out of the encoding, so the decoded bytes then have no tag 1, and
        // the optional read in readFrom allows for that.
        if (this.user != null) {
            _os.write(this.user, 1);
        }
    }
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The uid is read before the user, matching the write order; the current uid is the
        // fallback if tag 0 is absent.
        setLUid(_is.read(this.lUid, 0, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The result of the read is cast back to UserId because the reader returns it typed as the
        // template's base type.
        setUser((UserId) _is.read(cache_user, 1, false));
    }
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AnchorLevelDetailByUid";
    }
    public long getLUid() {
        return this.lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public UserId getUser() {
        return this.user;
    }
    public void setUser(UserId user) {
        this.user = user;
    }
}
