/*
 * Carries the fields of a team link-mic join request: a user, an inviter UID, a team ID, an invite
 * code, an approve flag, a String-to-String client data map and anchor info. Each field has a
 * fixed JCE tag from 0 to 6, and writeTo and readFrom must use the same tag for each field. The
 * Parcelable path reuses that encoding by wrapping the whole JCE byte output in one Parcel byte
 * array. equals, hashCode and display all walk the same seven fields in tag order.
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

public class JoinTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 5. It is built on the first readFrom and shared by every instance,
     * and it is only passed to the reader, never assigned to a field.
     */
    static Map<String, String> cache_mpClientData;
    /**
     * Like cache_tUser below, this is built lazily and shared by all instances; it only tells the
     * reader which struct type to build.
     */
    static AnchorInfo cache_tAnchorInfo;
    static UserId cache_tUser;
    public int iApprove = 0;
    public long lInviterUID = 0;
    public String sInviteCode = "";
    public String sTeamID = "";
    public AnchorInfo tAnchorInfo = null;
    public UserId tUser = null;
    public Map<String, String> mpClientData = null;

    /**
     * Each setter gets the field's own initializer value, so a new object keeps its defaults;
     * readFrom relies on the zero ints as fallbacks for absent tags.
     */
    public JoinTeamLinkMicReq() {
        this.setTUser(this.tUser);
        this.setLInviterUID(this.lInviterUID);
        this.setSTeamID(this.sTeamID);
        this.setSInviteCode(this.sInviteCode);
        this.setIApprove(this.iApprove);
        this.setMpClientData(this.mpClientData);
        this.setTAnchorInfo(this.tAnchorInfo);
    }

    /**
     * Arguments are stored as given, without copies or null checks, so the map and structs stay
     * shared with the caller.
     */
    public JoinTeamLinkMicReq(UserId tUser, long lInviterUID, String sTeamID, String sInviteCode, int iApprove, Map<String, String> mpClientData, AnchorInfo tAnchorInfo) {
        this.setTUser(tUser);
        this.setLInviterUID(lInviterUID);
        this.setSTeamID(sTeamID);
        this.setSInviteCode(sInviteCode);
        this.setIApprove(iApprove);
        this.setMpClientData(mpClientData);
        this.setTAnchorInfo(tAnchorInfo);
    }

    public String className() {
        return "Nimo.JoinTeamLinkMicReq";
    }

    /**
     * Returns whatever the superclass clone gives; on CloneNotSupportedException the empty catch
     * leaves null as the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * Zero, because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field, labeled by name and indented by _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lInviterUID, "lInviterUID");
        _ds.display(this.sTeamID, "sTeamID");
        _ds.display(this.sInviteCode, "sInviteCode");
        _ds.display(this.iApprove, "iApprove");
        _ds.display(this.mpClientData, "mpClientData");
        _ds.display(this.tAnchorInfo, "tAnchorInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JoinTeamLinkMicReq t = (JoinTeamLinkMicReq) o;
        // All seven fields must match through JceUtil.equals, and a single mismatch gives false.
        if (JceUtil.equals(this.tUser, t.tUser) && JceUtil.equals(this.lInviterUID, t.lInviterUID) && JceUtil.equals(this.sTeamID, t.sTeamID) && JceUtil.equals(this.sInviteCode, t.sInviteCode) && JceUtil.equals(this.iApprove, t.iApprove) && JceUtil.equals(this.mpClientData, t.mpClientData) && JceUtil.equals(this.tAnchorInfo, t.tAnchorInfo)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.JoinTeamLinkMicReq";
    }

    public int getIApprove() {
        return this.iApprove;
    }

    public long getLInviterUID() {
        return this.lInviterUID;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    public String getSInviteCode() {
        return this.sInviteCode;
    }

    public String getSTeamID() {
        return this.sTeamID;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Hashes the same seven fields in the same order as equals, so equal requests build the
        // same array and get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lInviterUID), JceUtil.hashCode(this.sTeamID), JceUtil.hashCode(this.sInviteCode), JceUtil.hashCode(this.iApprove), JceUtil.hashCode(this.mpClientData), JceUtil.hashCode(this.tAnchorInfo)});
    }

    /**
     * Decodes tags 0 to 6, and none is required. For the int and long, the current value is passed
     * as the fallback, so on a fresh object a missing tag leaves 0; the string reads get no
     * fallback from the field.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The cached UserId only names the type to build; the value that read returns is what gets
        // stored.
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));
        this.setLInviterUID(_is.read(this.lInviterUID, 1, false));
        this.setSTeamID(_is.readString(2, false));
        this.setSInviteCode(_is.readString(3, false));
        this.setIApprove(_is.read(this.iApprove, 4, false));
        // The single entry gives the reader a sample key and value from which to take the map's
        // String types.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }
        this.setMpClientData((Map) _is.read(cache_mpClientData, 5, false));
        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        this.setTAnchorInfo((AnchorInfo) _is.read(cache_tAnchorInfo, 6, false));
    }

    public void setIApprove(int iApprove) {
        this.iApprove = iApprove;
    }

    public void setLInviterUID(long lInviterUID) {
        this.lInviterUID = lInviterUID;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    public void setSTeamID(String sTeamID) {
        this.sTeamID = sTeamID;
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Encodes in tag order 0 to 6 and skips null references, so readFrom sees those tags as
     * absent; lInviterUID and iApprove are always written. Example: a default-built object with
     * only sTeamID set writes tags 1 to 4 and omits 0, 5 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.lInviterUID, 1);
        if (this.sTeamID != null) {
            _os.write(this.sTeamID, 2);
        }
        if (this.sInviteCode != null) {
            _os.write(this.sInviteCode, 3);
        }
        _os.write(this.iApprove, 4);
        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 5);
        }
        if (this.tAnchorInfo != null) {
            _os.write(this.tAnchorInfo, 6);
        }
    }

    /**
     * Rebuilds a request from a parcel that writeToParcel filled.
     */
    private static final class Creator implements Parcelable.Creator<JoinTeamLinkMicReq> {
        Creator() {
        }

        @Override // android.os.Parcelable.Creator
        public JoinTeamLinkMicReq createFromParcel(Parcel in) {
            // Reads back the single byte array, hands it to the JCE stream through warp, and
            // decodes it into a new default-built object so that absent tags keep their defaults.
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            JoinTeamLinkMicReq r = new JoinTeamLinkMicReq();
            r.readFrom(is);
            return r;
        }

        @Override // android.os.Parcelable.Creator
        public JoinTeamLinkMicReq[] newArray(int size) {
            return new JoinTeamLinkMicReq[size];
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        this.writeTo(jceout);
        dest.writeByteArray(jceout.toByteArray());
    }

    /**
     * Android looks up this public static field named CREATOR when it unparcels the type.
     */
    public static final Parcelable.Creator<JoinTeamLinkMicReq> CREATOR = new Creator();
}
