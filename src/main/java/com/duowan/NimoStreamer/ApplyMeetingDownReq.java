/*
 * Carries the user, session id and anchor uid of a request to step down from a linked-mic seat,
 * and works as both a JCE struct and an Android Parcelable. Parceling wraps the JCE form:
 * writeToParcel runs writeTo and stores the result as one byte array. CREATOR reads that array
 * back into a new instance through readFrom. The numbers 0, 1 and 2 used in writeTo and readFrom
 * therefore fix both the stream layout and the parcel layout. equals and hashCode both cover all
 * three fields.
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
 * 申请连麦下麦请求结构体
 */

public class ApplyMeetingDownReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Expects the parcel to hold exactly the single byte array that writeToParcel stored; that
     * array feeds a fresh JceInputStream and is decoded into a new instance.
     */
    public static final Parcelable.Creator<ApplyMeetingDownReq> CREATOR = new Parcelable.Creator<ApplyMeetingDownReq>() {
        public ApplyMeetingDownReq createFromParcel(Parcel in) {
            byte[] vData = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(vData);
            ApplyMeetingDownReq o = new ApplyMeetingDownReq();
            o.readFrom(is);
            return o;
        }

        public ApplyMeetingDownReq[] newArray(int size) {
            return new ApplyMeetingDownReq[size];
        }
    };

    /**
     * Zero tells Android the parcel contents include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel always receives the JCE bytes produced by writeTo.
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

    public ApplyMeetingDownReq() {
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
    }

    public ApplyMeetingDownReq(UserId tUser, String sSessionID, long lAnchorUID) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
    }

    /**
     * getClass is compared rather than instanceof, so an instance of a subclass never equals an
     * instance of this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        ApplyMeetingDownReq t = (ApplyMeetingDownReq) o;
        return (JceUtil.a(tUser, t.tUser) && JceUtil.a(sSessionID, t.sSessionID) && JceUtil.a(lAnchorUID, t.lAnchorUID));
    }

    /**
     * Arrays.hashCode folds the three per-field values as 31*(31*(31+a0)+a1)+a2, so objects that
     * agree on all three fields get the same hash, matching equals.
     */
    public int hashCode() {
        int[] a = new int[3];
        a[0] = JceUtil.a(tUser);
        a[1] = JceUtil.a(sSessionID);
        a[2] = JceUtil.a(lAnchorUID);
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

    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        // Null strings and a null user are skipped, but an empty string is still written;
        // lAnchorUID is always written.
        if (null != sSessionID) {
            _os.c(sSessionID, 1);
        }
        _os.a(lAnchorUID, 2);
    }

    /**
     * Shared template for reading the user, created on the first readFrom of any instance and
     * reused after that.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));

        setSSessionID(_is.a(1, false));

        setLAnchorUID(_is.a(this.lAnchorUID, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(sSessionID, "sSessionID");
        _ds.a(lAnchorUID, "lAnchorUID");
    }

    public String className() {
        return "Nimo.ApplyMeetingDownReq";
    }

    public String fullClassName() {
        return "ApplyMeetingDownReq";
    }

}
