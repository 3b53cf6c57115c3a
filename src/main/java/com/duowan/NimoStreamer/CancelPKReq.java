/*
 * Holds a UserId and a long lPKID as a request message and moves them through the Jce stream
 * classes. writeTo passes the user with number 0 only when it is not null, and always passes lPKID
 * with number 1. readFrom handles number 0 with a static UserId sample that is created on first
 * use and shared by all instances. equals covers both fields, while hashCode ignores them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class CancelPKReq extends JceStruct implements Cloneable
{
    /**
     * Starts as null, and writeTo leaves it out while it stays null.
     */
    public UserId user = null;
    public long lPKID = 0L;

    public CancelPKReq()
    {
        setUser(this.user);
        setLPKID(this.lPKID);
    }

    public CancelPKReq(UserId user, long lPKID)
    {
        setUser(user);
        setLPKID(lPKID);
    }

    public UserId getUser()
    {
        return this.user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLPKID()
    {
        return this.lPKID;
    }

    public void setLPKID(long lPKID)
    {
        this.lPKID = lPKID;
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
        CancelPKReq cancelPKReq = (CancelPKReq)other;
        // Returns true only when the user check passes and then the lPKID check passes.
        return (JceUtil.a(this.user, cancelPKReq.user)) && (JceUtil.a(this.lPKID, cancelPKReq.lPKID));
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
        if (this.user != null)
        {
            stream.a(this.user, 0);
        }
        stream.a(this.lPKID, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        // The sample is static, so it is created once per class and reused by every later
        // readFrom.
        if (cache_user == null)
        {
            cache_user = new UserId();
        }
        // The stream result is cast to UserId before it is stored in user.
        setUser((UserId) stream.b(cache_user, 0, false));

        setLPKID(stream.a(this.lPKID, 1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
        displayer.a(this.lPKID, "lPKID");
    }

    public String className() {
        return "Nimo.CancelPKReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CancelPKReq";
    }

    /**
     * Shared by all instances and filled only inside readFrom.
     */
    static UserId cache_user;
}
