/*
 * Holds a request made of a user, an anchor uid, an anchor info struct, an int session flag and a
 * string-to-string map (tags 0 to 4) and converts it to and from JCE bytes. writeTo leaves out
 * null object fields. readFrom decodes the two struct fields and the map against three static
 * prototypes built lazily and shared by all instances. The parcel form is the writeTo bytes stored
 * as one array, which CREATOR decodes through readFrom. equals and hashCode compare all five
 * fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AskTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static prototypes used by readFrom for tags 0, 2 and 4. Each is created on its first use and
     * shared across every instance of this class.
     */
    static UserId cache_tUser;

    static AnchorInfo cache_tAnchorInfo;

    /**
     * The map prototype holds a single "" to "" entry, which shows the reader that both keys and
     * values are strings.
     */
    static Map<String, String> cache_mpClientData;

    public static final Creator<AskTeamLinkMicReq> CREATOR = new Creator<AskTeamLinkMicReq>() {
        @Override
        public AskTeamLinkMicReq createFromParcel(Parcel parc) {
            byte[] buf = parc.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            AskTeamLinkMicReq jceStruct = new AskTeamLinkMicReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public AskTeamLinkMicReq[] newArray(int size) {
            return new AskTeamLinkMicReq[size];
        }
    };

    public UserId tUser = null;

    public long lAnchorUID = 0L;

    public AnchorInfo tAnchorInfo = null;

    public int iStartSession = 0;

    public Map<String, String> mpClientData = null;

    public AskTeamLinkMicReq() {
        this.setTUser(this.tUser);
        this.setLAnchorUID(this.lAnchorUID);
        this.setTAnchorInfo(this.tAnchorInfo);
        this.setIStartSession(this.iStartSession);
        this.setMpClientData(this.mpClientData);
    }

    public AskTeamLinkMicReq(UserId tUser, long lAnchorUID, AnchorInfo tAnchorInfo, int iStartSession, Map<String, String> mpClientData) {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
        this.setTAnchorInfo(tAnchorInfo);
        this.setIStartSession(iStartSession);
        this.setMpClientData(mpClientData);
    }

    public String className() {
        return "Nimo.AskTeamLinkMicReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AskTeamLinkMicReq";
    }

    /**
     * Shallow copy: the UserId, the AnchorInfo and the client-data map are shared with the
     * original, not duplicated.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public void setIStartSession(int iStartSession) {
        this.iStartSession = iStartSession;
    }

    public int getIStartSession() {
        return this.iStartSession;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * lAnchorUID and iStartSession are always written. tUser, tAnchorInfo and mpClientData are
     * written only when non-null, so a request with all three left null carries only tags 1 and 3.
     */
    public void writeTo(JceOutputStream jos) {
        if (this.tUser != null) {
            jos.write(this.tUser, 0);
        }

        jos.write(this.lAnchorUID, 1);
        if (this.tAnchorInfo != null) {
            jos.write(this.tAnchorInfo, 2);
        }

        jos.write(this.iStartSession, 3);
        if (this.mpClientData != null) {
            jos.write(this.mpClientData, 4);
        }

    }

    /**
     * Fields are read in tag order 0 to 4 and none are required, so bytes missing any tag still
     * decode. The two int and long reads get the current field values as their fallbacks.
     */
    public void readFrom(JceInputStream jis) {
        if (this.cache_tUser == null) {
            this.cache_tUser = new UserId();
        }

        this.setTUser((UserId) jis.read(this.cache_tUser, 0, false));
        this.setLAnchorUID(jis.read(this.lAnchorUID, 1, false));
        if (this.cache_tAnchorInfo == null) {
            this.cache_tAnchorInfo = new AnchorInfo();
        }

        // The stream is given the shared AnchorInfo prototype and its result is cast back to
        // AnchorInfo. The prototype is created on the line above if this is the first read.
        this.setTAnchorInfo((AnchorInfo) jis.read(this.cache_tAnchorInfo, 2, false));
        this.setIStartSession(jis.read(this.iStartSession, 3, false));
        // The prototype map is created and seeded only on the first call. Its dummy entry is there
        // only so the map read knows the key and value types, and it is not copied into the
        // result.
        if (this.cache_mpClientData == null) {
            this.cache_mpClientData = new HashMap();
            String k = "";
            String v = "";
            this.cache_mpClientData.put(k, v);
        }

        // The decoded map replaces any earlier mpClientData. The raw Map cast bridges the stream's
        // untyped return value to the field's generic type.
        this.setMpClientData((Map) jis.read(this.cache_mpClientData, 4, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.lAnchorUID, "lAnchorUID");
        jd.display(this.tAnchorInfo, "tAnchorInfo");
        jd.display(this.iStartSession, "iStartSession");
        jd.display(this.mpClientData, "mpClientData");
    }

    /**
     * Requires the exact same runtime class, then compares the fields in tag order, returning
     * false at the first one that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AskTeamLinkMicReq other = (AskTeamLinkMicReq) o;
            return !JceUtil.equals(this.tUser, other.tUser) ? false : (!JceUtil.equals(this.lAnchorUID, other.lAnchorUID) ? false : (!JceUtil.equals(this.tAnchorInfo, other.tAnchorInfo) ? false : (!JceUtil.equals(this.iStartSession, other.iStartSession) ? false : JceUtil.equals(this.mpClientData, other.mpClientData))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same five fields that equals compares, in the same order, so equal requests
     * produce equal hashes.
     */
    public int hashCode() {
        int[] arr = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.tAnchorInfo), JceUtil.hashCode(this.iStartSession), JceUtil.hashCode(this.mpClientData)};
        return Arrays.hashCode(arr);
    }
}
