/*
 * Holds a UserId and a long room id as a request message and moves them through the Jce stream
 * classes. writeTo passes the user with number 0 only when it is not null, and always passes the
 * room id with number 1. readFrom handles number 0 with a static UserId sample that is created on
 * first use and then shared by all instances. equals covers both fields, while hashCode ignores
 * them and returns 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class CancelPresenterLinkReq extends JceStruct implements Cloneable
{
    /**
     * Starts as null, and writeTo leaves it out while it stays null.
     */
    public UserId tUser = null;
    public long lRoomId = 0L;

    public CancelPresenterLinkReq()
    {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
    }

    public CancelPresenterLinkReq(UserId tUser, long lRoomId)
    {
        setTUser(tUser);
        setLRoomId(lRoomId);
    }

    public UserId getTUser()
    {
        return this.tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        CancelPresenterLinkReq cancelPresenterLinkReq = (CancelPresenterLinkReq)other;
        // Returns true only when the tUser check passes and then the lRoomId check passes.
        return (JceUtil.a(this.tUser, cancelPresenterLinkReq.tUser)) && (JceUtil.a(this.lRoomId, cancelPresenterLinkReq.lRoomId));
    }

    public int hashCode()
    {
        // No key fields are defined for this struct, so every instance hashes to 0.
        try
        {
            // Each call creates an exception and prints its stack trace before the return.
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
        Object o = null;
        try
        {
            // If super.clone throws CloneNotSupportedException, null is returned instead of a
            // copy.
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (this.tUser != null)
        {
            stream.a(this.tUser, 0);
        }
        stream.a(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        // The sample is static, so it is created once per class and reused by every later
        // readFrom.
        if (cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        // The stream result is cast to UserId before it is stored in tUser.
        setTUser((UserId) stream.b(cache_tUser, 0, false));

        setLRoomId(stream.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.CancelPresenterLinkReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CancelPresenterLinkReq";
    }

    /**
     * Shared by all instances and filled only inside readFrom.
     */
    static UserId cache_tUser;
}
