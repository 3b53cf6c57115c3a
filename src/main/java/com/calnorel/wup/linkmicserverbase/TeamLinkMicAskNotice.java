/*
 * Carries a team link-mic invitation from an inviter to an invitee, including the inviter's
 * details, a mode value and a string-to-string map of client data, and converts it to and from JCE
 * bytes. writeTo and readFrom share tags 0 to 6 in constructor-argument order rather than
 * field-declaration order: the inviter UID is tag 0 and the invitee UID is tag 1. A null string,
 * struct or map field is skipped on write. Parcel transport wraps the same JCE bytes, and equals
 * and hashCode cover all seven fields.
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
import java.util.HashMap;
import java.util.Map;
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class TeamLinkMicAskNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding the tag-6 map; its single String-to-String entry gives the reader
     * the key and value types.
     */
    static Map<String, String> cache_mpClientData;
    /**
     * Shared type template for reading tag 4, created on the first readFrom call.
     */
    static LinkMicUserInfo cache_tInviterInfo;
    public static final Creator<TeamLinkMicAskNotice> CREATOR = new NoticeCreator();
    public long lInviteeUID = 0;
    public long lInviterUID = 0;
    public long lExpireSec = 0;
    public LinkMicUserInfo tInviterInfo = null;
    public int iMode = 0;
    public Map<String, String> mpClientData = null;
    public String sInviteCode = "";

    static class NoticeCreator implements Creator<TeamLinkMicAskNotice> {
        NoticeCreator() {
        }

        /**
         * Decodes the parcel's byte array with readFrom into a fresh default instance, mirroring
         * writeToParcel.
         */
        public TeamLinkMicAskNotice createFromParcel(Parcel parcel) {
            byte[] bRet = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bRet);
            TeamLinkMicAskNotice t = new TeamLinkMicAskNotice();
            t.readFrom(jis);
            return t;
        }

        public TeamLinkMicAskNotice[] newArray(int i) {
            return new TeamLinkMicAskNotice[i];
        }
    }

    /**
     * The argument order follows the tag order used by writeTo, not the order in which the fields
     * are declared.
     */
    public TeamLinkMicAskNotice(long lInviterUID, long lInviteeUID, String sInviteCode, long lExpireSec, LinkMicUserInfo tInviterInfo, int iMode, Map<String, String> mpClientData) {
        setLInviterUID(lInviterUID);
        setLInviteeUID(lInviteeUID);
        setSInviteCode(sInviteCode);
        setLExpireSec(lExpireSec);
        setTInviterInfo(tInviterInfo);
        setIMode(iMode);
        setMpClientData(mpClientData);
    }

    /**
     * Passes each field's initializer value back through its setter, so the result holds zeros, an
     * empty invite code and null tInviterInfo and mpClientData.
     */
    public TeamLinkMicAskNotice() {
        setLInviterUID(this.lInviterUID);
        setLInviteeUID(this.lInviteeUID);
        setSInviteCode(this.sInviteCode);
        setLExpireSec(this.lExpireSec);
        setTInviterInfo(this.tInviterInfo);
        setIMode(this.iMode);
        setMpClientData(this.mpClientData);
    }

    public String className() {
        return "Nimo.TeamLinkMicAskNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.TeamLinkMicAskNotice";
    }

    public void setLInviterUID(long lInviterUID) {
        this.lInviterUID = lInviterUID;
    }

    public long getLInviterUID() {
        return this.lInviterUID;
    }

    public void setLInviteeUID(long lInviteeUID) {
        this.lInviteeUID = lInviteeUID;
    }

    public long getLInviteeUID() {
        return this.lInviteeUID;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    public String getSInviteCode() {
        return this.sInviteCode;
    }

    public void setLExpireSec(long lExpireSec) {
        this.lExpireSec = lExpireSec;
    }

    public long getLExpireSec() {
        return this.lExpireSec;
    }

    public void setTInviterInfo(LinkMicUserInfo tInviterInfo) {
        this.tInviterInfo = tInviterInfo;
    }

    public LinkMicUserInfo getTInviterInfo() {
        return this.tInviterInfo;
    }

    public void setIMode(int iMode) {
        this.iMode = iMode;
    }

    public int getIMode() {
        return this.iMode;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    /**
     * Writes follow the tag order. mpClientData is written as a whole map under tag 6, and it is
     * omitted when null, as are a null sInviteCode and tInviterInfo.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lInviterUID, 0);
        os.write(this.lInviteeUID, 1);
        if (this.sInviteCode != null) {
            os.write(this.sInviteCode, 2);
        }
        os.write(this.lExpireSec, 3);
        if (this.tInviterInfo != null) {
            os.write(this.tInviterInfo, 4);
        }
        os.write(this.iMode, 5);
        if (this.mpClientData != null) {
            os.write(this.mpClientData, 6);
        }
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.lInviterUID, "lInviterUID");
        _ds.display(this.lInviteeUID, "lInviteeUID");
        _ds.display(this.sInviteCode, "sInviteCode");
        _ds.display(this.lExpireSec, "lExpireSec");
        _ds.display(this.tInviterInfo, "tInviterInfo");
        _ds.display(this.iMode, "iMode");
        _ds.display(this.mpClientData, "mpClientData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamLinkMicAskNotice other = (TeamLinkMicAskNotice) o;
        // All seven fields are compared pairwise through JceUtil.equals, including the map.
        if (JceUtil.equals(this.lInviterUID, other.lInviterUID) && JceUtil.equals(this.lInviteeUID, other.lInviteeUID) && JceUtil.equals(this.sInviteCode, other.sInviteCode) && JceUtil.equals(this.lExpireSec, other.lExpireSec) && JceUtil.equals(this.tInviterInfo, other.tInviterInfo) && JceUtil.equals(this.iMode, other.iMode) && JceUtil.equals(this.mpClientData, other.mpClientData)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same seven fields as equals so that equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lInviterUID), JceUtil.hashCode(this.lInviteeUID), JceUtil.hashCode(this.sInviteCode), JceUtil.hashCode(this.lExpireSec), JceUtil.hashCode(this.tInviterInfo), JceUtil.hashCode(this.iMode), JceUtil.hashCode(this.mpClientData)});
    }

    /**
     * Mirrors writeTo tag for tag. When a fresh instance decodes a stream carrying only tags 0 and
     * 1, lExpireSec and iMode stay 0 because the current values act as fallbacks.
     */
    public void readFrom(JceInputStream is) {
        setLInviterUID(is.read(this.lInviterUID, 0, false));
        setLInviteeUID(is.read(this.lInviteeUID, 1, false));
        setSInviteCode(is.readString(2, false));
        setLExpireSec(is.read(this.lExpireSec, 3, false));
        if (cache_tInviterInfo == null) {
            cache_tInviterInfo = new LinkMicUserInfo();
        }
        setTInviterInfo((LinkMicUserInfo) is.read(cache_tInviterInfo, 4, false));
        setIMode(is.read(this.iMode, 5, false));
        // The template map is built once and shared by all instances; the reader takes the key and
        // value types from its entry.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }
        // The cast is unchecked, and the decoded map replaces mpClientData through the setter.
        setMpClientData((Map) is.read(cache_mpClientData, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes the JCE bytes from writeTo as one array, which createFromParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }
}
