/*
 * Carries a UserId object and an int through the JCE stream types. Both writeTo and readFrom use
 * number 0 for the user and 1 for iTemp.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class QueryActivityRoomIdsReq extends JceStruct
        implements Cloneable
{

    /**
     * A new request has a null user, which writeTo leaves out, so only iTemp is written until
     * setUser is called.
     */
    public QueryActivityRoomIdsReq()
    {
        user = null;
        iTemp = 0;
        setUser(user);
        setITemp(iTemp);
    }

    public QueryActivityRoomIdsReq(UserId user, int iTemp)
    {
        this.user = null;
        this.iTemp = 0;
        setUser(user);
        setITemp(iTemp);
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public int getITemp()
    {
        return iTemp;
    }

    public void setITemp(int iTemp)
    {
        this.iTemp = iTemp;
    }

    /**
     * Equal only for the same runtime class with both fields passing JceUtil.a; user is checked
     * before iTemp.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        QueryActivityRoomIdsReq queryactivityroomidsreq = (QueryActivityRoomIdsReq)o;
        return JceUtil.a(user, queryactivityroomidsreq.user) && JceUtil.a(iTemp, queryactivityroomidsreq.iTemp);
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
        // user is written only when it is non-null, while iTemp is always written.
        if(user != null)
            jceoutputstream.a(user, 0);
        jceoutputstream.a(iTemp, 1);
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
        // The stream's result is cast to UserId and replaces the user field. iTemp's call also
        // receives the current iTemp.
        setUser((UserId)jceinputstream.b(cache_user, 0, false));
        setITemp(jceinputstream.a(iTemp, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Lists user, then iTemp, each under its own name.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(user, "user");
        jcedisplayer.a(iTemp, "iTemp");
    }

    public String className()
    {
        return "Nimo.QueryActivityRoomIdsReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.QueryActivityRoomIdsReq";
    }

    public UserId user;
    public int iTemp;
}
