/*
 * Carries a request naming a user, a session string and two numeric user ids, and turns it to and
 * from a tagged stream. writeTo and readFrom share tag numbers 0 to 3 (tUser, sSessionID,
 * lAnchorUID, lParticipantUID), so changing a tag on one side means changing it on the other. The
 * Android Parcel path reuses that stream format: writeToParcel runs writeTo and stores one byte
 * array, and CREATOR hands that array back to readFrom. equals, hashCode and display all walk the
 * same four fields.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public class KickMeetingUserReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The single byte array is handed
     * to a fresh JceInputStream, and a default-constructed object then fills itself through
     * readFrom.
     */
    public static final Creator<KickMeetingUserReq> CREATOR = new Creator<KickMeetingUserReq>() {
        public KickMeetingUserReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(data);
            KickMeetingUserReq _object = new KickMeetingUserReq();
            _object.readFrom(jceinputstream);
            return _object;
        }

        public KickMeetingUserReq[] newArray(int size) {
            return new KickMeetingUserReq[size];
        }
    };
    public long lAnchorUID;
    public long lParticipantUID;
    public String sSessionID;
    public UserId tUser;
    /**
     * Created on the first readFrom and then shared by every instance of this class. It is passed
     * to in.b together with tag 0.
     */
    static UserId cache_tUser;

    /**
     * Defaults are a null user, an empty session string and zero ids. The setter calls store the
     * same values back.
     */
    public KickMeetingUserReq() {
        tUser = null;
        sSessionID = "";
        lAnchorUID = 0L;
        lParticipantUID = 0L;
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
    }

    /**
     * Fields are first reset to the no-argument defaults. Each argument is then stored through its
     * setter, so a null argument stays null.
     */
    public KickMeetingUserReq(UserId tUser, String sSessionID, long lAnchorUID, long lParticipantUID) {
        this.tUser = null;
        this.sSessionID = "";
        this.lAnchorUID = 0L;
        this.lParticipantUID = 0L;
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSSessionID() {
        return sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLParticipantUID() {
        return lParticipantUID;
    }

    public void setLParticipantUID(long lParticipantUID) {
        this.lParticipantUID = lParticipantUID;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        KickMeetingUserReq t = (KickMeetingUserReq) other;
        // Matches only objects of exactly this class. Every one of the four JceUtil.a calls must
        // return true.
        return (JceUtil.a(tUser, t.tUser) && JceUtil.a(sSessionID, t.sSessionID) && JceUtil.a(lAnchorUID, t.lAnchorUID) && JceUtil.a(lParticipantUID, t.lParticipantUID));
    }

    public int hashCode() {
        int r = 1;
        // The fold starts at 1 and multiplies by 31 each step. With field hashes h0 to h3 the
        // result is 923521 + 29791*h0 + 961*h1 + 31*h2 + h3, wrapping on int overflow.
        r = 31 * r + JceUtil.a(tUser);
        r = 31 * r + JceUtil.a(sSessionID);
        r = 31 * r + JceUtil.a(lAnchorUID);
        r = 31 * r + JceUtil.a(lParticipantUID);
        return r;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream out) {
        // Tag order here differs from field declaration order. A null tUser or sSessionID is left
        // out of the stream, while the two longs are always passed.
        if (null != tUser)
            out.a(tUser, 0);
        if (null != sSessionID)
            out.c(sSessionID, 1);
        out.a(lAnchorUID, 2);
        out.a(lParticipantUID, 3);
    }

    public void readFrom(JceInputStream in) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The cast result replaces tUser. The long reads pass each field's current value together
        // with its tag.
        setTUser((UserId) in.b(cache_tUser, 0, false));
        setSSessionID(in.a(1, false));
        setLAnchorUID(in.a(lAnchorUID, 2, false));
        setLParticipantUID(in.a(lParticipantUID, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(tUser, "tUser");
        jd.a(sSessionID, "sSessionID");
        jd.a(lAnchorUID, "lAnchorUID");
        jd.a(lParticipantUID, "lParticipantUID");
    }

    public String className() {
        return "Nimo.KickMeetingUserReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.KickMeetingUserReq";
    }

    /**
     * The parcel holds one byte array, the one that the stream's b() returns after writeTo. flags
     * is not used.
     */
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        _dest.writeByteArray(jceoutputstream.b());
    }

    public int describeContents() {
        return 0;
    }


}
