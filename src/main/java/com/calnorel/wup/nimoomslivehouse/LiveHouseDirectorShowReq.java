/*
 * Carries lDirectorUid and an optional user identifier as a Jce struct, with the uid at tag 1 and
 * the user at tag 2, and parcels it by writing the Jce encoding as one byte array. CREATOR decodes
 * that array through readFrom, so the parcel form and the Jce stream form share one encoding.
 */
package com.calnorel.wup.nimoomslivehouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class LiveHouseDirectorShowReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created and shared across instances; readFrom hands it to the stream only as the
     * prototype for decoding tag 2.
     */
    static UserId cache_tUser;
    public long lDirectorUid = 0;
    public UserId tUser = null;

    public static final Parcelable.Creator<LiveHouseDirectorShowReq> CREATOR = new Parcelable.Creator<LiveHouseDirectorShowReq>() {
        @Override
        public LiveHouseDirectorShowReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] b = p.createByteArray();
            _is.warp(b);
            LiveHouseDirectorShowReq _jce = new LiveHouseDirectorShowReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public LiveHouseDirectorShowReq[] newArray(int size) {
            return new LiveHouseDirectorShowReq[size];
        }
    };

    public LiveHouseDirectorShowReq() {
        // Reassigns the initial values, giving uid 0 and a null user.
        setLDirectorUid(lDirectorUid);
        setTUser(tUser);
    }

    public LiveHouseDirectorShowReq(long lDirectorUid, UserId tUser) {
        setLDirectorUid(lDirectorUid);
        setTUser(tUser);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoSailTaf.LiveHouseDirectorShowReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException this returns null instead of throwing.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lDirectorUid, "lDirectorUid");
        _ds.display(tUser, "tUser");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveHouseDirectorShowReq cptr = (LiveHouseDirectorShowReq) o;
        // Compares the uid and the user; the class check above means a subclass instance never
        // equals this one.
        return JceUtil.equals(this.lDirectorUid, cptr.lDirectorUid) && JceUtil.equals(this.tUser, cptr.tUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowReq";
    }

    public long getLDirectorUid() {
        return lDirectorUid;
    }

    public UserId getTUser() {
        return tUser;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in the same order equals checks them, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.lDirectorUid), JceUtil.hashCode(this.tUser)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent tag 1 leaves the current uid as the result, which is 0 for an instance made by
        // CREATOR.
        setLDirectorUid(_is.read(lDirectorUid, 1, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 2, false));
    }

    public void setLDirectorUid(long lDirectorUid) {
        this.lDirectorUid = lDirectorUid;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The uid is written even when 0, while the user at tag 2 is emitted only when non-null.
        _os.write(this.lDirectorUid, 1);
        if (this.tUser != null) {
            _os.write(this.tUser, 2);
        }
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
