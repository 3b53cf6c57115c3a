/*
 * Response that wraps a GetUserInfoRsp, a long room id and three boolean flags, and converts them
 * to and from the Jce stream format. The fields use numbers 0 through 4 in declaration order in
 * writeTo, readFrom and display alike. Only tRsp can be omitted when writing, which happens when
 * it is null. Reading passes a static GetUserInfoRsp for number 0, built on first use and shared
 * across instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetShowUserInfoRsp extends JceStruct
        implements Cloneable
{
    public GetUserInfoRsp tRsp = null;

    public long lRoomId = 0L;

    /**
     * All three flags start as true, so a freshly built response reports bInMc, bInWait and bBeInv
     * as true until they are set.
     */
    public boolean bInMc = true;

    public boolean bInWait = true;

    public boolean bBeInv = true;

    /**
     * Reapplies the initializers: tRsp null, lRoomId 0 and all three flags true.
     */
    public GetShowUserInfoRsp()
    {
        setTRsp(this.tRsp);
        setLRoomId(this.lRoomId);
        setBInMc(this.bInMc);
        setBInWait(this.bInWait);
        setBBeInv(this.bBeInv);
    }

    public GetShowUserInfoRsp(GetUserInfoRsp userInfoRsp, long roomId, boolean inMc, boolean inWait, boolean beInv)
    {
        setTRsp(userInfoRsp);
        setLRoomId(roomId);
        setBInMc(inMc);
        setBInWait(inWait);
        setBBeInv(beInv);
    }

    public GetUserInfoRsp getTRsp()
    {
        return this.tRsp;
    }

    public void setTRsp(GetUserInfoRsp userInfoRsp)
    {
        this.tRsp = userInfoRsp;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId)
    {
        this.lRoomId = roomId;
    }

    public boolean getBInMc()
    {
        return this.bInMc;
    }

    public void setBInMc(boolean inMc)
    {
        this.bInMc = inMc;
    }

    public boolean getBInWait()
    {
        return this.bInWait;
    }

    public void setBInWait(boolean inWait)
    {
        this.bInWait = inWait;
    }

    public boolean getBBeInv()
    {
        return this.bBeInv;
    }

    public void setBBeInv(boolean beInv)
    {
        this.bBeInv = beInv;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetShowUserInfoRsp rsp = (GetShowUserInfoRsp)other;
        // The five comparisons run left to right, and the first one that returns false ends the
        // check.
        return (JceUtil.a(this.tRsp, rsp.tRsp)) && (JceUtil.a(this.lRoomId, rsp.lRoomId)) && (JceUtil.a(this.bInMc, rsp.bInMc)) && (JceUtil.a(this.bInWait, rsp.bInWait)) && (JceUtil.a(this.bBeInv, rsp.bBeInv));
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
     * Example: a default instance has a null tRsp, so number 0 is skipped and only numbers 1 to 4
     * are passed, carrying 0L, true, true and true.
     */
    public void writeTo(JceOutputStream out)
    {
        if (this.tRsp != null)
            out.a(this.tRsp, 0);
        out.a(this.lRoomId, 1);
        out.a(this.bInMc, 2);
        out.a(this.bInWait, 3);
        out.a(this.bBeInv, 4);
    }

    /**
     * Static and created once on the first readFrom; all instances reuse it for number 0.
     */
    static GetUserInfoRsp cache_tRsp;
    public void readFrom(JceInputStream in)
    {
        if (cache_tRsp == null)
            cache_tRsp = new GetUserInfoRsp();
        setTRsp((GetUserInfoRsp)in.b(cache_tRsp, 0, false));
        // Each remaining field passes its current value beside its number and false, and the
        // returned value replaces it through the setter.
        setLRoomId(in.a(this.lRoomId, 1, false));
        setBInMc(in.a(this.bInMc, 2, false));
        setBInWait(in.a(this.bInWait, 3, false));
        setBBeInv(in.a(this.bBeInv, 4, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        // Fields are handed over in the same order as their numbers, each with its own name as the
        // label.
        displayer.a(this.tRsp, "tRsp");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.bInMc, "bInMc");
        displayer.a(this.bInWait, "bInWait");
        displayer.a(this.bBeInv, "bBeInv");
    }

    public String className()
    {
        return "Nimo.GetShowUserInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetShowUserInfoRsp";
    }
}
