/*
 * Holds a request made of a user, a session string, two long ids, two flags and a long duration,
 * each with a getter and setter. writeTo hands every field to a JceOutputStream with an index from
 * 0 to 6, and readFrom reads them back by the same indices in the same order, so the two methods
 * must change together. Android Parcel support wraps that path: writeToParcel stores the bytes
 * produced by writeTo as one byte array, and CREATOR rebuilds an instance from that array through
 * readFrom. equals and hashCode both cover all seven fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class MuteMeetingUserReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * tUser is the only field that starts null, and writeTo leaves it out while it stays null.
     */
    public UserId tUser = null;
    public String sSessionID = "";
    public long lAnchorUID = 0;
    public boolean bApplyAll = false;
    public long lParticipantUID = 0;
    public boolean bMuted = true;
    public long lDuration = 0;

    /**
     * Passes each field's own initial value through its setter, so a new instance keeps the
     * defaults shown above, for example bMuted true and lDuration 0.
     */
    public MuteMeetingUserReq() {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setBApplyAll(bApplyAll);
        setLParticipantUID(lParticipantUID);
        setBMuted(bMuted);
        setLDuration(lDuration);
    }

    /**
     * The field initializers run first, then the setters overwrite all seven fields; a null tUser
     * or sSessionID is stored as given.
     */
    public MuteMeetingUserReq(UserId tUser, String sSessionID, long lAnchorUID, boolean bApplyAll, long lParticipantUID, boolean bMuted, long lDuration) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setBApplyAll(bApplyAll);
        setLParticipantUID(lParticipantUID);
        setBMuted(bMuted);
        setLDuration(lDuration);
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

    public boolean getBApplyAll() {
        return bApplyAll;
    }

    public void setBApplyAll(boolean bApplyAll) {
        this.bApplyAll = bApplyAll;
    }

    public long getLParticipantUID() {
        return lParticipantUID;
    }

    public void setLParticipantUID(long lParticipantUID) {
        this.lParticipantUID = lParticipantUID;
    }

    public boolean getBMuted() {
        return bMuted;
    }

    public void setBMuted(boolean bMuted) {
        this.bMuted = bMuted;
    }

    public long getLDuration() {
        return lDuration;
    }

    public void setLDuration(long lDuration) {
        this.lDuration = lDuration;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        MuteMeetingUserReq that = (MuteMeetingUserReq) o;

        if (!JceUtil.a(tUser, that.tUser)) return false;
        if (!JceUtil.a((Object) sSessionID, (Object) that.sSessionID)) return false;
        if (!JceUtil.a(lAnchorUID, that.lAnchorUID)) return false;
        if (!JceUtil.a(bApplyAll, that.bApplyAll)) return false;
        if (!JceUtil.a(lParticipantUID, that.lParticipantUID)) return false;
        if (!JceUtil.a(bMuted, that.bMuted)) return false;
        if (!JceUtil.a(lDuration, that.lDuration)) return false;

        return true;
    }

    public int hashCode() {
        // The slot order follows the field order, and Arrays.hashCode folds the slots as 31 *
        // result + value starting from 1, so reordering the slots changes every hash.
        int[] hash_set = new int[7];
        hash_set[0] = JceUtil.a(tUser);
        hash_set[1] = JceUtil.a(sSessionID);
        hash_set[2] = JceUtil.a(lAnchorUID);
        hash_set[3] = JceUtil.a(bApplyAll);
        hash_set[4] = JceUtil.a(lParticipantUID);
        hash_set[5] = JceUtil.a(bMuted);
        hash_set[6] = JceUtil.a(lDuration);

        return Arrays.hashCode(hash_set);
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // tUser and sSessionID are written only when non-null, while the five primitive fields are
        // always written; indices 0 to 6 must stay in step with readFrom.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        if (null != sSessionID) {
            _os.c(sSessionID, 1);
        }
        _os.a(lAnchorUID, 2);
        _os.a(bApplyAll, 3);
        _os.a(lParticipantUID, 4);
        _os.a(bMuted, 5);
        _os.a(lDuration, 6);
    }

    /**
     * Static and shared by every instance: it is created on the first readFrom, then the same
     * object is passed on every later call.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSSessionID(_is.a(1, false));
        // Each primitive read passes the field's current value together with its index; on an
        // instance from the default constructor those are the initial values above.
        setLAnchorUID(_is.a(lAnchorUID, 2, false));
        setBApplyAll(_is.a(bApplyAll, 3, false));
        setLParticipantUID(_is.a(lParticipantUID, 4, false));
        setBMuted(_is.a(bMuted, 5, false));
        setLDuration(_is.a(lDuration, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(sSessionID, "sSessionID");
        _ds.a(lAnchorUID, "lAnchorUID");
        _ds.a(bApplyAll, "bApplyAll");
        _ds.a(lParticipantUID, "lParticipantUID");
        _ds.a(bMuted, "bMuted");
        _ds.a(lDuration, "lDuration");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole struct goes into the parcel as a single byte array, so the reading side must
        // use createByteArray, as CREATOR does.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<MuteMeetingUserReq> CREATOR = new Parcelable.Creator<MuteMeetingUserReq>() {
        @Override
        public MuteMeetingUserReq createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            // A default instance is built first, and readFrom then sets all seven fields through
            // their setters.
            MuteMeetingUserReq _jce = new MuteMeetingUserReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public MuteMeetingUserReq[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable.Creator requires.
            return new MuteMeetingUserReq[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Both names are fixed literals, so moving or renaming the class leaves them unchanged.
     */
    public String className() {
        return "Nimo.MuteMeetingUserReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MuteMeetingUserReq";
    }
}
