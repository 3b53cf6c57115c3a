/*
 * Request object holding a user and three int fields, built empty or from values, then written to
 * and read back from a Jce stream. writeTo hands each field to a JceOutputStream under a fixed
 * number from 0 to 3, and readFrom reads them back under the same numbers, so the two methods must
 * keep matching numbers and field order. A static UserId is created on the first readFrom and
 * shared by every instance for later reads.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class RecvRcrtAwardReq extends JceStruct implements Cloneable
{
    public RecvRcrtAwardReq()
    {
        // The user starts as null, so writeTo leaves out number 0 until setUser or the
        // four-argument constructor supplies one.
        this.user = null;
        this.iAwardId = 0;
        this.iFromType = 0;
        this.iActId = 0;
    }

    public RecvRcrtAwardReq(UserId user, int iAwardId, int iFromType, int iActId)
    {
        this.user = user;
        this.iAwardId = iAwardId;
        this.iFromType = iFromType;
        this.iActId = iActId;
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public int getIAwardId()
    {
        return iAwardId;
    }

    public void setIAwardId(int iAwardId)
    {
        this.iAwardId = iAwardId;
    }

    public int getIFromType()
    {
        return iFromType;
    }

    public void setIFromType(int iFromType)
    {
        this.iFromType = iFromType;
    }

    public int getIActId()
    {
        return iActId;
    }

    public void setIActId(int iActId)
    {
        this.iActId = iActId;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // The getClass comparison means only an object of exactly this class can be equal, never
        // another struct with the same fields.
        if(o == null || getClass() != o.getClass())
            return false;
        RecvRcrtAwardReq other = (RecvRcrtAwardReq)o;

        return (JceUtil.a(user, other.user) && JceUtil.a(iAwardId, other.iAwardId) && JceUtil.a(iFromType, other.iFromType) && JceUtil.a(iActId, other.iActId));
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
        // Only the user is null-checked; the three ints are always passed, so a request with a
        // null user still carries numbers 1 to 3.
        if (null != this.user) {
            _os.a(this.user, 0);
        }
        _os.a(this.iAwardId, 1);
        _os.a(this.iFromType, 2);
        _os.a(this.iActId, 3);
    }

    static UserId cache_user;

    public void readFrom(JceInputStream _is)
    {
        // Built lazily once per class and never replaced, so every readFrom on any instance hands
        // the same UserId to the input stream.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.setUser((UserId)_is.b(cache_user, 0, false));
        this.setIAwardId(_is.a(this.iAwardId, 1, false));
        this.setIFromType(_is.a(this.iFromType, 2, false));
        this.setIActId(_is.a(this.iActId, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.iAwardId, "iAwardId");
        _ds.a(this.iFromType, "iFromType");
        _ds.a(this.iActId, "iActId");
    }

    public String className()
    {
        return "Nimo.RecvRcrtAwardReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.RecvRcrtAwardReq";
    }

    public UserId user;
    public int iAwardId;
    public int iFromType;
    public int iActId;
}
