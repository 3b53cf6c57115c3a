/*
 * Request carrying a UserId, a list of Integer record ids, an int status, a long room id and two
 * int paging values, converted to and from the Jce stream format. The fields take numbers 0
 * through 5 in declaration order, and writeTo and readFrom must keep the same numbers. Null tUser
 * and null vRecordIds are left out when writing. The four primitive fields are always written.
 * readFrom relies on two static samples, a UserId and a one-element Integer list, each built on
 * first use and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.UserId;

public final class GetSpecialBoxRoomsReq extends JceStruct
        implements Cloneable
{
    public UserId tUser = null;

    public ArrayList<Integer> vRecordIds = null;

    public int iStatus = 0;

    public long lRoomId = 0L;

    /**
     * No range is checked here; 0, negative or oversized page values are stored and written
     * unchanged.
     */
    public int iPageNum = 0;

    public int iPageSize = 0;

    /**
     * Reapplies the initializers, giving null user and list and 0 for status, room id, page number
     * and page size.
     */
    public GetSpecialBoxRoomsReq()
    {
        setTUser(this.tUser);
        setVRecordIds(this.vRecordIds);
        setIStatus(this.iStatus);
        setLRoomId(this.lRoomId);
        setIPageNum(this.iPageNum);
        setIPageSize(this.iPageSize);
    }

    /**
     * The arguments are stored as given; the recordIds list is kept by reference, so later changes
     * to it by the caller show up in this request.
     */
    public GetSpecialBoxRoomsReq(UserId user, ArrayList<Integer> recordIds, int status, long roomId, int pageNum, int pageSize)
    {
        setTUser(user);
        setVRecordIds(recordIds);
        setIStatus(status);
        setLRoomId(roomId);
        setIPageNum(pageNum);
        setIPageSize(pageSize);
    }

    public UserId getTUser()
    {
        return this.tUser;
    }

    public void setTUser(UserId user)
    {
        this.tUser = user;
    }

    public ArrayList<Integer> getVRecordIds()
    {
        return this.vRecordIds;
    }

    public void setVRecordIds(ArrayList<Integer> recordIds)
    {
        this.vRecordIds = recordIds;
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public void setIStatus(int status)
    {
        this.iStatus = status;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId)
    {
        this.lRoomId = roomId;
    }

    public int getIPageNum()
    {
        return this.iPageNum;
    }

    public void setIPageNum(int pageNum)
    {
        this.iPageNum = pageNum;
    }

    public int getIPageSize()
    {
        return this.iPageSize;
    }

    public void setIPageSize(int pageSize)
    {
        this.iPageSize = pageSize;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetSpecialBoxRoomsReq req = (GetSpecialBoxRoomsReq)other;
        // The six comparisons run in field order, and the first one that returns false ends the
        // check.
        return (JceUtil.a(this.tUser, req.tUser)) && (JceUtil.a((Object)this.vRecordIds, (Object)req.vRecordIds)) && (JceUtil.a(this.iStatus, req.iStatus)) && (JceUtil.a(this.lRoomId, req.lRoomId)) && (JceUtil.a(this.iPageNum, req.iPageNum)) && (JceUtil.a(this.iPageSize, req.iPageSize));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    /**
     * Example: with tUser and vRecordIds both null, only numbers 2 to 5 are passed, carrying
     * iStatus, lRoomId, iPageNum and iPageSize.
     */
    public void writeTo(JceOutputStream out)
    {
        if (this.tUser != null)
            out.a(this.tUser, 0);
        if (this.vRecordIds != null)
            out.a(this.vRecordIds, 1);
        out.a(this.iStatus, 2);
        out.a(this.lRoomId, 3);
        out.a(this.iPageNum, 4);
        out.a(this.iPageSize, 5);
    }

    /**
     * Both samples are static and filled only when still null, so the first readFrom of any
     * instance builds them and later reads reuse them.
     */
    static UserId cache_tUser;
    static ArrayList<Integer> cache_vRecordIds;
    public void readFrom(JceInputStream in)
    {
        if (cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)in.b(cache_tUser, 0, false));
        if (cache_vRecordIds == null)
        {
            // The single Integer 0 in the list stands only as a sample of the element type for
            // number 1.
            cache_vRecordIds = new ArrayList();
            Integer recordId = Integer.valueOf(0);
            cache_vRecordIds.add(recordId);
        }
        // The returned Object is cast to a raw ArrayList; its elements are not checked as
        // Integers.
        setVRecordIds((ArrayList)in.a((Object)cache_vRecordIds, 1, false));
        // Each primitive passes its current value beside its number and false, and the returned
        // value replaces it through its setter.
        setIStatus(in.a(this.iStatus, 2, false));
        setLRoomId(in.a(this.lRoomId, 3, false));
        setIPageNum(in.a(this.iPageNum, 4, false));
        setIPageSize(in.a(this.iPageSize, 5, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.vRecordIds, "vRecordIds");
        displayer.a(this.iStatus, "iStatus");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.iPageNum, "iPageNum");
        displayer.a(this.iPageSize, "iPageSize");
    }

    public String className()
    {
        return "Nimo.GetSpecialBoxRoomsReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetSpecialBoxRoomsReq";
    }
}
