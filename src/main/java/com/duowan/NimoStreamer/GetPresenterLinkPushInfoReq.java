/*
 * Carries a UserId struct and two longs, lRoomIdB and lPresenterIdA, and moves them through JCE
 * streams only; unlike the pick-me classes it has no Parcelable support. writeTo and readFrom pair
 * tUser with 0, lRoomIdB with 1 and lPresenterIdA with 2. Reading tUser borrows a static UserId
 * sample shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetPresenterLinkPushInfoReq extends JceStruct implements Cloneable
{

    public GetPresenterLinkPushInfoReq()
    {
        tUser = null;
        lRoomIdB = 0L;
        lPresenterIdA = 0L;
        setTUser(tUser);
        setLRoomIdB(lRoomIdB);
        setLPresenterIdA(lPresenterIdA);
    }

    /**
     * The arguments come in the order lRoomIdB then lPresenterIdA, matching the numbers 1 and 2
     * used in writeTo and readFrom.
     */
    public GetPresenterLinkPushInfoReq(UserId userid, long roomIdB, long presenterIdA)
    {
        tUser = null;
        lRoomIdB = 0L;
        lPresenterIdA = 0L;
        setTUser(userid);
        setLRoomIdB(roomIdB);
        setLPresenterIdA(presenterIdA);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId userid)
    {
        tUser = userid;
    }

    public long getLRoomIdB()
    {
        return lRoomIdB;
    }

    public void setLRoomIdB(long l)
    {
        lRoomIdB = l;
    }

    public long getLPresenterIdA()
    {
        return lPresenterIdA;
    }

    public void setLPresenterIdA(long l)
    {
        lPresenterIdA = l;
    }

    /**
     * Returns true for the same reference. Returns false for null or another runtime class.
     * Otherwise all three fields must pass JceUtil.a.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        boolean flag = false;
        if(obj != null)
            if(getClass() != obj.getClass())
            {
                flag = false;
            } else
            {
                GetPresenterLinkPushInfoReq getpresenterlinkpushinforeq = (GetPresenterLinkPushInfoReq)obj;
                if(JceUtil.a(tUser, getpresenterlinkpushinforeq.tUser) && JceUtil.a(lRoomIdB, getpresenterlinkpushinforeq.lRoomIdB) && JceUtil.a(lPresenterIdA, getpresenterlinkpushinforeq.lPresenterIdA))
                    return true;
            }
        return flag;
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

    /**
     * Makes a shallow copy, so tUser is shared between the copies.
     */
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

    /**
     * tUser is skipped when it is null, while both longs are always written.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(tUser != null)
            jceoutputstream.a(tUser, 0);
        jceoutputstream.a(lRoomIdB, 1);
        jceoutputstream.a(lPresenterIdA, 2);
    }

    /**
     * Follows writeTo's numbering. The UserId sample is made on the first call, and each long
     * passes its current value and false.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
        setLRoomIdB(jceinputstream.a(lRoomIdB, 1, false));
        setLPresenterIdA(jceinputstream.a(lPresenterIdA, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUser, "tUser");
        jcedisplayer.a(lRoomIdB, "lRoomIdB");
        jcedisplayer.a(lPresenterIdA, "lPresenterIdA");
    }

    public String className()
    {
        return "Nimo.GetPresenterLinkPushInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPresenterLinkPushInfoReq";
    }

    /**
     * Static sample created lazily in readFrom and reused by every instance.
     */
    static UserId cache_tUser;
    public UserId tUser;
    public long lRoomIdB;
    public long lPresenterIdA;

}
