/*
 * Describes a paged request for a room's audience list. It carries the requester as a UserId, a
 * room id, a page size, a page number and two position ints. readFrom and writeTo both walk the
 * six fields under tags 0 to 5 in the same order. The UserId comes first and, on read, is paired
 * with a static prototype UserId made on demand. All state lives in public fields that the
 * setters, getters, equals and display use directly, so a write through either path is seen by the
 * others.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetRoomAudienceListReq
    extends JceStruct
    implements Cloneable
{

    /**
     * Starts with a null user and every number at 0.
     */
    public GetRoomAudienceListReq()
    {
        user = null;
        lRoomId = 0L;
        iPageSize = 0;
        iPage = 0;
        iPosX = 0;
        iPosY = 0;
        setUser(user);
        setLRoomId(lRoomId);
        setIPageSize(iPageSize);
        setIPage(iPage);
        setIPosX(iPosX);
        setIPosY(iPosY);
    }

    /**
     * Arguments land in user, lRoomId, iPageSize, iPage, iPosX and iPosY, in that order. No range
     * checks are made, so zero or negative page values are stored as given.
     */
    public GetRoomAudienceListReq(UserId userid, long roomId, int pageSize, int page, int posX, int posY)
    {
        user = null;
        lRoomId = 0L;
        iPageSize = 0;
        iPage = 0;
        iPosX = 0;
        iPosY = 0;
        setUser(userid);
        setLRoomId(roomId);
        setIPageSize(pageSize);
        setIPage(page);
        setIPosX(posX);
        setIPosY(posY);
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
        return "Nimo.GetRoomAudienceListReq";
    }

    /**
     * Hands each field and its name, in tag order, to a JceDisplayer built on the given builder
     * and int.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer;
        jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(user, "user");
        jcedisplayer.a(lRoomId, "lRoomId");
        jcedisplayer.a(iPageSize, "iPageSize");
        jcedisplayer.a(iPage, "iPage");
        jcedisplayer.a(iPosX, "iPosX");
        jcedisplayer.a(iPosY, "iPosY");
    }

    /**
     * The user is compared first and the five numbers after it; the first field that JceUtil.a
     * rejects returns false.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetRoomAudienceListReq getroomaudiencelistreq = (GetRoomAudienceListReq)obj;
        if(!JceUtil.a(user, getroomaudiencelistreq.user))
            return false;
        if(!JceUtil.a(lRoomId, getroomaudiencelistreq.lRoomId))
            return false;
        if(!JceUtil.a(iPageSize, getroomaudiencelistreq.iPageSize))
            return false;
        if(!JceUtil.a(iPage, getroomaudiencelistreq.iPage))
            return false;
        if(!JceUtil.a(iPosX, getroomaudiencelistreq.iPosX))
            return false;
        return JceUtil.a(iPosY, getroomaudiencelistreq.iPosY);
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRoomAudienceListReq";
    }

    public int getIPage()
    {
        return iPage;
    }

    public int getIPageSize()
    {
        return iPageSize;
    }

    public int getIPosX()
    {
        return iPosX;
    }

    public int getIPosY()
    {
        return iPosY;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public UserId getUser()
    {
        return user;
    }

    /**
     * Always prints a caught exception's stack trace and returns 0, whatever the field values.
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
        // A single UserId prototype is shared by all instances through the static field and is
        // created only when still null.
        if(cache_user == null)
            cache_user = new UserId();
        // The user is the only field passed through b rather than a, and the cast expects a UserId
        // back.
        setUser((UserId)jceinputstream.b(cache_user, 0, false));
        // For each numeric field the current value goes in with the tag, and the returned value
        // replaces it through the setter.
        setLRoomId(jceinputstream.a(lRoomId, 1, false));
        setIPageSize(jceinputstream.a(iPageSize, 2, false));
        setIPage(jceinputstream.a(iPage, 3, false));
        setIPosX(jceinputstream.a(iPosX, 4, false));
        setIPosY(jceinputstream.a(iPosY, 5, false));
    }

    public void setIPage(int page)
    {
        iPage = page;
    }

    public void setIPageSize(int pageSize)
    {
        iPageSize = pageSize;
    }

    public void setIPosX(int posX)
    {
        iPosX = posX;
    }

    public void setIPosY(int posY)
    {
        iPosY = posY;
    }

    public void setLRoomId(long roomId)
    {
        lRoomId = roomId;
    }

    public void setUser(UserId userid)
    {
        user = userid;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // user is omitted when null, while the five numbers are always passed, zeros included.
        if(user != null)
            jceoutputstream.a(user, 0);
        jceoutputstream.a(lRoomId, 1);
        jceoutputstream.a(iPageSize, 2);
        jceoutputstream.a(iPage, 3);
        jceoutputstream.a(iPosX, 4);
        jceoutputstream.a(iPosY, 5);
    }

    /**
     * Static, so one prototype serves every instance's readFrom.
     */
    static UserId cache_user;
    public int iPage;
    public int iPageSize;
    public int iPosX;
    public int iPosY;
    public long lRoomId;
    public UserId user;
}
