/*
 * Pairs a long uid with a PKUserDisplay and moves both through the JCE streams at tags 0 and 1.
 * The nested display is written only when present, and it is read through a static template shared
 * by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKUserBase extends JceStruct
    implements Cloneable
{
    /**
     * Built on the first readFrom and reused by every later read of any PKUserBase.
     */
    static PKUserDisplay cache_user;
    public long lUid = 0L;
    public PKUserDisplay user = null;

    public PKUserBase()
    {
        setLUid(this.lUid);
        setUser(this.user);
    }

    /**
     * Stores both arguments as given. A null user is allowed and leaves tag 1 out of writeTo.
     */
    public PKUserBase(long lUid, PKUserDisplay user)
    {
        setLUid(lUid);
        setUser(user);
    }

    public long getLUid()
    {
        return this.lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public PKUserDisplay getUser()
    {
        return this.user;
    }

    public void setUser(PKUserDisplay user)
    {
        this.user = user;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        PKUserBase base = (PKUserBase)other;
        // Both fields must match through JceUtil.a, and a false result for the uid skips the user
        // check.
        return (JceUtil.a(this.lUid, base.lUid)) && (JceUtil.a(this.user, base.user));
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

    public void writeTo(JceOutputStream stream)
    {
        // The uid is always written at tag 0, and the user at tag 1 only when it is non-null.
        stream.a(this.lUid, 0);
        if (this.user != null)
            stream.a(this.user, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        // Reads tag 0 first, passing the current uid and false, then reads tag 1 through the
        // template.
        setLUid(stream.a(this.lUid, 0, false));
        if (cache_user == null)
            cache_user = new PKUserDisplay();
        setUser((PKUserDisplay)stream.b(cache_user, 1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lUid, "lUid");
        displayer.a(this.user, "user");
    }

    public String className()
    {
        return "Nimo.PKUserBase";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.PKUserBase";
    }
}
