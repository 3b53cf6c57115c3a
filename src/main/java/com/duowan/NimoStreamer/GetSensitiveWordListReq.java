/*
 * Request that pairs a UserId with a long room id and converts them to and from the Jce stream
 * format, with tUser under number 0 and lRoomId under number 1 in both writeTo and readFrom.
 * writeTo leaves out a null tUser but always passes lRoomId. readFrom creates one static UserId on
 * first use, shares it across all instances, and passes it for number 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetSensitiveWordListReq extends JceStruct
        implements Cloneable
{
    public UserId tUser = null;
    public long lRoomId = 0L;

    /**
     * Reapplies the initializers, so a default request has a null tUser and room id 0.
     */
    public GetSensitiveWordListReq()
    {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
    }

    public GetSensitiveWordListReq(UserId user, long roomId)
    {
        setTUser(user);
        setLRoomId(roomId);
    }

    public UserId getTUser()
    {
        return this.tUser;
    }

    public void setTUser(UserId user)
    {
        this.tUser = user;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId)
    {
        this.lRoomId = roomId;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetSensitiveWordListReq req = (GetSensitiveWordListReq)other;
        // The user is compared first; the room ids are compared only when the users match.
        return (JceUtil.a(this.tUser, req.tUser)) && (JceUtil.a(this.lRoomId, req.lRoomId));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out)
    {
        // A null user is not written, so the written data then holds only number 1.
        if (this.tUser != null)
            out.a(this.tUser, 0);
        out.a(this.lRoomId, 1);
    }

    /**
     * Static and created once on the first readFrom; every later read of any instance passes this
     * same UserId for number 0.
     */
    static UserId cache_tUser;
    public void readFrom(JceInputStream in)
    {
        if (cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)in.b(cache_tUser, 0, false));
        // The current lRoomId is passed in beside number 1 and false, and the returned long
        // replaces it.
        setLRoomId(in.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Nimo.GetSensitiveWordListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetSensitiveWordListReq";
    }
}
