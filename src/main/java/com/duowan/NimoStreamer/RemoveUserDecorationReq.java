/*
 * Request object holding a user and an int app id, written to and read from a Jce stream. writeTo
 * passes the user under number 0 when present and the app id under 1, and readFrom reads both back
 * under the same numbers. The static UserId handed to the input stream is created once, on the
 * first readFrom, and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class RemoveUserDecorationReq extends JceStruct implements Cloneable
{
    public RemoveUserDecorationReq()
    {
        // With the user left null, writeTo sends only number 1, so a default request carries the
        // app id alone.
        this.user = null;
        this.iAppId = 0;
    }

    public RemoveUserDecorationReq(UserId user, int iAppId)
    {
        this.user = user;
        this.iAppId = iAppId;
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public int getIAppId()
    {
        return iAppId;
    }

    public void setIAppId(int iAppId)
    {
        this.iAppId = iAppId;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // Equality needs an object of exactly this class; user and app id are then compared in
        // turn, stopping at the first difference.
        if(o == null || getClass() != o.getClass())
            return false;
        RemoveUserDecorationReq other = (RemoveUserDecorationReq)o;

        return (JceUtil.a(user, other.user) && JceUtil.a(iAppId, other.iAppId));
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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.user) {
            _os.a(this.user, 0);
        }
        _os.a(this.iAppId, 1);
    }

    static UserId cache_user;

    public void readFrom(JceInputStream _is)
    {
        // The shared UserId is never replaced once built, so every later readFrom passes the same
        // instance with number 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.setUser((UserId)_is.b(cache_user, 0, false));
        this.setIAppId(_is.a(this.iAppId, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.iAppId, "iAppId");
    }

    public String className()
    {
        return "Nimo.RemoveUserDecorationReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.RemoveUserDecorationReq";
    }

    public UserId user;
    public int iAppId;
}
