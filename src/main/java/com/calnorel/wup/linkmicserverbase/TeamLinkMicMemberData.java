/*
 * Describes one member of a team link-mic session as a JCE struct: index, user id, type, join
 * time, status, last update time, avatar, nickname and an optional PKRankInfo record. writeTo and
 * readFrom encode these fields under tags 0 through 8. The Parcelable methods reuse writeTo and
 * readFrom by carrying the whole encoded struct as a single byte array, so the parcel form and the
 * wire form stay in step. equals and hashCode work over the same nine fields, and within this
 * class the static rank sample is only used by readFrom.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.pkbase.PKRankInfo;

import java.util.Arrays;

public class TeamLinkMicMemberData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample PKRankInfo handed to the stream when decoding tag 8. It is created on the first
     * readFrom and then reused by all instances.
     */
    static PKRankInfo cache_tPKRankInfo;
    /**
     * Rebuilds an instance from a parcel: the next parcel item must be the byte array that
     * writeToParcel stored. That array is wrapped in a fresh JceInputStream and decoded by
     * readFrom.
     */
    public static final Creator<TeamLinkMicMemberData> CREATOR = new Creator<TeamLinkMicMemberData>() {
        @Override
        public TeamLinkMicMemberData createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            TeamLinkMicMemberData teamLinkMicMemberData = new TeamLinkMicMemberData();
            teamLinkMicMemberData.readFrom(jceInputStream);
            return teamLinkMicMemberData;
        }

        // Standard Parcelable array factory; the entries of the returned array start out null.
        @Override
        public TeamLinkMicMemberData[] newArray(int n) {
            return new TeamLinkMicMemberData[n];
        }
    };
    public int iMemberIndex = 0;
    public long lMemberUID = 0;
    public int iMemberType = 0;
    public long lJoinTime = 0;
    public int iMemberStatus = 0;
    public long lLastUpdateTime = 0;
    /**
     * The strings start empty rather than null, so a fresh object still writes tags 6 and 7. If
     * they are set to null, writeTo leaves those tags out.
     */
    public String sAvatar = "";
    public String sNickName = "";
    /**
     * Starts null, so a new object writes no tag 8 until a rank record is set.
     */
    public PKRankInfo tPKRankInfo = null;

    /**
     * Each setter receives the field's own initializer value, so the object ends with zeros, two
     * empty strings and no rank info.
     */
    public TeamLinkMicMemberData() {
        this.setIMemberIndex(this.iMemberIndex);
        this.setLMemberUID(this.lMemberUID);
        this.setIMemberType(this.iMemberType);
        this.setLJoinTime(this.lJoinTime);
        this.setIMemberStatus(this.iMemberStatus);
        this.setLLastUpdateTime(this.lLastUpdateTime);
        this.setSAvatar(this.sAvatar);
        this.setSNickName(this.sNickName);
        this.setTPKRankInfo(this.tPKRankInfo);
    }

    /**
     * Sets all nine fields through the setters. Null strings or null rank info are accepted and
     * are simply omitted when the object is encoded.
     */
    public TeamLinkMicMemberData(int memberIndex, long memberUid, int memberType, long joinTime, int memberStatus, long lastUpdateTime, String avatar, String nickName, PKRankInfo pKRankInfo) {
        this.setIMemberIndex(memberIndex);
        this.setLMemberUID(memberUid);
        this.setIMemberType(memberType);
        this.setLJoinTime(joinTime);
        this.setIMemberStatus(memberStatus);
        this.setLLastUpdateTime(lastUpdateTime);
        this.setSAvatar(avatar);
        this.setSNickName(nickName);
        this.setTPKRankInfo(pKRankInfo);
    }

    /**
     * Short struct name reported to the JCE layer; fullClassName returns the qualified form.
     */
    public String className() {
        return "Nimo.TeamLinkMicMemberData";
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException.
     */
    public Object clone() {
        try {
            Object object = super.clone();
            return object;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The parcel carries no file descriptors, so this returns 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its label to the builder at nesting depth n, in tag order.
     */
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.iMemberIndex, "iMemberIndex");
        jceDisplayer.display(this.lMemberUID, "lMemberUID");
        jceDisplayer.display(this.iMemberType, "iMemberType");
        jceDisplayer.display(this.lJoinTime, "lJoinTime");
        jceDisplayer.display(this.iMemberStatus, "iMemberStatus");
        jceDisplayer.display(this.lLastUpdateTime, "lLastUpdateTime");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.tPKRankInfo, "tPKRankInfo");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one. The fields are
     * then compared in tag order through JceUtil, and the method returns false at the first
     * difference.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        TeamLinkMicMemberData teamLinkMicMemberData = (TeamLinkMicMemberData)object;
        if (!JceUtil.equals(this.iMemberIndex, teamLinkMicMemberData.iMemberIndex)) return false;
        if (!JceUtil.equals(this.lMemberUID, teamLinkMicMemberData.lMemberUID)) return false;
        if (!JceUtil.equals(this.iMemberType, teamLinkMicMemberData.iMemberType)) return false;
        if (!JceUtil.equals(this.lJoinTime, teamLinkMicMemberData.lJoinTime)) return false;
        if (!JceUtil.equals(this.iMemberStatus, teamLinkMicMemberData.iMemberStatus)) return false;
        if (!JceUtil.equals(this.lLastUpdateTime, teamLinkMicMemberData.lLastUpdateTime)) return false;
        if (!JceUtil.equals(this.sAvatar, teamLinkMicMemberData.sAvatar)) return false;
        if (!JceUtil.equals(this.sNickName, teamLinkMicMemberData.sNickName)) return false;
        if (!JceUtil.equals(this.tPKRankInfo, teamLinkMicMemberData.tPKRankInfo)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TeamLinkMicMemberData";
    }

    public int getIMemberIndex() {
        return this.iMemberIndex;
    }

    public int getIMemberStatus() {
        return this.iMemberStatus;
    }

    public int getIMemberType() {
        return this.iMemberType;
    }

    public long getLJoinTime() {
        return this.lJoinTime;
    }

    public long getLLastUpdateTime() {
        return this.lLastUpdateTime;
    }

    public long getLMemberUID() {
        return this.lMemberUID;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public PKRankInfo getTPKRankInfo() {
        return this.tPKRankInfo;
    }

    /**
     * Hashes the same fields that equals checks, so equal objects hash alike. Arrays.hashCode
     * starts at 1 and, for each field hash h in tag order, sets the result to 31 times the running
     * value plus h.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((int)this.iMemberIndex), JceUtil.hashCode((long)this.lMemberUID), JceUtil.hashCode((int)this.iMemberType), JceUtil.hashCode((long)this.lJoinTime), JceUtil.hashCode((int)this.iMemberStatus), JceUtil.hashCode((long)this.lLastUpdateTime), JceUtil.hashCode((Object)this.sAvatar), JceUtil.hashCode((Object)this.sNickName), JceUtil.hashCode((Object)this.tPKRankInfo)});
    }

    /**
     * Decodes tags 0 through 8 in order, and every tag is optional. The six numeric reads pass the
     * field's current value as the default, so a missing tag leaves that field unchanged. The
     * strings and the rank info instead take whatever the stream returns.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.setIMemberIndex(jceInputStream.read(this.iMemberIndex, 0, false));
        this.setLMemberUID(jceInputStream.read(this.lMemberUID, 1, false));
        this.setIMemberType(jceInputStream.read(this.iMemberType, 2, false));
        this.setLJoinTime(jceInputStream.read(this.lJoinTime, 3, false));
        this.setIMemberStatus(jceInputStream.read(this.iMemberStatus, 4, false));
        this.setLLastUpdateTime(jceInputStream.read(this.lLastUpdateTime, 5, false));
        this.setSAvatar(jceInputStream.readString(6, false));
        this.setSNickName(jceInputStream.readString(7, false));
        // Creates the shared sample on first use, before it is passed to the read for tag 8.
        if (cache_tPKRankInfo == null) {
            cache_tPKRankInfo = new PKRankInfo();
        }
        this.setTPKRankInfo((PKRankInfo)jceInputStream.read((JceStruct)cache_tPKRankInfo, 8, false));
    }

    public void setIMemberIndex(int memberIndex) {
        this.iMemberIndex = memberIndex;
    }

    public void setIMemberStatus(int memberStatus) {
        this.iMemberStatus = memberStatus;
    }

    public void setIMemberType(int memberType) {
        this.iMemberType = memberType;
    }

    public void setLJoinTime(long joinTime) {
        this.lJoinTime = joinTime;
    }

    public void setLLastUpdateTime(long lastUpdateTime) {
        this.lLastUpdateTime = lastUpdateTime;
    }

    public void setLMemberUID(long memberUid) {
        this.lMemberUID = memberUid;
    }

    public void setSAvatar(String avatar) {
        this.sAvatar = avatar;
    }

    public void setSNickName(String nickName) {
        this.sNickName = nickName;
    }

    public void setTPKRankInfo(PKRankInfo pKRankInfo) {
        this.tPKRankInfo = pKRankInfo;
    }

    /**
     * The numeric fields are always written, while avatar, nickname and rank info are written only
     * when non-null, so readFrom must cope with their absence. The tag numbers here must match
     * those in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iMemberIndex, 0);
        jceOutputStream.write(this.lMemberUID, 1);
        jceOutputStream.write(this.iMemberType, 2);
        jceOutputStream.write(this.lJoinTime, 3);
        jceOutputStream.write(this.iMemberStatus, 4);
        jceOutputStream.write(this.lLastUpdateTime, 5);
        if (this.sAvatar != null) {
            jceOutputStream.write(this.sAvatar, 6);
        }
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 7);
        }
        if (this.tPKRankInfo != null) {
            jceOutputStream.write((JceStruct)this.tPKRankInfo, 8);
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as one byte array, the form createFromParcel
     * expects. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
