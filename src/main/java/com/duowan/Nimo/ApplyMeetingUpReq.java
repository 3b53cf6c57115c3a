/*
 * Carries a request with a user identity, session token, anchor ID, action code, slot index,
 * invite code, apply ID and an iNeedHostSeat int in Jce form. writeTo and readFrom walk tags 0 to
 * 7 in the same order, and the Parcelable parts pass the encoded bytes through a Parcel as one
 * byte array. iNeedHostSeat sits outside both constructors and has a setter but no getter, so only
 * setINeedHostSeat or readFrom change it.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * Request with user, session, anchor, action, slot index, invite code and apply ID, using field
 * numbers 0 to 7.
 */
public class ApplyMeetingUpReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    //用户令牌
    public String sSessionID = "";
    //主播ID
    public long lAnchorUID = 0L;
    //操作类型
    public int iAction = 0;
    //连麦框位置
    public int iIndex = -1;
    //上麦码
    public String sInviteCode = "";
    //申请上麦ID
    public String sApplyID = "";
    /**
     * Defaults to 0 and is left untouched by both constructors; it is always written as tag 7, so
     * a receiver gets 0 unless setINeedHostSeat was called.
     */
    public int iNeedHostSeat = 0;

    /**
     * Passes each field default through its setter, including -1 for iIndex; iNeedHostSeat keeps
     * its initializer of 0.
     */
    public ApplyMeetingUpReq() {
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
        setIAction(this.iAction);
        setIIndex(this.iIndex);
        setSInviteCode(this.sInviteCode);
        setSApplyID(this.sApplyID);
    }

    /**
     * Sets seven of the eight fields; call setINeedHostSeat afterwards if tag 7 must carry
     * anything other than 0.
     */
    public ApplyMeetingUpReq(UserId tUser, String sSessionID, long lAnchorUID, int iAction, int iIndex, String sInviteCode, String sApplyID) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setIAction(iAction);
        setIIndex(iIndex);
        setSInviteCode(sInviteCode);
        setSApplyID(sApplyID);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public int getIAction() {
        return this.iAction;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public String getSInviteCode() {
        return this.sInviteCode;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    public String getSApplyID() {
        return this.sApplyID;
    }

    public void setSApplyID(String sApplyID) {
        this.sApplyID = sApplyID;
    }

    /**
     * The only way besides readFrom to change iNeedHostSeat, since no getter or constructor
     * parameter exists for it.
     */
    public void setINeedHostSeat(int iNeedHostSeat) {
        this.iNeedHostSeat = iNeedHostSeat;
    }

    /**
     * Requires the exact same class and compares all eight fields. The field list must stay in
     * step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || this.getClass() != o.getClass())
            return false;
        ApplyMeetingUpReq t = (ApplyMeetingUpReq) o;
        return (JceUtil.a(this.tUser, t.tUser))
                && (JceUtil.a((Object) (this.sSessionID), (Object) (t.sSessionID)))
                && (JceUtil.a(this.lAnchorUID, t.lAnchorUID))
                && (JceUtil.a(this.iAction, t.iAction))
                && (JceUtil.a(this.iIndex, t.iIndex))
                && (JceUtil.a((Object) (this.sInviteCode), (Object) (t.sInviteCode)))
                && (JceUtil.a((Object) (this.sApplyID), (Object) (t.sApplyID)) && JceUtil.a(this.iNeedHostSeat, t.iNeedHostSeat));
    }

    /**
     * Uses the same eight fields as equals, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.a(this.tUser),
                JceUtil.a(this.sSessionID),
                JceUtil.a(this.lAnchorUID),
                JceUtil.a(this.iAction),
                JceUtil.a(this.iIndex),
                JceUtil.a(this.sInviteCode),
                JceUtil.a(this.sApplyID), JceUtil.a(this.iNeedHostSeat)
        };
        return Arrays.hashCode(a);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        // Shallow copy: the clone shares the same UserId object as this one; null comes back if
        // CloneNotSupportedException is raised.
        return o;
    }

    /**
     * The numbers 0 to 7 must match readFrom. The four ints are always written, while a null
     * tUser or a null string field is left out.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUser)
            _os.a(this.tUser, 0);
        if (null != this.sSessionID)
            _os.c(this.sSessionID, 1);
        _os.a(this.lAnchorUID, 2);
        _os.a(this.iAction, 3);
        _os.a(this.iIndex, 4);
        if (null != this.sInviteCode)
            _os.c(this.sInviteCode, 5);
        if (null != this.sApplyID)
            _os.c(this.sApplyID, 6);
        _os.a(this.iNeedHostSeat, 7);
    }

    /**
     * Static UserId template handed to the stream when decoding tag 0; shared by every instance of
     * this class and created on the first readFrom.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser)
            cache_tUser = new UserId();
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSSessionID(_is.a(1, false));
        setLAnchorUID(_is.a(this.lAnchorUID, 2, false));
        setIAction(_is.a(this.iAction, 3, false));
        // Each int passes its current value as fallback, so an absent tag 4 leaves iIndex at its
        // default of -1 on a fresh instance rather than 0.
        setIIndex(_is.a(this.iIndex, 4, false));
        setSInviteCode(_is.a(5, false));
        setSApplyID(_is.a(6, false));
        // Assigned directly, which has the same effect as setINeedHostSeat.
        this.iNeedHostSeat = _is.a(this.iNeedHostSeat, 7, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes all eight fields through writeTo and stores the result as one byte array in the
        // Parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.ApplyMeetingUpReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ApplyMeetingUpReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the eight fields in tag order, each under its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.sSessionID, "sSessionID");
        _ds.a(this.lAnchorUID, "lAnchorUID");
        _ds.a(this.iAction, "iAction");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.sInviteCode, "sInviteCode");
        _ds.a(this.sApplyID, "sApplyID");
        _ds.a(this.iNeedHostSeat, "iNeedHostSeat");
    }

    /**
     * Rebuilds instances from a Parcel; newArrayOf gives a correctly typed array while newArray
     * satisfies the raw Creator interface.
     */
    public static final Creator<ApplyMeetingUpReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int x0) {
            return newArrayOf(x0);
        }

        public ApplyMeetingUpReq[] newArrayOf(int x0) {
            return new ApplyMeetingUpReq[x0];
        }

        public ApplyMeetingUpReq readFromParcel(Parcel in) {
            // Reads back the byte array from writeToParcel; a new default instance, with iIndex at
            // -1, is then filled from it.
            byte[] _dt = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_dt);
            ApplyMeetingUpReq _tar = new ApplyMeetingUpReq();
            _tar.readFrom(_is);
            return _tar;
        }
    };
}
