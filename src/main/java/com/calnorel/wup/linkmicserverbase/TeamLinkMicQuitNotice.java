/*
 * Carries a team link-mic quit notice as a JCE struct: a leader user id, a member user id and the
 * member's nickname, under tags 0, 1 and 2. Parceling wraps the bytes produced by writeTo in a
 * byte array, and createFromParcel decodes them again with readFrom, so both paths share one
 * encoding.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TeamLinkMicQuitNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new notice via readFrom.
     */
    public static final Creator<TeamLinkMicQuitNotice> CREATOR = new Creator<TeamLinkMicQuitNotice>() {
        @Override
        public TeamLinkMicQuitNotice createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            TeamLinkMicQuitNotice teamLinkMicQuitNotice = new TeamLinkMicQuitNotice();
            teamLinkMicQuitNotice.readFrom(jceInputStream);
            return teamLinkMicQuitNotice;
        }

        @Override
        public TeamLinkMicQuitNotice[] newArray(int n) {
            return new TeamLinkMicQuitNotice[n];
        }
    };
    public long lLeaderUID = 0;
    public long lMemberUID = 0;
    /**
     * The only field writeTo may skip: a null nickname is not encoded at all.
     */
    public String sMemberNickname = "";

    /**
     * Each setter receives the field's own initializer, so the result holds two zero ids and an
     * empty nickname.
     */
    public TeamLinkMicQuitNotice() {
        this.setLLeaderUID(this.lLeaderUID);
        this.setLMemberUID(this.lMemberUID);
        this.setSMemberNickname(this.sMemberNickname);
    }

    /**
     * Takes the leader id first, then the member id, matching tags 0 and 1; the nickname may be
     * null.
     */
    public TeamLinkMicQuitNotice(long leaderUid, long memberUid, String memberNickname) {
        this.setLLeaderUID(leaderUid);
        this.setLMemberUID(memberUid);
        this.setSMemberNickname(memberNickname);
    }

    public String className() {
        return "Nimo.TeamLinkMicQuitNotice";
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            Object object = super.clone();
            return object;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Appends the three fields with their labels at nesting depth n, in tag order.
     */
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.lLeaderUID, "lLeaderUID");
        jceDisplayer.display(this.lMemberUID, "lMemberUID");
        jceDisplayer.display(this.sMemberNickname, "sMemberNickname");
    }

    /**
     * Requires the exact same class, then compares the three fields in tag order and returns false
     * at the first difference.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        TeamLinkMicQuitNotice teamLinkMicQuitNotice = (TeamLinkMicQuitNotice)object;
        if (!JceUtil.equals(this.lLeaderUID, teamLinkMicQuitNotice.lLeaderUID)) return false;
        if (!JceUtil.equals(this.lMemberUID, teamLinkMicQuitNotice.lMemberUID)) return false;
        if (!JceUtil.equals(this.sMemberNickname, teamLinkMicQuitNotice.sMemberNickname)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TeamLinkMicQuitNotice";
    }

    public long getLLeaderUID() {
        return this.lLeaderUID;
    }

    public long getLMemberUID() {
        return this.lMemberUID;
    }

    public String getSMemberNickname() {
        return this.sMemberNickname;
    }

    /**
     * Hashes the same three fields that equals compares. For field hashes a, b and c,
     * Arrays.hashCode gives ((31 + a) * 31 + b) * 31 + c.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((long)this.lLeaderUID), JceUtil.hashCode((long)this.lMemberUID), JceUtil.hashCode((Object)this.sMemberNickname)});
    }

    /**
     * All three tags are optional. Both ids pass their current value as the default, so a missing
     * tag keeps that value, while the nickname takes whatever the stream returns for tag 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.setLLeaderUID(jceInputStream.read(this.lLeaderUID, 0, false));
        this.setLMemberUID(jceInputStream.read(this.lMemberUID, 1, false));
        this.setSMemberNickname(jceInputStream.readString(2, false));
    }

    public void setLLeaderUID(long leaderUid) {
        this.lLeaderUID = leaderUid;
    }

    public void setLMemberUID(long memberUid) {
        this.lMemberUID = memberUid;
    }

    public void setSMemberNickname(String memberNickname) {
        this.sMemberNickname = memberNickname;
    }

    /**
     * Both ids are always written, and the nickname only when non-null. The tag numbers must stay
     * equal to those read in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lLeaderUID, 0);
        jceOutputStream.write(this.lMemberUID, 1);
        if (this.sMemberNickname != null) {
            jceOutputStream.write(this.sMemberNickname, 2);
        }
    }

    /**
     * The flags are ignored; the parcel receives only the encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
