/*
 * Carries a user at tag 0, an invite mode at tag 1 and a rank-PK flag at tag 2. writeTo emits
 * these tags and readFrom decodes them, using a shared, lazily built UserId as the struct
 * template. The Parcelable methods wrap the same JCE bytes in a single byte array. equals,
 * hashCode and display cover the same three fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class LinkMicInviteConfReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and built on the first readFrom. It is only passed to the reader as
     * the type to build for tag 0.
     */
    static UserId cache_tUser;
    public int iInviteMode = 0;
    public int iIsRankPK = 0;
    public UserId tUser = null;

    /**
     * Reapplies the initializer values through the setters, which leaves tUser null and both ints
     * at 0.
     */
    public LinkMicInviteConfReq() {
        this.setTUser(this.tUser);
        this.setIInviteMode(this.iInviteMode);
        this.setIIsRankPK(this.iIsRankPK);
    }

    /**
     * tUser is kept by reference, not copied.
     */
    public LinkMicInviteConfReq(UserId tUser, int iInviteMode, int iIsRankPK) {
        this.setTUser(tUser);
        this.setIInviteMode(iInviteMode);
        this.setIIsRankPK(iIsRankPK);
    }

    public String className() {
        return "Nimo.LinkMicInviteConfReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.iInviteMode, "iInviteMode");
        _ds.display(this.iIsRankPK, "iIsRankPK");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LinkMicInviteConfReq t = (LinkMicInviteConfReq) o;
        // Returns true only when the user, the invite mode and the rank-PK flag all match.
        if (JceUtil.equals(this.tUser, t.tUser) && JceUtil.equals(this.iInviteMode, t.iInviteMode) && JceUtil.equals(this.iIsRankPK, t.iIsRankPK)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "LinkMicInviteConfReq";
    }

    public int getIInviteMode() {
        return this.iInviteMode;
    }

    public int getIIsRankPK() {
        return this.iIsRankPK;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Uses the same fields in the same order as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iInviteMode), JceUtil.hashCode(this.iIsRankPK)});
    }

    /**
     * No tag is required. The two ints fall back to their current values, so a fresh object keeps
     * 0 for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The stored value is what read returns, not the template itself.
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));
        this.setIInviteMode(_is.read(this.iInviteMode, 1, false));
        this.setIIsRankPK(_is.read(this.iIsRankPK, 2, false));
    }

    public void setIInviteMode(int iInviteMode) {
        this.iInviteMode = iInviteMode;
    }

    public void setIIsRankPK(int iIsRankPK) {
        this.iIsRankPK = iIsRankPK;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * A null tUser is skipped, so a default-built request encodes only tags 1 and 2; both ints are
     * always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.iInviteMode, 1);
        _os.write(this.iIsRankPK, 2);
    }

    private static final class Creator implements Parcelable.Creator<LinkMicInviteConfReq> {
        Creator() {
        }

        @Override // android.os.Parcelable.Creator
        public LinkMicInviteConfReq createFromParcel(Parcel in) {
            // Decodes the parcel's byte array into a fresh default-built request through warp and
            // readFrom.
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            LinkMicInviteConfReq r = new LinkMicInviteConfReq();
            r.readFrom(is);
            return r;
        }

        @Override // android.os.Parcelable.Creator
        public LinkMicInviteConfReq[] newArray(int size) {
            return new LinkMicInviteConfReq[size];
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        this.writeTo(jceout);
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Parcelable.Creator<LinkMicInviteConfReq> CREATOR = new Creator();
}
