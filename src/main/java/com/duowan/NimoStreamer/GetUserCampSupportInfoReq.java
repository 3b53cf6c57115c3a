/*
 * Carries a request made of a user and a room id, with JCE write and read steps for both. writeTo
 * puts user under number 0 when it is set and lRoomId under number 1 every time, and readFrom
 * reads both back under the same numbers. readFrom passes in a static UserId, cache_user, which is
 * created once and shared by all instances. equals compares both fields, and hashCode returns 0
 * for any object.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetUserCampSupportInfoReq extends JceStruct implements Cloneable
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
     * The setters receive the initial values, so a new request starts with user null and lRoomId
     * 0.
     */
    public GetUserCampSupportInfoReq()
    {
        setUser(this.user );
        setLRoomId(this.lRoomId );
    }
    public GetUserCampSupportInfoReq( UserId user , long lRoomId )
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
        GetUserCampSupportInfoReq that = (GetUserCampSupportInfoReq) o;

        return JceUtil.a(user, that.user) && 
               JceUtil.a(lRoomId, that.lRoomId);
    }

    public int hashCode()
    {
        try {
            // Each call throws and catches its own exception, prints the stack trace and returns
            // 0.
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
            // If super.clone() fails, o stays null and that null is returned; the UserId is not
            // copied by this method.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Skips a null user entirely, while lRoomId is still written under number 1.
        if ( null != this.user ) 
        {
        _os.a(this.user, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    static UserId cache_user;
    public void readFrom(JceInputStream _is)
    {
        // Lazily creates the UserId that every later read, from any instance, passes in.
        if ( null == GetUserCampSupportInfoReq.cache_user) 
        {
            GetUserCampSupportInfoReq.cache_user = new UserId();
        }
        // The result is cast to UserId and stored in user, and lRoomId follows under number 1, as
        // in writeTo.
        this.user = (UserId)  _is.b(GetUserCampSupportInfoReq.cache_user,  0, false);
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
        return "Nimo.GetUserCampSupportInfoReq";
    }

    public String fullClassName()
    {
        // A fixed string whose package part differs from this class's Java package.
        return "com.duowan.Nimo.GetUserCampSupportInfoReq";
    }


}
