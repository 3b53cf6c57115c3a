/*
 * Holds the seven fields of a seat-lock request and converts them to and from bytes: writeTo and
 * readFrom map each field to a fixed JCE tag from 0 to 6. writeToParcel runs writeTo and stores
 * the result in an Android Parcel as one byte array. CREATOR reads that array back, builds a
 * default instance and fills it with readFrom, so the tag numbers in writeTo and readFrom must
 * stay in step. equals, hashCode and display cover the same seven fields in tag order.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class LockMeetingSeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so it is shared by every instance; readFrom creates it lazily on first use and
     * passes it to the stream as the template for the tag-0 struct.
     */
    static UserId cache_tUser;
    public boolean bApplyAll = false;
    /**
     * The only field whose default is not zero, false, empty or null, so a default-built request
     * encodes true at tag 5 unless it is set otherwise.
     */
    public boolean bLocked = true;
    public long lAnchorUID = 0;
    public int iHostSeat = 0;
    public int iIndex = 0;
    public String sSessionID = "";
    public UserId tUser = null;

    /**
     * Each setter receives the field's own initializer value, so a new request has tUser null, an
     * empty sSessionID, zero numbers, bApplyAll false and bLocked true; CREATOR starts from this
     * state before readFrom overwrites it.
     */
    public LockMeetingSeatReq() {
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
        setBApplyAll(this.bApplyAll);
        setIIndex(this.iIndex);
        setBLocked(this.bLocked);
        setIHostSeat(this.iHostSeat);
    }

    public LockMeetingSeatReq(UserId tUser, String sSessionID, long lAnchorUID, boolean bApplyAll, int iIndex, boolean bLocked, int iHostSeat) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setBApplyAll(bApplyAll);
        setIIndex(iIndex);
        setBLocked(bLocked);
        setIHostSeat(iHostSeat);
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same tUser object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the parcel receives a single length-prefixed byte array holding the JCE
     * encoding, which createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LockMeetingSeatReq> CREATOR = new Creator<LockMeetingSeatReq>() {

        public LockMeetingSeatReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Starting from a default instance matters because readFrom passes each primitive
            // field's current value as the fallback for a tag that is absent from the bytes.
            LockMeetingSeatReq lockMeetingSeatReq = new LockMeetingSeatReq();
            lockMeetingSeatReq.readFrom(jceInputStream);
            return lockMeetingSeatReq;
        }

        public LockMeetingSeatReq[] newArray(int size) {
            return new LockMeetingSeatReq[size];
        }
    };

    public String className() {
        return "Nimo.LockMeetingSeatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setBApplyAll(boolean bApplyAll) {
        this.bApplyAll = bApplyAll;
    }

    public boolean getBApplyAll() {
        return this.bApplyAll;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setBLocked(boolean bLocked) {
        this.bLocked = bLocked;
    }

    public boolean getBLocked() {
        return this.bLocked;
    }

    public void setIHostSeat(int iHostSeat) {
        this.iHostSeat = iHostSeat;
    }

    public int getIHostSeat() {
        return this.iHostSeat;
    }

    /**
     * tUser and sSessionID are skipped when null, so no tag 0 or tag 1 appears in the output; the
     * five primitive fields are written every time.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sessionId = this.sSessionID;
        if (sessionId != null) {
            jceOutputStream.write(sessionId, 1);
        }
        jceOutputStream.write(this.lAnchorUID, 2);
        jceOutputStream.write(this.bApplyAll, 3);
        jceOutputStream.write(this.iIndex, 4);
        jceOutputStream.write(this.bLocked, 5);
        jceOutputStream.write(this.iHostSeat, 6);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.sSessionID, "sSessionID");
        jceDisplayer.display(this.lAnchorUID, "lAnchorUID");
        jceDisplayer.display(this.bApplyAll, "bApplyAll");
        jceDisplayer.display(this.iIndex, "iIndex");
        jceDisplayer.display(this.bLocked, "bLocked");
        jceDisplayer.display(this.iHostSeat, "iHostSeat");
    }

    public int hashCode() {
        // Combines the seven per-field hashes with Arrays.hashCode, which starts at 1 and then
        // multiplies by 31 and adds each element. Because it uses the same fields that equals
        // compares, equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.sSessionID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.bApplyAll), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.bLocked), JceUtil.hashCode(this.iHostSeat)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The shared template must exist before the tag-0 read; otherwise the stream would receive
        // null in its place.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setSSessionID(jceInputStream.readString(1, false));
        // For each primitive read, the field's current value is the fallback when the tag is
        // missing, so on a fresh instance an absent tag 2 leaves lAnchorUID at 0.
        setLAnchorUID(jceInputStream.read(this.lAnchorUID, 2, false));
        setBApplyAll(jceInputStream.read(this.bApplyAll, 3, false));
        setIIndex(jceInputStream.read(this.iIndex, 4, false));
        setBLocked(jceInputStream.read(this.bLocked, 5, false));
        setIHostSeat(jceInputStream.read(this.iHostSeat, 6, false));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This compares getClass instead of using instanceof, so an instance of a subclass is
        // never equal to a LockMeetingSeatReq.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LockMeetingSeatReq lockMeetingSeatReq = (LockMeetingSeatReq) obj;
        if (!JceUtil.equals(this.tUser, lockMeetingSeatReq.tUser) || !JceUtil.equals(this.sSessionID, lockMeetingSeatReq.sSessionID) || !JceUtil.equals(this.lAnchorUID, lockMeetingSeatReq.lAnchorUID) || !JceUtil.equals(this.bApplyAll, lockMeetingSeatReq.bApplyAll) || !JceUtil.equals(this.iIndex, lockMeetingSeatReq.iIndex) || !JceUtil.equals(this.bLocked, lockMeetingSeatReq.bLocked) || !JceUtil.equals(this.iHostSeat, lockMeetingSeatReq.iHostSeat)) {
            return false;
        }
        return true;
    }
}
