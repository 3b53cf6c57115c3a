/*
 * Holds a request made of a user, a team ID string, three int settings and an optional
 * string-to-string map, and converts it to and from tagged JCE binary form. writeTo emits the
 * fields under tags 0 to 5 and readFrom reads them back under the same tags, so the two methods
 * must stay in step whenever a field is added or renumbered. The Parcelable side reuses that same
 * encoding, wrapped in a single byte array. Two static caches shared by every instance are filled
 * lazily and handed to the decoder as templates.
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

import java.util.HashMap;
import java.util.Map;

public class ChangeTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * May stay null; writeTo then leaves tag 0 out of the stream entirely.
     */
    public UserId tUser = null;
    public String sTeamID = "";
    public int iMode = 0;
    public int iApprove = 0;
    public int iUnify = 0;
    /**
     * Null by default; writeTo skips tag 5 when it is null.
     */
    public Map<String, String> mpClientData = null;

    /**
     * Leaves tUser and mpClientData null, sTeamID empty and all three ints at zero, because each
     * setter is handed the field's own initial value.
     */
    public ChangeTeamLinkMicReq() {
        setTUser(null);
        setSTeamID(sTeamID);
        setIMode(iMode);
        setIApprove(iApprove);
        setIUnify(iUnify);
        setMpClientData(mpClientData);
    }

    /**
     * Stores the given references as they are, with no null checks and no copies, so later changes
     * to the caller's map show through in this request.
     */
    public ChangeTeamLinkMicReq(UserId tUser, String sTeamID, int iMode, int iApprove, int iUnify, Map<String, String> mpClientData) {
        setTUser(tUser);
        setSTeamID(sTeamID);
        setIMode(iMode);
        setIApprove(iApprove);
        setIUnify(iUnify);
        setMpClientData(mpClientData);
    }

    public String className() {
        return "Nimo.ChangeTeamLinkMicReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.ChangeTeamLinkMicReq";
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSTeamID() {
        return sTeamID;
    }

    public void setSTeamID(String sTeamID) {
        this.sTeamID = sTeamID;
    }

    public int getIMode() {
        return iMode;
    }

    public void setIMode(int iMode) {
        this.iMode = iMode;
    }

    public int getIApprove() {
        return iApprove;
    }

    public void setIApprove(int iApprove) {
        this.iApprove = iApprove;
    }

    public int getIUnify() {
        return iUnify;
    }

    public void setIUnify(int iUnify) {
        this.iUnify = iUnify;
    }

    public Map<String, String> getMpClientData() {
        return mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain ChangeTeamLinkMicReq.
        if (o == null || getClass() != o.getClass()) return false;

        ChangeTeamLinkMicReq that = (ChangeTeamLinkMicReq) o;

        if (!JceUtil.equals(tUser, that.tUser)) return false;
        if (!JceUtil.equals(sTeamID, that.sTeamID)) return false;
        if (!JceUtil.equals(iMode, that.iMode)) return false;
        if (!JceUtil.equals(iApprove, that.iApprove)) return false;
        if (!JceUtil.equals(iUnify, that.iUnify)) return false;
        if (!JceUtil.equals(mpClientData, that.mpClientData)) return false;

        return true;
    }

    @Override
    public int hashCode() {

        // Field order matters: Arrays.hashCode folds the six JceUtil hashes as 31 * running +
        // next, starting from 1, so swapping the iMode and iApprove values usually changes the
        // result.
        int hashCode[] = {JceUtil.hashCode(tUser), JceUtil.hashCode(sTeamID), JceUtil.hashCode(iMode), JceUtil.hashCode(iApprove), JceUtil.hashCode(iUnify), JceUtil.hashCode(mpClientData)};
        int result = java.util.Arrays.hashCode(hashCode);
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // References are written only when non-null, so a null field and an absent tag look the
        // same to a reader.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        if (this.sTeamID != null) {
            _os.write(this.sTeamID, 1);
        }
        // The three ints are written unconditionally, so a zero still appears on the wire under
        // its tag.
        _os.write(this.iMode, 2);
        _os.write(this.iApprove, 3);
        _os.write(this.iUnify, 4);
        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // The template is created once and kept in a static field, so every later decode of any
        // instance reuses it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));

        setSTeamID(_is.readString(1, false));

        // The current field value is passed in as the fallback returned when tag 2 is not present.
        setIMode(_is.read(this.iMode, 2, false));

        setIApprove(_is.read(this.iApprove, 3, false));

        setIUnify(_is.read(this.iUnify, 4, false));

        // The single entry gives the map reader a sample key and value from which to take their
        // types.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        // Unchecked cast; the stream returns a plain Object for map fields.
        setMpClientData((Map<String, String>) _is.read(cache_mpClientData, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field name and value to the builder, indented by the given level.
        JceDisplayer _disp = new JceDisplayer(_os, _level);


        _disp.display(this.tUser, "tUser");


        _disp.display(this.sTeamID, "sTeamID");


        _disp.display(this.iMode, "iMode");


        _disp.display(this.iApprove, "iApprove");


        _disp.display(this.iUnify, "iUnify");


        _disp.display(this.mpClientData, "mpClientData");

    }

    /**
     * Static, so the caches are shared by all instances and are created only on the first readFrom
     * call.
     */
    static UserId cache_tUser;
    static Map<String, String> cache_mpClientData;

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The whole struct goes through the JCE encoder first; the parcel then holds only that
        // byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ChangeTeamLinkMicReq> CREATOR = new Creator<ChangeTeamLinkMicReq>() {
        @Override
        public ChangeTeamLinkMicReq createFromParcel(Parcel in) {

            // Mirrors writeToParcel: it reads the byte array back, wraps it in a stream, and
            // decodes it into a fresh default instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ChangeTeamLinkMicReq user = new ChangeTeamLinkMicReq();
            user.readFrom(jis);
            return user;
        }

        @Override
        public ChangeTeamLinkMicReq[] newArray(int size) {
            return new ChangeTeamLinkMicReq[size];
        }
    };
}
