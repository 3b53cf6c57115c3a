/*
 * Request holding a user, a room id, a numeric uid and a nickname, encoded by writeTo and decoded
 * by readFrom with tags 0 to 3 in that order. Unlike the meeting request, it is final and not
 * Parcelable. A static UserId template is created on the first decode and reused by every later
 * readFrom. equals compares all four fields, and display prints them under their field names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class KickUserReq extends JceStruct implements Cloneable
{

    public long lRoomId;
    public long lUid;
    public String sNick;
    public UserId tUserId;
    /**
     * Shared by all instances. It is built once, on the first readFrom, and passed with tag 0 to
     * in.b.
     */
    static UserId cache_tUserId;

    /**
     * Defaults are a null user, zero room and uid, and an empty nickname.
     */
    public KickUserReq()
    {
        tUserId = null;
        lRoomId = 0L;
        lUid = 0L;
        sNick = "";
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSNick(sNick);
    }

    /**
     * Arguments overwrite the defaults through the setters, and nulls are stored as given.
     */
    public KickUserReq(UserId tUserId, long lRoomId, long lUid, String sNick)
    {
        this.tUserId = null;
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sNick = "";
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSNick(sNick);
    }

    public UserId getTUserId()
    {
        return tUserId;
    }

    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public String getSNick()
    {
        return sNick;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null)
            return false;
        if(getClass() != other.getClass())
            return false;
        KickUserReq t = (KickUserReq)other;
        // Requires exactly the same class and a true result from each of the four JceUtil.a calls.
        return JceUtil.a(tUserId, t.tUserId) && JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(lUid, t.lUid) && JceUtil.a(sNick, t.sNick);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the result of super.clone(), or null if that throws. No field is touched here.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) { }
        return o;
    }

    public void writeTo(JceOutputStream out)
    {
        // Tags follow constructor order, not field declaration order: tUserId 0, lRoomId 1, lUid
        // 2, sNick 3. A null tUserId or sNick is skipped.
        if(null != tUserId)
            out.a(tUserId, 0);
        out.a(lRoomId, 1);
        out.a(lUid, 2);
        if(null != sNick)
            out.c(sNick, 3);
    }

    public void readFrom(JceInputStream in)
    {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Each read uses the same tag as writeTo. The long reads pass the field's current value
        // alongside the tag.
        setTUserId((UserId)in.b(cache_tUserId, 0, false));
        setLRoomId(in.a(lRoomId, 1, false));
        setLUid(in.a(lUid, 2, false));
        setSNick(in.a(3, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(tUserId, "tUserId");
        jd.a(lRoomId, "lRoomId");
        jd.a(lUid, "lUid");
        jd.a(sNick, "sNick");
    }

    /**
     * Both name methods return fixed strings that do not depend on the Java package or on
     * getClass.
     */
    public String className()
    {
        return "Nimo.KickUserReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.KickUserReq";
    }

}
