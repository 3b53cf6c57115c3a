/*
 * Requests a linked-mic seat, carrying the user, session, anchor uid, an action value, a seat
 * index, an invite code and an apply id. It is serialized through JCE and can be parceled on
 * Android. writeTo and readFrom agree on numbers 0 through 6, in field order. The parcel path
 * wraps that encoding in one byte array through writeToParcel and CREATOR. equals and hashCode
 * both cover all seven fields, so any new field has to be added to both.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

/**
 * 申请连麦上麦请求结构体
 */

public class ApplyMeetingUpReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Creates a new instance for each parcel and decodes into it the single byte array that
     * writeToParcel stored.
     */
    public static final Parcelable.Creator<ApplyMeetingUpReq> CREATOR = new Parcelable.Creator<ApplyMeetingUpReq>() {
        public ApplyMeetingUpReq createFromParcel(Parcel in) {
            byte[] vData = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(vData);
            ApplyMeetingUpReq o = new ApplyMeetingUpReq();
            o.readFrom(is);
            return o;
        }

        public ApplyMeetingUpReq[] newArray(int size) {
            return new ApplyMeetingUpReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the JCE bytes from writeTo, so parceling follows the same field rules,
     * including the null fields that writeTo skips.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    /**
     * 登录信息
     */
    public UserId tUser = null;

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * sessionId
     */
    public String sSessionID = "";

    public String getSSessionID() {
        return sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    /**
     * 主播Id
     */
    public long lAnchorUID = 0L;

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    /**
     * 操作类型
     */
    public int iAction = 0;

    public int getIAction() {
        return iAction;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    /**
     * 麦位
     */
    public int iIndex = -1;

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    /**
     * 邀请码
     */
    public String sInviteCode = "";

    public String getSInviteCode() {
        return sInviteCode;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    /**
     * 申请连麦id
     */
    public String sApplyID = "";

    public String getSApplyID() {
        return sApplyID;
    }

    public void setSApplyID(String sApplyID) {
        this.sApplyID = sApplyID;
    }

    /**
     * Each setter receives the field's own initial value, leaving the user null, all strings
     * empty, lAnchorUID and iAction 0, and iIndex -1.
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

    public ApplyMeetingUpReq(UserId tUser, String sSessionID, long lAnchorUID, int iAction, int iIndex, String sInviteCode, String sApplyID) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setIAction(iAction);
        setIIndex(iIndex);
        setSInviteCode(sInviteCode);
        setSApplyID(sApplyID);
    }

    /**
     * getClass is compared rather than instanceof, so subclass instances never equal this class,
     * and all seven fields must match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        ApplyMeetingUpReq t = (ApplyMeetingUpReq) o;
        return (JceUtil.a(tUser, t.tUser) && JceUtil.a(sSessionID, t.sSessionID) && JceUtil.a(lAnchorUID, t.lAnchorUID) && JceUtil.a(iAction, t.iAction) && JceUtil.a(iIndex, t.iIndex) && JceUtil.a(sInviteCode, t.sInviteCode) && JceUtil.a(sApplyID, t.sApplyID));
    }

    /**
     * Arrays.hashCode starts at 1 and, for each of the seven entries in turn, multiplies by 31 and
     * adds the entry, so the result depends on entry order as well as on the values.
     */
    public int hashCode() {
        int[] a = new int[7];
        a[0] = JceUtil.a(tUser);
        a[1] = JceUtil.a(sSessionID);
        a[2] = JceUtil.a(lAnchorUID);
        a[3] = JceUtil.a(iAction);
        a[4] = JceUtil.a(iIndex);
        a[5] = JceUtil.a(sInviteCode);
        a[6] = JceUtil.a(sApplyID);
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Fields 0, 1, 5 and 6 are written only when non-null, while the numbers at 2, 3 and 4 are
     * always written, so iIndex -1 goes out even when it was never set.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        if (null != sSessionID) {
            _os.c(sSessionID, 1);
        }
        _os.a(lAnchorUID, 2);
        _os.a(iAction, 3);
        _os.a(iIndex, 4);
        if (null != sInviteCode) {
            _os.c(sInviteCode, 5);
        }
        if (null != sApplyID) {
            _os.c(sApplyID, 6);
        }
    }

    /**
     * Lazily created on the first readFrom call and then reused by every instance when reading
     * field 0.
     */
    static UserId cache_tUser;

    /**
     * Reads the seven fields in the same numeric order that writeTo writes them, so a change to
     * one method's numbering must be made in the other.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));

        setSSessionID(_is.a(1, false));

        setLAnchorUID(_is.a(this.lAnchorUID, 2, false));

        setIAction(_is.a(this.iAction, 3, false));

        setIIndex(_is.a(this.iIndex, 4, false));

        setSInviteCode(_is.a(5, false));

        setSApplyID(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(sSessionID, "sSessionID");
        _ds.a(lAnchorUID, "lAnchorUID");
        _ds.a(iAction, "iAction");
        _ds.a(iIndex, "iIndex");
        _ds.a(sInviteCode, "sInviteCode");
        _ds.a(sApplyID, "sApplyID");
    }

    public String className() {
        return "Nimo.ApplyMeetingUpReq";
    }

    public String fullClassName() {
        return "ApplyMeetingUpReq";
    }

}
