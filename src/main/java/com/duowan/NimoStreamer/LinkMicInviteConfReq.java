/*
 * Request naming a user and an invite mode number. writeTo encodes tUser at tag 0 and iInviteMode
 * at tag 1, and readFrom decodes with the same tags. Decoding the user goes through a static
 * UserId template that the first readFrom creates and all later calls share. equals and hashCode
 * both use the two fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public class LinkMicInviteConfReq extends JceStruct
    implements Cloneable
{

    public UserId tUser;
    public int iInviteMode;
    /**
     * Built lazily and shared by the whole class. It is passed with tag 0 on every readFrom.
     */
    static UserId cache_tUser;

    /**
     * Defaults are no user and mode 0.
     */
    public LinkMicInviteConfReq()
    {
        tUser = null;
        iInviteMode = 0;
        setTUser(tUser);
        setIInviteMode(iInviteMode);
    }

    public LinkMicInviteConfReq(UserId tUser, int iInviteMode)
    {
        this.tUser = null;
        this.iInviteMode = 0;
        setTUser(tUser);
        setIInviteMode(iInviteMode);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public int getIInviteMode()
    {
        return iInviteMode;
    }

    public void setIInviteMode(int iInviteMode)
    {
        this.iInviteMode = iInviteMode;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null)
            return false;
        if(getClass() != other.getClass())
            return false;
        LinkMicInviteConfReq t = (LinkMicInviteConfReq)other;
        return JceUtil.a(tUser, t.tUser) && JceUtil.a(iInviteMode, t.iInviteMode);
    }

    public int hashCode()
    {
        int r = 1;
        // The fold from 1 gives 961 + 31*h(tUser) + h(iInviteMode), wrapping on overflow. For
        // example, hashes 2 and 5 give 1028.
        r = 31 * r + JceUtil.a(tUser);
        r = 31 * r + JceUtil.a(iInviteMode);
        return r;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) { }
        return o;
    }

    public void writeTo(JceOutputStream out)
    {
        // A null tUser is skipped, while the mode is always passed.
        if(null != tUser)
            out.a(tUser, 0);
        out.a(iInviteMode, 1);
    }

    public void readFrom(JceInputStream in)
    {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // tUser is replaced by the cast result of the tag-0 read. iInviteMode passes its current
        // value with tag 1.
        setTUser((UserId)in.b(cache_tUser, 0, false));
        setIInviteMode(in.a(iInviteMode, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(tUser, "tUser");
        jd.a(iInviteMode, "iInviteMode");
    }

    public String className()
    {
        return "Nimo.LinkMicInviteConfReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.LinkMicInviteConfReq";
    }

}
