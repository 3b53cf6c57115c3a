/*
 * Carries a request to lock or unlock one meeting seat, or all seats, as a JCE struct that can
 * also cross Android process boundaries as a Parcel. writeTo puts the fields under tags 0 to 5,
 * and readFrom reads them back under the same tags, so the two methods must keep matching tag
 * numbers and types. writeToParcel and CREATOR reuse that pair: the struct is encoded into one
 * byte array for the Parcel and decoded from it again. The static cache_tUser instance is shared
 * by every readFrom call on this class.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class LockMeetingSeatReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a struct from the byte array written by writeToParcel. The array is handed to a
     * fresh JceInputStream and decoded by readFrom, so any primitive field whose tag is absent
     * keeps the no-argument constructor's default.
     */
    public static final Parcelable.Creator<LockMeetingSeatReq> CREATOR = new Parcelable.Creator<LockMeetingSeatReq>() {
        public LockMeetingSeatReq createFromParcel(Parcel parcel) {
            LockMeetingSeatReq jceStruct = new LockMeetingSeatReq();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public LockMeetingSeatReq[] newArray(int i) {
            return new LockMeetingSeatReq[i];
        }
    };
    /**
     * Created lazily on the first readFrom and shared by all instances of this class; readFrom
     * passes it to the reader for tag 0.
     */
    static UserId cache_tUser;
    public boolean bApplyAll;
    public boolean bLocked;
    public int iIndex;
    public long lAnchorUID;
    public String sSessionID;
    public UserId tUser;

    /**
     * Defaults are no user, an empty session ID, zero anchor UID and index, bApplyAll false and
     * bLocked true, so a default request has bLocked set. Each value is then passed through its
     * setter.
     */
    public LockMeetingSeatReq() {
        this.tUser = null;
        this.sSessionID = "";
        this.lAnchorUID = 0;
        this.bApplyAll = false;
        this.iIndex = 0;
        this.bLocked = true;
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
        setBApplyAll(this.bApplyAll);
        setIIndex(this.iIndex);
        setBLocked(this.bLocked);
    }

    /**
     * Fields are first reset to the same defaults as the no-argument constructor, then each
     * argument is applied through its setter. A null userId or sessionId is stored as given and
     * later leaves that tag out of writeTo.
     */
    public LockMeetingSeatReq(UserId userId, String sessionId, long anchorUid, boolean applyAll, int index, boolean locked) {
        this.tUser = null;
        this.sSessionID = "";
        this.lAnchorUID = 0;
        this.bApplyAll = false;
        this.iIndex = 0;
        this.bLocked = true;
        setTUser(userId);
        setSSessionID(sessionId);
        setLAnchorUID(anchorUid);
        setBApplyAll(applyAll);
        setIIndex(index);
        setBLocked(locked);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public void setSSessionID(String sessionId) {
        this.sSessionID = sessionId;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long anchorUid) {
        this.lAnchorUID = anchorUid;
    }

    public boolean getBApplyAll() {
        return this.bApplyAll;
    }

    public void setBApplyAll(boolean applyAll) {
        this.bApplyAll = applyAll;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int index) {
        this.iIndex = index;
    }

    public boolean getBLocked() {
        return this.bLocked;
    }

    public void setBLocked(boolean locked) {
        this.bLocked = locked;
    }

    /**
     * Two requests are equal only when they are the same class and all six fields match under
     * JceUtil's comparisons. hashCode uses the same six fields, which keeps the two methods
     * consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LockMeetingSeatReq lockMeetingSeatReq = (LockMeetingSeatReq) obj;
        return JceUtil.a((Object) this.tUser, (Object) lockMeetingSeatReq.tUser) && JceUtil.a((Object) this.sSessionID, (Object) lockMeetingSeatReq.sSessionID) && JceUtil.a(this.lAnchorUID, lockMeetingSeatReq.lAnchorUID) && JceUtil.a(this.bApplyAll, lockMeetingSeatReq.bApplyAll) && JceUtil.a(this.iIndex, lockMeetingSeatReq.iIndex) && JceUtil.a(this.bLocked, lockMeetingSeatReq.bLocked);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.sSessionID), JceUtil.a(this.lAnchorUID), JceUtil.a(this.bApplyAll), JceUtil.a(this.iIndex), JceUtil.a(this.bLocked)});
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * tUser and sSessionID are optional on the wire: when either is null, its tag (0 or 1) is
     * omitted. The four primitive fields are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        if (this.sSessionID != null) {
            jceOutputStream.c(this.sSessionID, 1);
        }
        jceOutputStream.a(this.lAnchorUID, 2);
        jceOutputStream.a(this.bApplyAll, 3);
        jceOutputStream.a(this.iIndex, 4);
        jceOutputStream.a(this.bLocked, 5);
    }

    /**
     * Each field is read as optional (the false argument), and the primitive reads pass the
     * current field value as the fallback, so a missing tag leaves that value in place. For
     * example, a stream without tag 5 keeps bLocked true on a freshly constructed request.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setSSessionID(jceInputStream.a(1, false));
        setLAnchorUID(jceInputStream.a(this.lAnchorUID, 2, false));
        setBApplyAll(jceInputStream.a(this.bApplyAll, 3, false));
        setIIndex(jceInputStream.a(this.iIndex, 4, false));
        setBLocked(jceInputStream.a(this.bLocked, 5, false));
    }

    /**
     * Appends the six fields with their names, in tag order, through a JceDisplayer built on sb
     * and i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.sSessionID, "sSessionID");
        jceDisplayer.a(this.lAnchorUID, "lAnchorUID");
        jceDisplayer.a(this.bApplyAll, "bApplyAll");
        jceDisplayer.a(this.iIndex, "iIndex");
        jceDisplayer.a(this.bLocked, "bLocked");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a JceOutputStream and writes its bytes as one array, the
     * format createFromParcel expects. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.LockMeetingSeatReq";
    }

    public String fullClassName() {
        return "LockMeetingSeatReq";
    }
}
