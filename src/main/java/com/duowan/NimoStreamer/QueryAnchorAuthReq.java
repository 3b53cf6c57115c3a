/*
 * Carries a UserId object and a long through the JCE stream types. Both writeTo and readFrom use
 * number 0 for the user and 1 for lAnchorUid.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class QueryAnchorAuthReq extends JceStruct
        implements Cloneable
{

    /**
     * A new request has a null user, which writeTo leaves out, and lAnchorUid is 0L until it is
     * set.
     */
    public QueryAnchorAuthReq()
    {
        user = null;
        lAnchorUid = 0L;
        setUser(user);
        setLAnchorUid(lAnchorUid);
    }

    public QueryAnchorAuthReq(UserId user, long lAnchorUid)
    {
        this.user = null;
        this.lAnchorUid = 0L;
        setUser(user);
        setLAnchorUid(lAnchorUid);
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLAnchorUid()
    {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid)
    {
        this.lAnchorUid = lAnchorUid;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        QueryAnchorAuthReq queryanchorauthreq = (QueryAnchorAuthReq)o;
        // Equal only for the same runtime class; user is checked before lAnchorUid, and both must
        // pass JceUtil.a.
        return JceUtil.a(user, queryanchorauthreq.user) && JceUtil.a(lAnchorUid, queryanchorauthreq.lAnchorUid);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // user is written only when it is non-null, while the long is always written.
        if(user != null)
            jceoutputstream.a(user, 0);
        jceoutputstream.a(lAnchorUid, 1);
    }

    /**
     * Shared by every instance: the first readFrom on any instance creates it, and every later
     * readFrom passes that same object.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_user == null)
            cache_user = new UserId();
        // The stream's result is cast to UserId and replaces the user field. The long's call also
        // receives the current lAnchorUid.
        setUser((UserId)jceinputstream.b(cache_user, 0, false));
        setLAnchorUid(jceinputstream.a(lAnchorUid, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Lists user, then lAnchorUid, each under its own name.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(user, "user");
        jcedisplayer.a(lAnchorUid, "lAnchorUid");
    }

    public String className()
    {
        return "Nimo.QueryAnchorAuthReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.QueryAnchorAuthReq";
    }

    public UserId user;
    public long lAnchorUid;
}
