/*
 * Carries a UserId object and a long through the JCE stream types. Both writeTo and readFrom use
 * number 0 for the user and 1 for lRoomId.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class QueryEventResultReq extends JceStruct
        implements Cloneable
{

    /**
     * A new request has a null user, which writeTo leaves out, and lRoomId is 0L until it is set.
     */
    public QueryEventResultReq()
    {
        user = null;
        lRoomId = 0L;
        setUser(user);
        setLRoomId(lRoomId);
    }

    public QueryEventResultReq(UserId user, long lRoomId)
    {
        this.user = null;
        this.lRoomId = 0L;
        setUser(user);
        setLRoomId(lRoomId);
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        QueryEventResultReq queryeventresultreq = (QueryEventResultReq)o;
        // Equal only for the same runtime class; user is checked before lRoomId, and both must
        // pass JceUtil.a.
        return JceUtil.a(user, queryeventresultreq.user) && JceUtil.a(lRoomId, queryeventresultreq.lRoomId);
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
        // user is written only when it is non-null, while lRoomId is always written.
        if(user != null)
            jceoutputstream.a(user, 0);
        jceoutputstream.a(lRoomId, 1);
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
        // receives the current lRoomId.
        setUser((UserId)jceinputstream.b(cache_user, 0, false));
        setLRoomId(jceinputstream.a(lRoomId, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Lists user, then lRoomId, each under its own name.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(user, "user");
        jcedisplayer.a(lRoomId, "lRoomId");
    }

    public String className()
    {
        // The fixed name uses the Nimo namespace, not this class's Java package.
        return "Nimo.QueryEventResultReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.QueryEventResultReq";
    }

    public UserId user;
    public long lRoomId;
}
