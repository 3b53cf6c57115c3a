/*
 * Wraps a single UserId in a one-field JceStruct request. readFrom hands tag 0 and a shared static
 * prototype UserId to the input stream and stores the result through setTUser. writeTo passes
 * tUser back under tag 0 only when it is non-null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetRoomConfigReq
    extends JceStruct
    implements Cloneable
{

    public GetRoomConfigReq()
    {
        tUser = null;
        setTUser(tUser);
    }

    /**
     * Stores the given UserId reference as is. A null is accepted, and it makes writeTo pass
     * nothing.
     */
    public GetRoomConfigReq(UserId userid)
    {
        tUser = null;
        setTUser(userid);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public String className()
    {
        return "Nimo.GetRoomConfigReq";
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer;
        jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUser, "tUser");
    }

    /**
     * Instances of exactly this class are equal when JceUtil.a accepts the two tUser values.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetRoomConfigReq getroomconfigreq = (GetRoomConfigReq)obj;
        return JceUtil.a(tUser, getroomconfigreq.tUser);
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRoomConfigReq";
    }

    public UserId getTUser()
    {
        return tUser;
    }

    /**
     * Prints a self-caught exception's stack trace and returns 0 on every call.
     */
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

    public void readFrom(JceInputStream jceinputstream)
    {
        // The static prototype is created the first time any instance's readFrom finds it null.
        if(cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
    }

    public void setTUser(UserId userid)
    {
        tUser = userid;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // With a null tUser nothing is passed to the stream at all.
        if(tUser != null)
            jceoutputstream.a(tUser, 0);
    }

    static UserId cache_tUser;
    public UserId tUser;
}
