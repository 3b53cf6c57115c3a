/*
 * Carries a request made up of a user identity, a session token and an anchor's numeric ID in Jce
 * form, under tags 0, 1 and 2. writeTo encodes the fields, readFrom decodes them in the same tag
 * order, and the Parcelable parts pass the encoded bytes through a Parcel as a single byte array.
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

public class ApplyMeetingDownReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Starts as null; writeTo leaves tag 0 out while it stays null.
     */
    public UserId tUser = null;
    //用户令牌
    public String sSessionID = "";
    //主播ID
    public long lAnchorUID = 0L;

    /**
     * The no-argument form routes the defaults (null user, empty session, anchor ID 0) through the
     * setters.
     */
    public ApplyMeetingDownReq()
    {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
    }

    public ApplyMeetingDownReq(UserId tUser, String sSessionID, long lAnchorUID)
    {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public String getSSessionID()
    {
        return sSessionID;
    }

    public void setSSessionID(String sSessionID)
    {
        this.sSessionID = sSessionID;
    }

    public long getLAnchorUID()
    {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID)
    {
        this.lAnchorUID = lAnchorUID;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        ApplyMeetingDownReq t = (ApplyMeetingDownReq) o;
        // Compares the user, session and anchor ID; the same three fields feed hashCode.
        return (JceUtil.a(this.tUser, t.tUser))
                && (JceUtil.a((Object) (this.sSessionID), (Object) (t.sSessionID)))
                && (JceUtil.a(this.lAnchorUID, t.lAnchorUID));
    }

    @Override
    public int hashCode()
    {
        int[] a = new int[] {
                JceUtil.a(this.tUser),
                JceUtil.a(this.sSessionID),
                JceUtil.a(this.lAnchorUID)
        };
        return Arrays.hashCode(a);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tUser)
            _os.a(this.tUser, 0);
        if (null != this.sSessionID)
            _os.c(this.sSessionID, 1);
        // The anchor ID is always written, even when zero, while a null user or session is
        // skipped.
        _os.a(this.lAnchorUID, 2);
    }

    /**
     * Template instance of UserId handed to the input stream when reading tag 0; it is static, so
     * every ApplyMeetingDownReq shares it, and readFrom builds it once on first use.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUser)
            cache_tUser = new UserId();
        // The cast narrows the decoded struct back to UserId; the anchor ID below passes its
        // current value as the fallback if tag 2 is absent.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSSessionID(_is.a(1, false));
        setLAnchorUID(_is.a(this.lAnchorUID, 2, false));
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.ApplyMeetingDownReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ApplyMeetingDownReq";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.sSessionID, "sSessionID");
        _ds.a(this.lAnchorUID, "lAnchorUID");
    }

    public static final Creator<ApplyMeetingDownReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int x0)
        {
            return newArrayOf(x0);
        }

        public ApplyMeetingDownReq[] newArrayOf(int x0)
        {
            return new ApplyMeetingDownReq[x0];
        }

        public ApplyMeetingDownReq readFromParcel(Parcel in)
        {
            // Expects exactly the byte array written by writeToParcel; a default instance is then
            // filled from it.
            byte[] _dt = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_dt);
            ApplyMeetingDownReq _tar = new ApplyMeetingDownReq();
            _tar.readFrom(_is);
            return _tar;
        }
    };
}
