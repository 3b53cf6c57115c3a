/*
 * Holds a user and a long value and converts them to and from JCE binary form, with the user under
 * tag 0 and the long under tag 1. writeTo and readFrom must agree on those tags. The Parcelable
 * methods wrap the same encoding in a byte array, and a static UserId cache shared by all
 * instances is created on the first decode and used as a template.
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

public class GetAudienceLinkMicWaitListReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUser = null;
    /**
     * Zero by default; it is written even when it is zero.
     */
    public long lAnchorUID = 0;

    /**
     * Starts with a null user and a lAnchorUID of zero.
     */
    public GetAudienceLinkMicWaitListReq() {
        setTUser(null);
        setLAnchorUID(lAnchorUID);
    }

    /**
     * Stores the UserId reference as passed, with no copy.
     */
    public GetAudienceLinkMicWaitListReq(UserId tUser, long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    public String className() {
        return "Nimo.GetAudienceLinkMicWaitListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq";
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException, because the exception is
        // swallowed.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        GetAudienceLinkMicWaitListReq that = (GetAudienceLinkMicWaitListReq) o;

        if (!JceUtil.equals(tUser, that.tUser)) return false;
        if (!JceUtil.equals(lAnchorUID, that.lAnchorUID)) return false;

        return true;
    }

    @Override
    public int hashCode() {

        // Arrays.hashCode over the two JceUtil hashes gives 961 + 31 * h0 + h1, so field order
        // affects the value.
        int hashCode[] = {JceUtil.hashCode(tUser), JceUtil.hashCode(lAnchorUID)};
        int result = java.util.Arrays.hashCode(hashCode);
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped entirely; tag 1 is always emitted.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.lAnchorUID, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // The template is built once, on the first readFrom of any instance, and reused after
        // that.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));

        // Passes the current lAnchorUID in as the fallback for a missing tag 1.
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends both fields, labelled by name, at the given indent level.
        JceDisplayer _disp = new JceDisplayer(_os, _level);

        _disp.display(this.tUser, "tUser");

        _disp.display(this.lAnchorUID, "lAnchorUID");

    }

    /**
     * Static, so the cache is shared across all instances.
     */
    static UserId cache_tUser;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Stores the JCE encoding in the parcel as a single byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAudienceLinkMicWaitListReq> CREATOR = new Creator<GetAudienceLinkMicWaitListReq>() {
        @Override
        public GetAudienceLinkMicWaitListReq createFromParcel(Parcel in) {

            // Reverses writeToParcel: it reads the bytes, wraps them, and decodes them into a new
            // default instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetAudienceLinkMicWaitListReq user = new GetAudienceLinkMicWaitListReq();
            user.readFrom(jis);
            return user;
        }

        @Override
        public GetAudienceLinkMicWaitListReq[] newArray(int size) {
            return new GetAudienceLinkMicWaitListReq[size];
        }
    };
}
