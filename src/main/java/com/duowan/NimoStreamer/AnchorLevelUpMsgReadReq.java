/*
 * Carries a UserId and a list of Long message IDs, both null until set, and moves them to and from
 * JCE streams with the numbers 0 and 1. Every constructor stores through the setters. readFrom
 * sends lazily built shared prototypes, a fresh UserId and a one-element list, along with each
 * number, and stores whatever the stream returns.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.UserId;

public final class AnchorLevelUpMsgReadReq extends JceStruct implements Cloneable
{
    public UserId tUser = null;
    public ArrayList<Long> vMsgIDs = null;


    public AnchorLevelUpMsgReadReq()
    {
        setTUser(tUser);
        setVMsgIDs(vMsgIDs);
    }

    public AnchorLevelUpMsgReadReq(UserId tUser, ArrayList<Long> vMsgIDs)
    {
        setTUser(tUser);
        setVMsgIDs(vMsgIDs);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public ArrayList<Long> getVMsgIDs()
    {
        return vMsgIDs;
    }

    public void setVMsgIDs(ArrayList<Long> vMsgIDs)
    {
        this.vMsgIDs = vMsgIDs;
    }

    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        AnchorLevelUpMsgReadReq anchorlevelupmsgreadreq = (AnchorLevelUpMsgReadReq)o;
        // Same reference gives true, null or another class gives false; otherwise both fields must
        // pass JceUtil.a, the UserId first.
        return JceUtil.a(tUser, anchorlevelupmsgreadreq.tUser) && JceUtil.a((Object)vMsgIDs, (Object)anchorlevelupmsgreadreq.vMsgIDs);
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

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Both fields are references, so either may be left out: a request with neither set passes
        // nothing at all to the stream.
        if(tUser != null)
        {
            jceoutputstream.a(tUser, 0);
        }
        if(vMsgIDs != null)
        {
            jceoutputstream.a(vMsgIDs, 1);
        }
    }

    /**
     * Static and shared by all instances; each is created by the first readFrom that finds it null
     * and reused after that.
     */
    static UserId cache_tUser;
    static ArrayList<Long> cache_vMsgIDs;

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        // tUser goes through the input stream's b method, while the list below goes through a with
        // an Object cast, so the two reference kinds use different calls.
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
        if(cache_vMsgIDs == null)
        {
            cache_vMsgIDs = new ArrayList<Long>();
            // The single element is the long 0 boxed into the list, so the prototype list has size
            // one.
            long l = 0;
            cache_vMsgIDs.add(l);
        }
        setVMsgIDs((ArrayList<Long>)jceinputstream.a((Object)cache_vMsgIDs, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.a(tUser, "tUser");
        jceDisplayer.a(vMsgIDs, "vMsgIDs");
    }

    public String className()
    {
        return "Nimo.AnchorLevelUpMsgReadReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorLevelUpMsgReadReq";
    }

}
