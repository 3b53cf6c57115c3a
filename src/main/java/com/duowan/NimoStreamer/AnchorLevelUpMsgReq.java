/*
 * Wraps a single UserId, null by default, with a getter, a setter, equality on that one field, and
 * paired writeTo and readFrom that both use number 0 for it. readFrom lazily creates one static
 * UserId shared by all instances and hands it to the stream; the returned object is cast and
 * stored through the setter.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AnchorLevelUpMsgReq extends JceStruct implements Cloneable
{
    public UserId tUser = null;


    public AnchorLevelUpMsgReq()
    {
        setTUser(tUser);
    }

    public AnchorLevelUpMsgReq(UserId tUser)
    {
        setTUser(tUser);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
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
        AnchorLevelUpMsgReq anchorlevelupmsgreq = (AnchorLevelUpMsgReq)o;
        // With only one field, equality rests entirely on JceUtil.a applied to the two tUser
        // values.
        return JceUtil.a(tUser, anchorlevelupmsgreq.tUser);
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
        // When tUser is null nothing is passed, so the stream receives no field for this request.
        if(tUser != null)
        {
            jceoutputstream.a(tUser, 0);
        }
    }

    static UserId cache_tUser;

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
    }

    /**
     * Output goes into the caller's builder, with i handed to the JceDisplayer as given.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.a(tUser, "tUser");
    }

    public String className()
    {
        return "Nimo.AnchorLevelUpMsgReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorLevelUpMsgReq";
    }

}
