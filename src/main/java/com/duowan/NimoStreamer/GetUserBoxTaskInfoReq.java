/*
 * Carries a request made of a user and a room id, with JCE write and read steps for both. writeTo
 * writes user under number 0 only when it is set, and always writes lRoomId under number 1.
 * readFrom reads both back under the same numbers, passing in a static UserId, cache_user, which
 * is created on first use and shared by all instances. equals compares both fields, and hashCode
 * returns 0 for every object.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetUserBoxTaskInfoReq extends JceStruct implements Cloneable
{
     /**
     * 查询用户
     */
    public UserId user = null ;

     /**
     * 房间ID
     */
    public long lRoomId = 0 ;


    /**
     * Both setters receive the initial values, so a new request has a null user and lRoomId 0.
     */
    public GetUserBoxTaskInfoReq()
    {
        setUser(this.user );
        setLRoomId(this.lRoomId );
    }
    public GetUserBoxTaskInfoReq( UserId user , long lRoomId )
    {
        setUser(user );
        setLRoomId(lRoomId );
    }
    public UserId getUser()
    {
        return this.user;
    }
    public void setUser( UserId user )
    {
        this.user = user;
    }
    public long getLRoomId()
    {
        return this.lRoomId;
    }
    public void setLRoomId( long lRoomId )
    {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ( o == null || getClass() != o.getClass()) return false;
        GetUserBoxTaskInfoReq that = (GetUserBoxTaskInfoReq) o;

        return JceUtil.a(user, that.user) && 
               JceUtil.a(lRoomId, that.lRoomId);
    }

    public int hashCode()
    {
        try {
            // The exception is thrown and caught at once, so every call prints a stack trace and
            // gives 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If the copy fails, o stays null and the method returns null; nothing here copies the
            // UserId.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null user is omitted, so the output then holds only field 1.
        if ( null != this.user ) 
        {
        _os.a(this.user, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    static UserId cache_user;
    public void readFrom(JceInputStream _is)
    {
        // The UserId is made once, and every later read by any instance passes in that same
        // object.
        if ( null == GetUserBoxTaskInfoReq.cache_user) 
        {
            GetUserBoxTaskInfoReq.cache_user = new UserId();
        }
        // The call's result is cast to UserId and replaces user, and the order of the numbers 0
        // then 1 matches writeTo.
        this.user = (UserId)  _is.b(GetUserBoxTaskInfoReq.cache_user,  0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Nimo.GetUserBoxTaskInfoReq";
    }

    public String fullClassName()
    {
        // The string is fixed and names a Nimo package, not the one this class is declared in.
        return "com.duowan.Nimo.GetUserBoxTaskInfoReq";
    }


}
