/*
 * Carries a user struct at tag 0, a session ID string at tag 1 and a long at tag 2, the same first
 * three tags and types that LockMeetingSeatReq uses. writeToParcel encodes the fields through
 * writeTo into one byte array. CREATOR decodes that array with readFrom into a default-built
 * instance, so the tag numbers in the two methods must match.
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

public class MeetingHeartBeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and created lazily in readFrom, so every instance shares it as the template for the
     * tag-0 read.
     */
    static UserId cache_tUser;
    public long lAnchorUID = 0;
    public String sSessionID = "";
    public UserId tUser = null;

    /**
     * Re-assigns the field defaults, leaving tUser null, sSessionID empty and lAnchorUID 0.
     */
    public MeetingHeartBeatReq() {
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
    }

    public MeetingHeartBeatReq(UserId tUser, String sSessionID, long lAnchorUID) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MeetingHeartBeatReq> CREATOR = new Creator<MeetingHeartBeatReq>() {

        public MeetingHeartBeatReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MeetingHeartBeatReq meetingHeartBeatReq = new MeetingHeartBeatReq();
            meetingHeartBeatReq.readFrom(jceInputStream);
            return meetingHeartBeatReq;
        }

        public MeetingHeartBeatReq[] newArray(int size) {
            return new MeetingHeartBeatReq[size];
        }
    };

    public String className() {
        return "Nimo.MeetingHeartBeatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq";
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

    /**
     * A null tUser or sSessionID produces no tag. lAnchorUID is written every time, so even a
     * default instance encodes tag 2 with the value 0.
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
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.sSessionID, "sSessionID");
        jceDisplayer.display(this.lAnchorUID, "lAnchorUID");
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares; for field hashes a, b and c,
        // Arrays.hashCode gives ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.sSessionID), JceUtil.hashCode(this.lAnchorUID)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setSSessionID(jceInputStream.readString(1, false));
        // The current lAnchorUID is passed as the fallback, so an absent tag 2 leaves it at 0 on a
        // fresh instance.
        setLAnchorUID(jceInputStream.read(this.lAnchorUID, 2, false));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MeetingHeartBeatReq meetingHeartBeatReq = (MeetingHeartBeatReq) obj;
        if (!JceUtil.equals(this.tUser, meetingHeartBeatReq.tUser) || !JceUtil.equals(this.sSessionID, meetingHeartBeatReq.sSessionID) || !JceUtil.equals(this.lAnchorUID, meetingHeartBeatReq.lAnchorUID)) {
            return false;
        }
        return true;
    }

    /**
     * Shallow copy: the clone keeps a reference to the same tUser struct as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
