/*
 * Holds a pull-info request made of a user and a room id, and moves them to and from a Jce stream
 * with user at tag 0 and lRoomId at tag 1. writeTo and readFrom must agree on these tags. equals
 * compares both fields, while hashCode gives 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetPullInfoReq extends JceStruct implements Cloneable
{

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

    /**
     * Field initializers have already run, so user stays null and lRoomId stays 0.
     */
    public GetPullInfoReq()
    {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public boolean equals(Object o)
    {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        GetPullInfoReq that = (GetPullInfoReq) o;
        return JceUtil.a(user, that.user) &&
                JceUtil.a(lRoomId, that.lRoomId);
    }

    /**
     * Builds, catches and prints an exception on every call, then returns 0 whatever the fields
     * hold.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow, so the clone shares the UserId object. Returns null if cloning is
     * refused.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Created by the first readFrom that finds it null, then shared by all instances afterwards.
     */
    static UserId cache_user;

    /**
     * A null user is skipped. lRoomId is primitive, so it is always passed at tag 1, even a room
     * id of 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(null != this.user)
        {
            _os.a(user, 0);
        }
        _os.a(lRoomId, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if(null == cache_user)
        {
            cache_user = new UserId();
        }
        this.setUser((UserId) _is.b(cache_user, 0, false));
        // The current lRoomId is passed together with tag 1; on a fresh instance that value is 0.
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Nimo.GetPullInfoReq";
    }


    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPullInfoReq";
    }

    public UserId user = null;

    public long lRoomId = 0;

    public GetPullInfoReq(UserId user, long lRoomId)
    {
        setUser(user);
        setLRoomId(lRoomId);
    }


}
