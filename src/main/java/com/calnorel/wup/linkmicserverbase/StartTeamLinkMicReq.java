/*
 * Wraps a single user identifier as a request struct and converts it to and from Jce bytes and
 * Android parcels. The user sits at tag 0. writeTo omits it when null, and readFrom decodes it by
 * handing the stream a lazily created static UserId that every instance shares. The parcel path
 * writes the encoded bytes as one array, and CREATOR decodes them into a new default instance
 * through readFrom.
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

public class StartTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created on the first readFrom and then shared by all instances of this class; this code only
     * hands it to the stream's read call.
     */
    static UserId cacheTUser = null;

    public UserId tUser = null;


    public StartTeamLinkMicReq() {
        setTUser(this.tUser);
    }

    public StartTeamLinkMicReq(UserId tUser) {
        setTUser(tUser);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StartTeamLinkMicReq other = (StartTeamLinkMicReq) obj;
        return JceUtil.equals(this.tUser, other.tUser);
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h, where h is the hash of tUser; for
        // example, h = 5 yields 36.
        int[] hashs = new int[1];
        hashs[0] = JceUtil.hashCode(this.tUser);
        return Arrays.hashCode(hashs);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user writes nothing, which produces an empty encoding.
        if (null != this.tUser) {
            _os.write(this.tUser, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype must exist before the tag 0 read, so the stream has a UserId instance to
        // decode against.
        if (cacheTUser == null) {
            cacheTUser = new UserId();
        }
        setTUser((UserId) _is.read(cacheTUser, 0, false));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.StartTeamLinkMicReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.StartTeamLinkMicReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StartTeamLinkMicReq> CREATOR = new Parcelable.Creator<StartTeamLinkMicReq>() {
        @Override
        public StartTeamLinkMicReq createFromParcel(Parcel in) {
            byte[] lRet = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(lRet);
            // Decoding into a default instance means an absent tag 0 leaves tUser as whatever the
            // read returns for a missing optional field.
            StartTeamLinkMicReq _jce_out = new StartTeamLinkMicReq();
            _jce_out.readFrom(_is);
            return _jce_out;
        }

        @Override
        public StartTeamLinkMicReq[] newArray(int size) {
            return new StartTeamLinkMicReq[size];
        }
    };
}
