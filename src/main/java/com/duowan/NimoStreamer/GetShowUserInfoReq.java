/*
 * Request that wraps a GetUserInfoReq together with a long room id and converts both to and from
 * the Jce stream format. tReq goes under number 0 and lRoomId under number 1, in writeTo and in
 * readFrom. A null tReq is skipped when writing. Reading passes a static GetUserInfoReq, created
 * on first use and shared by all instances, for number 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetShowUserInfoReq extends JceStruct
        implements Cloneable
{
    public GetUserInfoReq tReq = null;
    public long lRoomId = 0L;

    /**
     * Reapplies the initializers, leaving tReq null and lRoomId 0.
     */
    public GetShowUserInfoReq()
    {
        setTReq(this.tReq);
        setLRoomId(this.lRoomId);
    }

    public GetShowUserInfoReq(GetUserInfoReq userInfoReq, long roomId)
    {
        setTReq(userInfoReq);
        setLRoomId(roomId);
    }

    public GetUserInfoReq getTReq()
    {
        return this.tReq;
    }

    public void setTReq(GetUserInfoReq userInfoReq)
    {
        this.tReq = userInfoReq;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId)
    {
        this.lRoomId = roomId;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetShowUserInfoReq req = (GetShowUserInfoReq)other;
        // The nested request is compared first; the room ids are compared only when the nested
        // requests match.
        return (JceUtil.a(this.tReq, req.tReq)) && (JceUtil.a(this.lRoomId, req.lRoomId));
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

    public void writeTo(JceOutputStream out)
    {
        // The nested request is written only when present; lRoomId is always passed, including 0.
        if (this.tReq != null)
            out.a(this.tReq, 0);
        out.a(this.lRoomId, 1);
    }

    /**
     * Static and built lazily on the first readFrom; one instance serves every later read of
     * number 0.
     */
    static GetUserInfoReq cache_tReq;
    public void readFrom(JceInputStream in)
    {
        if (cache_tReq == null)
            cache_tReq = new GetUserInfoReq();
        setTReq((GetUserInfoReq)in.b(cache_tReq, 0, false));
        // The current room id goes in beside number 1 and false, and the returned long replaces
        // it.
        setLRoomId(in.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.tReq, "tReq");
        displayer.a(this.lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Nimo.GetShowUserInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetShowUserInfoReq";
    }
}
