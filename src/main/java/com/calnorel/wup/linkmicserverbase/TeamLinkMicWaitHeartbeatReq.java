/*
 * Carries a team link-mic wait heartbeat request as a JCE struct: a UserId at tag 0 and a team id
 * string at tag 1. Both fields are written only when non-null and are read back as optional tags.
 * Decoding the user relies on a static UserId sample shared across instances. Parceling stores the
 * writeTo bytes as a byte array, which createFromParcel decodes with readFrom.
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

public class TeamLinkMicWaitHeartbeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample handed to the stream when decoding tag 0. It is created in readFrom on first use and
     * reused by all instances.
     */
    static UserId cache_tUser;
    /**
     * Decodes the byte array that writeToParcel wrote into a new request.
     */
    public static final Creator<TeamLinkMicWaitHeartbeatReq> CREATOR = new Creator<TeamLinkMicWaitHeartbeatReq>() {
        @Override
        public TeamLinkMicWaitHeartbeatReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            TeamLinkMicWaitHeartbeatReq teamLinkMicWaitHeartbeatReq = new TeamLinkMicWaitHeartbeatReq();
            teamLinkMicWaitHeartbeatReq.readFrom(jceInputStream);
            return teamLinkMicWaitHeartbeatReq;
        }

        @Override
        public TeamLinkMicWaitHeartbeatReq[] newArray(int n) {
            return new TeamLinkMicWaitHeartbeatReq[n];
        }
    };
    public String sTeamID = "";
    /**
     * Starts null, so a fresh request writes only the team id.
     */
    public UserId tUser = null;

    /**
     * Applies the setters in tag order, user then team, using the field initializers as values.
     */
    public TeamLinkMicWaitHeartbeatReq() {
        this.setTUser(this.tUser);
        this.setSTeamID(this.sTeamID);
    }

    /**
     * The arguments run user first, then team id, matching tags 0 and 1. Either may be null and is
     * then left out of the encoding.
     */
    public TeamLinkMicWaitHeartbeatReq(UserId userId, String teamId) {
        this.setTUser(userId);
        this.setSTeamID(teamId);
    }

    public String className() {
        return "Nimo.TeamLinkMicWaitHeartbeatReq";
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            Object object = super.clone();
            return object;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display((JceStruct)this.tUser, "tUser");
        jceDisplayer.display(this.sTeamID, "sTeamID");
    }

    /**
     * Requires the exact same class, compares the user and then the team id, and returns false at
     * the first difference.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        TeamLinkMicWaitHeartbeatReq teamLinkMicWaitHeartbeatReq = (TeamLinkMicWaitHeartbeatReq)object;
        if (!JceUtil.equals(this.tUser, teamLinkMicWaitHeartbeatReq.tUser)) return false;
        if (!JceUtil.equals(this.sTeamID, teamLinkMicWaitHeartbeatReq.sTeamID)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TeamLinkMicWaitHeartbeatReq";
    }

    public String getSTeamID() {
        return this.sTeamID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Hashes the same two fields that equals compares. For hashes u and t, Arrays.hashCode gives
     * (31 + u) * 31 + t.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.tUser), JceUtil.hashCode((Object)this.sTeamID)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId)jceInputStream.read((JceStruct)cache_tUser, 0, false));
        this.setSTeamID(jceInputStream.readString(1, false));
    }

    public void setSTeamID(String teamId) {
        this.sTeamID = teamId;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    /**
     * Neither field is mandatory on the wire: null fields are skipped, and readFrom treats both
     * tags as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
        if (this.sTeamID != null) {
            jceOutputStream.write(this.sTeamID, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
