/*
 * Carries a request for a team link-mic participant to change seats, and converts it to and from
 * JCE bytes. writeTo emits the seven fields under tags 0 to 6 and skips null object and string
 * fields. readFrom reads the same tags back through the setters. writeToParcel and
 * NoticeCreator.createFromParcel wrap those two methods, so the object crosses Android Parcel
 * boundaries as a single byte array. equals and hashCode cover the same seven fields, so the field
 * lists and tag numbers must be changed together.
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
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class TeamLinkMicAskChangeSeatNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared type template for reading tag 1; it is created on the first readFrom call and reused
     * by every instance afterward.
     */
    static LinkMicUserInfo cache_tAskerInfo;
    /**
     * Android uses this to rebuild instances written by writeToParcel.
     */
    public static final Creator<TeamLinkMicAskChangeSeatNotice> CREATOR = new NoticeCreator();
    public long lAskUid = 0;
    public LinkMicUserInfo tAskerInfo = null;
    public int iChangeTeam = 0;
    public long iChangeEmptySeat = 0;
    public long lExpireSec = 0;
    public String sTeamID = "";
    public String sAskCode = "";

    static class NoticeCreator implements Creator<TeamLinkMicAskChangeSeatNotice> {
        NoticeCreator() {
        }

        /**
         * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and
         * decodes it with readFrom into a fresh default instance, so any primitive tag missing
         * from the bytes keeps its declared default.
         */
        public TeamLinkMicAskChangeSeatNotice createFromParcel(Parcel parcel) {
            byte[] bRet = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bRet);
            TeamLinkMicAskChangeSeatNotice t = new TeamLinkMicAskChangeSeatNotice();
            t.readFrom(jis);
            return t;
        }

        public TeamLinkMicAskChangeSeatNotice[] newArray(int i) {
            return new TeamLinkMicAskChangeSeatNotice[i];
        }
    }

    public TeamLinkMicAskChangeSeatNotice(long lAskUid, LinkMicUserInfo tAskerInfo, int iChangeTeam, long iChangeEmptySeat, long lExpireSec, String sTeamID, String sAskCode) {
        setLAskUid(lAskUid);
        setTAskerInfo(tAskerInfo);
        setIChangeTeam(iChangeTeam);
        setIChangeEmptySeat(iChangeEmptySeat);
        setLExpireSec(lExpireSec);
        setSTeamID(sTeamID);
        setSAskCode(sAskCode);
    }

    /**
     * Each setter receives the field's own initializer value, so the object ends up with the
     * declared defaults: zeros, a null tAskerInfo and empty strings.
     */
    public TeamLinkMicAskChangeSeatNotice() {
        setLAskUid(this.lAskUid);
        setTAskerInfo(this.tAskerInfo);
        setIChangeTeam(this.iChangeTeam);
        setIChangeEmptySeat(this.iChangeEmptySeat);
        setLExpireSec(this.lExpireSec);
        setSTeamID(this.sTeamID);
        setSAskCode(this.sAskCode);
    }

    /**
     * Struct name on the protocol side, separate from the Java name that fullClassName returns.
     */
    public String className() {
        return "Nimo.TeamLinkMicAskChangeSeatNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.TeamLinkMicAskChangeSeatNotice";
    }

    public void setLAskUid(long lAskUid) {
        this.lAskUid = lAskUid;
    }

    public long getLAskUid() {
        return this.lAskUid;
    }

    public void setTAskerInfo(LinkMicUserInfo tAskerInfo) {
        this.tAskerInfo = tAskerInfo;
    }

    public LinkMicUserInfo getTAskerInfo() {
        return this.tAskerInfo;
    }

    public void setIChangeTeam(int iChangeTeam) {
        this.iChangeTeam = iChangeTeam;
    }

    public int getIChangeTeam() {
        return this.iChangeTeam;
    }

    public void setIChangeEmptySeat(long iChangeEmptySeat) {
        this.iChangeEmptySeat = iChangeEmptySeat;
    }

    public long getIChangeEmptySeat() {
        return this.iChangeEmptySeat;
    }

    public void setLExpireSec(long lExpireSec) {
        this.lExpireSec = lExpireSec;
    }

    public long getLExpireSec() {
        return this.lExpireSec;
    }

    public void setSTeamID(String sTeamID) {
        this.sTeamID = sTeamID;
    }

    public String getSTeamID() {
        return this.sTeamID;
    }

    public void setSAskCode(String sAskCode) {
        this.sAskCode = sAskCode;
    }

    public String getSAskCode() {
        return this.sAskCode;
    }

    /**
     * The tag numbers are the wire contract and must match readFrom. Primitive fields are always
     * written, while a null tAskerInfo, sTeamID or sAskCode is left out of the stream entirely.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lAskUid, 0);
        if (this.tAskerInfo != null) {
            os.write(this.tAskerInfo, 1);
        }
        os.write(this.iChangeTeam, 2);
        os.write(this.iChangeEmptySeat, 3);
        os.write(this.lExpireSec, 4);
        if (this.sTeamID != null) {
            os.write(this.sTeamID, 5);
        }
        if (this.sAskCode != null) {
            os.write(this.sAskCode, 6);
        }
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.lAskUid, "lAskUid");
        _ds.display(this.tAskerInfo, "tAskerInfo");
        _ds.display(this.iChangeTeam, "iChangeTeam");
        _ds.display(this.iChangeEmptySeat, "iChangeEmptySeat");
        _ds.display(this.lExpireSec, "lExpireSec");
        _ds.display(this.sTeamID, "sTeamID");
        _ds.display(this.sAskCode, "sAskCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamLinkMicAskChangeSeatNotice other = (TeamLinkMicAskChangeSeatNotice) o;
        // All seven fields must match, each pair compared through JceUtil.equals.
        if (JceUtil.equals(this.lAskUid, other.lAskUid) && JceUtil.equals(this.tAskerInfo, other.tAskerInfo) && JceUtil.equals(this.iChangeTeam, other.iChangeTeam) && JceUtil.equals(this.iChangeEmptySeat, other.iChangeEmptySeat) && JceUtil.equals(this.lExpireSec, other.lExpireSec) && JceUtil.equals(this.sTeamID, other.sTeamID) && JceUtil.equals(this.sAskCode, other.sAskCode)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal notices produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAskUid), JceUtil.hashCode(this.tAskerInfo), JceUtil.hashCode(this.iChangeTeam), JceUtil.hashCode(this.iChangeEmptySeat), JceUtil.hashCode(this.lExpireSec), JceUtil.hashCode(this.sTeamID), JceUtil.hashCode(this.sAskCode)});
    }

    /**
     * Primitive reads pass the current field value as the fallback, so an absent optional tag
     * leaves that field unchanged. For example, when a fresh instance from createFromParcel
     * decodes a stream holding only tag 0, it keeps iChangeTeam 0 and lExpireSec 0.
     */
    public void readFrom(JceInputStream is) {
        setLAskUid(is.read(this.lAskUid, 0, false));
        // The template is allocated only once, on the first decode, and then shared.
        if (cache_tAskerInfo == null) {
            cache_tAskerInfo = new LinkMicUserInfo();
        }
        setTAskerInfo((LinkMicUserInfo) is.read(cache_tAskerInfo, 1, false));
        setIChangeTeam(is.read(this.iChangeTeam, 2, false));
        setIChangeEmptySeat(is.read(this.iChangeEmptySeat, 3, false));
        setLExpireSec(is.read(this.lExpireSec, 4, false));
        // Strings are read without the current value as a fallback, so the setter takes whatever
        // readString returns for tags 5 and 6.
        setSTeamID(is.readString(5, false));
        setSAskCode(is.readString(6, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the caller
     * gets null instead of an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Serializes through writeTo into one byte array. createFromParcel reads it back with
     * createByteArray, so the two sides must stay symmetric.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }
}
