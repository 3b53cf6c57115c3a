/*
 * Carries a request made of a user, a room id and two lists of Long ids, with JCE write and read
 * steps. The fields use the numbers 0, 3, 4 and 5, leaving 1 and 2 unused, and writeTo and
 * readFrom must keep the same number for each field. Only lRoomId is always written; user and the
 * two lists are written only when they are not null. readFrom passes in three static samples, a
 * UserId and two one-element Long lists, each created on first use and shared by all instances.
 * equals compares all four fields, and hashCode returns 0 for every object.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.UserId;

public final class GetUserInfoBatchReq extends JceStruct implements Cloneable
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
     * 批量查询用户列表uid
     */
    public ArrayList<Long> vUidList = null ;

     /**
     * 批量查询用户列表localid
     */
    public ArrayList<Long> vLocalUidList = null ;


    /**
     * Each setter receives the field's default, so a new request has user null, lRoomId 0 and both
     * lists null.
     */
    public GetUserInfoBatchReq()
    {
        setUser(this.user );
        setLRoomId(this.lRoomId );
        setVUidList(this.vUidList );
        setVLocalUidList(this.vLocalUidList );
    }
    public GetUserInfoBatchReq( UserId user , long lRoomId , ArrayList<Long> vUidList , ArrayList<Long> vLocalUidList )
    {
        setUser(user );
        setLRoomId(lRoomId );
        setVUidList(vUidList );
        setVLocalUidList(vLocalUidList );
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
    public ArrayList<Long> getVUidList()
    {
        return this.vUidList;
    }
    public void setVUidList( ArrayList<Long> vUidList )
    {
        this.vUidList = vUidList;
    }
    public ArrayList<Long> getVLocalUidList()
    {
        return this.vLocalUidList;
    }
    public void setVLocalUidList( ArrayList<Long> vLocalUidList )
    {
        this.vLocalUidList = vLocalUidList;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ( o == null || getClass() != o.getClass()) return false;
        GetUserInfoBatchReq that = (GetUserInfoBatchReq) o;

        // The two lists are cast to Object so that overload compares them; user and lRoomId use
        // their own overloads.
        return JceUtil.a(user, that.user) && 
               JceUtil.a(lRoomId, that.lRoomId) && 
               JceUtil.a((Object) vUidList, (Object) that.vUidList) && 
               JceUtil.a((Object) vLocalUidList, (Object) that.vLocalUidList);
    }

    public int hashCode()
    {
        try {
            // The exception is thrown and caught on the spot, so each call prints a stack trace
            // and returns 0.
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
            // On failure o stays null and null is returned; neither the UserId nor the two lists
            // are copied by this method.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if ( null != this.user ) 
        {
        _os.a(this.user, 0);
        }
        // The room id goes under number 3, not 1, and readFrom uses 3 for it too.
        _os.a(this.lRoomId, 3);
        // Each list is skipped when null, so a request can carry uids, local ids, both or neither.
        if ( null != this.vUidList ) 
        {
        _os.a(this.vUidList, 4);
        }
        if ( null != this.vLocalUidList ) 
        {
        _os.a(this.vLocalUidList, 5);
        }
    }

    /**
     * These three samples are filled lazily by readFrom and are shared by every instance.
     */
    static UserId cache_user;
    static ArrayList<Long> cache_vUidList;
    static ArrayList<Long> cache_vLocalUidList;
    public void readFrom(JceInputStream _is)
    {
        if ( null == GetUserInfoBatchReq.cache_user) 
        {
            GetUserInfoBatchReq.cache_user = new UserId();
        }
        this.user = (UserId)  _is.b(GetUserInfoBatchReq.cache_user,  0, false);
        this.lRoomId = _is.a(this.lRoomId, 3, false);
        {
            if ( null == GetUserInfoBatchReq.cache_vUidList) 
            {
                // The list holds one Long, 0L, the only run-time sign of the element type, since
                // generics are erased.
                GetUserInfoBatchReq.cache_vUidList = new ArrayList<>();
                Long tmpLong;
                tmpLong = 0L;
                GetUserInfoBatchReq.cache_vUidList.add(tmpLong);
            }

            this.vUidList = (ArrayList<Long>)  _is.a((Object) GetUserInfoBatchReq.cache_vUidList,  4, false);
        }
        {
            // Same pattern as cache_vUidList, but a separate list is kept for number 5.
            if ( null == GetUserInfoBatchReq.cache_vLocalUidList) 
            {
                GetUserInfoBatchReq.cache_vLocalUidList = new ArrayList<>();
                Long tmpLong;
                tmpLong = 0L;
                GetUserInfoBatchReq.cache_vLocalUidList.add(tmpLong);
            }

            // Read under number 5, matching writeTo, and cast back to a list of Long.
            this.vLocalUidList = (ArrayList<Long>)  _is.a((Object) GetUserInfoBatchReq.cache_vLocalUidList,  5, false);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(vUidList, "vUidList");
        _ds.a(vLocalUidList, "vLocalUidList");
    }

    public String className()
    {
        return "Nimo.GetUserInfoBatchReq";
    }

    public String fullClassName()
    {
        // A fixed string naming a Nimo package rather than this class's own.
        return "com.duowan.Nimo.GetUserInfoBatchReq";
    }


}
